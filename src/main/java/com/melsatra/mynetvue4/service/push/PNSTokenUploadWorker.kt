/*
 * Runs as a WorkManager step that syncs a push token. It reads TOKEN, PLATFORM and TAG from its
 * input Data, mirrors an FCM token into NVPushManager's memory, and then uploads the token to
 * every web endpoint. The upload happens only when the user is logged in and the preferences
 * report that an update is due. A null token, a shared account or any exception ends the step with
 * failure.
 */
package com.melsatra.mynetvue4.service.push

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory

class PNSTokenUploadWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    companion object {
        private val LOG = LoggerFactory.getLogger(PNSTokenUploadWorker::class.java.simpleName)

        /**
         * The platform is stored as its int code, and doWork reads it back with UNKNOWN's code as
         * the default when the key is absent.
         */
        fun genParams(platform: NVPushPlatform, token: String, tag: String = ""): Data {
            return workDataOf(
                    "TOKEN" to token,
                    "PLATFORM" to platform.code,
                    "TAG" to tag
            )
        }
    }

    override fun doWork(): Result {
        return try {
            // TOKEN maybe empty string
            val token = inputData.getString("TOKEN")
            val platform = NVPushPlatform.parse(inputData.getInt("PLATFORM", NVPushPlatform.UNKNOWN.code))
            val tag = inputData.getString("TAG")
            val mToken = getMemoryToken(platform)

            LOG.debug(tag + ": " + platform + " token changed: " + mToken + " -> " + token)
            if (mToken == null || mToken != token) {
                // The in-memory token is replaced before the checks below, so it changes (possibly
                // to null) even when the upload is later skipped or fails.
                updateMemoryToken(platform, token)
            }

            val context = applicationContext
            // A missing TOKEN key or a shared account stops here; an empty string still passes on
            // to the upload check.
            if (token == null || UdidUtils.isSharedAccount(context)) {
                return Result.failure()
            }

            val loginOK = NvHttpUtils.alreadyLogin()
            val shouldUpload = PreferencesUtils.shouldUpdatePushInfo(context, platform, token)
            if (loginOK && shouldUpload) {
                for (endpoint in NVApplication.getWebEndpoints()) {
                    NVPushManager.uploadUserPNSInfo(platform, token, endpoint)
                }
                // This is recorded only after every endpoint call has returned without throwing,
                // so a failure midway leaves the stored state untouched.
                PreferencesUtils.updatePushInfo(context, platform, token)
            }
            Result.success()
        } catch (e: Exception) {
            // Any exception, including one from an endpoint upload, ends in failure rather than
            // retry.
            return Result.failure()
        }
    }

    private fun getMemoryToken(platform: NVPushPlatform): String? {
        return when (platform) {
            // Non-FCM platforms report "", and updateMemoryToken ignores them, so only FCM has an
            // in-memory copy.
            NVPushPlatform.FCM -> NVPushManager.fcmToken
            else -> ""
        }

    }

    private fun updateMemoryToken(platform: NVPushPlatform, token: String?) {
        when (platform) {
            NVPushPlatform.FCM -> NVPushManager.fcmToken = token
            else -> {}
        }
    }
}
