/*
 * Dialog button callback that reloads the device list, either in place or by restarting the home
 * screen, depending on the cancelable flag.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase

class UpgradingTipsRefreshAction(private val cancelable: Boolean, private val context: Context): Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        // In this branch the context must be a HomeActivity, or the cast throws.
        if (cancelable) {
            (context as HomeActivity).refreshDeviceList()
        } else {
            // Starts the new screen before finishing this Activity.
            HomeActivityBase.startWithListRefresh(context)
            (context as Activity).finish()
        }
    }
}
