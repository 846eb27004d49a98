/*
 * Share action for the recording-result dialog: it shares the video document's URI along with the
 * preview bitmap that RecordingDurationBinder left in the image view's tag.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap

import androidx.documentfile.provider.DocumentFile

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding
import com.melsatra.mynetvue4.ui.window.SharingWindow

internal class RecordingShareAction(private val activity: BaseActivity, private val doc : DocumentFile)
    : (NVDialogFragment, NvUiCameraPlayerRecordingResultDialogBinding) -> Unit {

    override fun invoke(dialog: NVDialogFragment, binding: NvUiCameraPlayerRecordingResultDialogBinding) {
        val bm = binding.imageView.tag
        // If the tag holds no Bitmap, for example because no frame was read, nothing is shared and
        // the tap has no effect.
        if (bm is Bitmap) {
            SharingWindow.shareVideo(activity, bm, doc.uri, null);
        }
    }

}
