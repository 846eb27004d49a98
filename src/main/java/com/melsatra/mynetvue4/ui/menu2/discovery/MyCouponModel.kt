/*
 * Holds no state; the coupon presenter receives an instance.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

class MyCouponModel {

}
