/*
 * Sleeping-tip dialog action that calls SimpleCameraControl.sleepControl for the given device with
 * false, whatever view or action triggered it.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

internal class SleepingTipSleepControlAction(private val context : Context,
                                             private val device  : NVLocalDeviceNode) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dlg: NVDialogFragment, view: View, action: String?) {
        // Neither the dialog nor the activity is closed here.
        SimpleCameraControl.sleepControl(context, device, false)
    }
}
