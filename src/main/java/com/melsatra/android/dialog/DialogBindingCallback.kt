package com.melsatra.android.dialog

import androidx.databinding.ViewDataBinding

/**
 * Receives the binding of a dialog's content view once the dialog has inflated it, for callers
 * that hand the binding on as a typed object instead of a lambda.
 */
interface DialogBindingCallback<T : ViewDataBinding> {
    /**
     * dialog is nullable, so implementations must handle a null dialog.
     */
    fun onDialogContentViewBinding(dialog: NVDialogFragment?, binding: T)
}
