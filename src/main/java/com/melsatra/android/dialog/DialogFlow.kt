/*
 * Routes a dialog's next and cancel actions to typed callbacks, using the binding captured by
 * handleViewBinding. Until that runs, next and cancel do nothing, and next logs a warning.
 */
package com.melsatra.android.dialog

import androidx.databinding.ViewDataBinding
import org.slf4j.LoggerFactory

open class DialogFlow<T: ViewDataBinding> (
        private val onViewBinding: ((NVDialogFragment, T)->Unit)? = null,
        private val onNext: ((NVDialogFragment, T)->Unit)? = null,
        private val onCancel: ((NVDialogFragment, T)->Unit)? = null) {
    private var binding: T? = null

    /**
     * Call this from the dialog's view-binding callback. It keeps the binding for later next and
     * cancel calls.
     */
    fun handleViewBinding(dialog: NVDialogFragment, viewBinding: ViewDataBinding) {
        this.binding = viewBinding as T
        onViewBinding?.invoke(dialog, viewBinding)
    }

    fun cancel(dialog: NVDialogFragment) {
        binding?.let { onCancel?.invoke(dialog, it) }
    }

    fun next(dialog: NVDialogFragment) {
        if (binding == null) {
            LoggerFactory.getLogger(javaClass.simpleName)
                    .warn("You forgot calling DialogFlow.handleViewBinding on DialogConfig.onViewBinding")
        }
        binding?.let { onNext?.invoke(dialog, it) }
    }
}
