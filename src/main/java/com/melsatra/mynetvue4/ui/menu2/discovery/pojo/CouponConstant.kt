/*
 * Shared coupon values: status and record-type codes, a 30-day month, an object key name and two
 * script reply strings.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery.pojo

object CouponConstant {
    const val COUPON_VALID = 2
    const val COUPON_USED = 1

    const val DAYS_IN_MONTHS = 30

    const val TYPE_FULL_RECORD = 2
    const val TYPE_RING_RECORD = 1

    const val CREATE_COUPON_OBJ_KEY_RANK = "rank"

    const val JS_RESPONSE_GOOD = "good"
    const val JS_RESPONSE_BAD = "bad"
}
