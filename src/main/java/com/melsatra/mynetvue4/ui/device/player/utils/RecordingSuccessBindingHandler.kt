/*
 * Binding callback that forwards each dialog and its view binding to the shared DialogFlow's
 * handleViewBinding, so the flow rather than this class decides how the views are filled.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment

internal class RecordingSuccessBindingHandler(private val dialogFlow: DialogFlow<*>) : (NVDialogFragment, ViewDataBinding) -> Unit {
    override fun invoke(dialog: NVDialogFragment, viewBinding: ViewDataBinding) {
        dialogFlow.handleViewBinding(dialog, viewBinding);
    }
}
