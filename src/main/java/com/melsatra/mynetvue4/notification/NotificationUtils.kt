/*
 * Builds and posts the app's notifications, hands out notification ids and cancels them again. Ids
 * come from per-kind rotating ranges in IdLimit, whose counters live in preferences, so a new
 * notification of a kind replaces the oldest one of that kind. showBigText and showBigPicture both
 * resolve a channel through NvNotificationChannel.create, build a content intent that broadcasts
 * back into the app, and post under the notification's own id. Device-level cleanup reads the ring
 * and motion ids that PreferencesUtils stored for a device and cancels them.
 */
package com.melsatra.mynetvue4.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.NvCloudMessageReceiver
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService
import com.melsatra.mynetvue4.utils.NVConstants
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.Locale

import org.slf4j.LoggerFactory

object NotificationUtils: NVConstants {
    private val LOG = LoggerFactory.getLogger(NotificationUtils::class.java.simpleName)
    /**
     * On API 26 and up, makes the service a foreground service with a silent notification on the
     * given channel; below API 26 it returns at once and the service is not put in the foreground.
     */
    fun startForeground(service: Service, channel: NvNotificationChannel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val context = service.applicationContext
        channel.create(service)
        val channelId = channel.id
        val template = NotificationTemplate.CHAT
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setLargeIcon(BitmapUtils.createXmlBitmap(context, template.largeIconId, 1))
            .setNotificationSilent()
            .setContentTitle("title")
            .setContentText("content content")
            .setTicker("-----")
            .setSound(null)
            .build()
        // The id comes from the OTHERS range, which gives the two hover services fixed ids.
        service.startForeground(getOtherNotifyId(service), notification)
    }

    fun stopForeground(service: Service) {
        service.stopForeground(true)
    }

    fun cancel(context: Context?, notification: NvNotification?) {
        if (context != null && notification != null) {
            cancel(context, notification.getNotificationId())
        }
    }

    /**
     * Any exception from the notification manager is logged and swallowed, so callers can cancel
     * ids that may no longer exist.
     */
    fun cancel(context: Context?, notificationId: Int) {
        if (context == null) return
        try {
            NotificationManagerCompat.from(context.applicationContext).cancel(notificationId)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    fun clearAll(context: Context?) {
        if (context == null) return
        NotificationManagerCompat.from(context.applicationContext).cancelAll()
    }

    fun getMotionNotifyId(context: Context): Int {
        return IdLimit.MOTION.genId(context)
    }

    fun getCallNotifyId(context: Context): Int {
        return IdLimit.CALL.genId(context)
    }

    fun getChatNotifyId(context: Context): Int {
        return IdLimit.CHAT.genId(context)
    }

    private fun getOtherNotifyId(context: Context): Int {
        return IdLimit.OTHERS.genId(context)
    }

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Cancels both the last doorbell call notification and every stored motion notification for
     * the device.
     */
    fun clearNotifications(context: Context, deviceID: Long) {
        clearRingNotification(context, deviceID)
        clearMotionNotifications(context, deviceID)
    }

    /**
     * A deviceID of -1 or a stored notifyID of -1 leaves nothing to cancel, so both return early.
     */
    private fun clearRingNotification(context: Context?, deviceID: Long) {
        context ?: return
        if (-1L == deviceID) return
        val notice = PreferencesUtils.getLastRingCall(context, deviceID) ?: return
        if (-1 == notice.notifyID) {
            return
        }
        cancel(context, notice.notifyID)
    }

    private fun clearMotionNotifications(context: Context, deviceID: Long) {
        val notifyIds = PreferencesUtils.getMotionNotifications(context, deviceID)
        if (notifyIds.isEmpty()) return
        for (id in notifyIds) {
            cancel(context, id)
        }
        // Storing null empties the device's id list, so a second call finds it empty and returns
        // early.
        PreferencesUtils.saveMotionNotifications(context, deviceID, null)
    }

    fun clearChatNotification(context: Context) {
        IdLimit.CHAT.clearAll(context)
    }

    fun requestNotificationEnabled(context: Context) {
        val intent = Intent()
        // On API 21 and up, opens the app's notification settings through the app_package and
        // app_uid extras; older releases fall back to the app details screen, addressed by a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LOG.info("action: android.settings.APP_NOTIFICATION_SETTINGS")
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("app_package", context.getPackageName())
            intent.putExtra("app_uid", context.getApplicationInfo().uid)
            context.startActivity(intent)
        } else {
            LOG.info("action: {}", "android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setData(Uri.parse("package:" + context.getPackageName()))
            context.startActivity(intent)
        }
    }

    fun createNotificationChannel(context: Context, notification: NvNotification): String {
        return NvNotificationChannel.parse(notification.getChannelId()).create(context)
    }

    /**
     * Builds a broadcast that goes only to this app's own package, with an action chosen from the
     * cloud message type. With no cloud message, the type is UNKNOWN.
     */
    private fun generatePendingIntent(context: Context, notification: NvNotification, pendingIntentFlags: Int): PendingIntent {
        val type = notification.getCloudMessage()?.getType() ?: NVDeviceEventTypeV2.UNKNOWN
        val action = NvCloudMessageReceiver.getActionByType(type)
        val intent = IntentBuilder(action).notification(notification).category(context.packageName).build()
        intent.`package` = context.packageName
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        // The request code is the current time in milliseconds modulo 1000000, so it stays in
        // 0..999999 and fits an Int. It changes from call to call, which keeps these
        // PendingIntents from replacing one another in most cases.
        return PendingIntent.getBroadcast(
            context,
            (System.currentTimeMillis() % 1000000).toInt(),
            intent,
            pendingIntentFlags
        )
    }

    fun showBigText(
        context: Context,
        notification: NvNotification,
        pendingIntentFlags: Int,
        pendingIntent: (() -> PendingIntent)? = null
    ) {
        val appContext = context.applicationContext
        val channel = NvNotificationChannel.parse(notification.getChannelId())
        val channelId = channel.create(context)
        val style = NotificationCompat.BigTextStyle()
            .bigText(notification.getContentText())
            .setBigContentTitle(notification.getContentTitle())
            .setSummaryText(notification.getSummaryText())
        // A PendingIntent supplied by the caller takes precedence; the generated broadcast is only
        // the fallback.
        val pendingIntent = pendingIntent?.invoke() ?: generatePendingIntent(context, notification, pendingIntentFlags)
        val builder = NotificationCompat.Builder(appContext, channelId)
            .setStyle(style)
            .setContentTitle(notification.getContentTitle())
            .setContentText(notification.getContentText())
            .setSmallIcon(notification.smallIcon, notification.getSmallIconLevel())
            .setLargeIcon(getLargeIconBitmap(context, notification))
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(appContext, R.color.NV_01_Company))
        // CATEGORY_REMINDER is only set on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER)
        // Reposting under the same notificationId replaces any notification already shown with
        // that id.
        val notice = builder.setPriority(notification.getPriority())
            .setVisibility(channel.lockScreenVisibility)
            .setOnlyAlertOnce(notification.onlyAlertOnce())
            .build()
        NotificationManagerCompat.from(appContext).notify(notification.notificationId, notice)
    }

    private fun getLargeIconBitmap(context: Context, notification: NvNotification): Bitmap? {
        return getLargeIconBitmap(context, notification, 1)
    }

    /**
     * Picks the large icon by source. XML resources are rasterized by BitmapUtils. A resource id
     * of 0 yields no icon. Any other id is decoded as a bitmap. inSampleSize is passed to
     * BitmapFactory, so 1 keeps full size and 2 halves each dimension, for example 200x200 becomes
     * 100x100.
     */
    @JvmStatic
    fun getLargeIconBitmap(
        context: Context,
        notification: NvNotification,
        inSampleSize: Int
    ): Bitmap? {
        return when {
            notification.isLargeIconFromXml() ->
                BitmapUtils.createXmlBitmap(context, notification.getLargeIcon(), inSampleSize)
            notification.getLargeIcon() == 0 -> null
            else -> BitmapFactory.decodeResource(
                context.resources,
                notification.getLargeIcon(),
                BitmapFactory.Options().also {
                    it.inJustDecodeBounds = false
                    it.inSampleSize = inSampleSize
                }
            )
        }
    }

    fun showBigPicture(
        context: Context,
        notification: NvNotification,
        bigPicture: Bitmap?,
        largeBitmap: Bitmap?,
        autoRefreshLargeIcon: Boolean,
        pendingIntentFlags: Int
    ) {
        val appContext = context.applicationContext
        val channel = NvNotificationChannel.parse(notification.getChannelId())
        val channelId = channel.create(context)
        val style = NotificationCompat.BigPictureStyle()
            .bigPicture(bigPicture)
            .setBigContentTitle(notification.getContentTitle())
            .setSummaryText(notification.getContentText())
        val pendingIntent =
            generatePendingIntent(context, notification, pendingIntentFlags)
        val builder = NotificationCompat.Builder(appContext, channelId)
        // The resource icon is loaded only when auto refresh is on and the caller passed no
        // bitmap. Otherwise largeBitmap is used as given, and when it is null no large icon is
        // set.
        val largeIcon = if (autoRefreshLargeIcon && largeBitmap == null) {
            getLargeIconBitmap(context, notification)
        } else {
            largeBitmap
        }
        largeIcon?.let { builder.setLargeIcon(it) }

        builder
            .setStyle(style)
            .setContentTitle(notification.getContentTitle())
            .setContentText(notification.getContentText())
            .setSmallIcon(notification.smallIcon, notification.getSmallIconLevel())
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
            .setSubText(notification.getSummaryText())
            .setPriority(notification.getPriority())
            .setVisibility(channel.lockScreenVisibility)
            .setOnlyAlertOnce(notification.onlyAlertOnce())
        val notice = builder.build()
        NotificationManagerCompat.from(appContext).notify(notification.notificationId, notice)
    }

    /**
     * Each kind owns count consecutive ids starting at first. With the values given, the ranges
     * 2018, 3018, 4018 and 5018 are 1000 apart, so kinds do not overlap.
     */
    private enum class IdLimit private constructor(val count: Int, val first: Int) {
        MOTION(26, 2018),
        CALL(8, 3018),
        CHAT(8, 4018),
        OTHERS(8, 5018) {
            // hover services always get fixed ids
            override fun genId(context: Context): Int {
                // DemoHoverMenuService always gets 5018 and ChatEntryService always gets 5019.
                // Every other context goes through the shared rotation.
                return if (context is DemoHoverMenuService) first
                else if (context is ChatEntryService) first + 1
                else super.genId(context)
            }
        }
        ;

        private fun getMaxId(): Int {
            return first + count
        }

        /**
         * Returns the stored counter and saves counter+1 under a per-kind preference key. For
         * MOTION the counter starts at 2018, and once it reaches 2044 (2018+26) it wraps back to
         * 2018, so ids 2018..2043 are handed out in turn. The lock is shared by all kinds, so the
         * read-increment-write is not interleaved across threads.
         */
        open fun genId(context: Context): Int {
            synchronized(LOCK) {
                val key =
                    "notification_id_:${name.lowercase(Locale.getDefault())}"
                var currentId = PreferencesUtils.getInt(context, key, first)
                if (currentId >= getMaxId()) {
                    currentId = first
                }
                PreferencesUtils.setInt(context, key, currentId + 1)
                // remove old one
                (ContextUtils.getSystemService(context, Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(currentId)
                return currentId
            }
        }

        fun clearAll(context: Context) {
            // The range is inclusive, so it cancels ids first through first+count. For CHAT that
            // is 4018..4026.
            for (i in first..getMaxId()) {
                NotificationManagerCompat.from(context.applicationContext)
                    .cancel(i)
            }
        }

        companion object {
            /**
             * A zero-length array used only as the monitor object for genId.
             */
            private val LOCK = ByteArray(0)
            private const val NOTIFICATION_COUNT_TESTING = 3
            private const val ENABLE_NOTIFICATION_COUNT_TESTING = false
        }
    }
}
