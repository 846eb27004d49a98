/*
 * Entry point for a full sync. It records the current time as the last sync time and runs an
 * `NvSyncConfiguration` built from the data set's context. It then runs a cloud-storage cache
 * clean on the same context.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.cloudstorage.S3CacheCleanTask
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

object NvDataSyncExecutor {
    @JvmStatic
    fun synchronizeAll(dataSet: NvDataSet): Boolean {
        // The timestamp is written before the sync runs, so it is set even when the sync does
        // nothing.
        PreferencesUtils.setLastDataSyncMills(dataSet.context, System.currentTimeMillis())
        dataSet.context?.let {
            val configuration = NvSyncConfiguration(it)
            configuration.synchronize(dataSet)
        }
        checkIfCleanCache(dataSet.context)
        // Returns true no matter what the configuration's sync or the cache clean did.
        return true
    }

    private fun checkIfCleanCache(context: Context) {
        // Any exception from the clean is logged and swallowed, so it never reaches the caller of
        // `synchronizeAll`.
        try {
            S3CacheCleanTask(NVAppConfig.getCloudStorageDir(context)).run()
        } catch (e : Exception) {
            LoggerFactory.getLogger(NvDataSyncExecutor::class.java.simpleName).error(Throwables.getStackTraceAsString(e))
        }

    }
}
