/*
 * RxJava error consumer that answers any recording failure by showing the recording-failed dialog
 * on the given activity, ignoring the throwable itself.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import com.melsatra.mynetvue4.base.BaseActivity

import io.reactivex.functions.Consumer

internal class RecordingErrorConsumer(private val activity: BaseActivity) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        PlayerDialogs.showRecordingFailedDialog(activity)
    }
}
