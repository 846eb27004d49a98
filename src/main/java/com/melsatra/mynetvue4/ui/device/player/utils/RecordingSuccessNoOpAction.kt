/*
 * Singleton button action with an empty body, so any dialog button given it does nothing when
 * tapped.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View

import com.melsatra.android.dialog.NVDialogFragment

internal object RecordingSuccessNoOpAction : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, view: View, action: String?) {

    }
}
