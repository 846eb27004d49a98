/*
 * Button action that advances the shared DialogFlow by calling next with the clicked dialog; the
 * view and the action string are ignored.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View

import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment

internal class RecordingSuccessNextAction(private val dialogFlow: DialogFlow<*>) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, view: View, action: String?) {
        dialogFlow.next(dialog)
    }
}
