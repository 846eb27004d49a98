/*
 * Moves a finished recording out of its output path into the activity's DCIM picture directory and
 * returns the path where the file ends up.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.utils.FileUtils
import com.melsatra.mynetvue4.base.BaseActivity

import java.util.concurrent.Callable

internal class MediaRecordMoveCallable(private val result : MediaRecordResult,
                                       private val activity: BaseActivity) : Callable<String> {

    override fun call(): String {
        val output = result.output
        // The destination path is built from the output path and the DCIM directory; no file is
        // touched yet.
        val dstPath = FileUtils.copyFileName(output, NvMediaUtils.getDCIMPictureDir(activity))
        // If the move fails, the untouched output path is returned instead of an error, so the
        // caller always gets a usable string.
        return if (FileUtils.move(output, dstPath)) {
            dstPath
        } else {
            output
        }
    }

}
