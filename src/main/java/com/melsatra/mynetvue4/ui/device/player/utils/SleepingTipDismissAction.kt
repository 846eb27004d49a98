/*
 * Dismiss action for the sleeping-tip dialog: a non-cancelable dialog finishes the hosting
 * activity when dismissed, while a cancelable one leaves it running.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View

import com.melsatra.android.dialog.NVDialogFragment

internal class SleepingTipDismissAction(private val cancelable : Boolean,
                                        private val context    : Context) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dlg: NVDialogFragment, view: View, action: String?) {
        // The context must be an Activity here, or the cast throws.
        if (!cancelable) {
            (context as Activity).finish()
        }
    }
}
