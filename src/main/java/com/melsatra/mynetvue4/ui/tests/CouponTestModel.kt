/*
 * Holds the test screen's toggles as observable booleans and combines them with the binding's
 * radio selections to build one coupon message. Each enable flag decides whether its matching
 * value is sent or left null.
 */
package com.melsatra.mynetvue4.ui.tests

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBinding
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import java.util.UUID

class CouponTestModel {
    val onlyForUpgrade = ObservableBoolean(false)
    val enableServiceType = ObservableBoolean(false)
    val enablePlanType = ObservableBoolean(false)
    val enablePriceType = ObservableBoolean(false)
    val enableOnlyForUpgrade = ObservableBoolean(false)
    val enableTrial = ObservableBoolean(false)
    val isTrial = ObservableBoolean(false)

    /**
     * Fixed values: expiry one day from now, a fresh random id, value 30, no in-app messaging,
     * dialog shown. Coupon type is always read, while service and plan type are read only when
     * enabled.
     */
    fun toMessage(ui: ActivityTestCouponDetailWindowBinding) : NvCloudCouponMessage {
        var coupon = NvCloudCouponMessage(NVPushPlatform.FCM)
        coupon.expireAt = System.currentTimeMillis() + 86400000L
        coupon.couponId = UUID.randomUUID().toString()
        coupon.couponValue = 30
        coupon.couponType = selectedText(ui.couponTypes)
        coupon.serviceType = if (enableServiceType.get()) selectedText(ui.serviceTypes) else null
        coupon.planType = if (enablePlanType.get()) selectedText(ui.planTypes) else null
        coupon.priceType = null
        // Three states: null when disabled, otherwise the toggle's true or false.
        coupon.onlyForUpgrade = if (enableOnlyForUpgrade.get()) onlyForUpgrade.get() else null
        // Taken straight from the toggle, without checking enableTrial.
        coupon.isTrial = isTrial.get()
        coupon.inAppMessaging = false
        coupon.showDialog = true
        return coupon
    }

    private fun selectedText(radioGroup: RadioGroup) : String? {
        // With nothing checked the id is -1, no view is found, and null is returned.
        val selected = radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
        return selected?.text?.toString()
    }
}
