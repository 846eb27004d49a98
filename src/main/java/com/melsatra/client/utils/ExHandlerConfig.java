package com.melsatra.client.utils;

import androidx.fragment.app.DialogFragment;

/**
 * How ExceptionUtils.handle shows an API error: in a dialog, whether that dialog may be
 * cancelled, whether the screen closes afterwards, and who hears the user's answer.
 */
public class ExHandlerConfig {

    public interface Callback {
        /**
         * @param handled true for "got it", false for "back" (the screen then closes)
         */
        void onExceptionResult(DialogFragment dialog, boolean handled);
    }

    private final boolean willFinish;
    private final boolean dialogCancelable;
    private Callback callback;

    /**
     * The one-argument form always makes the dialog cancelable.
     */
    public ExHandlerConfig(boolean willFinish) {
        this(willFinish, true);
    }

    public ExHandlerConfig(boolean willFinish, boolean dialogCancelable) {
        this.willFinish = willFinish;
        this.dialogCancelable = dialogCancelable;
    }

    /**
     * Sets the callback on this same instance and returns it, so it chains after the constructor.
     * Until it is called, the callback is null.
     */
    public ExHandlerConfig withCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Errors are always shown in a dialog.
     */
    public boolean hasDialog() {
        return true;
    }

    public boolean willFinish() {
        return willFinish;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }

    public Callback getCallback() {
        return callback;
    }
}
