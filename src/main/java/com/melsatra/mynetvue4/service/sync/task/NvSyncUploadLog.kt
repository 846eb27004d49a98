/*
 * Starts an asynchronous upload of every log file type and reports the sync as done without
 * waiting for the upload to finish. The static uploadLogs helper also accepts an optional callback
 * and a chosen set of types, and it returns the subscription.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.service.sync.task.NvSyncTaskType.Companion.SYNC_TASK_UPLOAD_LOG

import io.reactivex.disposables.Disposable

class NvSyncUploadLog : BaseNvDataSyncTask(SYNC_TASK_UPLOAD_LOG) {

    /**
     * Keeps the last upload subscription, so that a repeated sync cancels an upload still in
     * flight before starting a new one.
     */
    var task: Disposable? = null

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        val context = dataSet.context
        RxJavaUtils.unsubscribe(task)
        task = uploadLogs(context, true, null, *LogFileType.values())
        // This is true even if the upload later fails, because the work runs on the IO scheduler
        // after this returns.
        return true
    }

    companion object {
        @JvmStatic
        fun uploadLogs(
            context: Context?, quietly: Boolean,
            callback: UploadLogTask.Callback?, vararg types: LogFileType): Disposable {
            // context must be non-null because !! throws otherwise. With a null callback, success
            // and error are silently dropped, and the caller owns the returned Disposable.
            val task = RxJavaUtils.subscribeOnIO (
                UploadLogTask(context!!, types.toList(), quietly),
                { if (callback != null) callback.uploadSuccess() },
                { error -> if (callback != null) callback.uploadError(error) })

            return task
        }
    }
}
