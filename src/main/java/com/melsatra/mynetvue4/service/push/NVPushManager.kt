/*
 * Keeps the push token registered with servers and decodes doorbell push payloads. startPush and
 * repeatPushBind both go through updateFCMToken, which uploads the cached fcmToken through a
 * unique WorkManager job or asks NvFCMService to fetch and upload a fresh one.
 * asyncUploadUserPNSInfo posts a token to each remote url on an IO thread, gated by login and a
 * preferences check. The remaining helpers turn push JSON into an NvTicketManager (tickets, host,
 * port, visitor details) or format event times. fcmToken is the only mutable state held here.
 */
package com.melsatra.mynetvue4.service.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.format.DateFormat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.JSONUtils
import com.melsatra.client.packet.JSONUtils.getInt
import com.melsatra.client.packet.JSONUtils.getString
import com.melsatra.client.packet.camera.auth.NvTicketInfo
import com.melsatra.client.packet.camera.auth.NvTicketManager
import com.melsatra.client.packet.master.ENvTicketType
import com.melsatra.client.packet.relay.ENvRelayCallType
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateUserPNSInfoRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.android.app.WorkManagerUtils
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

object NVPushManager {
    private val LOG = LoggerFactory.getLogger(NVPushManager::class.java.simpleName)
    /**
     * Cached FCM token. When it is null or empty, updateFCMToken fetches a new token instead of
     * uploading this one.
     */
    var fcmToken: String? = null
    /**
     * Starts push: uploads the cached FCM token or fetches a new one.
     */
    fun startPush(activity: Context) {
        updateFCMToken(activity, "startPush")
    }

    /**
     * Builds and enqueues the upload on an IO thread as unique work named after the platform, for
     * example "FCM_UPDATE_TOKEN". REPLACE drops any pending upload for the same platform, so the
     * latest token wins. The job waits for a connected network and a battery that is not low.
     */
    fun updateToken(context: Context, platform: NVPushPlatform, token: String, tag: String) {
        LOG.debug("platform:$platform, token:$token, tag:$tag")

        RxJavaUtils.subscribeOnIO(Callable<Operation> {
            WorkManagerUtils.getWorkManger(context)
                .beginUniqueWork(
                    "${platform}_UPDATE_TOKEN",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(PNSTokenUploadWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .build()
                        )
                        .setInputData(PNSTokenUploadWorker.genParams(platform, token, tag))
                        .addTag("${platform}_UPLOAD_TOKEN")
                        .build()
                )
                .enqueue()
        })
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status is logged as
     * user-resolvable or unsupported and gives false. A null context throws NullPointerException
     * at the !!.
     */
    fun isGooglePlayServicesAvailable(activity: Context?): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity!!)
        if (status != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                LOG.warn("isUserRecoverableError: {}", status)
            } else {
                LOG.warn("This device is not supported GCM/FCM!")
            }
            return false
        }
        return true
    }

    @JvmStatic
    fun startAppActivity(context: Context) {
        val intent = Intent()
        intent.setClass(context.applicationContext, HomeActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.applicationContext.startActivity(intent)
    }

    /**
     * Clears the "sentTokenToServer" flag in default shared preferences; apply writes in the
     * background.
     */
    fun needBindAgain(activity: Activity?) {
        val mPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (mPreferences != null) {
            val sharedPreferencesEditor = mPreferences.edit()
            sharedPreferencesEditor.putBoolean("sentTokenToServer", false)
            sharedPreferencesEditor.apply()
        }
    }

    /**
     * Returns true only if the whole string parses as a Long: "123" gives true, while "" or "12a"
     * give false.
     */
    private fun isValidLong(str: String): Boolean {
        var ret = true
        try {
            str.toLong()
        } catch (e: NumberFormatException) {
            ret = false
        }
        return ret
    }

    /**
     * If the JSON has no audioTicketUID at either level, the manager comes back with only the
     * doorbell call type set.
     */
    fun createBellObj(jsonObj: JSONObject): NvTicketManager {
        val ticketManager = NvTicketManager().withCallType(ENvRelayCallType.DOOR_BELL_CALL)
        decodeTickets(jsonObj, ticketManager)
        return ticketManager
    }

    fun getLocalEndpoint(dataObj: JSONObject): String? {
        return if (JSONUtils.isValid(dataObj, "localEndpoint")) {
            dataObj.getString("localEndpoint")
        } else null
    }

    /**
     * A numeric "time" is read as epoch milliseconds and formatted in the default time zone and
     * locale, in the 24-hour or 12-hour pattern chosen by the device setting. Any other value is
     * returned as it stands. A missing "time" key throws JSONException.
     */
    fun getTimeString(context: Context?, dataObj: JSONObject): String {
        val time = dataObj.getString("time")
        return if (isValidLong(time)) {
            val template = if (DateFormat.is24HourFormat(context)) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd hh:mm:ss a"
            val dateFormat = SimpleDateFormat(template, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            dateFormat.format(Date(dataObj.getLong("time")))
        } else {
            dataObj.getString("time")
        }
    }

    fun repeatPushBind(context: Context) {
        updateFCMToken(context, "repeatPushBind")
    }

    private fun updateFCMToken(context: Context, tag: String) {
        // Nothing happens beyond an error log when Play Services are unavailable.
        if (isGooglePlayServicesAvailable(context)) {
            // FCM: get token from local
            val token = fcmToken ?: ""

            // A null fcmToken and an empty one both take the fetch path.
            if (token.isEmpty()) {
                // FCM: fetch token from FCM and upload it
                val firebaseInstance = FirebaseMessaging.getInstance()
                // Auto-init is enabled before the fetch so FirebaseMessaging is allowed to
                // generate a token.
                firebaseInstance.isAutoInitEnabled = true
                NvFCMService.getAndUploadToken(context, tag)
            } else {
                // FCM: upload token to server
                NVPushManager.updateToken(context, NVPushPlatform.FCM, token, tag)
            }
        } else {
            LOG.error("Google Play Service is unavailable")
        }
    }

    fun uploadUserPNSInfo(platform: NVPushPlatform?, token: String?, url: String?) : Boolean {
        // Returns false without sending anything when url or token is null or empty, or when
        // platform is null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token) || platform == null) {
            LOG.warn("[$platform]: token:$token, url:$url, version:1")
            return false
        }
        val req = NVLocalWebCreateUserPNSInfoRequest()
        req.version = 1
        req.token = token
        req.platform = platform
        try {
            // Only GCM and FCM send the request. Other platforms send nothing yet still return
            // true.
            when (platform) {
                NVPushPlatform.GCM,
                NVPushPlatform.FCM -> {
                    NVRestFactory.getRestClient().updatePushEndpoint(url, req)
                }
                else -> {}
            }
            return true
        } catch (e: NVAPIException) {
            LOG.error("[{}]: {}", platform, Throwables.getStackTraceAsString(e))
        }
        return false
    }
    /**
     * Uploads the push token to every remote url.
     */
    @JvmStatic
    fun asyncUploadUserPNSInfo(context: Context, platform: NVPushPlatform?, token: String?, remoteUrlList: List<String>?) {
        // A null platform, an empty token, or a null or empty url list stops the upload before any
        // work is scheduled.
        if (null == platform || TextUtils.isEmpty(token) || null == remoteUrlList || remoteUrlList.isEmpty()) {
            LOG.warn("[{}]: failed to upload token:{}", platform, token)
            return
        }
        val login = NvHttpUtils.alreadyLogin()
        // token is non-empty here because of the check above. The preferences call decides whether
        // this platform and token still need sending.
        val shouldUpdate = PreferencesUtils.shouldUpdatePushInfo(context, platform, token!!)
        if (login && shouldUpdate) {
            RxJavaUtils.subscribeOnIO(Callable<Boolean> {
                // For a shared account the callable returns false without uploading, and the
                // success consumer logs the same message either way.
                if (UdidUtils.isSharedAccount(context)) return@Callable false
                // A failed url does not stop the loop, and the stored info is updated only if
                // at least one upload succeeded.
                var anyUploaded = false
                for (url in remoteUrlList) {
                    if (uploadUserPNSInfo(platform, token, url)) anyUploaded = true
                }
                if (anyUploaded) PreferencesUtils.updatePushInfo(context, platform, token)
                // true is returned even when every url failed; only anyUploaded decides whether
                // the stored push info changes.
                true
            },
            Consumer<Boolean> {
                LOG.debug("[{}]: uploaded to {}, {}", platform, remoteUrlList, token)
            },
            Consumer<Throwable> {
                LOG.error(Throwables.getStackTraceAsString(it))
            })
        } else {
            val ctx = context.javaClass.simpleName
            LOG.debug("ignored: login:{}, shouldUpdate:{}, platform:{}, ctx:{}", login, shouldUpdate, platform, ctx)
        }
    }

    private fun decodeTickets(data: JSONObject, ticketManager: NvTicketManager) {
        var ticketContainer: JSONObject
        // Tickets are read from a nested "authInfo" object when it holds audioTicketUID, otherwise
        // from the top level. If neither holds it, the manager is left untouched.
        if (data.has("authInfo") && data.getJSONObject("authInfo").has("audioTicketUID")) {
            ticketContainer = data.getJSONObject("authInfo")
        } else if (!data.has("audioTicketUID")) {
            return
        } else {
            ticketContainer = data
        }

        // Only the presence of ticket data is logged, not its contents.
        LOG.debug("authInfo: decoding tickets")
        ticketManager.withIntentType(decodeTicketIntentTypeCompat(ticketContainer))
        val audioTicketMgr = decodeTicketInfo(ticketContainer, "audioTicketUID",
                ENvTicketType.AUDIO)
        val videoTicketMgr = decodeTicketInfo(ticketContainer, "videoTicketUID",
                ENvTicketType.VIDEO)
        // The video ticket is passed first and the audio ticket second.
        ticketManager.setupDoorBellTicket(videoTicketMgr, audioTicketMgr)
        val visitorName  = getString(ticketContainer, "visitorName")
        val imageUrl  = getString(ticketContainer, "imageUrl")
        val avatar  = getString(ticketContainer, "avatar")
        ticketManager.withAvatar(avatar).withImageUrl(imageUrl).withVisitorName(visitorName)
    }

    /**
     * intentType may arrive as a string or a number. A non-empty string is parsed with toInt, so
     * "3" gives 3, while a non-numeric string is logged and keeps UNKNOWN's code. A missing or
     * empty string falls back to getInt with UNKNOWN's code as the default.
     */
    private fun decodeTicketIntentTypeCompat(authInfo: JSONObject): Int {
        var intentType = NVDeviceEventTypeV2.UNKNOWN.code
        val intentTypeStr: String? = getString(authInfo, "intentType", null)
        if (TextUtils.isEmpty(intentTypeStr)) {
            intentType = getInt(authInfo, "intentType", intentType)
        } else {
            try {
                intentType = intentTypeStr!!.toInt()
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        return intentType
    }

    /**
     * Audio and video tickets share the container's addr and port; only the ticket key differs. A
     * JSONException is logged and leaves a partly filled NvTicketInfo, with the type already set.
     */
    private fun decodeTicketInfo(data: JSONObject, ticketKey: String, type: ENvTicketType): NvTicketInfo {
        val ticketInfoMgr = NvTicketInfo()
        try {
            val isLollipopOrLater = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 1 else 0
            ticketInfoMgr.withType(type)
            val videoTicket = getString(data, ticketKey)
            val addr = getString(data, "addr")
            val port = getInt(data, "port")
            // Below Lollipop, both the plain and the SSL port are forced to 80; otherwise both
            // take the payload's port.
            val ticketPort = if (isLollipopOrLater == 1) port else 80
            ticketInfoMgr.withTicket(videoTicket).withHost(addr).withPort(ticketPort).withSSLPort(ticketPort)
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return ticketInfoMgr
    }
}
