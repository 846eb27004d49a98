/*
 * Logs a doorbell unlock-confirm click, then asks SimpleCameraControl to unlock the stored,
 * possibly null, device.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

class UnlockConfirmAction(private val context: Context, private val device: NVLocalDeviceNode?): Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        FirebaseUtils.logEventClick(context, "doorbell", "unlock_confirm", "unlock_confirm", "doorbell")
        // Logging runs first, so the click is recorded even if this call throws.
        SimpleCameraControl.unlock(context, device)
    }
}
