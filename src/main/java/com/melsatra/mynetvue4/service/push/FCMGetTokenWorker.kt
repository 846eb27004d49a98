/*
 * Runs as a WorkManager task that fetches the current Firebase Messaging token, hands it to
 * ZendeskUtils, and returns it as output data built by PNSTokenUploadWorker.genParams with the FCM
 * platform and tag "getInstanceId". The token arrives in an asynchronous Task listener, so a
 * CountDownLatch holds doWork until that callback has set the result. Every failure path returns
 * Result.failure().
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.messaging.FirebaseMessaging
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.ZendeskUtils

import java.util.concurrent.CountDownLatch

import org.slf4j.LoggerFactory

class FCMGetTokenWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        try {
            // The listener writes this and doWork reads it after await. It starts as failure, so
            // an unsuccessful task or an exception inside the callback leaves failure in place.
            var result: Result = Result.failure()
            val latch = CountDownLatch(1)
            LOG.error("FirebaseMessaging.getToken")

            val instance = FirebaseMessaging.getInstance()
            instance.token.addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        LOG.debug("GetToken: ${task.result}")
                        ZendeskUtils.setFirebaseToken(task.result)
                        // The token is passed on as output data, so work chained after this worker
                        // can read it.
                        result = Result.success(PNSTokenUploadWorker.genParams(NVPushPlatform.FCM, task.result!!, "getInstanceId"))
                    } else {
                        LOG.warn("GetToken failed")
                    }
                } catch (e: Exception) {
                    LOG.warn("GetToken error: ${Throwables.getStackTraceAsString(e)}")
                } finally {
                    // Counting down in finally releases await even when the callback throws.
                    latch.countDown()
                }
            }
            // Block the worker thread until the token callback has run
            latch.await()
            return result
        } catch (e: Exception) {
            LOG.error("Failed to refresh token: {}", Throwables.getStackTraceAsString(e))
        }
        return Result.failure()
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(FCMGetTokenWorker::class.java.simpleName)!!
    }
}
