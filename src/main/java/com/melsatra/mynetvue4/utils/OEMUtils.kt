/*
 * Holds flavor switches read from BuildConfig and NVAppConfig, plus login navigation that picks
 * the login screen from the neutral-UI flag and then clears coupon data.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.BuildConfig
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity

object OEMUtils {

    /**
     * True only when the application ID exactly equals one of the two listed strings.
     */
    fun supportGuidePage(): Boolean = listOf("com.melsatra", "com.selnofen").contains(BuildConfig.APPLICATION_ID)

    fun useNeutralUI(): Boolean = NVAppConfig.USE_NEUTRAL_UI

    fun useNeutralDeviceList(): Boolean {
        return NVAppConfig.USE_NEUTRAL_DEVICE_LIST
    }

    /**
     * Requires neutral UI as well, so this is false whenever neutral UI is off.
     */
    fun usePhoneAccount(): Boolean = useNeutralUI() && NVAppConfig.USE_PHONE_ACCOUNT

    fun jumpToLogin(context: Context) {
        if (useNeutralUI())
            LoginChannelsActivity.start(context)
        else
            WelcomeGifActivity.start(context)
        // Runs on both branches, right after the login activity is started.
        CouponUtils.clear(context)
    }

    fun jumpToLoginAndClearTask(context: Context) {
        if (useNeutralUI())
            LoginChannelsActivity.startAndClearTask(context)
        else
            WelcomeGifActivity.startAndClearTask(context)
        CouponUtils.clear(context)
    }
}
