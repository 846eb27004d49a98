/*
 * Holds the coupon code that the presenter applies when the user picks a device.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

class SelectCouponDeviceModel {
    var mCouponCode: String? = null
}
