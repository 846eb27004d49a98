/*
 * Wraps the app's default SharedPreferences as one process-wide store of typed flags, timestamps,
 * IDs and small JSON or delimited-text records. Every accessor goes through getPreferences and
 * getEditor, so a null Context turns a read into its default value and a write into false instead
 * of throwing. The private write helpers commit synchronously and return the commit result, while
 * the version bookkeeping and bulk coupon-scheduler removal use apply instead. Many keys are built
 * at call time from the signed-in user's name or ID, a device serial or ID, a platform code or the
 * locale, so one logical setting is stored separately per account or device and must be read back
 * with the same key composition. Several records pack values into one string joined by ';' or ':'
 * and are split apart again by the matching getter.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import com.alibaba.fastjson.TypeReference
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.keyManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.Coupon
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NVObjectMapperFactory
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.pojo.Advertise
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PreferencesUtils {
    /**
     * Looked up through LoggerFactory on every access rather than stored, named by the simple
     * class name.
     */
    private val logger: Logger
        get() = LoggerFactory.getLogger(PreferencesUtils::class.java.simpleName)

    /**
     * Returns a new editor, or null when there is no Context; puts made on it are lost unless the
     * caller commits or applies it.
     */
    private fun getEditor(context: Context?): SharedPreferences.Editor? {
        val sp = getPreferences(context)
        if (sp != null) {
            return sp.edit()
        }
        return null
    }

    /**
     * Goes through the application context so the store is the same whatever Activity or Service
     * is passed in; a null Context gives null, which every caller treats as "use the default" or
     * "report failure".
     */
    fun getPreferences(context: Context?): SharedPreferences? {
        return if (context == null) {
            null
        } else PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    /**
     * False when there is no editor or the key is null or empty; otherwise the result of a
     * synchronous commit that deletes the key.
     */
    private fun removePreference(context: Context?, key: String?): Boolean {
        val editor = getEditor(context)

        if (editor != null) {
            if (TextUtils.isEmpty(key)) {
                return false
            }
            editor.remove(key)
            return editor.commit()
        }
        return false
    }

    /**
     * A null listener or a missing Context makes this a silent no-op.
     */
    fun register(context: Context?, listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        if (listener != null) {
            val sp = getPreferences(context)
            if (sp != null) {
                sp.registerOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    fun unregister(context: Context?, listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        val sp = getPreferences(context)
        sp?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A null Context or an empty key yields defValue without touching storage; callers that pass
     * no default get 0.
     */
    private fun getLong(context: Context?, key: String?, defValue: Long = 0L): Long {
        val preferences = getPreferences(context)

        return if (preferences == null || TextUtils.isEmpty(key)) {
            defValue
        } else preferences.getLong(key, defValue)

    }

    /**
     * Writes only with a Context and a non-empty key; the return value is the synchronous commit
     * result, false in every other case.
     */
    private fun setLong(context: Context?, key: String?, value: Long): Boolean {
        val editor = getEditor(context)

        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putLong(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * Same guard as getLong: null Context or empty key returns defValue, which defaults to false.
     */
    fun getBoolean(context: Context?, key: String?, defValue: Boolean = false): Boolean {
        val preferences = getPreferences(context)

        return if (preferences == null || TextUtils.isEmpty(key)) {
            defValue
        } else preferences.getBoolean(key, defValue)

    }

    @JvmStatic
    fun setBoolean(context: Context?, key: String?, value: Boolean): Boolean {
        val editor = getEditor(context)

        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putBoolean(key, value)
            return editor.commit()
        }
        return false
    }

    private fun getHttpString(context: Context, key: String): String? {
        val http = getString(context, key)
        return if (http != null) {
            if (http.startsWith("http")) http else String.format("http://%s", http)
        } else null

    }

    /**
     * Unlike the Long and Boolean getters this does not check the key for emptiness; only a
     * missing preferences object falls back to defValue.
     */
    fun getString(context: Context, key: String, defValue: String? = null): String? {
        val sp = getPreferences(context)
        return if (sp == null) {
            defValue
        } else sp.getString(key, defValue)

    }

    /**
     * A null value is passed straight to putString, which SharedPreferences treats as removing the
     * key.
     */
    private fun setString(context: Context?, key: String?, value: String?): Boolean {
        val editor = getEditor(context)

        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putString(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * No key check here; a missing preferences object returns defValue.
     */
    fun getInt(context: Context, key: String, defValue: Int): Int {
        val preferences = getPreferences(context)

        return if (preferences != null) {
            preferences.getInt(key, defValue)
        } else defValue
    }

    fun setInt(context: Context, key: String, value: Int): Boolean {
        val editor = getEditor(context)

        if (editor != null && !TextUtils.isEmpty(key)) {
            editor.putInt(key, value)
            return editor.commit()
        }
        return false
    }

    /**
     * The motion and ring-call notification IDs are kept under two fixed keys; callers supply the
     * default that is returned while nothing has been stored.
     */
    @JvmStatic
    fun getMotionNotificationId(context: Context, defValue: Int): Int {
        return getInt(context, "show_motion_notification_id", defValue)
    }

    @JvmStatic
    fun setMotionNotificationId(context: Context, id: Int) {
        setInt(context, "show_motion_notification_id", id)
    }

    @JvmStatic
    fun getRingCallNotificationId(context: Context, defValue: Int): Int {
        return getInt(context, "show_ring_notification_id", defValue)
    }

    @JvmStatic
    fun setRingCallNotificationId(context: Context, id: Int) {
        setInt(context, "show_ring_notification_id", id)
    }

    /**
     * These debug-style visibility flags all default to false when unset.
     */
    @JvmStatic
    fun isLocalDevicesVisible(context: Context?): Boolean {
        return getBoolean(context, "nvbd_local_device_visible")
    }

    fun setLocalDevicesVisible(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, "nvbd_local_device_visible", visible)
    }

    fun isShowIotConnectionStatus(context: Context?): Boolean {
        return getBoolean(context, "nvbd_show_iot_connection_status")
    }

    fun setShowIotConnectionStatus(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, "nvbd_show_iot_connection_status", visible)
    }

    fun isTestServerEnabled(context: Context?): Boolean {
        return getBoolean(context, "nvbd_enable_test_server")
    }

    fun setMotionCallEnable(context: Context?, enable: Boolean) {
        setBoolean(context, "nvbd_motion_call_visible", enable)
    }

    fun getMotionCallEnable(context: Context?): Boolean {
        return getBoolean(context, "nvbd_motion_call_visible")
    }

    fun getTestCentralWeb(context: Context): String? {
        return getHttpString(context, "test_server_central_url")
    }

    fun getTestLocalWeb(context: Context): String? {
        return getHttpString(context, "test_server_local_url")
    }

    fun getTestApi2Web(context: Context): String? {
        return getHttpString(context, "test_server_api2_url")
    }

    fun getTestCApi2Web(context: Context): String? {
        return getHttpString(context, "test_server_capi2_url")
    }

    fun getTestCApiV3Web(context: Context): String? {
        return getHttpString(context, "test_server_capiv3_url")
    }

    /**
     * One JSON record per account, under "device_config_" followed by the user name; a null config
     * returns early, so any earlier record for that account stays stored.
     */
    @JvmStatic
    fun saveClientConfiguration(context: Context, config: NVLocalWebGetClientConfigurationResponseV2?, userName: String) {
        if (config == null) {
            return
        }

        val jsonRecord = FastJSONUtils.toJSONString(config)
        val key = "device_config_" + userName
        setString(context, key, jsonRecord)
    }

    /**
     * Reads the record saveClientConfiguration wrote for the same user name; a null name or a
     * missing or empty record gives null.
     */
    fun getClientConfiguration(context: Context, userName: String?): NVLocalWebGetClientConfigurationResponseV2? {
        if (userName != null) {
            val jsonRecord = getString(context, "device_config_" + userName, null)
            return if (!TextUtils.isEmpty(jsonRecord)) {
                FastJSONUtils.parseObject(jsonRecord, NVLocalWebGetClientConfigurationResponseV2::class.java)
            } else null
        } else {
            return null
        }
    }

    /**
     * Replaces the whole stored list with its JSON form in one write.
     */
    fun saveAdvertiseList(context: Context, advertiseList: List<Advertise>?) {
        val json = FastJSONUtils.toJSONString(advertiseList)
        setString(context, "advertise_list", json)
    }

    /**
     * A missing or empty record yields an empty list rather than null.
     */
    fun getAdvertiseList(context: Context): List<Advertise> {
        val json = getString(context, "advertise_list", null)
        return if (TextUtils.isEmpty(json)) {
            emptyList()
        } else FastJSONUtils.parseArray(json, Advertise::class.java)
    }

    /**
     * -1 is the "no device" value for the missed-call device ID; getMissedCallDeviceID returns it
     * when nothing is stored.
     */
    @JvmStatic
    fun removeMissedCallDeviceID(context: Context?): Boolean {
        return setMissedCallDeviceID(context, -1L)
    }

    @JvmStatic
    fun setMissedCallDeviceID(context: Context?, deviceID: Long): Boolean {
        return setLong(context, "miss_call_device_id", deviceID)
    }

    @JvmStatic
    fun getMissedCallDeviceID(context: Context): Long {
        return getLong(context, "miss_call_device_id", -1L)
    }

    /**
     * The flag and the serial go into one commit so they change together; an empty serial leaves
     * the previously stored serial in place while the flag is still updated.
     */
    fun setNeedShowMissCallNotification(context: Context?, isMiss: Boolean, serialNumber: String?): Boolean {
        val editor = getEditor(context)

        if (editor != null) {
            editor.putBoolean("miss_call", isMiss)
            if (!TextUtils.isEmpty(serialNumber)) {
                editor.putString("miss_call_device", serialNumber)
            }
            return editor.commit()
        }
        return false
    }

    /**
     * Returns whatever serial is stored; the record is cleared only when NVUtils.validateCameraID
     * accepts the serial and clearRecord is true, so a value that fails validation remains stored.
     */
    fun getMissCallDevice(context: Context, clearRecord: Boolean): String? {
        val serialNum = getString(context, "miss_call_device")
        if (NVUtils.validateCameraID(context, serialNum)) {
            if (clearRecord) {
                setString(context, "miss_call_device", null)
            }
        }
        return serialNum
    }

    /**
     * Shares the object monitor with getDeviceList, which calls back into this method while
     * already holding that lock; JVM monitors are re-entrant, so that nested call does not block.
     * A serialization exception is logged and returns false with the old list untouched, and an
     * empty result is not written.
     */
    @JvmStatic
    @Synchronized
    fun saveDeviceList(context: Context, devices: List<NVLocalDeviceNode>?): Boolean {
        var json: String? = null
        try {
            json = NVObjectMapperFactory.getObjectMapper().writeValueAsString(devices)
        } catch (e: Exception) {
            logger.error("update-cache-list:{}", Throwables.getStackTraceAsString(e))
            return false
        }

        return !TextUtils.isEmpty(json) && setString(context, "node_list", json)
    }

    @JvmStatic
    @Synchronized
    fun getDeviceList(context: Context): List<NVLocalDeviceNode> {
        try {
            // An unset or empty record returns early with an empty list, skipping the parse.
            val jsonList = getString(context, "node_list")?.takeIf { it.isNotEmpty() } ?: run {
                logger.debug("empty")
                return emptyList()
            }

            // The mapper is asked for an ArrayList with NVLocalDeviceNode elements; a null result
            // is handled like an empty cache.
            val nodeArrayList = NVObjectMapperFactory.readValue(jsonList, ArrayList::class.java, NVLocalDeviceNode::class.java)
                    ?: run {
                        logger.debug("empty")
                        return emptyList()
                    }

            // Carries the "rewrite needed" signal out of the apply block to the check after the
            // list is built.
            val boolCacheSaveNeeded = AtomicBoolean(false)
            val retList = arrayListOf<NVLocalDeviceNode>().apply {
                @Suppress("UNCHECKED_CAST")
                for (node in nodeArrayList as List<NVLocalDeviceNode?>) {
                    if (node != null && !TextUtils.isEmpty(node.serialNumber)) {
                        // Example: stored [A, B, A] becomes [A, B] and the flag is set, so the
                        // two-element list is saved back.
                        if (contains(node)) {
                            // 重复的节点，需要重新写入本地缓存
                            boolCacheSaveNeeded.set(true)
                        } else {
                            add(node)
                        }
                    }
                }
            }

            // The rewrite happens before returning, so the next read parses the already cleaned
            // list.
            if (boolCacheSaveNeeded.get()) {
                saveDeviceList(context, retList)
            }

            logger.debug("cache-list: size:{}", retList.size)

            return retList
        } catch (e: Exception) {
            logger.error("err: {}", Throwables.getStackTraceAsString(e))
            saveDeviceList(context, ArrayList())
            return emptyList()
        }

    }

    /**
     * Unlike most flags this one defaults to true until setCollectDataPermission stores a value.
     */
    fun checkCollectDataPermission(context: Context?): Boolean {
        return getBoolean(context, "check_collect_data", true)
    }

    /**
     * The stored value is a JSON array of strings written by saveCharacterString; an unset key
     * gives an empty list.
     */
    @JvmStatic
    fun getCharacterStringList(context: Context): List<String> {
        val characterString = getString(context, "character_setting")
        return if (characterString != null) {
            FastJSONUtils.parseObjectList(characterString, object : TypeReference<List<String>>() {

            })
        } else emptyList()
    }

    /**
     * If serialization throws, json stays null, nothing is written, and false is returned.
     */
    @JvmStatic
    fun saveCharacterString(context: Context, characterList: List<String>?): Boolean {
        var json: String? = null
        try {
            json = FastJSONUtils.toJSONString(characterList)
        } catch (e: Exception) {
            logger.error(Throwables.getStackTraceAsString(e))
        }

        return !TextUtils.isEmpty(json) && setString(context, "character_setting", json)
    }

    /**
     * Records the last account: the email is stored when it is non-empty, otherwise the user name,
     * both under the same key, so getLastUserEmail may return either form.
     */
    fun saveLoginRecord(context: Context?, userId: Long, userName: String, email: String?) {
        if (context != null) {
            setLastUserID(context, userId)
            val save = if (!TextUtils.isEmpty(email)) email else userName
            setLastUserEmail(context, save)
        }
    }

    fun setLastUserID(context: Context?, uid: Long): Boolean {
        return setLong(context, "last_user_id", uid)
    }

    fun getLastUserID(context: Context): Long {
        return getLong(context, "last_user_id", 0L)
    }

    fun setLastUserEmail(context: Context, email: String?): Boolean {
        return setString(context, "last_user_email", email)
    }

    /**
     * Defaults to an empty string rather than null when no login has been recorded.
     */
    fun getLastUserEmail(context: Context): String? {
        return getString(context, "last_user_email", "")
    }

    fun setImageTransfor(context: Context?, transfor: Boolean): Boolean {
        return setBoolean(context, "transfor_image", transfor)
    }

    fun isImageTransfor(context: Context?): Boolean {
        return getBoolean(context, "transfor_image", false)
    }

    fun setOrganizeMediaFiles(context: Context?, organize: Boolean): Boolean {
        return setBoolean(context, "organize_file", organize)
    }

    fun isOrganizeMediaFiles(context: Context?): Boolean {
        return getBoolean(context, "organize_file", false)
    }

    fun setCollectDataPermission(context: Context?, allow: Boolean): Boolean {
        return setBoolean(context, "check_collect_data", allow)
    }

    /**
     * Key is "lenspreset-" plus the serial, e.g. "lenspreset-ABC123", formatted with an English
     * locale so the key does not depend on the device's language; an empty serial or a null
     * Context returns false without writing.
     */
    fun saveVideoParams(context: Context?, serialNum: String?, params: NvCameraChannelParamVideo?): Boolean {
        if (TextUtils.isEmpty(serialNum) || context == null) {
            return false
        }
        var json: String? = null
        try {
            json = FastJSONUtils.toJSONString(params)
            val key = String.format(Locale.ENGLISH, "%s-%s", "lenspreset", serialNum)
            return setString(context, key, json)
        } catch (e: Exception) {
            logger.error("saveVideoParams: serial={}, json={}, err={}", serialNum, json, Throwables.getStackTraceAsString(e))
            return false
        }
    }

    @JvmStatic
    fun loadVideoParams(context: Context, serialNum: String?): NvCameraChannelParamVideo {
        if (TextUtils.isEmpty(serialNum)) {
            return NvCameraChannelParamVideo()
        }
        var json: String? = null
        try {
            val key = String.format(Locale.ENGLISH, "%s-%s", "lenspreset", serialNum)
            json = getString(context, key)
            return if (json == null) NvCameraChannelParamVideo() else FastJSONUtils.parseObject(json, NvCameraChannelParamVideo::class.java)
                    ?: NvCameraChannelParamVideo()
        } catch (e: Exception) {
            logger.error("loadVideoParams: serial={}, json={}, err={}", serialNum, json, Throwables.getStackTraceAsString(e))
            return NvCameraChannelParamVideo()
        }

    }

    /**
     * -1 is the "nothing playing" value, so a null device or a device whose ID is -1 is refused
     * with false instead of being stored.
     */
    @JvmStatic
    fun setRingCallPlaying(context: Context?, device: NVLocalDeviceNode?): Boolean {
        return if (device == null || -1L == device.deviceID) {
            false
        } else setRingCallPlaying(context, device.deviceID)
    }

    /**
     * Stores the device ID whose ring call is playing under a single key, so only one device can
     * be marked at a time.
     */
    fun setRingCallPlaying(context: Context?, deviceID: Long): Boolean {
        return setLong(context, "playing_ring_call", deviceID)
    }

    /**
     * Writes -1, the value getRingCallPlaying reports when nothing is playing.
     */
    @JvmStatic
    fun setRingCallNotPlaying(context: Context?) {
        setRingCallPlaying(context, -1L)
    }

    /**
     * -1 is returned both when no Context is given and when the key is unset.
     */
    fun getRingCallPlaying(context: Context?): Long {
        val preferences = getPreferences(context)

        return if (preferences != null) preferences.getLong("playing_ring_call", -1L) else -1L
    }

    @JvmStatic
    fun isRingCallPlaying(context: Context?): Boolean {
        return -1L != getRingCallPlaying(context)
    }

    /**
     * True only when both IDs are real and equal: stored 42 and asked 42 gives true, while stored
     * -1 and asked -1 gives false because -1 means no call.
     */
    fun isRingCallPlaying(context: Context?, deviceID: Long): Boolean {
        val id = getRingCallPlaying(context)
        return -1L != deviceID && -1L != id && deviceID == id
    }

    /**
     * Key is "ringcall_" plus the device ID, e.g. "ringcall_42"; an ID of -1 returns null without
     * a read, and the possibly null stored text is handed to RingCallNotice.parse.
     */
    @JvmStatic
    fun getLastRingCall(context: Context, deviceId: Long): RingCallNotice? {
        if (-1L == deviceId) {
            return null
        }
        val key = String.format("%s_%d", "ringcall", deviceId)
        return RingCallNotice.parse(getString(context, key))
    }

    /**
     * Stores notify.toString() under the same "ringcall_<id>" key that getLastRingCall reads and
     * hands to RingCallNotice.parse; a null notice or an ID of -1 is refused with false.
     */
    fun saveLastRingCall(context: Context, notify: RingCallNotice?): Boolean {
        val bad = notify == null || -1L == notify.deviceID
        if (bad) {
            return false
        }

        val key = String.format("%s_%d", "ringcall", notify?.deviceID)
        return setString(context, key, notify.toString())
    }

    /**
     * Holds the device ID of the most recent ring call, with -1 when none is recorded or no
     * Context is given.
     */
    private fun getRingCallRecentlyDeviceId(context: Context?): Long {
        val preferences = getPreferences(context)

        return if (preferences != null) preferences.getLong("ringcall_recently", -1L) else -1L
    }

    /**
     * Two-step lookup: the recent device ID selects which per-device "ringcall_<id>" record to
     * parse.
     */
    fun getRingCallRecently(context: Context): RingCallNotice? {
        val id = getRingCallRecentlyDeviceId(context)
        return if (-1L == id) {
            null
        } else getLastRingCall(context, id)
    }

    /**
     * The commit result is not reported, and no check rejects -1, which is how
     * clearRingCallRecently resets the marker.
     */
    fun saveRingCallRecently(context: Context?, deviceID: Long) {
        val editor = getEditor(context)
        if (editor != null) {
            editor.putLong("ringcall_recently", deviceID)
            editor.commit()
        }
    }

    /**
     * Resets the marker only while it still points at the given device, so clearing an older
     * device does not erase the marker of a newer call.
     */
    fun clearRingCallRecently(context: Context, deviceID: Long) {
        val id = getRingCallRecentlyDeviceId(context)
        if (-1L != id && id == deviceID) {
            saveRingCallRecently(context, -1L)
        }
    }

    /**
     * Notification IDs are stored as ';'-joined integers under "motion_events_" plus the device
     * ID, e.g. "3;7;12" gives [3, 7, 12]. Pieces that fail to parse are logged and skipped, so
     * "3;x;12" gives [3, 12]. A null Context, an ID of -1, or a missing or empty value gives an
     * empty list.
     */
    @JvmStatic
    @Synchronized
    fun getMotionNotifications(context: Context?, deviceID: Long): List<Int> {
        val notifyList = ArrayList<Int>()
        val preferences = getPreferences(context)

        if (preferences != null) {
            if (context == null || -1L == deviceID) {
                return notifyList
            }
            val key = String.format("%s_%d", "motion_events", deviceID)
            val notificationIds = preferences.getString(key, null)
            if (notificationIds != null) {
                if (TextUtils.isEmpty(notificationIds)) {
                    return emptyList()
                }
                val idArray = try { notificationIds.split(";") } catch (e: Exception) { return notifyList }
                if (idArray.isEmpty()) {
                    return notifyList
                }
                // Each piece is parsed on its own so one bad entry does not discard the rest.
                for (id in idArray) {
                    try {
                        notifyList.add(id.toInt())
                    } catch (e: Exception) {
                        logger.warn("id={}, {}", id, Throwables.getStackTraceAsString(e))
                    }

                }

                return notifyList
            }
            return emptyList()
        }
        return emptyList()
    }

    /**
     * Writes the form getMotionNotifications reads: [3, 7, 12] becomes "3;7;12", with separators
     * only between elements. A null or empty list stores null, which removes the key, so the
     * getter then returns an empty list. Locks the same monitor as the getter and the device-list
     * methods.
     */
    @JvmStatic
    @Synchronized
    fun saveMotionNotifications(context: Context?, deviceID: Long, notifyIDs: List<Int>?) {
        val editor = getEditor(context)
        if (editor == null) {
            return
        }
        val key = String.format("%s_%d", "motion_events", deviceID)
        if (notifyIDs == null || notifyIDs.isEmpty()) {
            editor.putString(key, null)
        } else {
            val sb = StringBuilder()
            val size = notifyIDs.size
            for (i in 0 until size) {
                try {
                    sb.append(notifyIDs[i])
                    if (i < size - 1) {
                        sb.append(";")
                    }
                } catch (e: Exception) {
                    logger.warn("{}", Throwables.getStackTraceAsString(e))
                }

            }
            editor.putString(key, sb.toString())
        }

        editor.commit()
    }

    /**
     * The update tip counts as visible until it is explicitly turned off.
     */
    fun isUpdateTipVisible(context: Context?): Boolean {
        return getBoolean(context, "show_update_tip", true)
    }

    fun setUpdateTipVisible(context: Context?, visible: Boolean): Boolean {
        return setBoolean(context, "show_update_tip", visible)
    }

    /**
     * One flag per caller-supplied suffix appended to "show_agreement_tip"; each agreement is
     * treated as visible until its own flag is set to false.
     */
    fun setAgreementVisible(context: Context?, key: String, visible: Boolean): Boolean {
        return setBoolean(context, "show_agreement_tip" + key, visible)
    }

    fun isAgreementVisible(context: Context?, key: String): Boolean {
        return getBoolean(context, "show_agreement_tip" + key, true)
    }

    /**
     * Builds a diagnostic string and reports through the callback whether a version-related check
     * is due. Without preferences it reports true with only the current version and SDK. Otherwise
     * the boolean is true when the installed version code differs from the cached "now" code, or
     * when more than an hour has passed since the stored check timestamp; either case also updates
     * the stored values.
     */
    fun checkAppVersion(context: Context, callback: (String, Boolean) -> Unit) {
        val versionNow = AppVersion(context)
        val sdkVersion = NVUtils.getNvSdkVersion(context)
        val screenInfo = context.resources.displayMetrics.toString()

        val sp = getPreferences(context)
        if (sp == null) {
            callback(getOsInfo(context,
                    String.format(Locale.ENGLISH, "{%s/%s}", versionNow.toString(), sdkVersion),
                    screenInfo), true)
            return
        }


        // Both cached versions are read once here; versionInfo below therefore always reports the
        // values from before any update in this call.
        val versionLast = AppCachedVersion(context, "version_name_last", "version_code_last")
        val versionSaved = AppCachedVersion(context, "version_name_now", "version_code_now")
        var versionChanged = false
        val versionInfo = String.format(Locale.ENGLISH, "{%s/%s:saved(%s):last(%s)}",
                versionNow.toString(), sdkVersion,
                versionSaved.toString(), versionLast.toString())
        val osInfo = getOsInfo(context, versionInfo, screenInfo)
        val timestampKey = "version_check_timestamp"

        val tsOfVersionChecked = sp.getLong(timestampKey, 0L)
        val tsNow = System.currentTimeMillis()

        val editor = sp.edit()

        // Skipped when the installed code is unknown (-1). Example: cached code 40, installed 41,
        // so "last" becomes 40, "now" becomes 41, and the callback receives true.
        if (-1L != versionNow.code && versionSaved.code != versionNow.code) {
            versionChanged = true
            // versionSaved's fields were read at construction, so they still hold the previous
            // name and code when copied into "last".
            versionLast.update(versionSaved)
            versionSaved.update(versionNow)
        }

        // 3600 * 1000 = 3,600,000 ms. A check two hours ago refreshes the timestamp and yields
        // true; ten minutes ago yields false unless the version changed. On first run the stored 0
        // makes this true.
        val noCheckfor1Hour = if (tsNow - tsOfVersionChecked > 3600 * 1000) {
            editor.putLong(timestampKey, tsNow)
            editor.apply()
            true
        } else false

        callback(osInfo, versionChanged || noCheckfor1Hour)
    }

    /**
     * Reads the cached code as a Long; if the key holds an Int, getLong throws ClassCastException
     * and the Int is read and widened instead. A missing key or no preferences gives -1.
     */
    private fun getVersionCodeCompat(sp: SharedPreferences?, name: String): Long {
        if (sp != null) {
            try {
                return sp.getLong(name, -1L)
            } catch (e: Exception) {
                return sp.getInt(name, -1).toLong()
            }

        }

        return -1L
    }

    /**
     * Besides returning a summary string, this hands the version info, the two IDs, the build
     * details, the date and the time zone to the crash reporter from FirebaseUtils as custom keys,
     * sets the current user ID there and in analytics, and turns collection on in both, so each
     * checkAppVersion call carries these side effects.
     */
    private fun getOsInfo(context: Context, appVersionInfo: String, screenInfo: String): String {
        // SUPPORTED_ABIS exists from API 21 onward; older systems fall back to the two legacy CPU
        // ABI fields.
        val abis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Arrays.toString(Build.SUPPORTED_ABIS)
        } else {
            @Suppress("DEPRECATION")
            Arrays.toString(arrayOf(Build.CPU_ABI, Build.CPU_ABI2))
        }

        val ucid = NVAppConfig.getUCID()
        val udid = UdidUtils.getUdid(context)
        val deviceInfo = String.format(Locale.getDefault(),
                "MANUFACTURER:%s;BRAND:%s;V:%s(%d);MODEL:%s;BOARD:%s;HW:%s;ABIs:%s;ID:%s/%s;FINGER:%s;%s",
                Build.MANUFACTURER,
                Build.BRAND,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                Build.MODEL,
                Build.BOARD,
                Build.HARDWARE,
                abis,
                Build.ID, Build.PRODUCT,
                Build.FINGERPRINT,
                screenInfo)

        val fc = FirebaseUtils.crashlytics()
        fc.setCustomKey("NvVersion", appVersionInfo)
        fc.setCustomKey("NvCID", ucid)
        fc.setCustomKey("NvDID", udid)
        fc.setCustomKey("NvFingerPrint", deviceInfo)
        fc.setCustomKey("NvDate", NvDateTimeUtils.getDate())
        fc.setCustomKey("TimeZone", TimeZone.getDefault().toString())

        // The user ID from the key manager becomes the crash tag, the user ID of both services,
        // and part of the returned string.
        val keyManager = NvManagers.checkIfUpdate(context).key()
        val userId = keyManager.userID
        fc.setCustomKey("NvTag", userId.toString())
        fc.setUserId(userId.toString())
        fc.setCrashlyticsCollectionEnabled(true)
        val analytics = FirebaseUtils.analytics(context)
        analytics.setAnalyticsCollectionEnabled(true)
        analytics.setUserId(userId.toString())

        // The result reads "APK:<version info>, <user id>, <device info>, <ucid>, <udid>".
        return String.format(Locale.ENGLISH, "APK:%s, %d, %s, %s, %s", appVersionInfo, userId, deviceInfo, ucid, udid)
    }

    /**
     * The installed app version read through AndroidUtils; open so AppCachedVersion can replace
     * both values with cached ones. The base initializers still run for a subclass, but name, code
     * and toString see the subclass's overriding properties.
     */
    private open class AppVersion(context: Context) {
        open val name: String? = AndroidUtils.getAppVersionName(context)
        open val code: Long = AndroidUtils.getAppVersionCode(context)

        override fun toString(): String {
            return "$name, $code"
        }
    }

    /**
     * A version pair cached in preferences under the two given keys, read once at construction.
     * update writes new values asynchronously with apply and does not change this object's own
     * fields.
     */
    private class AppCachedVersion(private val context: Context,
                                   val nameKey: String,
                                   val codeKey: String) : AppVersion(context) {

        /**
         * Null when the name key has never been written.
         */
        override val name: String? = getPreferences(context)?.getString(nameKey, null)

        /**
         * -1 when the code key is missing or no preferences are available.
         */
        override val code: Long = getVersionCodeCompat(getPreferences(context), codeKey)

        fun update(version: AppVersion) {
            update(version.name, version.code)
        }

        fun update(name: String?, code: Long) {
            getEditor(context)?.let {
                it.putString(nameKey, name)
                it.putLong(codeKey, code)
                it.apply()
            }
        }
    }

    /**
     * The key varies by tag, user ID and locale, e.g. tag "time", user 1001 and en_US give
     * "voice_messages_time-1001-en_US", so switching account or language reads a separate record.
     * Every caller wraps this call in try/catch and falls back to false, 0 or an empty list.
     */
    private fun getVoiceMessagesKey(tag: String): String {
        val keyManager = NVRestFactory.getKeyManager()
        val userId = keyManager.userCredential.userID
        val locale = Locale.getDefault()
        return String.format(Locale.ENGLISH, "%s%s-%d-%s_%s", "voice_messages_", tag, userId, locale.language, locale.country)
    }

    /**
     * Stamps the time under the same user and locale composition as the content written by
     * setVoiceMessages.
     */
    fun saveVoiceMessagesTime(context: Context?, timestamp: Long): Boolean {
        return try {
            setLong(context, getVoiceMessagesKey("time"), timestamp)
        } catch (e: Exception) {
            false
        }
    }

    fun getVoiceMessagesTime(context: Context): Long {
        return try {
            getLong(context, getVoiceMessagesKey("time"), 0)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * A null list returns false. The list is saved as JSON and then the update time is stamped;
     * the result is true only when both commits succeed, and the time is not written if the list
     * write fails.
     */
    @JvmStatic
    fun setAdDeviceList(context: Context, list: List<NvActivity>?): Boolean {
        if (list == null) {
            return false
        }
        val key = "pref_advertise_device_list"
        val json: String? = try {
            FastJSONUtils.toJSONString(list)
        } catch (e: Exception) {
            return false
        }
        return if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(key)) {
            val jsonOk = setString(context, key, json)
            jsonOk && saveAdDeviceListTime(context, System.currentTimeMillis())
        } else {
            false
        }
    }

    /**
     * An unset key gives an empty list, a null parse result gives an empty ArrayList, and any
     * exception is logged and gives an empty list.
     */
    @JvmStatic
    fun getAdDeviceList(context: Context): List<NvActivity> {
        return try {
            getString(context, "pref_advertise_device_list")?.run {
                FastJSONUtils.parseArray(this, NvActivity::class.java) ?: ArrayList()
            } ?: emptyList()
        } catch (e: Exception) {
            logger.error(Throwables.getStackTraceAsString(e))
            emptyList()
        }
    }

    /**
     * The try blocks around these flag accessors turn any exception into false for both reads and
     * writes.
     */
    fun setAdvertiseTestingEnabled(context: Context?, enabled: Boolean): Boolean {
        return try {
            setBoolean(context, "pref_advertise_testing", enabled)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isAdvertiseTesting(context: Context?): Boolean {
        return try {
            getBoolean(context, "pref_advertise_testing", false)
        } catch (e: Exception) {
            false
        }
    }

    fun setAdDeviceListShow(context: Context?, show: Boolean): Boolean {
        return try {
            setBoolean(context, "pref_advertise_device_list_show", show)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isAdDeviceListShow(context: Context?): Boolean {
        return try {
            getBoolean(context, "pref_advertise_device_list_show", false)
        } catch (e: Exception) {
            false
        }
    }

    fun setFullRecord2YearsSupported(context: Context?, supported: Boolean): Boolean {
        return try {
            setBoolean(context, "pref_cloud_service_full_record_2years_show", supported)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isFullRecord2YearsSupported(context: Context?): Boolean {
        return try {
            getBoolean(context, "pref_cloud_service_full_record_2years_show", false)
        } catch (e: Exception) {
            false
        }
    }

    fun setHumanDetectionSimulatingEnabled(context: Context?, supported: Boolean): Boolean {
        return try {
            setBoolean(context, "pref_human_detection_simulating", supported)
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isHumanDetectionSimulatingEnabled(context: Context?): Boolean {
        return try {
            getBoolean(context, "pref_human_detection_simulating", false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Written by setAdDeviceList after a successful list save; getAdDeviceListTime reads it back
     * with 0 when unset.
     */
    fun saveAdDeviceListTime(context: Context?, timestamp: Long): Boolean {
        return try {
            setLong(context, "pref_advertise_device_list_update_time", timestamp)
        } catch (e: Exception) {
            false
        }
    }

    fun getAdDeviceListTime(context: Context): Long {
        return try {
            getLong(context, "pref_advertise_device_list_update_time", 0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * A null list leaves json null and returns false. The content is stored under the per-user and
     * per-locale "content" key, and then the matching "time" key is stamped; the result is true
     * only when both commits succeed.
     */
    fun setVoiceMessages(context: Context, list: List<String>?): Boolean {
        return try {
            val json = list?.run { FastJSONUtils.toJSONString(this) }
            val key = getVoiceMessagesKey("content")
            if (TextUtils.isEmpty(json) || TextUtils.isEmpty(key)) {
                false
            } else {
                setString(context, key, json) && saveVoiceMessagesTime(context, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the "content" key composed for the current user and locale; an unset key or a parse
     * exception gives an empty list.
     */
    fun getVoiceMessages(context: Context): List<String> {
        return try {
            val content = getString(context, getVoiceMessagesKey("content")) ?: return emptyList()
            return FastJSONUtils.parseObjectList(content, object : TypeReference<List<String>>() {})
        } catch (e: Exception) {
            logger.error(Throwables.getStackTraceAsString(e))
            emptyList()
        }
    }

    /**
     * No default is passed, so an unset key reads as 0.
     */
    fun getLastConfigurationsCheck(context: Context): Long {
        return getLong(context, "configurations_last_check")
    }

    fun setLastConfigurationsCheck(context: Context?, timestamp: Long) {
        setLong(context, "configurations_last_check", timestamp)
    }

    fun getLastActivitiesMaxPublishTime(context: Context): Long {
        return getLong(context, "page_activities_max_publish_time")
    }

    /**
     * Sets the "has new activities" flag to true unconditionally before saving the timestamp; the
     * return value reflects only the timestamp write.
     */
    fun setLastActivitiesMaxPublishTime(context: Context?, timestamp: Long): Boolean {
        setHasNewActivities(context, true)
        return setLong(context, "page_activities_max_publish_time", timestamp)
    }

    /**
     * The Int count is widened and stored as a Long, so it must be read back through
     * getNewActivitiesCount rather than getInt.
     */
    fun setNewActivitiesCount(context: Context?, newActivitiesCount: Int): Boolean {
        return setLong(context, "new_activities_count", newActivitiesCount.toLong())
    }

    fun getNewActivitiesCount(context: Context): Long {
        return getLong(context, "new_activities_count")
    }

    /**
     * Defaults to false when unset and is raised by every setLastActivitiesMaxPublishTime call.
     */
    @JvmStatic
    fun setHasNewActivities(context: Context?, hasNewActivities: Boolean): Boolean {
        return setBoolean(context, "page_activities_show_ui", hasNewActivities)
    }

    @JvmStatic
    fun hasNewActivities(context: Context?): Boolean {
        return getBoolean(context, "page_activities_show_ui")
    }

    /**
     * The reset-password, email-update, log-upload, data-sync and avatar timestamps all default to
     * 0, which reads as "never happened".
     */
    fun getLastResetPasswordTs(context: Context): Long {
        return getLong(context, "last_reset_password_ts", 0L)
    }

    fun setLastResetPasswordTs(context: Context?, mills: Long): Boolean {
        return setLong(context, "last_reset_password_ts", mills)
    }

    @JvmStatic
    fun getLastEmailUpdateRequestTs(context: Context): Long {
        return getLong(context, "last_email_update_request_ts", 0L)
    }

    @JvmStatic
    fun setLastEmailUpdateRequestTs(context: Context?, mills: Long): Boolean {
        return setLong(context, "last_email_update_request_ts", mills)
    }

    fun getLastLogUploadTs(context: Context): Long {
        return getLong(context, "last_log_upload_ts", 0L)
    }

    /**
     * Stamps the current wall-clock time.
     */
    fun setLastLogUploadTs(context: Context?): Boolean {
        return setLastLogUploadTs(context, System.currentTimeMillis())
    }

    fun setLastLogUploadTs(context: Context?, newTimestamp: Long): Boolean {
        return setLong(context, "last_log_upload_ts", newTimestamp)
    }

    /**
     * Log uploading counts as allowed until explicitly disabled.
     */
    fun isLogUploadEnabled(context: Context?): Boolean {
        return getBoolean(context, "can_upload_logs", true)
    }

    fun setLogUploadEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, "can_upload_logs", enabled)
    }

    fun isTestDeviceIDsEnabled(context: Context?): Boolean {
        return getBoolean(context, "enable_test_device_ids", false)
    }

    fun setTestDeviceIDsEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, "enable_test_device_ids", enabled)
    }

    @JvmStatic
    fun isAppUIDebugEnabled(context: Context?): Boolean {
        return getBoolean(context, "nvbd_test_enable_ui_info_views", false)
    }

    @JvmStatic
    fun isScalpelLayoutEnabled(context: Context?): Boolean {
        return getBoolean(context, "nvbd_enable_scalpel_layout", false)
    }

    @JvmStatic
    fun getLastDataSyncMills(context: Context): Long {
        return getLong(context, "last_data_sync_ts", 0L)
    }

    fun setLastDataSyncMills(context: Context?, mills: Long): Boolean {
        return setLong(context, "last_data_sync_ts", mills)
    }

    @JvmStatic
    fun getLastDataSyncAccount(context: Context): String? {
        return getString(context, "last_data_sync_account", null)
    }

    @JvmStatic
    fun setLastDataSyncAccount(context: Context, account: String?): Boolean {
        return setString(context, "last_data_sync_account", account)
    }

    /**
     * A null account reports the guide as already shown. Otherwise the flag lives under
     * "nv_exposure_guide_" plus the account name, so each account sees the guide once.
     */
    fun hasManualExposureGuideShown(context: Context?, account: String?): Boolean {
        if (account == null) {
            return true
        }
        val key = "nv_exposure_guide_" + account
        return getBoolean(context, key, false)
    }

    fun markManualExposureGuideShown(context: Context?, account: String): Boolean {
        val key = "nv_exposure_guide_" + account
        return setBoolean(context, key, true)
    }

    /**
     * Same per-account scheme as the exposure guide, under "nv_ptz_guide_" plus the account name.
     */
    fun hasPTZGuideShown(context: Context?, account: String?): Boolean {
        if (account == null) {
            return true
        }
        val key = "nv_ptz_guide_" + account
        return getBoolean(context, key, false)
    }

    @JvmStatic
    fun markPTZGuideShown(context: Context?, account: String): Boolean {
        val key = "nv_ptz_guide_" + account
        return setBoolean(context, key, true)
    }

    /**
     * Key is "<user name>_<serial>_watermark", e.g. "u1_SN1_watermark", so the setting is kept per
     * account and per device.
     */
    fun setWaterMarkEnabled(context: Context, device: NVLocalDeviceNode?, enabled: Boolean): Boolean {
        val key = getUserDevicePreferenceKey(device) + "_watermark"
        return setBoolean(context, key, enabled)
    }

    /**
     * The caller's own default is returned until a value has been stored for this user and device.
     */
    @JvmStatic
    fun isWaterMarkEnabled(context: Context, device: NVLocalDeviceNode?, enabled: Boolean): Boolean {
        val key = getUserDevicePreferenceKey(device) + "_watermark"
        return getBoolean(context, key, enabled)
    }

    /**
     * Pinning is stored per account and device under the "_pinnedAtTop" suffix.
     */
    fun setPinnedAtTop(context: Context, device: NVLocalDeviceNode?, pinnedAtTop: Boolean): Boolean {
        val key = getUserDevicePreferenceKey(device) + "_pinnedAtTop"
        return setBoolean(context, key, pinnedAtTop)
    }

    @JvmStatic
    fun isPinnedAtTop(context: Context, device: NVLocalDeviceNode?): Boolean {
        val key = getUserDevicePreferenceKey(device) + "_pinnedAtTop"
        return getBoolean(context, key, false)
    }

    /**
     * A single flag shared by all devices, separate from the per-device pinned values.
     */
    @JvmStatic
    fun setPinnedAtTopChanged(context: Context?, changed: Boolean): Boolean {
        return setBoolean(context, "home_pinned_at_top_changed", changed)
    }

    @JvmStatic
    fun isPinnedAtTopChanged(context: Context?): Boolean {
        return getBoolean(context, "home_pinned_at_top_changed")
    }

    /**
     * Produces "<user name>_<serial>"; a null device uses the literal "sn" in place of a serial,
     * and with no key manager the user part is "xxx".
     */
    private fun getUserDevicePreferenceKey(device: NVLocalDeviceNode?): String {
        val sn = if (device == null) "sn" else device.serialNumber
        val userName = userName
        return "${userName}_$sn"
    }

    /**
     * Scoped only by device serial, not by user, so values built from it are shared by every
     * account on the phone.
     */
    private fun getDevicePreferenceKey(device: NVLocalDeviceNode?, suffix: String): String {
        val sn = if (device == null) "sn" else device.serialNumber
        return "${sn}_$suffix"
    }

    /**
     * Read fresh on each use from NvManagers.SERVICE; "xxx" stands in while no key is available,
     * so all user-scoped keys written in that state share one prefix.
     */
    private val userName: String
        get() {
            val key = NvManagers.SERVICE.key()
            return if (key == null) "xxx" else key.userName
        }

    /**
     * Duplicate-binding checks run unless this flag has been turned off.
     */
    fun checkBindingDuplicatedDevice(context: Context?): Boolean {
        return getBoolean(context, "nvbd_check_duplicated_device_binding", true)
    }

    fun shouldShowMotionVideoAdInImageList(context: Context?): Boolean {
        return getBoolean(context, "pref_should_show_motion_video_ad_in_image_list", true)
    }

    fun setShowMotionVideoAdInImageList(context: Context?, show: Boolean) {
        setBoolean(context, "pref_should_show_motion_video_ad_in_image_list", show)
    }

    fun isBreakpadEnabled(context: Context?): Boolean {
        return getBoolean(context, "pref_breakpad_enabled", false)
    }

    fun ignoreEmailValidation(context: Context?): Boolean {
        return getBoolean(context, "nvbd_ignore_email_validation", false)
    }

    fun hasCleaned2018Logs(context: Context?): Boolean {
        return getBoolean(context, "pref_2018_logs_cleaned", false)
    }

    fun set2018LogsCleaned(context: Context?): Boolean {
        return setBoolean(context, "pref_2018_logs_cleaned", true)
    }

    @JvmStatic
    fun getLastAvatarDownloadTime(context: Context): Long {
        return getLong(context, "app_avatar_update_ts", 0L)
    }

    @JvmStatic
    fun setLastAvatarDownloadTime(context: Context?, time: Long): Boolean {
        return setLong(context, "app_avatar_update_ts", time)
    }

    fun isMP4ProfileLevelEnabled(context: Context?): Boolean {
        return getBoolean(context, "tmp_app_use_mp4_profile_level", false)
    }

    fun setMP4ProfileLevelEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, "tmp_app_use_mp4_profile_level", enabled)
    }

    /**
     * Key is "media_quality_" plus the serial; the quality is stored as its integer level and
     * mapped back through ENvMediaQuality.parse, with AUTO for a null Context or device, an empty
     * serial, or an unset key.
     */
    fun getMediaQualityRecentlyUsed(context: Context?, device: NVLocalDeviceNode?): ENvMediaQuality {
        if (context == null || device == null || TextUtils.isEmpty(device.serialNumber)) {
            return ENvMediaQuality.AUTO
        }
        val key = String.format("media_quality_%s", device.serialNumber)
        return ENvMediaQuality.parse(getInt(context, key, ENvMediaQuality.AUTO.level))
    }

    /**
     * Refuses the same null or empty inputs the getter treats as AUTO, returning false without
     * writing.
     */
    fun setMediaQualityRecentlyUsed(context: Context?, device: NVLocalDeviceNode?, quality: ENvMediaQuality): Boolean {
        if (context == null || device == null || TextUtils.isEmpty(device.serialNumber)) {
            return false
        }
        val key = String.format("media_quality_%s", device.serialNumber)
        return setInt(context, key, quality.level)
    }

    @JvmStatic
    fun isMotionVideoClipEnabled(context: Context?): Boolean {
        return getBoolean(context, "pref_motion_video_clip_enabled", true)
    }

    @JvmStatic
    fun setMotionVideoClipEnabled(context: Context?, enabled: Boolean): Boolean {
        return setBoolean(context, "pref_motion_video_clip_enabled", enabled)
    }

    /**
     * Stores the enum constant's name under the user- and device-scoped key; getPlaybackTimeUnit
     * maps it back with PlayerTimeUnit.parse.
     */
    fun setPlaybackTimeUnit(context: Context?, device: NVLocalDeviceNode?, unit: PlayerTimeUnit?): Boolean {
        if (context == null || device == null || unit == null) {
            return false
        }
        val key = getPlaybackTimeUnitKey(device)
        return setString(context, key, unit.name)
    }

    /**
     * Public so other code can refer to the same "<user>_<serial>_playbackTimeUnit" key.
     */
    fun getPlaybackTimeUnitKey(device: NVLocalDeviceNode?) = "${getUserDevicePreferenceKey(device)}_playbackTimeUnit"

    fun getPlaybackTimeUnit(context: Context, device: NVLocalDeviceNode?): PlayerTimeUnit {
        val key = getPlaybackTimeUnitKey(device)
        return PlayerTimeUnit.parse(getString(context, key))
    }

    /**
     * Key is "push_token_info_<user id>_<platform code>", e.g. user 1001 gives
     * "push_token_info_1001_<code>". Null when not logged in or when any step throws, which makes
     * both push methods below return false.
     */
    private fun getPushTokenKey(platform: NVPushPlatform): String? {
        return try {
            if (!NvHttpUtils.alreadyLogin()) {
                return null
            }

            val userId = NvManagers.SERVICE.key().userID
            String.format(
                    Locale.ENGLISH,
                    "push_token_info_%d_%d",
                    userId,
                    platform.code)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 缓存的推送token缺失、与当前token不一致，或上次上传已超过30min时，需要重新上传
     */
    @JvmStatic
    fun shouldUpdatePushInfo(context: Context?, platform: NVPushPlatform?, token: String): Boolean {
        // Bad arguments or a missing key return false, so no upload is requested when the record
        // could not be written afterwards anyway.
        if (context == null || platform == null || TextUtils.isEmpty(token)) {
            logger.error("invalid arg: ctx:$context, platform:$platform, token:$token")
            return false
        }

        val key = getPushTokenKey(platform)
        if (key == null || key.isEmpty()) {
            logger.error("invalid state: key=$key, platform:$platform, token:$token")
            return false
        }

        // A missing record returns true without logging.
        val tokenInfo = getString(context, key) ?: return true
        if (TextUtils.isEmpty(tokenInfo)) {
            logger.info("no record: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
            return true
        }

        try {
            val arr = tokenInfo.split(";")
            // Strips the "<timestamp>;" prefix instead of taking arr[1], so a token that itself
            // contains ';' survives: "5000;abc;def" gives timestamp "5000" and token "abc;def".
            val tokenSaved = tokenInfo.replace(arr[0] + ";", "")
            if (TextUtils.isEmpty(tokenSaved) || token != tokenSaved) {
                logger.info("token changed: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
                return true
            }

            val ts = arr[0].toLong()
            // abs makes a stored time in the future count as elapsed too. Thirty minutes is
            // 1,800,000 ms; a record saved ten minutes ago gives 600,000, which returns false.
            val dt = ts - System.currentTimeMillis()
            val elapsed = abs(dt)

            return if (elapsed > 1000 * 60 * 30) {
                logger.info("token expired: key=$key, platform:$platform, token:$token, tokenInfo:$tokenInfo")
                true
            } else {
                logger.warn("token not changed, upload time elapsed:{}", elapsed)
                false
            }
        } catch (e: Exception) {
            logger.error("{}", Throwables.getStackTraceAsString(e))
            return true
        }

    }

    /**
     * Stores "<now in ms>;<token>", e.g. "5000;abc", which is the format shouldUpdatePushInfo
     * splits.
     */
    @JvmStatic
    fun updatePushInfo(context: Context?, platform: NVPushPlatform?, token: String?): Boolean {
        if (context == null || platform == null || TextUtils.isEmpty(token)) {
            logger.error("invalid arg: ctx:{}, platform:{}, token:{}", context, platform, token)
            return false
        }

        val key = getPushTokenKey(platform)
        if (TextUtils.isEmpty(key)) {
            return false
        }

        val now = System.currentTimeMillis()
        val textTokenTsInfo = String.format(Locale.ENGLISH, "%d;%s", now, token)
        return setString(context, key, textTokenTsInfo)
    }

    /**
     * Only the FCM platform is passed, but the deletion below matches every key starting with
     * "push_token_info_", whatever its user or platform.
     */
    fun clearPushInfo(context: Context?) {
        clearPushInfo(context, NVPushPlatform.FCM)
    }

    private fun clearPushInfo(context: Context?, platform: NVPushPlatform?): Boolean {
        if (context == null || platform == null) {
            logger.error("invalid arg: ctx:{}, platform:{}", context, platform)
            return false
        }

        val preferences = getPreferences(context) ?: return false
        val all = preferences.all ?: return false
        val keys = all.keys ?: return false

        // Matching keys are gathered first and removed afterwards, each through removePreference
        // with its own commit.
        val deleteList = arrayListOf<String>()

        for (key in keys) {
            if (key == null) {
                continue
            }

            if (key.startsWith("push_token_info_")) {
                deleteList.add(key)
            }
        }

        logger.debug("key: $deleteList")

        for (key in deleteList) {
            removePreference(context, key)
        }

        return true
    }

    /**
     * The three audio-effect switches default to on until stored otherwise.
     */
    @JvmStatic
    fun useAcousticEchoCanceler(context: Context?) = getBoolean(context, "nvbd_audio_effect_aec", true)

    @JvmStatic
    fun useNoiseSuppressor(context: Context?) = getBoolean(context, "nvbd_audio_effect_ns", true)

    @JvmStatic
    fun useAutomaticGainControl(context: Context?) = getBoolean(context, "nvbd_audio_effect_agc", true)

    /**
     * A single flag recording that a crash report is prepared; hasCrashed reads it with false when
     * unset.
     */
    @JvmStatic
    fun setCrashed(context: Context?, crashed: Boolean): Boolean {
        return setBoolean(context, "pref_has_crash_report_prepared", crashed)
    }

    fun hasCrashed(context: Context?): Boolean {
        return getBoolean(context, "pref_has_crash_report_prepared", false)
    }

    @JvmStatic
    fun setNetworkConnectionFailed(context: Context?, yes: Boolean): Boolean {
        return setBoolean(context, "pref_network_connection_failed", yes)
    }

    @JvmStatic
    fun isNetworkConnectionFailed(context: Context?): Boolean {
        return getBoolean(context, "pref_network_connection_failed", false)
    }

    fun setHomeViewPagerUserInputEnabled(context: Context?, yes: Boolean): Boolean {
        return setBoolean(context, "pref_home_view_pager_user_input_enabled", yes)
    }

    @JvmStatic
    fun isHomeViewPagerUserInputEnabled(context: Context?): Boolean {
        return getBoolean(context, "pref_home_view_pager_user_input_enabled", false)
    }

    /**
     * Stored as an "invisible" flag and inverted on read, so the default false means the loading
     * view is visible.
     */
    @JvmStatic
    fun isLoadingVisibleWhenPlayback(context: Context?): Boolean {
        return !getBoolean(context, "pref_playback_loading_invisible", false)
    }

    /**
     * 保存已显示过的引导页版本号
     */
    fun updateGuidePageVersion(context: Context, version: Int): Boolean {
        return setInt(context, "pref_guide_page_version", version)
    }

    /**
     * 引导页是否可见。开启了始终可见开关，或已保存的版本号小于1时可见
     */
    fun isGuidePageVisible(context: Context): Boolean {
        val key = "pref_guide_page_always_visible"
        return if (getBoolean(context, key, false)) {
            true
        } else getInt(context, "pref_guide_page_version", 0) < 1
    }

    /**
     * The result is the site, a slash and the short language code, e.g. "<site>/en". When the test
     * toggle is on the stored test URL is used, with a built-in fallback when none is stored;
     * otherwise the site comes from NVAppConfig.
     */
    fun getCloudServiceSite(context: Context): String {
        val site = if (getBoolean(context, "pref_my_renviza_web_test_enabled", false)) {
            getString(context, "pref_my_renviza_web_test_url", "http://192.168.3.223:8080")
        } else NVAppConfig.getCloudServiceSite()
        return String.format("%s/%s", site, LanguageUtils.getShortLanguage())
    }

    @JvmStatic
    fun isVideoViewResizeEnabled(context: Context?): Boolean {
        return getBoolean(context, "pref_test_video_view_resize", false)
    }

    /**
     * Stored as a JSON array of ChatRelatedInfo; an unset key or a null parse result gives an
     * empty list.
     */
    fun getZendeskChatInfoList(context: Context): List<ChatRelatedInfo> {
        val json = getString(context, "pref_zendesk_chat_info_list")
        return json?.run { FastJSONUtils.parseObjectList(this, object : TypeReference<List<ChatRelatedInfo>>() {}) } ?: emptyList()
    }

    /**
     * If serialization throws, jsonArray stays null, nothing is written, and false is returned.
     */
    fun setZendeskChatInfoList(context: Context, data: List<ChatRelatedInfo>): Boolean {
        var jsonArray: String? = null
        try {
            jsonArray = FastJSONUtils.toJSONString(data)
        } catch (e: Exception) {
            logger.error(Throwables.getStackTraceAsString(e))
        }

        return !TextUtils.isEmpty(jsonArray) && setString(context, "pref_zendesk_chat_info_list", jsonArray)
    }

    /**
     * With advertise testing on, appends six placeholder activities titled "title: 1" to "title:
     * 6" to the stored ad list, skipping any the list already contains, and saves it, which also
     * stamps the list's update time. In every case the two remote cloud-service-plan keys are then
     * removed.
     */
    fun makeFirebaseRemoteCfgChanged(context: Context) {
        if (isAdvertiseTesting(context)) {
            val adList = ArrayList(getAdDeviceList(context))
            for (index in 1..6) {
                val nvActivity = NvActivity()
                        .setTitle("title: $index, desc is useless")
                        .setImageUrl(null)
                        .setTargetUrl("http://www.baidu.com")
                        .setDescription("desc: $index")
                if (!adList.contains(nvActivity)) {
                    adList.add(nvActivity)
                }
            }

            setAdDeviceList(context, adList)
        }

        removePreference(context, "pref_remote_cloud_service_plan_cfg_changed")

        removePreference(context, "pref_remote_cloud_service_plan_last_enabled")
    }

    @JvmStatic
    fun isHEVCDecoderTested(context: Context?): Boolean {
        return getBoolean(context, "pref_hevc_decoder_tested", false)
    }

    @JvmStatic
    fun isHEVCDecoderSupported(context: Context?): Boolean {
        return getBoolean(context, "pref_hevc_decoder_supported", false)
    }

    /**
     * Marks the decoder as tested first and then stores the result; the return value reflects only
     * the second write.
     */
    @JvmStatic
    fun setHEVCDecoderSupported(context: Context?, supported: Boolean): Boolean {
        setBoolean(context, "pref_hevc_decoder_tested", true)
        return setBoolean(context, "pref_hevc_decoder_supported", supported)
    }

    /**
     * The per-user record is "<deadline>;<checked>". The deadline only moves forward: with 500
     * stored and value 300 it stays 500. clearCheckTime resets checked to 0 so the prompt can show
     * again.
     */
    fun setCloudServiceUpgradePromptTime(context: Context, value: Long, clearCheckTime: Boolean): Boolean {
        val timeArray = getCloudServiceUpgradePromptTime(context)
        val time = MathUtils.max(timeArray[0], value)
        val checkedLastTime = if (clearCheckTime) 0L else timeArray[1]
        val key = getUserPreferenceKey("pref_cloud_service_upgrade_prompt_time")
        val text = String.format("%d;%d", time, checkedLastTime)
        return setString(context, key, text)
    }

    /**
     * Sets checked to the largest of deadline, checked and now, which makes
     * shouldDisplayCloudServiceUpgradePrompt false until a later deadline is stored.
     */
    fun setCloudServiceUpgradePromptTimeExpired(context: Context): Boolean {
        val timeArray = getCloudServiceUpgradePromptTime(context)

        val time = timeArray[0]
        val checkedLastTime = MathUtils.max(MathUtils.max(timeArray[0], timeArray[1]), System.currentTimeMillis())
        val key = getUserPreferenceKey("pref_cloud_service_upgrade_prompt_time")
        val text = String.format("%d;%d", time, checkedLastTime)
        return setString(context, key, text)
    }

    /**
     * True only when the deadline lies after both the checked mark and the current time. Example:
     * deadline 9000, checked 0 and now 5000 give true; after expiring, checked is at least 9000
     * and the result is false.
     */
    fun shouldDisplayCloudServiceUpgradePrompt(context: Context): Boolean {
        val timeArray = getCloudServiceUpgradePromptTime(context)
        val timeConf = timeArray[0]
        val timeChecked = timeArray[1]
        val timeNow = System.currentTimeMillis()
        logger.debug("deadlineTimeConfig:$timeConf, deadlineTimeChecked:$timeChecked, currentTimeMillis:$timeNow")
        return timeConf > MathUtils.max(timeChecked, timeNow)
    }

    /**
     * Always returns two values. "9000;0" gives [9000, 0]; an unset key becomes "", whose single
     * empty piece fails toLong and reads as 0, so the result is [0, 0].
     */
    private fun getCloudServiceUpgradePromptTime(context: Context): Array<Long> {
        val text = getString(context, getUserPreferenceKey("pref_cloud_service_upgrade_prompt_time"), null) ?: ""
        val list = text.split(";")
        val deadline = try {
            if (list.isNotEmpty()) {
                list[0].toLong()
            } else 0L
        } catch (e: Exception) {
            0L
        }

        val checked = try {
            if (list.size > 1) {
                list[1].toLong()
            } else 0L
        } catch (e: Exception) {
            0L
        }

        return arrayOf(deadline, checked)
    }

    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, so uploads are due at most once a day; the unset value 0
     * makes the first check true.
     */
    fun shouldUploadVideoCache(context: Context): Boolean {
        val value = getLong(context, "pref_video_cache_upload_time_5_15_x", 0L)
        return System.currentTimeMillis() - value > 24 * 3600 * 1000
    }

    fun updateVideoCacheUploadTime(context: Context) {
        setLong(context, "pref_video_cache_upload_time_5_15_x", System.currentTimeMillis())
    }

    /**
     * A user ID of -1 counts as not identified. The expiry stored under "user_identify_" plus the
     * ID must lie at least 60 s ahead, so an expiry 30 s away already returns false.
     */
    fun isUserIdentified(context: Context): Boolean {
        val userId = keyManager {
            userID
        }

        if (userId == -1L) {
            return false
        }

        val expireTime = getLong(context, "user_identify_" + userId, 0L)
        val timeLeft = expireTime - System.currentTimeMillis()
        return timeLeft >= 60 * 1000
    }

    /**
     * @param context Android context
     * @param expireAt 认证记录的过期时间
     */
    fun setUserIdentifiedRecord(context: Context, expireAt: Long): Boolean {
        val userId = keyManager {
            userID
        }

        // Without a user ID there is no key to write under, so false is returned.
        if (userId == -1L) {
            return false
        }

        return setLong(context, "user_identify_" + userId, expireAt)
    }

    fun isFirstTimeAppStartUp(context: Context): Boolean {
        // 比较本次系统启动时间与授予存储权限时记录的系统启动时间，相差30s及以上视为首次启动
        val ts = abs(System.currentTimeMillis() - SystemClock.elapsedRealtime() - getStoragePermissionGrantedTimeMs(context))
        return ts >= 30000
    }

    /**
     * Stores the derived boot time, not the moment of the call, and logs how far it moved from the
     * previous value.
     */
    fun updateStoragePermissionGrantedTimeMs(context: Context) {
        val sinceBoot = SystemClock.elapsedRealtime()
        val startupTimeMs = System.currentTimeMillis() - sinceBoot
        val oldTimestamp = getStoragePermissionGrantedTimeMs(context)

        val delta = startupTimeMs - oldTimestamp
        val deltaText = NvDateTimeUtils.timeToString(delta)
        logger.warn("SystemStartUpTimeChanged: $oldTimestamp -> $startupTimeMs, $deltaText")

        setLong(context, "pref_external_storage_permission_granted_time_ms", startupTimeMs)
    }

    private fun getStoragePermissionGrantedTimeMs(context: Context): Long {
        return getLong(context, "pref_external_storage_permission_granted_time_ms", 0L)
    }

    fun getLastExternalStorageUri(context: Context): String? {
        return getString(context, "pref_external_storage_root_uri", null)
    }

    /**
     * Logs the old and new root URI and then stores the URI's string form.
     */
    fun setExternalStorageRootUri(context: Context, uri: Uri) {
        logger.warn("RootUriUpdated: ${getLastExternalStorageUri(context)} -> $uri")
        setString(context, "pref_external_storage_root_uri", uri.toString())
    }

    /**
     * Builds "<user name>_<suffix>", e.g. "u1_coupon_list", so the coupon and upgrade-prompt
     * records are kept per account.
     */
    private fun getUserPreferenceKey(suffix: String) = String.format("%s_%s", userName, suffix)

    /**
     * Stored by device serial only, as the type's integer code.
     */
    @JvmStatic
    fun setRecentlyUsedPlaybackType(context: Context, device: NVLocalDeviceNode?, type: PlaybackType): Boolean {
        return setInt(context, getDevicePreferenceKey(device, "recently_used_playback_type"), type.code)
    }

    @JvmStatic
    fun getRecentlyUsedPlaybackType(context: Context, device: NVLocalDeviceNode?): PlaybackType {
        // An unset key falls back to CLOUD_RECORDING's code before PlaybackType.parse maps it.
        return PlaybackType.parse(getInt(context, getDevicePreferenceKey(device, "recently_used_playback_type"), PlaybackType.CLOUD_RECORDING.code))
    }

    /**
     * The value is the scheduler's toString form under "<user>_coupon_scheduler_<coupon id>", read
     * back through CouponNotificationScheduler's String constructor in
     * getCouponNotificationScheduler.
     */
    fun setCouponNotificationScheduler(context: Context, couponId: String, workerId: String, scheduledTime: Long = 0L) {
        val scheduler = CouponNotificationScheduler(workerId, scheduledTime)
        val key = getUserPreferenceKey("coupon_scheduler_" + couponId)
        val value = scheduler.toString()
        logger.error("coupon.scheduler: $key=$value")
        setString(context, key, value)
    }

    /**
     * Null when no scheduler is stored for this coupon and user.
     */
    fun getCouponNotificationScheduler(context: Context, couponId: String): CouponNotificationScheduler? {
        val key = getUserPreferenceKey("coupon_scheduler_" + couponId)
        val value = getString(context, key)
        logger.error("coupon.scheduler: $key=$value")
        return value?.run { CouponNotificationScheduler(this) }
    }

    fun deleteCouponNotificationScheduler(context: Context, couponId: String) {
        val key = getUserPreferenceKey("coupon_scheduler_" + couponId)
        removePreference(context, key)
    }

    /**
     * Removes every key containing "_coupon_scheduler_", whatever account prefix it has, in one
     * asynchronous apply.
     */
    fun deleteCouponNotificationSchedulers(context: Context) {
        val sp = getPreferences(context)
        if (sp != null) {
            val editor = sp.edit()

            sp.all.keys.filter {
                it.contains("_coupon_scheduler_")
            }.forEach {
                editor.remove(it)
            }
            editor.apply()
        }
    }

    /**
     * If serialization throws, "[]" is stored, so the list then reads back as empty.
     */
    fun saveCoupons(context: Context, coupons: List<Coupon>) {
        val key = getUserPreferenceKey("coupon_list")
        val value = try {
            NVObjectMapperFactory.getObjectMapper().writeValueAsString(coupons)
        } catch (e: Exception) {
            "[]"
        }

        logger.error("coupon_list: size=${coupons.size}, $key=$value")
        setString(context, key, value)
    }

    /**
     * "[]" is the default for an unset key, and a parse exception also yields an empty list.
     */
    fun getCoupons(context: Context): List<Coupon> {
        val key = getUserPreferenceKey("coupon_list")
        val value = getString(context, key, "[]")
        val coupons = try {
            @Suppress("UNCHECKED_CAST")
            NVObjectMapperFactory.readValue(value, ArrayList::class.java, Coupon::class.java) as List<Coupon>
        } catch (e: Exception) {
            emptyList()
        }

        logger.error("coupon_list: size=${coupons.size}, $key=$value")
        return coupons
    }

    /**
     * 0 and -1 are treated as "no notification" and clear the record instead. Otherwise
     * "<id>:<ms>" is stored, e.g. "17:5000".
     */
    fun setCouponWindowNotificationID(context: Context?, id: Int) {
        if (context == null) {
            return
        }

        if (id == 0 || id == -1) {
            clearCouponWindowNotificationID(context)
            return
        }

        val key = getUserPreferenceKey("coupon_cloud_message_notification_id")
        logger.debug("update: $key: $id")
        setString(context, key, "$id:${System.currentTimeMillis()}")
    }

    /**
     * The record is removed first, then the notification is cancelled only when both id and
     * timestamp are non-zero and the record is at least 24 hours old. An unset key reads as "0:0"
     * and stops early; "17:5000" checked one hour later returns without cancelling.
     */
    fun clearCouponWindowNotificationID(context: Context?) {
        if (context == null) {
            return
        }
        val key = getUserPreferenceKey("coupon_cloud_message_notification_id")
        val value = getString(context, key, "0:0") ?: "0:0"
        removePreference(context, key)

        try {
            // the stored value is "<notification id>:<timestamp in ms>"
            val text = value.split(":").map { it.toLong() }
            val notificationId = text[0].toInt()

            val tsSaved = text[1]
            if (notificationId == 0 || tsSaved == 0L) {
                return
            }

            if (System.currentTimeMillis() - tsSaved < 1000L * 3600 * 24) {
                return
            }

            NotificationUtils.cancel(context, notificationId)
        } catch (e: Exception) {
            logger.error(Throwables.getStackTraceAsString(e))
        }

    }

    /**
     * A null message removes the stored message and also clears the notification record, which may
     * cancel its notification; otherwise the message's JSON form is stored.
     */
    fun setCouponWindowMessage(context: Context?, message: NvCloudCouponMessage?) {
        if (context == null) {
            return
        }
        val key = getUserPreferenceKey("coupon_cloud_message")
        if (message == null) {
            logger.debug("remove: $key")
            removePreference(context, key)
            clearCouponWindowNotificationID(context)
        } else {
            val json = message.toJSONString()
            logger.debug("update: $key: $json")
            setString(context, key, json)
        }
    }

    /**
     * Parsed as an FCM message; an unset key or any parse exception gives null.
     */
    fun getCouponWindowMessage(context: Context): NvCloudCouponMessage? {
        val key = getUserPreferenceKey("coupon_cloud_message")
        val json = getString(context, key, null) ?: return null
        return try {
            NvCloudCouponMessage.CREATOR.parse(JSONObject(json), NVPushPlatform.FCM)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stored per account through getUserPreferenceKey; a null Context writes nothing.
     */
    fun setNewCouponAvailable(context: Context?, available: Boolean) {
        if (context != null) {
            setBoolean(context, getUserPreferenceKey("new_coupon_available"), available)
        }
    }

    @JvmStatic
    fun isNewCouponAvailable(context: Context?): Boolean {
        return if (context != null) {
            getBoolean(context, getUserPreferenceKey("new_coupon_available"), false)
        } else false
    }

    /**
     * Returns true for every Context; no preference is read.
     */
    @JvmStatic
    fun isServicePlanEnabled(context: Context): Boolean {
        return true
    }

    @JvmStatic
    fun saveRecentCloudMessage(context: Context?, message: NvCloudMessage?) = false

    fun getRecentCloudMessage(context: Context?): NvCloudMessage? = null
}
