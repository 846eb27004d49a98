/*
 * Dialog button callback that only records a doorbell unlock-cancel click through FirebaseUtils,
 * ignoring the dialog, clicked view and text arguments.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

class UnlockCancelAction(private val context: Context, private val device: NVLocalDeviceNode?): Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        // Uses the same event shape as UnlockConfirmAction, differing only in the unlock_cancel
        // names.
        FirebaseUtils.logEventClick(context, "doorbell", "unlock_cancel", "unlock_cancel", "doorbell")
    }
}
