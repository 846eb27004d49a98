/*
 * A dismiss action that closes the dialog and then passes null with reason "IGNORED" to
 * selectChatTarget, so no device is chosen.
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceDismissAction(val context: Context,
                                        val selectChatTarget: (String?, String) -> Unit)
    : (NVDialogFragment, ViewSelectSupportRelatedDeviceBinding) -> Unit {
    override fun invoke(dlg: NVDialogFragment, binding: ViewSelectSupportRelatedDeviceBinding) {
        dlg.dismiss(context)
        selectChatTarget(null, "IGNORED")
    }
}
