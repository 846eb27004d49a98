/*
 * Paging query that filters coupons by status.
 */
package com.melsatra.client.packet.rest.local.request

class GetCouponListRequest (val status: CouponStatus,
                            val offset: Int,
                            val limit: Int)
