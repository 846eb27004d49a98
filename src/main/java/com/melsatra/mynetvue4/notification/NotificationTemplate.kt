/*
 * Defines one enum constant per notification kind. Each constant names its channel and the string
 * and drawable resources for summary, title, body format and large icon, and a zero id means "not
 * set". create passes the constant to the message, which builds the NvNotification. fill sets the
 * common fields from the resource ids, and constants that override it call it first so their own
 * values replace those defaults. formatMessageContent builds body text from a format resource, the
 * device name, the time shown in the device's zone, the current time and the visitor name.
 * generateNotificationId picks the id source: chat, call, or motion by default.
 */
package com.melsatra.mynetvue4.notification

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.service.push.INvCloudMessage
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import org.slf4j.Logger
import org.slf4j.LoggerFactory

enum class NotificationTemplate constructor(val channel: NvNotificationChannel,
                                            val descriptionId: Int,
                                            val summaryId: Int,
                                            val contentTitleId: Int,
                                            val contentFormatId: Int,
                                            val largeIconId: Int) {

    /**
     * No title, format or large icon ids, so the title and text come from the message itself.
     */
    GENERAL(NvNotificationChannel.GENERAL, R.string.Common_Text_News,
            R.string.Common_Text_News, 0, 0, 0) {
        // Accepts general and coupon messages and throws for any other type.
        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            when (message) {
                is NvCloudGeneralMessage -> {
                    notification.smallIcon(R.mipmap.appicon_notification)
                    notification.notificationId(notification.notificationId)
                    notification.contentTitle(message.title)
                    notification.contentText(message.note)
                    notification.isLargeIconFromXml(false)
                }
                is NvCloudCouponMessage -> {
                    // Index 0 holds the title and index 1 the description; with an empty title
                    // nothing is added past the base fields, so the notification has no title or
                    // text.
                    val couponDisplayInfo = CouponUtils.getBriefInfo(context, message)
                    val title = couponDisplayInfo[0]
                    val description = couponDisplayInfo[1]
                    if (title.isNotEmpty()) {
                        notification.smallIcon(R.mipmap.appicon_notification)
                        notification.notificationId(notification.notificationId)
                        notification.contentTitle(title)
                        notification.contentText(description)
                        notification.isLargeIconFromXml(false)
                    }
                }
                else -> {
                    throw IllegalStateException("Fill with invalid message class: ${message::class.java.simpleName}")
                }
            }
        }
    },

    /**
     * The large icon is already set by the base fill; the override sets it again and marks it as
     * coming from XML.
     */
    CHAT(NvNotificationChannel.CHAT, R.string.Supports_Text_LiveChat,
            R.string.Supports_Text_LiveChat, 0, 0, R.drawable.v6_chat_message) {
        // Chat notifications draw their ids from a separate source from the motion default.
        override fun generateNotificationId(context: Context): Int {
            return NotificationUtils.getChatNotifyId(context)
        }

        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            // Only general messages can carry chat content.
            if (message !is NvCloudGeneralMessage) {
                throw IllegalStateException("Fill with invalid message class: ${message::class.java.simpleName}")
            }
            notification.smallIcon(R.mipmap.appicon_notification)
            notification.notificationId(notification.notificationId)
            notification.contentTitle(message.title)
            notification.contentText(message.note)
            notification.largeIcon(R.drawable.v6_chat_message)
            // Overrides the false set by the base fill, because the override runs after
            // super.fill.
            notification.isLargeIconFromXml(true)
            // Matches the summary the base fill already set from summaryId, since both use
            // Supports_Text_LiveChat.
            notification.summaryText(context.getString(R.string.Supports_Text_LiveChat))
        }
    },

    /**
     * Has no contentFormatId; the formatMessageContent override picks the body resource instead.
     */
    MOTION_EVENT(NvNotificationChannel.ALARM, R.string.GeneralSetting_Text_MotionNotificationHint,
            R.string.NotificationCenter_MotionDetection_Title,
            R.string.NotificationCenter_MotionDetection_Title, 0, 0) {
        override fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
            super.fill(context, message, notification)
            if (message !is NvCloudMessage) {
                throw IllegalStateException("Fill with invalid message class: ${message::class.java.simpleName}")
            }
            // The large icon depends on the event content value rather than on the fixed
            // largeIconId, which is 0 here.
            val eventIcon = HistoryUtils.getMotionEventIcon(getMotionEventContent(context, message))
            notification.largeIcon(eventIcon)
            notification.isLargeIconFromXml(true)
        }

        // Content 0 maps to the motion body and 1 to the person body; any other value, for example
        // 2, falls back to the motion body.
        override fun formatMessageContent(context: Context, message: NvCloudMessage): String {
            val eventContent = getMotionEventContent(context, message)
            val resId = when (eventContent) {
                0 -> R.string.NotificationCenter_MotionDetection_Body
                1 -> R.string.NotificationCenter_PersonDetection_Body
                else -> R.string.NotificationCenter_MotionDetection_Body
            }
            return formatMessageContent(context, message, resId)
        }

        private fun getMotionEventContent(context: Context, message: NvCloudMessage): Int {
            // When simulation is enabled in preferences, the message's own content is ignored and
            // MathUtils.random(0, 2) is used instead.
            return if (PreferencesUtils.isHumanDetectionSimulatingEnabled(context)) {
                MathUtils.random(0, 2)
            } else {
                message.content
            }
        }
    },

    /**
     * Uses the CALL channel and the call notification id source instead of the default motion id
     * source.
     */
    DOORBELL(NvNotificationChannel.CALL, R.string.GeneralSetting_Text_DoorbellNotificationHint,
            R.string.NotificationCenter_RingCall_Title,
            R.string.NotificationCenter_RingCall_Title, 0, R.drawable.history_call) {
        override fun generateNotificationId(context: Context): Int {
            return NotificationUtils.getCallNotifyId(context)
        }

        override fun formatMessageContent(context: Context, message: NvCloudMessage): String {
            // TextUtils.isEmpty is true for both null and "", so a missing visitor name selects
            // the unknown-visitor body.
            val resId = if (TextUtils.isEmpty(message.visitorName)) {
                R.string.NotificationCenter_RingCall_UnknownVisitor_Body
            } else {
                R.string.NotificationCenter_RingCall_Visitor_Body
            }
            return formatMessageContent(context, message, resId)
        }
    },

    /**
     * This constant and the ones after it override nothing; they rely on the base fill and on
     * formatting with contentFormatId, and their descriptionId is 0.
     */
    MESSAGE_EVENT(NvNotificationChannel.ALARM, 0, R.string.NotificationCenter_LeaveMsg_Title,
            R.string.NotificationCenter_LeaveMsg_Title, R.string.NotificationCenter_LeaveMsg_Body,
            R.drawable.history_message),

    EXPRESS_DELIVERY(NvNotificationChannel.ALARM, 0, R.string.NotificationCenter_PackageDelivery_Title,
            R.string.NotificationCenter_PackageDelivery_Title, R.string.NotificationCenter_PackageDelivery_Body,
            R.drawable.history_deliver),

    OPEN_DOOR(NvNotificationChannel.ALARM, 0, R.string.NotificationCenter_OpenDoor_Title,
            R.string.NotificationCenter_OpenDoor_Title, R.string.NotificationCenter_OpenDoor_Body,
            R.drawable.history_visit),

    MISSED_CALL(NvNotificationChannel.ALARM, 0, R.string.NotificationCenter_MissedCall_Title,
            R.string.NotificationCenter_MissedCall_Title, R.string.NotificationCenter_MissedCall_Body,
            R.drawable.history_missedcall),

    TEMPER_ALARM(NvNotificationChannel.ALARM, 0, R.string.NotificationCenter_TamperAlarm_Title,
            R.string.NotificationCenter_TamperAlarm_Title, R.string.NotificationCenter_TamperAlarm_Content,
            R.drawable.message_warn_icon);

    /**
     * The message decides how the notification is built and receives this template to do so.
     */
    fun create(context: Context, message: INvCloudMessage): NvNotification {
        return message.createNotification(context, this)
    }

    open fun fill(context: Context, message: INvCloudMessage, notification: NvNotification) {
        // The id is set first, and every field set here can be replaced by an overriding fill that
        // runs after super.fill.
        notification.notificationId(generateNotificationId(context))
        notification.channelId(channel.id)
        if (summaryId != 0) {
            notification.summaryText(context.getString(summaryId))
        }
        if (contentTitleId != 0) {
            notification.contentTitle(context.getString(contentTitleId))
        }
        if (largeIconId != 0) {
            notification.largeIcon(largeIconId)
        }
        notification.smallIcon(R.mipmap.appicon_notification)
        notification.isLargeIconFromXml(false)
    }

    open fun formatMessageContent(context: Context, message: NvCloudMessage): String {
        // GENERAL and CHAT have a contentFormatId of 0 and no override, so they get "".
        return if (contentFormatId == 0) {
            ""
        } else formatMessageContent(context, message, contentFormatId)

    }

    /**
     * Arguments are passed by position as device name, formatted time, current time and visitor
     * name; each format resource picks which to use, and unused extra arguments are ignored by
     * string formatting.
     */
    internal fun formatMessageContent(context: Context, message: NvCloudMessage, resId: Int): String {
        val time = getNotificationTime(context, message)
        return context.getString(resId, message.deviceName, time, message.currentTime, message.visitorName)
    }


    /**
     * Used by every constant except CHAT and DOORBELL.
     */
    internal open fun generateNotificationId(context: Context): Int {
        return NotificationUtils.getMotionNotifyId(context)
    }

    private fun getNotificationTime(context: Context, message: NvCloudMessage): String {
        // Short time style in the phone's default locale, but set to the device's time zone, so
        // the shown time is the device's local clock time.
        val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        val timeZone = NvCloudMessage.getTimeZone(context, message)
        dateFormat.timeZone = timeZone
        // Date(Long) reads timestamp as milliseconds since the epoch.
        val time = dateFormat.format(Date(message.timestamp))
        LOG.info("notice_time:{}, device:{}, phone:{}", time, timeZone, TimeZone.getDefault())
        return time
    }

    companion object {
        /**
         * The logger is named by the simple class name, not the fully qualified one.
         */
        private val LOG: Logger = LoggerFactory.getLogger(NotificationTemplate::class.java.simpleName)
    }
}
