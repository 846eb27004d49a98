/*
 * Handles Firebase Cloud Messaging callbacks. New tokens go to NVPushManager. Data messages that
 * carry the type key are turned into JSON and routed to NvCloudMessageManager, and every message
 * is also handed to ZendeskUtils. The companion's getAndUploadToken enqueues a unique WorkManager
 * chain that runs FCMGetTokenWorker and then PNSTokenUploadWorker. Both steps wait for a network
 * connection and for the battery not to be low.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.ZendeskUtils
import org.json.JSONObject
import org.slf4j.LoggerFactory
import java.util.concurrent.Callable

class NvFCMService : FirebaseMessagingService() {

    /**
     * Called when a new FCM registration token is generated; the token is
     * handed to [NVPushManager] so it can be sent to the app server.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        NVPushManager.updateToken(this, NVPushPlatform.FCM, token, "onNewToken")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        NvManagers.checkIfUpdate(applicationContext)

        val from = remoteMessage.from
        val data = remoteMessage.data
        LOG.debug("from:{}, data:{}", from, data)

        // Only data maps containing the "type" key are parsed as structured messages; a non-empty
        // map without it is only logged, and an empty map is ignored.
        if (data.containsKey(NvPushKey.TYPE.code)) {
            // json payload
            try {
                // RemoteMessage.data is a String-to-String map, so every value in this JSONObject
                // is a string, including numeric fields.
                val json = JSONObject(data)
                NvCloudMessageManager.handleCloudMessage(this, json, NVPushPlatform.FCM)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        } else if (data.isNotEmpty()) {
            LOG.warn("data without message: {}", data)
        }

        // The notification part is only logged here; nothing in this method displays it.
        remoteMessage.notification?.run {
            val title = title
            val body = body
            LOG.warn("notification: title:{}, body:{}", title, body)
        }

        // Runs for every received message, whether or not the typed-payload branch ran or failed.
        ZendeskUtils.handleCloudMessage(applicationContext, remoteMessage)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        // TODO: HOW TO DO A COMPLETELY SYNC TO SERVER?
        LOG.error("HOW TO DO A COMPLETELY SYNC TO SERVER?")
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvFCMService::class.java.simpleName)

        fun getAndUploadToken(context: Context, tag: String) {
            LOG.debug("by:" + tag + ", WorkManager.enqueue:FCMGetTokenWorker->PNSTokenUploadWorker: " + context.javaClass.simpleName)
            // The enqueue work runs on the IO scheduler, and the Callable's true result carries no
            // meaning beyond the return type.
            RxJavaUtils.subscribeOnIO(Callable {
                val workManager = WorkManagerUtils.getWorkManger(context)
                // With REPLACE, calling this again while a previous chain is still pending cancels
                // that chain, so only the latest request runs. In the chain, the upload worker
                // starts only after the token worker succeeds, and it receives that worker's
                // output Data as its input.
                workManager.beginUniqueWork("FCM_GET_AND_UPLOAD_TOKEN", ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(FCMGetTokenWorker::class.java)
                        .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .setRequiresBatteryNotLow(true)
                            .build())
                        .addTag("FCM_GET_TOKEN")
                        .build())
                    .then(OneTimeWorkRequest.Builder(PNSTokenUploadWorker::class.java)
                        .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .setRequiresBatteryNotLow(true)
                            .build())
                        .addTag("FCM_UPLOAD_TOKEN")
                        .build())
                    .enqueue()
                true
            })
        }
    }
}
