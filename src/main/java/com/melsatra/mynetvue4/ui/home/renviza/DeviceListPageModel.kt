package com.melsatra.mynetvue4.ui.home.renviza

import android.text.SpannableString

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.mynetvue4.base.BaseModel
import com.melsatra.mynetvue4.view.TipsUtils

/**
 * Observable state for the device list page, bound to its layout.
 */
class DeviceListPageModel: BaseModel() {

    val emptyViewVisible = ObservableBoolean(false)

    /**
     * Whether the network connection is lost.
     */
    val isNetDisconnected = ObservableBoolean(false)

    /**
     * Whether the user has a coupon that is about to expire.
     */
    val hasExpiringCoupon = ObservableBoolean(false)

    /**
     * Banner text shown alongside [hasExpiringCoupon].
     */
    val buyDeviceTips = ObservableField(SpannableString(""))

    /**
     * Model of the network tips banner.
     */
    val network = TipsUtils.NetworkTipsModel()

    companion object {
        /** Whether the network tips banner is enabled. */
        const val NETWORK_TIPS_BANNER_ENABLED: Boolean = false
    }
}
