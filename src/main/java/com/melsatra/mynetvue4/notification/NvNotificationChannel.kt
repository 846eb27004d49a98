/*
 * Defines the app's four notification channels and keeps them registered with the system. create
 * returns the channel id that a notification should be built with. Below API 26, or when
 * registration throws, it returns the GENERAL id instead. parse maps a stored channel id string
 * back to a constant. The settings helpers open either one channel's system settings page or the
 * app-wide notification settings page.
 */
package com.melsatra.mynetvue4.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.annotation.StringRes

import com.melsatra.android.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R

import org.slf4j.LoggerFactory

/**
 * Every constant uses the defaults of high importance, vibration on and public lock screen
 * visibility, and none sets a description, so all descriptions are empty.
 */
enum class NvNotificationChannel(val id: String, @StringRes val nameId: Int, @StringRes val descriptionId: Int = 0, private val importance: Int = NotificationManager.IMPORTANCE_HIGH, private val enableVibrate: Boolean = true, val lockScreenVisibility: Int = Notification.VISIBILITY_PUBLIC, val priority: Int = Notification.PRIORITY_DEFAULT) {
    GENERAL("channel_general_notification", R.string.Common_Text_News),
    CHAT("channel_chat_notification", R.string.Supports_Text_LiveChat),
    CALL("channel_doorbell", R.string.GeneralSetting_Text_DoorbellNotification),
    ALARM("channel_motion_event", R.string.GeneralSetting_Text_MotionNotification),
    ;

    fun create(context: Context): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return GENERAL.id
        }
        // An existing channel is reused and its name and importance are updated when they differ.
        // The platform only applies name and description changes to a channel that already exists,
        // so importance, vibration and lock screen visibility take effect when the channel is
        // first created.
        return try {
            val notificationManager =
                ContextUtils.getSystemService(context, Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName = context.getString(nameId)
            val channelDescription = if (descriptionId == 0) "" else context.getString(descriptionId)
            // A failed lookup is logged and treated as no channel, so a new one is built.
            var channel: NotificationChannel? = try {
                notificationManager.getNotificationChannel(id)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                null
            }
            if (null == channel) {
                channel = NotificationChannel(id, channelName, importance)
            } else if ((channel.name ?: "") != channelName) {
                channel.name = channelName
            }
            if (channel.importance != importance) {
                channel.importance = importance
            }
            channel.description = channelDescription
            channel.enableVibration(enableVibrate)
            channel.lockscreenVisibility = lockScreenVisibility
            // createNotificationChannel both registers a new channel and updates an existing one
            // with the same id.
            notificationManager.createNotificationChannel(channel)
            id
        } catch (e: Exception) {
            LOG.warn("Using default channel, err:" + Throwables.getStackTraceAsString(e))
            GENERAL.id
        }
    }

    fun openSystemSettings(context: Context, newTask: Boolean = false) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, id)
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for example a
        // service or the application context.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(
            NvNotificationChannel::class.java.simpleName
        )

        /**
         * An unknown id falls back to the first constant, GENERAL. For example, "channel_foo"
         * yields GENERAL, and create then registers the general channel.
         */
        fun parse(id: String): NvNotificationChannel {
            for (channel in values()) {
                if (channel.id == id) {
                    return channel
                }
            }
            return values()[0]
        }

        fun createAll(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            values().forEach {
                it.create(context)
            }
        }

        fun openAllChannelsSettings(context: Context, newTask: Boolean = false) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
