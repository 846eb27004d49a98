package com.melsatra.mynetvue4.ui.device.player.utils

import android.net.Uri
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.window.SharingWindow

/**
 * Button callback for a dialog that ignores the dialog, view and text arguments; the URI is
 * forwarded unchanged.
 */
class SnapshotShareUriAction(private val activity: BaseActivity, private val uri: Uri) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        SharingWindow.shareImage(activity, uri)
    }
}
