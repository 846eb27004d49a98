/*
 * Coupon list filter whose code holds the wire string.
 */
package com.melsatra.client.packet.rest.local.request

enum class CouponStatus(val code: String) {
    ACTIVE("active"),
    INACTIVE("not_active"),
    ALL("all")
}
