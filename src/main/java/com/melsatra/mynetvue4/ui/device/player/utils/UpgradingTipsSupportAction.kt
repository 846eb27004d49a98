/*
 * Logs the dialog that led to support, opens support with the upgrade dialog title, and finishes
 * the hosting activity when not cancelable.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R

class UpgradingTipsSupportAction(private val context: Context, private val node: NVLocalDeviceNode?, private val cancelable: Boolean) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        val title = context.getString(R.string.Home_Dialog_Upgrade_Title)
        // Label example: a title T and a null node give "Dialog:T(-)", and a serial S gives
        // "Dialog:T(S)".
        AddDeviceUtils.trackEvent(
            context,
            PlayerDialogs.LOG,
            String.format("Dialog:%s(%s)", title, node?.serialNumber ?: "-"))
        AddDeviceUtils.showSupport(context, title)
        // Finishing happens after showSupport is called, and it needs the context to be an
        // Activity.
        if (!cancelable) {
            (context as Activity).finish()
        }
    }
}
