/*
 * A confirm action that closes the dialog and passes the selected serial to selectChatTarget with
 * reason "SELECTED".
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableField

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceConfirmAction(val selectedDevice: ObservableField<String>,
                                        val context: Context,
                                        val selectChatTarget: (String?, String) -> Unit)
    : (NVDialogFragment, ViewSelectSupportRelatedDeviceBinding) -> Unit {
    override fun invoke(dlg: NVDialogFragment, binding: ViewSelectSupportRelatedDeviceBinding) {
        // A null or empty selection leaves the dialog open and calls nothing, so confirming before
        // choosing an item has no effect.
        if (TextUtils.isEmpty(selectedDevice.get())) {
            //empty
        } else {
            dlg.dismiss(context)
            selectChatTarget(selectedDevice.get(), "SELECTED")
        }
    }
}
