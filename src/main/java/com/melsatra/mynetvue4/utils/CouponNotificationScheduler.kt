/*
 * Holds a coupon notification task id and the time it was last scheduled, decoded from a string by
 * CouponUtils; toString joins them with "###".
 */
package com.melsatra.mynetvue4.utils

class CouponNotificationScheduler(val taskId: String, val lastTimeScheduled: Long) {
    constructor(encoded: String) : this(
            taskId = CouponUtils.getCouponSchedulerTaskId(encoded),
            lastTimeScheduled = CouponUtils.getCouponSchedulerTimestamp(encoded)
    )

    override fun toString(): String {
        return "$taskId###$lastTimeScheduled"
    }
}
