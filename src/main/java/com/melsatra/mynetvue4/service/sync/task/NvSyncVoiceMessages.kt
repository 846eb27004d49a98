/*
 * Keeps the user's voice messages cached in preferences. They are fetched from the device API for
 * the default locale only when the cache is empty or the last sync time has expired against the
 * sync frequency. needToBeUpdated serves twice: the configuration chain calls it to decide whether
 * to add this task, and doSynchronize calls it again when the task runs.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.service.sync.task.NvSyncTaskType.Companion.SYNC_TASK_VOICE_MESSAGES
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.Locale

import org.slf4j.LoggerFactory

class NvSyncVoiceMessages: BaseNvDataSyncTask(SYNC_TASK_VOICE_MESSAGES) {

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        var synced = false
        try {
            val context = dataSet.context
            // This re-checks at run time, because the cache may have been filled or refreshed
            // since the chain was built.
            if (needToBeUpdated(context)) {
                val api = NvManagers.checkIfUpdate(context).device()
                val voiceMessages = api.getUserVoiceMessages(null, null, Locale.getDefault()).voiceMessages
                PreferencesUtils.setVoiceMessages(context, voiceMessages)
            }
            // Skipping the fetch because the cache is fresh still counts as success, while an
            // exception leaves synced false.
            synced = true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return synced
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvSyncVoiceMessages::class.java.simpleName)

        /**
         * A null context returns false, so no task is added and nothing is fetched.
         */
        fun needToBeUpdated(context: Context?): Boolean {
            if (context == null) {
                LOG.warn("invalid context!")
                return false
            }
            // use cached
            val voiceMessageCache = PreferencesUtils.getVoiceMessages(context)

            val lastVoiceMessageSyncTime = PreferencesUtils.getVoiceMessagesTime(context)
            // Either condition alone triggers a fetch, so an empty cache is refreshed even when
            // the last sync time is recent.
            return (voiceMessageCache.isEmpty() || NvDateTimeUtils.isExpired(lastVoiceMessageSyncTime, NvDataSyncUtils.getSyncFrequency()))
        }
    }
}
