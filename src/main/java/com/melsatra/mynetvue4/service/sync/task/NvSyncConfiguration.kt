/*
 * Refreshes the signed-in user's client configuration and bundles related sync work as sub-tasks
 * of one chain. Which sub-tasks join is decided once, in the constructor, from checks run at that
 * moment. doSynchronize fetches configuration v2 from the account API only when no configuration
 * is stored for the user or the last check is older than the sync frequency. Otherwise it keeps
 * the cached copy.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.service.sync.task.NvSyncTaskType.Companion.SYNC_TASK_CONFIGURATIONS
import com.melsatra.mynetvue4.utils.PreferencesUtils

import kotlin.math.abs

import org.slf4j.LoggerFactory

class NvSyncConfiguration(context: Context): BaseNvDataSyncTaskChain(SYNC_TASK_CONFIGURATIONS, 1, true) {

    /**
     * Sub-task membership is fixed at construction. Activities are always added, while upload-log,
     * voice-message and advertisement tasks join only when their check or feature flag passes.
     */
    init {
        // append sub tasks
        if (UploadLogTask.needUpload(context)) addSubTasks(NvSyncUploadLog())
        if (NvSyncVoiceMessages.needToBeUpdated(context)) addSubTasks(NvSyncVoiceMessages())

        addSubTasks(NvSyncActivities())
        if (AppFeatures.USE_ADVERTISE_FROM_SYNC_CONFIG) addSubTasks(NvSyncAdvertisements())
    }

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        var synced = false
        try {
            val context = dataSet.context
            val lastConfigTime = PreferencesUtils.getLastConfigurationsCheck(context)
            val currentTime = System.currentTimeMillis()
            val configuration = PreferencesUtils.getClientConfiguration(context, dataSet.userName)
            // abs treats a clock set backwards as elapsed time too, so last check 1000 and now 500
            // gives 500, not -500. A null stored configuration forces a fetch regardless of time.
            if ((abs(currentTime - lastConfigTime) > NvDataSyncUtils.getSyncFrequency() || configuration == null)) {
                val api = NvManagers.checkIfUpdate(context).account()
                LOG.info("sync configuration/v2")
                val configurationV2 = api.getConfigurationV2(null)
                PreferencesUtils.saveClientConfiguration(context, configurationV2, dataSet.userName)
                // The timestamp is written only after the configuration is saved, so a failed
                // fetch keeps the old time and the next run retries.
                PreferencesUtils.setLastConfigurationsCheck(context, System.currentTimeMillis())
                synced = true
            } else {
                LOG.debug("ignored: exists and isExpired!")
                // A still-fresh cached configuration counts as a successful sync.
                synced = true
            }
        } catch (e: Exception) {
            // Any exception, including a network failure, is logged and leaves synced false.
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return synced
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvSyncConfiguration::class.java.simpleName)
    }
}
