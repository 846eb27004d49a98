/*
 * Mutable configuration holder; the nested review object starts non-null and both scores start at
 * zero, and @JvmField fields appear to Java as plain fields.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery.pojo

class NVRouterConfig {
    var activityType:String? = null
    @JvmField
    var activityId:String? = null
    var resultReview: NVResultReview = NVResultReview()
    @JvmField
    var goodScore:Long = 0
    @JvmField
    var userScore:Long = 0
}
