/*
 * RxJava consumer for a finished recording path. It shows the success dialog, passing the path and
 * duration, when FileUtils can read a file header. It shows the failure dialog when that header is
 * null.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import com.melsatra.client.utils.FileUtils
import com.melsatra.mynetvue4.base.BaseActivity

import io.reactivex.functions.Consumer

internal class RecordingResultConsumer(private val activity: BaseActivity, private val duration : Int) : Consumer<String> {

    override fun accept(output: String) {
        if (FileUtils.getFileHeader(output) != null) {
            PlayerDialogs.showRecordingSuccessDialog(activity, output, duration);
        } else {
            PlayerDialogs.showRecordingFailedDialog(activity)
        }
    }

}
