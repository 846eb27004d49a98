/*
 * Cancel action for the sleeping-tip dialog that finishes the hosting activity only when the
 * dialog is not cancelable and otherwise has no effect.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View

import com.melsatra.android.dialog.NVDialogFragment

internal class SleepingTipCancelAction(private val cancelable : Boolean,
                                       private val context    : Context) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dlg: NVDialogFragment, view: View, action: String?) {
        // The context must be an Activity on this branch, or the cast throws.
        if (!cancelable) {
            (context as Activity).finish()
        }
    }
}
