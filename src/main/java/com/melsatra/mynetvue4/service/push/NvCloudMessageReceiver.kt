/*
 * Handles notification taps and internal broadcasts for push messages. It maps a device event type
 * to an intent action, and when an intent with that action arrives it opens the matching screen or
 * redraws the notification with its picture. onReceive sends URL-browse intents straight to
 * browseURL and every other action through performAction, which first waits for
 * NVApplication.checkEnvironment to report success. Screens that need a device node go through
 * doAfterCheckDevice, which looks the node up on an IO thread, fetches the remote device list on a
 * cache miss, and calls back on the main thread. Images come from HTTP through Picasso or from S3
 * "bucket:key" references, with retries spaced by getDownloadInterval, and reach their consumer as
 * a Bitmap or as Unit when nothing loaded.
 */
package com.melsatra.mynetvue4.service.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.Toast
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.getJavaSimpleName
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.KeyGuardUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.TelephonyUtils
import com.melsatra.mynetvue4.utils.ZendeskUtils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

/**
 * The receiver holds no state of its own. The routing functions live in the companion object,
 * where callers can reach them without an instance.
 */
class NvCloudMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action

        // The receipt time is stored in the intent before dispatch, so it appears among the extras
        // that getExtrasString prints if the action fails.
        intent.putExtra(EXTRA_ACTION_TS, System.currentTimeMillis())
        // URL browsing skips the environment check that performAction applies to every other
        // action.
        if (ACTION_BROWSE_URL == action) {
            browseURL(context, intent)
        } else {
            val notification = ExtrasParser(intent).notification()
            // Errors from the environment check are logged with the action and every extra,
            // including the timestamp added above.
            performAction(context, action, notification) { e -> LOG.error("action:{}, extra:{}, error:{}", action, getExtrasString(intent), Throwables.getStackTraceAsString(e)) }
        }
    }

    /**
     * Parses the notification, removes it from the shade and opens its URL. Any exception is
     * logged rather than thrown out of onReceive. If the notification is marked as simulating, a
     * toast first shows the action and the notification.
     */
    private fun browseURL(context: Context, intent: Intent) {
        try {
            val action = intent.action
            val notification = ExtrasParser(intent).notification()
            if (notification == null) {
                LOG.warn("ignore {} without notification!", action)
                return
            }

            if (notification.simulating()) {
                Toast.makeText(context, "$action: $notification", Toast.LENGTH_LONG).show()
            }

            NotificationUtils.cancel(context, notification)
            browseURL(context, notification)
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
        }

    }

    /**
     * Opens the URL only for an NvCloudGeneralMessage with a non-empty targetUrl. Null arguments,
     * other message types or an empty URL only log a warning.
     */
    private fun browseURL(context: Context?, notification: NvNotification?) {
        if (context == null || notification == null || notification.cloudMessage == null) {
            LOG.warn("invalid arguments!!!")
            return
        }

        val cloudMessage = notification.cloudMessage
        if (cloudMessage !is NvCloudGeneralMessage) {
            LOG.warn("Only NvCloudGeneralMessage can be browse: {}", notification.getTag())
            return
        }

        val targetUrl = cloudMessage.targetUrl
        if (TextUtils.isEmpty(targetUrl)) {
            LOG.warn("Invalid url: {}", notification.getTag())
            return
        }
        LOG.debug("openURLFromNotification: {}", targetUrl)
        RouterUtils.openURLFromNotification(context, targetUrl)
    }

    /**
     * Optional post-processing step for loaded images. In the S3 loader a null result keeps the
     * decoded bitmap. In the HTTP loader a null result replaces it, so the consumer then receives
     * Unit.
     */
    interface BitmapFilter {
        fun process(bitmap: Bitmap?): Bitmap?
    }

    companion object {

        /**
         * Logger keyed by the class's simple name, shared by the receiver and every companion
         * function.
         */
        internal val LOG = LoggerFactory.getLogger(NvCloudMessageReceiver::class.java.simpleName)

        /**
         * Extra key under which onReceive records the receipt time in milliseconds.
         */
        private const val EXTRA_ACTION_TS = "nv_action_ts"

        /**
         * getActionByType returns this for null or unmapped event types. performAction has no
         * branch for it, so it does nothing.
         */
        private const val ACTION_NONE = "com.melsatra.intent.NO_ACTION"

        private const val ACTION_SHOW_HISTORY = "com.melsatra.intent.SHOW_HISTORY"

        private const val ACTION_SHOW_MOTION_EVENT = "com.melsatra.intent.SHOW_MOTION_EVENT"

        // for doorbell only
        private const val ACTION_PLAY_DOOR_BELL = "com.melsatra.intent.PLAY_DOOR_BELL"

        // after click: open chat ui
        private const val ACTION_CHAT = "com.melsatra.intent.CHAT"

        // after click: open url
        private const val ACTION_BROWSE_URL = "com.melsatra.intent.BROWSE_URL"

        private const val ACTION_SHOW_COUPONS = "com.melsatra.intent.SHOW_COUPONS"

        // generate: broadcast
        private const val ACTION_UPDATE_NOTIFICATION = "com.melsatra.intent.UPDATE_NOTIFICATION"

        /**
         * Runs once NVApplication.checkEnvironment calls back. A false result or a null
         * notification ends it; otherwise the action selects the handler. Motion-event and history
         * actions cancel the notification before opening their screen, while doorbell, chat,
         * coupon and update actions leave it shown. ACTION_NONE, ACTION_BROWSE_URL and any unknown
         * action fall to the empty branch.
         */
        fun performAction(context: Context, action: String?, notification: NvNotification?, errorHandler: (Throwable) -> Unit) {
            NVApplication.checkEnvironment(context, Consumer { isOK ->
                if (!isOK) return@Consumer

                if (notification == null) {
                    LOG.warn("ignore {} without notification!", action)
                    return@Consumer
                }

                if (notification.simulating()) {
                    Toast.makeText(context, "$action: $notification", Toast.LENGTH_LONG).show()
                }

                when (action) {
                    ACTION_UPDATE_NOTIFICATION -> updateNotification(context, notification)

                    ACTION_SHOW_MOTION_EVENT -> {
                        NotificationUtils.cancel(context, notification)
                        showMotionEvent(context, notification)
                    }

                    ACTION_PLAY_DOOR_BELL -> playDoorBell(context, notification)

                    ACTION_CHAT -> ZendeskUtils.startChatAsync(context)

                    ACTION_SHOW_HISTORY -> {
                        NotificationUtils.cancel(context, notification)
                        showHistory(context, notification)
                    }

                    ACTION_SHOW_COUPONS -> jumpToUseCoupon(context, notification)

                    else -> {
                    }
                }
            }, Consumer { errorHandler.invoke(it) })
        }

        /**
         * A coupon message opens the purchase page for its service, plan and price type and its
         * trial flag. Any other message type opens the general coupon list.
         */
        internal fun jumpToUseCoupon(context: Context, notification: NvNotification) {
            val cloudMessage = notification.cloudMessage
            LOG.error("TODO: use coupon: message=$cloudMessage, notice:$notification")
            if (cloudMessage is NvCloudCouponMessage) {
                WebViewUtils.jumpToUseCoupon(context, cloudMessage.serviceType, cloudMessage.planType, cloudMessage.priceType, cloudMessage.isTrial)
            } else {
                WebViewUtils.showCoupons(context)
            }
        }

        /**
         * Redraws the notification once its picture has loaded; a notification without imageUrl is
         * left as is. A general message gets the picture with the large-icon flag off. A device
         * message first gets the picture as both big picture and large icon. If it has an avatar,
         * it is shown again with the avatar as the large icon. Every showBigPicture call uses
         * FLAG_UPDATE_CURRENT, so the existing pending intent keeps its identity and has its
         * extras replaced.
         */
        internal fun updateNotification(context: Context, notification: NvNotification) {
            if (TextUtils.isEmpty(notification.imageUrl)) {
                return
            }

            loadImage(context, notification, null, Consumer { o ->
                val cloudMessage = notification.cloudMessage ?: return@Consumer
                // loadImage emits Unit when no bitmap was obtained, so any value other than a
                // Bitmap ends the update silently.
                if (o !is Bitmap) {
                    return@Consumer
                }
                if (cloudMessage is NvCloudGeneralMessage) {
                    NotificationUtils.showBigPicture(context, notification, o, null, false, PendingIntent.FLAG_UPDATE_CURRENT)
                } else if (cloudMessage is NvCloudMessage) {
                    // The time-zone check runs on its own IO subscription and does not hold back
                    // showing the picture.
                    if (cloudMessage.shouldUpdateTimeZone()) {
                        checkIfUpdateTimeZoneForNextMessage(context, cloudMessage, true)
                    }
                    NotificationUtils.showBigPicture(context, notification, o, o, true, PendingIntent.FLAG_UPDATE_CURRENT)
                    if (TextUtils.isEmpty(cloudMessage.avatar)) {
                        return@Consumer
                    }
                    // The avatar load starts only after the picture is shown. The notification
                    // therefore appears first with the event picture as its large icon and
                    // switches to the avatar when that arrives.
                    loadAvatar(context, notification, null, Consumer { avatar ->
                        LOG.debug("avatar: " + getJavaSimpleName(avatar) + ", tag:" + notification.message.tag)
                        if (avatar !is Bitmap) {
                            return@Consumer
                        }
                        NotificationUtils.showBigPicture(context, notification, o, avatar, true, PendingIntent.FLAG_UPDATE_CURRENT)
                    }, Consumer { e -> LOG.error("msg:{}, err:{}", cloudMessage, Throwables.getStackTraceAsString(e)) })
                } else {
                    LOG.warn("Ignoring message type: " + getJavaSimpleName(cloudMessage))
                }
            }, Consumer { e -> NvCloudMessageReceiver.LOG.error("msg:" + notification.tag + ", err:" + Throwables.getStackTraceAsString(e)) })
        }

        /**
         * Maps an event type to the intent action attached to its notification. Doorbell types
         * play the doorbell and motion types open the motion event. Alarm, missed-call and
         * smart-guard types open history. Chat opens chat, the general notification opens a URL
         * and coupons open coupons. Null and every other type yield ACTION_NONE. Example:
         * MOTION_VIDEO gives ACTION_SHOW_MOTION_EVENT.
         */
        @JvmStatic
        fun getActionByType(type: NVDeviceEventTypeV2?): String {
            var action = ACTION_NONE
            if (type != null) {
                when (type) {
                    NVDeviceEventTypeV2.DOOR_BELL, NVDeviceEventTypeV2.DOOR_BELL_V2,
                    NVDeviceEventTypeV2.START_DOOR_BELL_V3, NVDeviceEventTypeV2.DOOR_BELL_V4 -> action = ACTION_PLAY_DOOR_BELL

                    NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.NEW_MOTION,
                    NVDeviceEventTypeV2.MOTION_VIDEO -> action = ACTION_SHOW_MOTION_EVENT

                    NVDeviceEventTypeV2.DEMOLITION_ALARM,
                    NVDeviceEventTypeV2.CLIENT_MISSED_CALL,
                    NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_DELIVER,
                    NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR,
                    NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
                    NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4 -> action = ACTION_SHOW_HISTORY

                    NVDeviceEventTypeV2.CHAT_MESSAGE -> action = ACTION_CHAT

                    NVDeviceEventTypeV2.RENVIZA_GENERAL_NOTIFICATION -> action = ACTION_BROWSE_URL

                    NVDeviceEventTypeV2.COUPON_NOTIFICATION -> action = ACTION_SHOW_COUPONS

                    else -> { }
                }
            }
            return action
        }

        /**
         * Picks the screen by event age, once the device node is resolved. If the message
         * timestamp is within 60 seconds of now, live view opens. Older MOTION_VIDEO events open a
         * video detail built from the message, and other older events open the motion detail.
         * Example: an event 45 s old opens live view, while one 90 s old opens a detail screen.
         */
        internal fun showMotionEvent(context: Context, notification: NvNotification?) {
            if (notification == null || notification.message == null) {
                LOG.warn("ignored without notification({}) or cloudMessage!", StringUtils.check(notification))
                return
            }

            val message = notification.message
            val endpoint = message.localEndpoint
            val deviceId = message.deviceID
            doAfterCheckDevice(context, endpoint, deviceId, Consumer { node ->
                val now = System.currentTimeMillis()
                // Math.abs also accepts timestamps up to 60000 ms ahead of the phone's clock.
                if (Math.abs(now - notification.message.timestamp) <= 60L * 1000) {
                    LivePlayerActivity.start(context, node)
                } else if (message.type == NVDeviceEventTypeV2.MOTION_VIDEO) {
                    val deviceSerialNumber = node.serialNumber
                    val event = buildMotionVideoEventByCloudMessage(message)
                    val historyItem = HistoryItem(context, event, node, NvTimeZoneUtils.getTimezoneCompat(node))
                    VideoDetailActivity.prepareStart(context, deviceSerialNumber, historyItem).newTask().start(context)
                } else {
                    MotionDetailActivity.start(context, node, notification)
                }
            }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
        }

        /**
         * Builds a history event from the push payload alone: ready, NORMAL status, type
         * MOTION_VIDEO, alert time from the message timestamp and picture from its imageUrl.
         */
        internal fun buildMotionVideoEventByCloudMessage(message: NvCloudMessage): NVLocalDeviceAllEvent {
            val event = NVLocalDeviceAllEvent()
            event.alertTime = message.timestamp
            event.isReady = true
            event.pic = message.imageUrl
            event.type = NVDeviceEventTypeV2.MOTION_VIDEO.code
            event.status = NVDeviceEventStatus.NORMAL
            // The description is a JSON object string carrying alarmID and recordUrl. Both values
            // go in through %s unchanged.
            event.description = String.format("{\"alarmID\":\"%s\",\"recordUrl\":\"%s\"}", message.alarmID, message.recordUrl)
            return event
        }

        /**
         * Uses the same 60-second rule as showMotionEvent. A recent event opens live view; an
         * older one opens the device history for this notification.
         */
        internal fun showHistory(context: Context, notification: NvNotification) {
            val message = notification.message
            val endpoint = message.localEndpoint
            val deviceId = message.deviceID

            // clean missed call flag of this device
            if (NVDeviceEventTypeV2.CLIENT_MISSED_CALL == message.type && PreferencesUtils.getMissedCallDeviceID(context) == message.deviceID) {
                PreferencesUtils.removeMissedCallDeviceID(context)
            }

            doAfterCheckDevice(context, endpoint, deviceId, Consumer { node ->
                val now = System.currentTimeMillis()
                if (Math.abs(now - message.timestamp) <= 60L * 1000) {
                    LivePlayerActivity.start(context, node)
                } else {
                    HistoryActivity.start(context, node, notification)
                }
            }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
        }

        /**
         * If the phone is in a call or a ring is already playing, the device ID is recorded as a
         * missed call and no player opens. Otherwise the doorbell player opens with the cached
         * node. On a cache miss it opens after doAfterCheckDevice finds the node.
         */
        internal fun playDoorBell(context: Context, notification: NvNotification) {
            val message = notification.message
            if (message == null) {
                LOG.warn("ignore doorbell: msg=null")
                return
            }
            // The keyguard lock is released on the path that starts the player and on the busy
            // path.
            val keyguardLock = KeyGuardUtils.turnOnScreen(context)

            val deviceID = message.deviceID
            val isTelephoneBusy = TelephonyUtils.isTelephoneBusy(context)
            val ringCallPlaying = PreferencesUtils.isRingCallPlaying(context)
            if (isTelephoneBusy || ringCallPlaying) {
                PreferencesUtils.setMissedCallDeviceID(context, deviceID)
                keyguardLock.release()
            } else {
                val node = NvManagers.checkIfUpdate(context).node().getNodeById(deviceID)
                if (node == null) {
                    val endpoint = message.localEndpoint
                    doAfterCheckDevice(context, endpoint, deviceID, Consumer { node ->
                        DoorBellPlayerActivity.start(context, node, notification)
                    }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
                } else {
                    DoorBellPlayerActivity.start(context, node, notification)
                }
                keyguardLock.release()
            }
        }

        /**
         * Loads the notification's main picture, not as a profile picture. When
         * notification.withoutCache() is true, HTTP loads bypass Picasso's caches.
         */
        private fun loadImage(context: Context, notification: NvNotification, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            val url = notification.imageUrl
            return loadImageCompat(context, url, false, notification.withoutCache(), filter, bitmapHandler, errorHandler)
        }

        /**
         * Loads the message avatar as a profile picture through the same path as loadImage.
         */
        internal fun loadAvatar(context: Context, notification: NvNotification, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            val message = notification.message
            val avatarUrl = message.avatar
            return loadImageCompat(context, avatarUrl, true, notification.withoutCache(), filter, bitmapHandler, errorHandler)
        }

        /**
         * Values starting with "http" go to Picasso, and anything else is read as an S3 reference.
         * Both loaders get retryCount 2, which allows up to three attempts.
         */
        private fun loadImageCompat(context: Context, url: String, isProfilePicture: Boolean, withoutCacheForHttp: Boolean, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            if (url.startsWith("http")) {
                return loadWebImage(context, url, withoutCacheForHttp, 2, filter, bitmapHandler, errorHandler)
            }
            // S3 images are given as "bucket:key"
            val pair = url.split(":".toRegex()).toTypedArray()
            // The reference must contain a colon. The part before the first colon is the bucket,
            // and the part up to any next colon is the key. Example: "alarms:dev1/123.jpg" gives
            // bucket "alarms" and key "dev1/123.jpg".
            return loadAwsS3Image(context, pair[0], pair[1], 2, isProfilePicture, filter, bitmapHandler, errorHandler)
        }

        /**
         * Downloads on an IO thread into the alarm-event file path for the key, then decodes that
         * file. A missing context, bucket or key returns an empty disposable without calling
         * either handler.
         */
        private fun loadAwsS3Image(context: Context?, bucket: String, key: String, retryCount: Int, isProfilePicture: Boolean, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            if (context == null || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(key)) {
                LOG.warn("ignored: context=" + StringUtils.check(context) + ", bucket=" + bucket
                        + ", key=" + key)
                return RxJavaUtils.emptyDisposable()
            }

            return RxJavaUtils.subscribeOnIO(Callable {
                var event: String? = null
                // retryCount 2 gives maxRound 3; a negative count still allows one attempt.
                val maxRound = MathUtils.max(1, retryCount + 1)
                var round = 0
                while (++round <= maxRound) {
                    try {
                        // The wait comes before every attempt, including the first. Rounds 1, 2
                        // and 3 wait 2000, 2000 and 4000 ms.
                        Thread.sleep(getDownloadInterval(round))
                        val filePath = HistoryUtils.getAlarmEventFilePath(key)
                        val client = NvManagers.SERVICE.aws()
                        event = HistoryUtils.downloadImageCompat(client, filePath, bucket, key, isProfilePicture)
                        // An empty result path, or a path with no file behind it, counts as a
                        // failed round and is tried again. On the last round the loop simply ends
                        // with that value.
                        if (TextUtils.isEmpty(event) || !FileUtils.isFileExist(event)) {
                            continue  // retry
                        }
                        break  // success
                    } catch (e: Exception) {
                        LOG.info("round({}, {}), img={}:{}, err={}", round, maxRound, bucket, key, Throwables.getStackTraceAsString(e))
                        // Only an S3 404 is retried; every other exception stops the loop at once.
                        if (e is AmazonS3Exception) {
                            if (e.statusCode == 404) {
                                continue
                            }
                        }
                        break
                    }

                }
                // With no downloaded path the Callable returns Unit. updateNotification and the
                // avatar consumer ignore Unit because it is not a Bitmap.
                if (TextUtils.isEmpty(event)) {
                    return@Callable Unit
                }
                // decodeFile returns null for a missing or undecodable file, and that case also
                // ends as Unit below.
                val bitmap = BitmapFactory.decodeFile(event)
                var processed: Any? = bitmap
                if (filter != null) {
                    val o = filter.process(bitmap)
                    if (o != null) {
                        processed = o
                    }
                }
                // RxJava 2 rejects null results, so a null bitmap is turned into Unit.
                processed ?: Unit
            }, bitmapHandler, errorHandler)
        }

        /**
         * Fetches synchronously through Picasso on an IO thread and delivers on the main thread.
         * With withoutCache, the memory and network caches are neither read nor written. An empty
         * URL returns an empty disposable.
         */
        private fun loadWebImage(context: Context, url: String, withoutCache: Boolean, retryCount: Int, filter: BitmapFilter?, bitmapHandler: Consumer<Any>, errorHandler: Consumer<Throwable>): Disposable {
            if (TextUtils.isEmpty(url)) {
                LOG.warn("ignored: url={}", url)
                return RxJavaUtils.emptyDisposable()
            }
            return Observable.fromCallable {
                var bitmap: Bitmap? = null
                val maxRound = Math.max(1, retryCount + 1)
                var round = 0
                // Unlike the S3 loader, every exception is retried, and the pause follows each
                // failed round. Rounds 1, 2 and 3 wait 2000, 2000 and 4000 ms, so three failures
                // add about 8 s of waiting; a success breaks out before sleeping.
                while (++round <= maxRound) {
                    try {
                        val creator = PicassoUtils.with(context).load(url).priority(Picasso.Priority.HIGH).tag("notification_http_img")
                        if (withoutCache) {
                            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        }
                        bitmap = creator.get()
                        if (bitmap != null) {
                            break
                        }
                    } catch (e: Exception) {
                        LOG.error("round({}, {}), url={}, err={}", round, maxRound, shortUrl(url), Throwables.getStackTraceAsString(e))
                    }

                    try {
                        Thread.sleep(getDownloadInterval(round))
                    } catch (e: Exception) {
                    }

                }
                var processed: Any? = bitmap
                if (filter != null) {
                    // Here the filter's result replaces the bitmap even when it is null.
                    processed = filter.process(bitmap)
                }
                processed ?: Unit
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmapHandler, errorHandler)
        }

        internal fun shortUrl(url: String): String {
            var url = url
            try {
                val i = url.indexOf("?")
                url = url.substring(0, i) + "..."
            } catch (e: Exception) {
            }

            return url
        }

        /**
         * Broadcasts ACTION_UPDATE_NOTIFICATION with the notification attached and the app package
         * as category. When it arrives here, onReceive passes it through performAction to
         * updateNotification. Nothing is sent when the notification or its imageUrl is missing,
         * which is the same test updateNotification makes. Results and errors are discarded.
         */
        fun asyncUpdateNotification(context: Context, notification: NvNotification?): Disposable {
            return if (notification == null || TextUtils.isEmpty(notification.imageUrl)) {
                RxJavaUtils.emptyDisposable()
            } else Observable.fromCallable {
                val intent = IntentBuilder(ACTION_UPDATE_NOTIFICATION)
                        .notification(notification)
                        .category(context.packageName)
                intent.broadcast(context)
                true
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
        }

        /**
         * Broadcasts ACTION_PLAY_DOOR_BELL in the same way, which leads to playDoorBell. A
         * notification without a message sends nothing.
         */
        fun asyncPlayDoorBell(context: Context, notification: NvNotification?): Disposable {
            return if (notification == null || notification.message == null) {
                RxJavaUtils.emptyDisposable()
            } else Observable.fromCallable {
                IntentBuilder(ACTION_PLAY_DOOR_BELL)
                        .notification(notification)
                        .category(context.packageName)
                        .broadcast(context)
                true
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
        }

        /**
         * Resolves the device node on an IO thread and hands it to action on the main thread. A
         * cached node is used directly. Otherwise the remote device list is fetched and the cache
         * checked again. If the user is no longer logged in, the call fails with
         * UnsupportedOperationException. If the node is still missing, the list is fetched once
         * more. A node that stays null is rejected by RxJava 2, so errorHandler receives a
         * NullPointerException; a null context ends the same way.
         */
        fun doAfterCheckDevice(context: Context?, webEndpoint: String?, deviceId: Long,
                               action: Consumer<NVLocalDeviceNode>?,
                               errorHandler: Consumer<Throwable>?): Disposable {
            return Observable.fromCallable {
                var node = NVApplication.getNodeById(context!!, deviceId)
                if (node != null) {
                    node
                } else {
                    NvManagers.checkIfUpdate(context).device().getRemoteList(NVGetDevicesCallType.all)
                    node = NvManagers.SERVICE.node().getNodeById(deviceId)
                    // The login check follows the first fetch, so a logout during that fetch stops
                    // the flow before a second fetch.
                    if (!NVApplication.get(context).hasLoggedIn()) {
                        throw UnsupportedOperationException("Already logged out!")
                    }
                    if (node == null) {
                        NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all)
                        node = NvManagers.SERVICE.node().getNodeById(deviceId)
                    }
                    node
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, errorHandler)
        }

        /**
         * Runs HistoryUtils.checkTimeZone on the cached node and saves the node store. The result
         * code is only logged. It is 0 when the node was found on the first call and 1 when found
         * on the retry. It is 2 when the node is missing and a list fetch with a retry is
         * scheduled, and 3 when it is still missing on the retry. Passing false on the retry
         * limits it to a single refetch.
         */
        internal fun checkIfUpdateTimeZoneForNextMessage(context: Context, message: NvCloudMessage, tryGetList: Boolean): Disposable {
            return RxJavaUtils.subscribeOnIO(Callable {
                val deviceId = message.deviceID
                val node = NvManagers.SERVICE.node().getNodeById(deviceId)
                if (node == null) {
                    if (tryGetList) {
                        doAfterCheckDevice(context, message.localEndpoint, deviceId, Consumer { checkIfUpdateTimeZoneForNextMessage(context, message, false) }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
                        2
                    } else {
                        3
                    }
                } else {
                    HistoryUtils.checkTimeZone(node)
                    NvManagers.SERVICE.node().save()
                    if (tryGetList) 0 else 1
                }
            }, Consumer { result -> LOG.debug("update.timezone.ret={}", result) }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
        }

        /**
         * Text of the intent extras for error logs. A null intent or missing extras give fixed
         * labels instead.
         */
        internal fun getExtrasString(intent: Intent?): String {
            if (intent == null) {
                return "invalid intent"
            }
            val extras = intent.extras
            if (extras != null) {
                return extras.toString()
            }
            return "no extras"
        }

        /**
         * Back-off in milliseconds. Rounds 1 and 2 both give 2000, and each later round adds 2000,
         * so round 3 gives 4000 and round 4 gives 6000. Rounds below 1 also give 2000.
         */
        internal fun getDownloadInterval(round: Int): Long {
            val wait = MathUtils.max(1, round - 1)
            return (2 * wait * 1000).toLong()
        }
    }
}
