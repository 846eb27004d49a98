/*
 * A button-click adapter that ignores the view and its text and calls next on the given DialogFlow
 * for that fragment.
 */
package com.melsatra.client.ui.device.dialog

import android.view.View

import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment

private class SelectDeviceNextAction(val dialogFlow: DialogFlow<ViewDataBinding>)
    : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(fragment: NVDialogFragment, view: View, text: String?) {
        dialogFlow.next(fragment)
    }
}
