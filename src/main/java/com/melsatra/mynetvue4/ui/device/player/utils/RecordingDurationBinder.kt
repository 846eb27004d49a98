/*
 * Fills a recording-result dialog with a preview frame and a formatted duration, both read from
 * the recorded document through MediaMetadataRetriever. If reading the media throws, the duration
 * falls back to the seconds value given to the constructor. The preview is set only if a frame was
 * obtained before any failure. The frame is also kept as the view's tag for the share action.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import androidx.documentfile.provider.DocumentFile

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding

internal class RecordingDurationBinder(private val activity: BaseActivity,
                                       private val doc      : DocumentFile,
                                       private val duration : Int) : (NVDialogFragment, NvUiCameraPlayerRecordingResultDialogBinding) -> Unit {
    override fun invoke(dialog: NVDialogFragment, binding: NvUiCameraPlayerRecordingResultDialogBinding) {
        val retriever = MediaMetadataRetriever()
        var bm : Bitmap? = null
        var str : String?;
        try {
            retriever.setDataSource(activity, doc.uri)
            // The frame may be null, in which case the image view keeps its current content.
            bm = retriever.frameAtTime
            // The duration metadata is a string of milliseconds, or null when the file carries
            // none.
            str = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration is shown as 1 ms instead of failing.
            if (str == null) {
                str = "1"
            }
            // A value that is not a number makes toLong throw, which sends control to the fallback
            // below.
            str = NvDateTimeUtils.formatTimestamp(str.toLong())
        }catch (e : Exception) {
            // fall back to the recorded duration in seconds
            str = NvDateTimeUtils.formatTimestamp(duration * 1000L);
            PlayerDialogs.LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e))
        }
        if (bm != null) {
            binding.imageView.setImageBitmap(bm)
            // Storing the bitmap as the tag lets RecordingShareAction read it back later without
            // extracting the frame again.
            binding.imageView.tag = bm;
        }
        binding.duration = str;
        retriever.release()
    }
}
