/*
 * Wraps a DialogFlow so that its handleViewBinding fits where a (fragment, binding) function is
 * expected, passing both arguments through unchanged.
 */
package com.melsatra.client.ui.device.dialog

import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment

private class SelectDeviceBindingHandler(val dialogFlow: DialogFlow<ViewDataBinding>)
    : (NVDialogFragment, ViewDataBinding) -> Unit {
    override fun invoke(fragment: NVDialogFragment, binding: ViewDataBinding) {
        dialogFlow.handleViewBinding(fragment, binding)
    }
}
