/*
 * Wraps a fixed activity and image path as a three-argument dialog button callback that hands the
 * path to SharingWindow.shareImage.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.window.SharingWindow

class SnapshotShareImagePathAction(private val activity: BaseActivity, private val imagePath: String) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(p1: NVDialogFragment, p2: View, p3: String?) {
        // All three callback arguments are ignored.
        SharingWindow.shareImage(activity, imagePath)
    }
}
