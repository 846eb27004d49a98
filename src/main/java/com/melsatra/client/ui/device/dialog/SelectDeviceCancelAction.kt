/*
 * A button-click adapter that ignores the clicked view and its text and cancels the given
 * DialogFlow for that fragment.
 */
package com.melsatra.client.ui.device.dialog

import android.view.View

import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment

private class SelectDeviceCancelAction(val dialogFlow: DialogFlow<ViewDataBinding>)
    : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(fragment: NVDialogFragment, view: View, text: String?) {
        dialogFlow.cancel(fragment)
    }
}
