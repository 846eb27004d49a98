/*
 * The builder wraps a single Intent, and every setter writes into it straight away, then returns
 * the same builder so calls can be chained. Object values are stored as JSON strings through
 * FastJSONUtils or HistoryItem.toJsonStr. Enum values are stored as their code or value. The
 * terminal calls start, startActivityForResult, startService and broadcast all go through the
 * private build(context). That method fills in the target class when the constructor had no
 * context, and it turns a recorded data file into a Uri. Because no copy is made, build hands out
 * the wrapped Intent itself, along with every flag added so far. The companion holds one-shot
 * helpers that make their own Intent for choosers, sharing, mail, dialling, content picking and
 * the sign-in result broadcast.
 */
package com.melsatra.mynetvue4.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils

import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent
import com.melsatra.client.packet.rest.local.pojo.PayOrder
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.utils.FileProviderUtils

import java.io.File

import org.slf4j.LoggerFactory

/**
 * Fluent builder of the Intents that start the app's screens, services and broadcasts. Each extra
 * is written under the key that ExtrasParser reads back.
 */
class IntentBuilder private constructor(private val intent: Intent) {

    /**
     * A file set by dataAndType is turned into a content Uri only when a context is known, that is
     * when the intent is built for start or broadcast.
     */
    private var dataFile: File? = null
    private var dataType: String? = null

    /**
     * With a null context the class cannot be set yet. targetClass keeps it so that build(context)
     * can set it later.
     */
    constructor(context: Context?, target: Class<*>) : this(Intent()) {
        if (context != null) {
            intent.setClass(context, target)
        }
        targetClass = target
    }

    constructor(action: String?) : this(Intent(action))

    /**
     * This property is declared after the secondary constructor, but it is initialized to null as
     * part of the primary constructor, before that constructor's body runs. So the target assigned
     * there is kept.
     */
    private var targetClass: Class<*>? = null

    /**
     * Each setter writes into the Intent at once. Calling one twice, or two setters with the same
     * key, keeps only the last value.
     */
    fun serialNum(serialNum: String?): IntentBuilder {
        intent.putExtra("extra_dev_serial", serialNum)
        return this
    }

    fun deviceId(deviceId: Long): IntentBuilder {
        intent.putExtra("extra_dev_id", deviceId)
        return this
    }

    fun endpoint(endpoint: String?): IntentBuilder {
        intent.putExtra("extra_endpoint", endpoint)
        return this
    }

    fun alarmID(alarmId: String?): IntentBuilder {
        intent.putExtra("extra_alarm_id", alarmId)
        return this
    }

    fun startTime(startTime: Long): IntentBuilder {
        intent.putExtra("extra_startkey", startTime)
        return this
    }

    fun endTime(endTime: Long): IntentBuilder {
        intent.putExtra("extra_endkey", endTime)
        return this
    }

    fun eventTime(replayTime: Long): IntentBuilder {
        intent.putExtra("extra_replay_time", replayTime)
        return this
    }

    fun position(position: Int): IntentBuilder {
        // ExtrasParser reads the same spelling.
        intent.putExtra("postion", position)
        return this
    }

    fun initializedPage(page: Int): IntentBuilder {
        intent.putExtra("initialPage", page)
        return this
    }

    /**
     * Unlike scheduleListItem, servicePrice and order, this setter writes the extra even when the
     * list is null.
     */
    fun eventList(eventList: List<NVLocalDeviceAlarmEvent>?): IntentBuilder {
        intent.putExtra("eventlist", FastJSONUtils.toJSONString(eventList))
        return this
    }

    fun historyItem(item: HistoryItem?): IntentBuilder {
        intent.putExtra("extra_history_item", HistoryItem.toJsonStr(item))
        return this
    }

    fun imageShow(imagePath: String?): IntentBuilder {
        intent.putExtra("extra_image_show", imagePath)
        return this
    }

    fun notification(notification: NvNotification?): IntentBuilder {
        intent.putExtra("extra_notification", notification)
        return this
    }

    fun timerRecordIndex(index: Int): IntentBuilder {
        intent.putExtra("extra_timer_record_index", index)
        return this
    }

    /**
     * A null item leaves the key out entirely, so the reader finds no such extra.
     */
    fun scheduleListItem(item: ScheduleListItem?): IntentBuilder {
        if (item != null) {
            intent.putExtra("extra_schedule_list_item", FastJSONUtils.toJSONString(item))
        }
        return this
    }

    fun instruction(instruction: String?): IntentBuilder {
        intent.putExtra("extra_instruction", instruction)
        return this
    }

    fun wifiSSID(ssid: String?): IntentBuilder {
        intent.putExtra("extra_wifi_ssid", ssid)
        return this
    }

    fun title(title: String?): IntentBuilder {
        intent.putExtra("extra_title", title)
        return this
    }

    fun target(target: String?): IntentBuilder {
        intent.putExtra("extra_target", target)
        return this
    }

    fun mode(mode: Int): IntentBuilder {
        intent.putExtra("extra_any_mode", mode)
        return this
    }

    fun withAnyBool(value: Boolean): IntentBuilder {
        intent.putExtra("extra_any_bool", value)
        return this
    }

    fun autoStart(autoStart: Boolean): IntentBuilder {
        intent.putExtra("extra_auto_start", autoStart)
        return this
    }

    fun sendCodeAction(action: Api2SendCodeAction?): IntentBuilder {
        // Only the enum's code is written, not the enum itself.
        intent.putExtra("extra_send_code_action", action?.code)
        return this
    }

    fun sendCodeChannel(channel: Api2SendCodeChannel?): IntentBuilder {
        intent.putExtra("extra_send_code_channel", channel?.code)
        return this
    }

    fun oauthPlatform(platform: OAUTH_PLATFORM?): IntentBuilder {
        // A null platform is written as UNKNOWN's value, so this extra is always present after the
        // call.
        intent.putExtra("extra_oauth_plaform", (platform ?: OAUTH_PLATFORM.UNKNOWN).value)
        return this
    }

    fun couponCode(couponCode: String?): IntentBuilder {
        intent.putExtra("extra_coupon_code", couponCode)
        return this
    }

    fun serviceInfoV2(serviceInfo: ServiceInfoV2?): IntentBuilder {
        intent.putExtra("extra_service_info", FastJSONUtils.toJSONString(serviceInfo))
        return this
    }

    fun servicePrice(price: ServicePrice?): IntentBuilder {
        if (price != null) {
            intent.putExtra("extra_price_service", FastJSONUtils.toJSONString(price))
        }
        return this
    }

    fun order(order: PayOrder?): IntentBuilder {
        if (order != null) {
            intent.putExtra("extra_order", FastJSONUtils.toJSONString(order))
        }
        return this
    }

    fun orderId(orderId: String?): IntentBuilder {
        // A null id leaves the key out rather than writing a null extra.
        if (orderId != null) {
            intent.putExtra("extra_pay_order_id", orderId)
        }
        return this
    }

    fun autoCharge(autoCharge: Boolean): IntentBuilder {
        intent.putExtra("extra_auto_charge", autoCharge)
        return this
    }

    fun useDiscount(useDiscount: Boolean): IntentBuilder {
        intent.putExtra("extra_use_discount", useDiscount)
        return this
    }

    fun wxPayCode(code: Int): IntentBuilder {
        intent.putExtra("wx_pay_err_code", code)
        return this
    }

    fun selectorValues(values: Array<String>?): IntentBuilder {
        // Arrays are stored as typed array extras, not as JSON like the object setters.
        intent.putExtra("extra_selector_values", values)
        return this
    }

    fun selectorSingle(single: Boolean): IntentBuilder {
        intent.putExtra("extra_selector_single", single)
        return this
    }

    fun selectedIndices(indices: IntArray?): IntentBuilder {
        intent.putExtra("extra_selected_indices", indices)
        return this
    }

    fun withData(bundle: Bundle?): IntentBuilder {
        if (bundle != null) {
            // Copies every entry of the bundle into the Intent, replacing extras already set under
            // the same keys. Set individual extras after this call if they must win.
            intent.putExtras(bundle)
        }
        return this
    }

    fun dataParse(uri: String): IntentBuilder {
        // Sets the data Uri at once. If dataAndType was also called, build later replaces this Uri
        // with the file's, whatever the call order.
        intent.data = Uri.parse(uri)
        return this
    }

    fun dataAndType(path: String, type: String?): IntentBuilder {
        // Only records the file and type. The Uri is made in build, once it is known whether a
        // context is available.
        dataFile = File(path)
        dataType = type
        return this
    }

    fun category(category: String): IntentBuilder {
        intent.addCategory(category)
        return this
    }

    /**
     * JvmOverloads gives Java callers a no-argument newTask() that adds the flag. Passing false
     * adds nothing, and it never removes a flag already set.
     */
    @JvmOverloads
    fun newTask(newTask: Boolean = true): IntentBuilder {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return this
    }

    fun clearTop(): IntentBuilder {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return this
    }

    fun singleTop(): IntentBuilder {
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return this
    }

    fun build(): Intent {
        // Without a context, a target class given with a null context stays unset, and a data file
        // becomes a file-scheme Uri rather than a content Uri.
        return build(null)
    }

    private fun build(context: Context?): Intent {
        // Sets the class only when no component is set yet, so a class set by the constructor or
        // an earlier build is not replaced.
        if (context != null && intent.component == null && targetClass != null) {
            intent.setClass(context, targetClass!!)
        }
        val file = dataFile
        if (file != null) {
            if (context != null) {
                FileProviderUtils.setIntentDataAndType(context, intent, dataType, file, false)
            } else {
                // Without a context, only a file-scheme Uri can be made from the path.
                intent.setDataAndType(Uri.fromFile(file), dataType)
            }
        }
        return intent
    }

    fun start(context: Context?) {
        start(context, false)
    }

    /**
     * A context that is not an Activity has no task of its own, so the intent then always opens
     * a new one.
     */
    fun start(context: Context?, newTask: Boolean) {
        if (context == null) {
            LOG.warn("ignore start without context: {}", intent)
            return
        }
        // Example: for an Application context with newTask false, context !is Activity is true, so
        // FLAG_ACTIVITY_NEW_TASK is added. The flag then stays on the wrapped Intent.
        newTask(newTask || context !is Activity)
        try {
            context.startActivity(build(context))
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught here. Any other exception from
            // startActivity reaches the caller.
            LOG.error("intent:{}, err:{}", intent, Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Unlike start, this never adds FLAG_ACTIVITY_NEW_TASK itself. A flag set earlier on the
     * builder still goes out.
     */
    fun startActivityForResult(activity: Activity?, requestCode: Int) {
        if (activity == null) {
            LOG.warn("ignore start for result without activity: {}", intent)
            return
        }
        try {
            activity.startActivityForResult(build(activity), requestCode)
        } catch (e: ActivityNotFoundException) {
            LOG.error("intent:{}, err:{}", intent, Throwables.getStackTraceAsString(e))
        }
    }

    fun startService(context: Context?) {
        if (context == null) {
            return
        }
        // A null context returns silently, and no exception from startService is caught.
        context.startService(build(context))
    }

    /**
     * Broadcasts stay inside the app: the receivers register for its own package only.
     */
    fun broadcast(context: Context?) {
        if (context == null) {
            return
        }
        // The local name hides the property but refers to the same Intent object, so the package
        // set below also stays on the builder's Intent.
        val intent = build(context)
        intent.`package` = context.packageName
        context.sendBroadcast(intent)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(IntentBuilder::class.java.simpleName)
        /**
         * Private to this class, and only broadcastOAuthResult sends it.
         */
        private const val ACTION_OAUTH_LOGIN = "oauth_login_action"

        @JvmStatic
        fun from(context: Context?, target: Class<*>): IntentBuilder {
            return IntentBuilder(context, target)
        }

        @JvmStatic
        fun from(action: String?): IntentBuilder {
            return IntentBuilder(action)
        }

        @JvmStatic
        fun viewer(): IntentBuilder {
            // ACTION_VIEW with no data yet. dataParse or dataAndType can supply it.
            return IntentBuilder(Intent.ACTION_VIEW)
        }

        /**
         * Opens [url] outside the app. A non-zero [titleId] lets the user pick the app under that
         * title.
         */
        @JvmStatic
        @JvmOverloads
        fun browse(context: Context?, url: String?, titleId: Int = 0) {
            // TextUtils.isEmpty is true for null too, so Uri.parse never receives a null url. The
            // call is logged and dropped instead.
            if (context == null || TextUtils.isEmpty(url)) {
                LOG.warn("ignore browsing: {}", url)
                return
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A non-Activity context forces a new task, as start does.
            startChooser(context, intent, titleId, context !is Activity)
        }

        @JvmStatic
        fun mailTo(context: Context?, email: String?, titleId: Int) {
            // Unlike browse, a missing context or address is dropped without a log line.
            if (context == null || TextUtils.isEmpty(email)) {
                return
            }
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            startChooser(context, intent, titleId, context !is Activity)
        }

        @JvmStatic
        fun mailToUrl(context: Context?, mailToUrl: String?, titleId: Int, newTask: Boolean) {
            if (context == null || TextUtils.isEmpty(mailToUrl)) {
                return
            }
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailToUrl))
            // The caller can force a new task here even from an Activity.
            startChooser(context, intent, titleId, newTask || context !is Activity)
        }

        /**
         * Opens the dialler with the number held in [phoneNumberId]; nothing is called without the
         * user.
         */
        @JvmStatic
        fun dialCompat(activity: Activity?, titleId: Int, phoneNumberId: Int) {
            if (activity == null) {
                return
            }
            // The number is read from a string resource. Uri.encode escapes characters outside the
            // unreserved set, such as spaces, before the tel: prefix is added.
            val number = activity.getString(phoneNumberId)
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
            // No new task is needed because the caller is always an Activity.
            startChooser(activity, intent, titleId, false)
        }

        @JvmStatic
        fun shareText(context: Context?, titleId: Int, subject: String?, text: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // If titleId is 0, the text is sent straight to the system's handling of ACTION_SEND
            // with no chooser of this app's title.
            startChooser(context, intent, titleId, context !is Activity)
        }

        @JvmStatic
        fun shareJpeg(activity: Activity, filePath: String?, titleId: Int) {
            if (TextUtils.isEmpty(filePath)) {
                return
            }
            // The !! cannot fail, because isEmpty has already returned for a null path. The path
            // becomes a content Uri through FileProviderUtils before sharing.
            shareJpeg(activity, FileProviderUtils.getContentUri(activity, File(filePath!!)), titleId)
        }

        @JvmStatic
        fun shareJpeg(activity: Activity, uri: Uri, titleId: Int) {
            shareStream(activity, uri, "image/jpeg", titleId)
        }

        @JvmStatic
        fun shareMp4(activity: Activity, filePath: String?, titleId: Int) {
            if (TextUtils.isEmpty(filePath)) {
                return
            }
            // Same path handling as shareJpeg: an empty path does nothing, and a real one becomes
            // a content Uri.
            shareMp4(activity, FileProviderUtils.getContentUri(activity, File(filePath!!)), titleId)
        }

        @JvmStatic
        fun shareMp4(activity: Activity, uri: Uri, titleId: Int) {
            shareStream(activity, uri, "video/mp4", titleId)
        }

        private fun shareStream(activity: Activity, uri: Uri, type: String, titleId: Int) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = type
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The caller is an Activity, so no new task is added.
            startChooser(activity, intent, titleId, false)
        }

        /**
         * Lets the user pick any file; the result comes back to [activity] under [requestCode] and
         * is read with parseRequestContentResult.
         */
        @JvmStatic
        fun requestContent(activity: Activity?, requestCode: Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            // Any MIME type is allowed, limited by CATEGORY_OPENABLE to content that can be opened
            // as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            try {
                // Started directly rather than through the builder or a chooser, so no flags are
                // added.
                activity.startActivityForResult(intent, requestCode)
            } catch (e: ActivityNotFoundException) {
                LOG.error("no content picker: {}", Throwables.getStackTraceAsString(e))
            }
        }

        /**
         * Returns the file path behind the picked Uri, or null when it can't be found.
         */
        @JvmStatic
        fun parseRequestContentResult(context: Context, data: Intent?): String? {
            // A missing result Intent or a result without a data Uri gives null.
            val uri = data?.data ?: return null
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                // A file Uri already carries the path.
                return uri.path
            }
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                try {
                    // A content Uri is looked up in its DATA column. use closes the cursor, and a
                    // null cursor falls through to the null at the end.
                    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            // getColumnIndex returns -1 when the provider lacks the column. That
                            // case, an empty cursor and a null cell all give null.
                            if (index >= 0 && !cursor.isNull(index)) {
                                return cursor.getString(index)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any query error is logged and becomes a null result instead of reaching the
                    // caller. Schemes other than file and content also end in null.
                    LOG.error("uri:{}, err:{}", uri, Throwables.getStackTraceAsString(e))
                }
            }
            return null
        }

        /**
         * Hands a third-party sign-in result to the login screen, which listens for it inside the
         * app.
         */
        @JvmStatic
        fun broadcastOAuthResult(context: Context, platform: OAUTH_PLATFORM?, token: String?, code: Int) {
            // Going through the builder makes the platform fall back to UNKNOWN and lets broadcast
            // limit delivery to this app's package.
            IntentBuilder(ACTION_OAUTH_LOGIN)
                    .oauthPlatform(platform)
                    .apply {
                        // Token and code are put directly because the builder has no setters for
                        // them. apply, running inside the companion, may reach the private intent.
                        intent.putExtra("extra_oauth_token", token)
                        intent.putExtra("extra_oauth_code", code)
                    }
                    .broadcast(context)
        }

        private fun startChooser(context: Context, intent: Intent, titleId: Int, newTask: Boolean) {
            // A titleId of 0 means no chooser, and the intent is started as it is.
            val target = if (titleId != 0) Intent.createChooser(intent, context.getString(titleId)) else intent
            if (newTask) {
                // When a chooser is used, the flag goes on the chooser Intent, which is the one
                // actually started.
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(target)
            } catch (e: ActivityNotFoundException) {
                // The inner Intent is logged, not the chooser.
                LOG.error("intent:{}, err:{}", intent, Throwables.getStackTraceAsString(e))
            }
        }
    }
}
