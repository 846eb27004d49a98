/*
 * Turns incoming push payloads into on-screen notifications. handleCloudMessage parses the JSON
 * through parseMessage, which picks a message class from the integer "type" field. It then drops
 * the message if its platform is disabled, it has expired, it is not visible for this context, or
 * its tag was already seen, and only then builds and shows a notification. createNotification
 * handles general and coupon messages itself and hands every other type to a private overload
 * keyed on the device event type, which also starts side effects such as doorbell playback,
 * missed-call bookkeeping and motion counters. A bounded, synchronized list of recent tags is the
 * only state shared across calls, and the simulate methods push fixed sample payloads through the
 * same templates without a real push.
 */
package com.melsatra.mynetvue4.service.push

import android.app.PendingIntent
import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.TelephonyUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils

import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

object NvCloudMessageManager {
    private val LOG = LoggerFactory.getLogger(NvCloudMessageManager::class.java.simpleName)

    /**
     * Most recent message tags, oldest first, capped at SAVE_PUSH_RECORD_NUMBER entries by
     * isDuplicated. It is process-wide, so every access goes through synchronized on this list;
     * null tags are stored like any other value.
     */
    private val RECEIVED_PUSH_TICKET = mutableListOf<String?>()

    /**
     * Throws JSONException only from parsing. When context or the parsed message is null, nothing
     * is shown and one info line is logged. The condition short-circuits left to right, so
     * isDuplicated, which records the tag as a side effect, runs only for messages that passed the
     * platform, expiry and visibility checks; a message rejected earlier does not take a slot in
     * the tag history.
     */
    @Throws(JSONException::class)
    fun handleCloudMessage(context: Context?, data: JSONObject?, platform: NVPushPlatform?) {

        val message  = parseMessage(data, platform)
        if (context != null && message != null) {
            message.log()

            if (!ignoreMessage(message)
                    && !message.isExpired()
                    && message.isVisible(context)
                    && !isDuplicated(message)) {

                // createNotification returns null for types whose branch builds nothing, and then
                // nothing is displayed and no async update is started.
                val notification = createNotification(context, message)
                if (notification != null) {
                    NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
                    NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
                }
            }
        } else {
            LOG.info("ignore: content={}, message={}", StringUtils.check(context), StringUtils.check(message))
        }
    }

    /**
     * Returns null when data is null, has no "type" key, or the type resolves to null or UNKNOWN.
     * Otherwise the general and coupon types get their own parser, and every other type falls back
     * to NvCloudMessage.parse. Example: a payload whose type parses to DOOR_BELL goes to the else
     * branch and yields an NvCloudMessage.
     */
    @Throws(JSONException::class)
    fun parseMessage(data: JSONObject?, platform: NVPushPlatform?): INvCloudMessage? {
        var message: INvCloudMessage? = null
        val type: NVDeviceEventTypeV2? = getType(data)
        if (type != null) {
            when (type) {
                NVDeviceEventTypeV2.UNKNOWN -> {
                }
                NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION -> message = NvCloudGeneralMessage.parse(data, platform) as INvCloudMessage
                NVDeviceEventTypeV2.COUPON_NOTIFICATION -> message = NvCloudCouponMessage.parse(data, platform) as INvCloudMessage
                else -> {
                    message = NvCloudMessage.parse(data, platform) as INvCloudMessage
                }
            }
        }
        return message
    }

    /**
     * Returns null when context is null. General messages use the GENERAL template and coupon
     * messages are handled inline. Every other type is cast to NvCloudMessage and routed to the
     * private overload, so a caller must pass an NvCloudMessage for those types.
     */
    fun createNotification(context: Context?, cloudMessage: INvCloudMessage): NvNotification? {
        var notification: NvNotification? = null
        if (context != null) {

            when (cloudMessage.getType()) {
                NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION -> {
                    notification = NotificationTemplate.GENERAL.create(context, cloudMessage as NvCloudGeneralMessage)
                }
                NVDeviceEventTypeV2.COUPON_NOTIFICATION -> {
                    // The new-coupon flag is set for every coupon message, even when no
                    // notification ends up being built.
                    PreferencesUtils.setNewCouponAvailable(context, true)
                    val couponMessage = cloudMessage as NvCloudCouponMessage
                    // The comparison with true treats a null showDialog like false. With true, the
                    // message is stored for a coupon window, and a system notification is added
                    // only when no activity is in the foreground; its id is then saved next to the
                    // stored message. With false or null, only the plain GENERAL notification is
                    // built.
                    if (couponMessage.showDialog == true) {
                        PreferencesUtils.setCouponWindowMessage(context, couponMessage)
                        if (!AndroidAppInjector.hasForegroundActivity(context)) {
                            notification = NotificationTemplate.GENERAL.create(context, couponMessage as INvCloudMessage)
                            PreferencesUtils.setCouponWindowNotificationID(context, notification.notificationId)
                        }
                    } else {
                        notification = NotificationTemplate.GENERAL.create(context, couponMessage as INvCloudMessage)
                    }

                }
                else -> {
                    // The cast to NvCloudMessage makes this resolve to the private overload rather
                    // than recursing into this method.
                    notification = createNotification(context, cloudMessage as NvCloudMessage)
                }
            }

        }
        return notification
    }

    /**
     * Maps device event types to notification templates. The call and battery-power branches build
     * nothing and return null. Any type not listed is shown with the motion template and counted
     * as a motion, exactly like MOTION.
     */
    private fun createNotification(context: Context, cloudMessage: NvCloudMessage): NvNotification? {
        var notification: NvNotification? = null

        when (cloudMessage.getType()) {
            NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.START_DOOR_BELL_V3,
            NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.DOOR_BELL_V4 -> {
                // A doorbell that arrives while the phone is busy or a ring is already playing
                // becomes a missed-call notification, and its device id is remembered. Otherwise
                // the doorbell notification is built and playback is started asynchronously with
                // it.
                val telephoneBusy = TelephonyUtils.isTelephoneBusy(context)
                val ringCallPlaying = PreferencesUtils.isRingCallPlaying(context)
                if (telephoneBusy || ringCallPlaying) {
                    PreferencesUtils.setMissedCallDeviceID(context, cloudMessage.deviceID)
                    notification = NotificationTemplate.MISSED_CALL.create(context, cloudMessage as INvCloudMessage)
                } else {
                    notification = NotificationTemplate.DOORBELL.create(context, cloudMessage as INvCloudMessage)
                    NvCloudMessageReceiver.asyncPlayDoorBell(context, notification)
                }
            }

            // Left empty, so these call types produce no notification and handleCloudMessage shows
            // nothing for them.
            NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_CALL_V4 -> {
            }

            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4 -> {
                notification = NotificationTemplate.OPEN_DOOR.create(context, cloudMessage as INvCloudMessage)
            }

            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4 -> {
                notification = NotificationTemplate.MESSAGE_EVENT.create(context, cloudMessage as INvCloudMessage)
            }

            NVDeviceEventTypeV2.SMART_GUARD_DELIVER, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4 -> {
                notification = NotificationTemplate.EXPRESS_DELIVERY.create(context, cloudMessage as INvCloudMessage)
            }

            NVDeviceEventTypeV2.DEMOLITION_ALARM -> {
                notification = NotificationTemplate.TEMPER_ALARM.create(context, cloudMessage as INvCloudMessage)
            }

            NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.NEW_MOTION, NVDeviceEventTypeV2.MOTION_VIDEO -> {
                notification = NotificationTemplate.MOTION_EVENT.create(context, cloudMessage as INvCloudMessage)
                // Increments the per-device motion count after the notification is built; the else
                // branch does the same.
                OwnDeviceEventCountUtils.addNewMotionCount(context, cloudMessage.deviceID)

            }

            NVDeviceEventTypeV2.BATTERY_POWER -> {
            }

            else -> {
                notification = NotificationTemplate.MOTION_EVENT.create(context, cloudMessage as INvCloudMessage)
                OwnDeviceEventCountUtils.addNewMotionCount(context, cloudMessage.deviceID)
            }
        }
        return notification
    }

    /**
     * Only FCM messages can be ignored, and only when FCM is switched off in NVAppConfig; messages
     * from any other platform always pass.
     */
    private fun ignoreMessage(cloudMessage: INvCloudMessage): Boolean {
        val platform = cloudMessage.platform
        val ignore = (NVPushPlatform.FCM == platform && !NVAppConfig.FCM_ENABLE)
        if (ignore) {
            LOG.info("[{}] disable, ignore message: {}", platform, cloudMessage.getTag())
        }
        return ignore
    }

    /**
     * Returns true if the tag is among the recorded tags; otherwise it records the tag and returns
     * false. The check and the add happen under one lock, so of two concurrent deliveries with the
     * same tag only the first is shown. Example: with 30 tags stored, adding a 31st makes the size
     * 31, which is greater than 30, so the oldest tag at index 0 is evicted and could be shown
     * again later.
     */
    private fun isDuplicated(message: INvCloudMessage): Boolean {
        // 避免重复显示相同通知
        synchronized(RECEIVED_PUSH_TICKET) {
            val tag = message.getTag()
            val contains = RECEIVED_PUSH_TICKET.contains(tag)
            if (contains) {
                LOG.info("[{}] ignore duplicated msg: tag={}", message.platform, tag)
            } else {
                LOG.info("[{}] mark as read msg: tag={}", message.platform, tag)
                RECEIVED_PUSH_TICKET.add(tag)
                if (RECEIVED_PUSH_TICKET.size > SAVE_PUSH_RECORD_NUMBER) {
                    RECEIVED_PUSH_TICKET.removeAt(0)
                }
            }
            return contains
        }
    }

    /**
     * Capacity of the duplicate-tag history: a tag is suppressed only while it is among the last
     * 30 recorded messages.
     */
    private const val SAVE_PUSH_RECORD_NUMBER = 30

    /**
     * data.getInt throws JSONException if "type" is present but not convertible to an int, and
     * that exception propagates out of parseMessage and handleCloudMessage.
     */
    @Throws(JSONException::class)
    private fun getType(data: JSONObject?): NVDeviceEventTypeV2? {
        var type: NVDeviceEventTypeV2? = null
        if (data != null && data.has("type")) {
            type = NVDeviceEventTypeV2.parse(data.getInt("type"))
        }
        return type
    }


    /**
     * Shows a sample motion notification from a fixed payload, bypassing the ignore, expiry,
     * visibility and duplicate checks of handleCloudMessage. The notification is marked
     * withoutCache and simulating, and the async update runs only when updateNotification is true.
     * Any exception, including one from the null check on context below, is logged rather than
     * thrown.
     */
    fun simulateMotionEventNotification(context: Context?, updateNotification: Boolean) {

        try {
            var str = "{\"type\":4,\"deviceID\":45019,\"deviceName\":\"摇头机720P\",\"localTime\":\"2018-11-13 20:47:18\",\"time\":1582113238475,\"ownerID\":70508,\"usernames\":null,\"usernamesV2\":\"10000000001;10000000002;0123456789;demo_user;wx_10001;ios@vendor.example;10000000003\",\"localEndpoint\":\"https://local-endpoint.vendor.example\",\"alarmId\":\"20181113124718\",\"avatar\":\"https://www.vendor.example/wp-content/uploads/2017/09/%E6%96%B0%E9%A6%96%E9%A1%B5-%E4%BA%8C%E7%BA%A73.jpg\",\"imageUrl\":\"https://www.vendor.example/wp-content/uploads/2017/09/%E6%96%B0%E9%A6%96%E9%A1%B503.jpg\"}"
            // Swaps the sample's "time" value for the current time in milliseconds. This works
            // only because that exact digit string occurs once in the payload.
            str = str.replace("1582113238475" , System.currentTimeMillis().toString())



            val jsonObject = JSONObject(str)
            val nvCloudMessage = NvCloudMessage.parse(jsonObject, NVPushPlatform.FCM) as INvCloudMessage
            val notification = NotificationTemplate.MOTION_EVENT.create(context!!, nvCloudMessage).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
            if(updateNotification) {
                NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Each null or empty argument, as judged by StringUtils.isNullOrEmpty, falls back to a
     * built-in sample value. The message then goes through NvCloudGeneralMessage.parse and the
     * GENERAL template and is always followed by the async update. Exceptions are logged, not
     * thrown.
     */
    fun simulateGeneralNotification(context: Context, title: String, note: String, imageUrl: String, targetUrl: String, mediaImageUrl: String) {

        try {

            val titleContext = if(StringUtils.isNullOrEmpty(title)) "Only £31 for 1080P Outdoor Camera with Alexa" else title
            val noteContext = if(StringUtils.isNullOrEmpty(note)) "1.Compatible with Alexa and Two-Way Audio 2.Smart A.I. Human Detection.3.IP66 weatherproof &\u00a0 30ft Night Vision" else note
            val imageUrlContext = if(StringUtils.isNullOrEmpty(imageUrl)) "https://img.example/pic/EC_IMGQQ20191023-0.jpg" else imageUrl
            val targetUrlContext = if(StringUtils.isNullOrEmpty(targetUrl)) "https://jump-to.vendor.example?url=https%3A%2F%2Fresource.vendor.example%2Fapp_push%2F2020UK-SZFJ-29052020-18.html" else targetUrl
            val mediaImageUrlContext = if(StringUtils.isNullOrEmpty(mediaImageUrl)) "https://img.example/pic/EC_IMGQQ20191023-0.jpg" else mediaImageUrl

            // Built field by field so that quotes in the texts are escaped
            val jsonObject = JSONObject()
                    .put("type", 60)
                    .put("time", System.currentTimeMillis())
                    .put("title", titleContext)
                    .put("note", noteContext)
                    .put("imageUrl", imageUrlContext)
                    .put("targetUrl", targetUrlContext)
                    .put("media-image-url", mediaImageUrlContext)
            val nvCloudMessage = NvCloudGeneralMessage.parse(jsonObject, NVPushPlatform.FCM)
            val notification = NotificationTemplate.GENERAL.create(context, nvCloudMessage).withoutCache(true).simulating(true)
            NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
            NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Builds a fixed device-event payload stamped with the current time and passes it to
     * handleMissedCall with simulate true. This skips the telephony and ring checks that decide
     * between doorbell and missed call in the private createNotification.
     */
    fun simulateMissedCallNotification(context: Context?) {
        try {
            var str = "{\n" +
                    "      \"type\": 13,\n" +
                    "      \"deviceID\": 130376,\n" +
                    "      \"deviceName\": \"Front door\",\n" +
                    "      \"localTime\": \"2018-11-15 17:50:17\",\n" +
                    "      \"time\": 1542275416910,\n" +
                    "      \"ownerID\": 84385,\n" +
                    "      \"usernames\": null,\n" +
                    "      \"usernamesV2\": \"wx_10001\",\n" +
                    "      \"localEndpoint\": \"https:\\/\\/local-endpoint.vendor.example\",\n" +
                    "      \"alarmId\": null,\n" +
                    "      \"imageUrl\":\"https://www.vendor.example/wp-content/uploads/2017/09/%E6%96%B0%E9%A6%96%E9%A1%B503.jpg\",\n" +
                    "      \"audioTicketUID\": \"AUDIO_TICKET_UID\",\n" +
                    "      \"videoTicketUID\": \"VIDEO_TICKET_UID\",\n" +
                    "      \"addr\": \"203.0.113.10\",\n" +
                    "      \"port\": 443,\n" +
                    "      \"visitorName\": \"\",\n" +
                    "      \"avatar\": \"https://www.vendor.example/wp-content/uploads/2017/09/%E6%96%B0%E9%A6%96%E9%A1%B5-%E4%BA%8C%E7%BA%A73.jpg\",\n" +
                    "      \"intentType\": \"0\"\n" +
                    "    }"
            str = str.replace("1542275416910" , System.currentTimeMillis().toString())

            val jsonObject = JSONObject(str)
            val nvCloudMessage= NvCloudMessage.parse(jsonObject, NVPushPlatform.FCM)
            handleMissedCall(context, nvCloudMessage, true)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Builds a Firebase RemoteMessage by hand, whose "data" entry is a JSON chat message stamped
     * with the current time, and passes it to ZendeskUtils.handleCloudMessage instead of this
     * object's own pipeline. Unlike the other simulate methods it has no try/catch, so any
     * exception reaches the caller.
     */
    fun simulateChatNotification(context: Context) {
        val time = System.currentTimeMillis()
        val text = "Chat.message: " + NvDateTimeUtils.getDateTimeString(null, time)
        // "ts" is in seconds (time/1000), while "google.sent_time" below carries the same time in
        // milliseconds.
        val msg = "{\"author\":\"Chat.author\",\"message\":\"$text\",\"type\":\"zd.chat.msg\",\"ts\":" + time/1000 + "}"

        val remoteMessageBuilder = RemoteMessage.Builder("zd.chat.test")
                .addData("google.delivered_priority", "high")
                .addData("google.original_priority", "high")
                .addData("google.message_id", "0:1610453977990035%70505e6bf9fd7ecd")
                .addData("google.c.sender.id", "YOUR_FCM_SENDER_ID")
                .addData("google.ttl", (2419200).toString())
                .addData("google.sent_time", time.toString())
                .addData("from", "YOUR_FCM_SENDER_ID")
                .addData("data", msg)

        ZendeskUtils.handleCloudMessage(context, remoteMessageBuilder.build())
    }

    /**
     * Mutates the passed message by setting its type to CLIENT_MISSED_CALL before building the
     * MISSED_CALL notification, so the caller's object changes too. withoutCache follows simulate,
     * and context must not be null because of the null assertion. After showing the notification
     * and queuing the async update, it calls HomeActivityBase.startWithMissRingCallTips with the
     * message's device id and local endpoint.
     */
    fun handleMissedCall(context: Context?, message: NvCloudMessage, simulate: Boolean) {
        message.type = NVDeviceEventTypeV2.CLIENT_MISSED_CALL
        val notification = NotificationTemplate.MISSED_CALL.create(context!!, message as INvCloudMessage).withoutCache(simulate)
        NotificationUtils.showBigText(context, notification, PendingIntent.FLAG_ONE_SHOT)
        NvCloudMessageReceiver.asyncUpdateNotification(context, notification)
        HomeActivityBase.startWithMissRingCallTips(context, message.deviceID, message.localEndpoint);
    }

}
