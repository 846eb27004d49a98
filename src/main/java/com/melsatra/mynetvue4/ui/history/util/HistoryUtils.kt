/*
 * Helpers for the event history screens. They send a tapped history item to a detail or playback
 * screen based on its event type, and they build history items from raw events. They load event
 * pictures from Amazon buckets into ImageViews and also clear cached files. Finally, they push
 * time-zone updates for devices the current user owns and format dates and times. The image path
 * runs as follows. A display entry point works out the bucket and key. downloadAndShowImage tags
 * the view with the key and fetches the file on an IO thread through downloadImageCompat.
 * showImage then draws it with Picasso, but only if the view's tag still holds that key.
 */
package com.melsatra.mynetvue4.ui.history.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2.*
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePreview
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.DeviceTimeUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.alsoWhenFalse
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.ui.history.event.EventListActivity
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType.*
import com.melsatra.mynetvue4.ui.history.pojo.MotionEventDescription
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.RequestCreator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import org.slf4j.LoggerFactory

@Suppress("unused")
object HistoryUtils {
    /**
     * The logger is named by the simple class name. This object keeps no other state.
     */
    private val LOG = LoggerFactory.getLogger(HistoryUtils::class.java.simpleName)

    /**
     * Opens playback at the motion alert time. Nothing is checked before the call.
     */
    fun tryPlayback(activity: BaseActivity, device: NVLocalDeviceNode, alertTime: Long) {
        PlaybackFragmentActivity.startForMotion(activity, device, alertTime)
    }

    @JvmStatic
    fun tryPlayback(activity: BaseActivity, device: NVLocalDeviceNode, historyItem: HistoryItem) {
        PlaybackFragmentActivity.startForRing(activity, device, historyItem)
    }

    /**
     * MOTION and NEW_MOTION go to the motion screens, and the listed doorbell, smart-guard and
     * motion-video types go to displayRingEvent. Any other type does nothing, with no log.
     */
    fun displayHistoryEvent(activity: Activity, node: NVLocalDeviceNode, item: HistoryItem) {
        when (item.eventType) {
            MOTION, NEW_MOTION -> displayMotionEvent(activity, node, item)
            DOOR_BELL, DOOR_BELL_V2, MOTION_VIDEO,
            SMART_GUARD_CALL, SMART_GUARD_DELIVER, SMART_GUARD_LEAVE_MESSAGE, SMART_GUARD_OPEN_DOOR,
            DOOR_BELL_V4,SMART_GUARD_CALL_V4, SMART_GUARD_DELIVER_V4, SMART_GUARD_OPEN_DOOR_V4, SMART_GUARD_LEAVE_MESSAGE_V4 -> displayRingEvent(activity, node, item)

            else -> {
            }
        }
    }

    /**
     * alarmId is null when the item carries no motion record, and it is passed on as it is.
     */
    private fun displayMotionEvent(context: Context, node: NVLocalDeviceNode, item: HistoryItem) {
        val sn = node.serialNumber
        val alarmId = item.motion?.alarmID
        LOG.info("intent to play motion: sn:{}, alarmID:{}, event:{}", node.serialNumber, alarmId, item.eventType)

        // Camera II models open the event list, keyed by serial number and alarm id. All other
        // models open the motion detail screen with the whole node.
        if (NvCameraFirmwareUtils.isCameraII(node)) {
            EventListActivity.start(context, sn, alarmId)
        } else {
            MotionDetailActivity.start(context, node, alarmId)
        }
    }

    /**
     * The `also` step only logs. The `let` step branches on the same event type.
     */
    private fun displayRingEvent(activity: Activity, node: NVLocalDeviceNode, item: HistoryItem): Unit = item.eventType.also {
        LOG.info("intent to play ring: sn:{}, event:{}, item:{}, {}", node.serialNumber, it, item.alertTime, item.dateTimeString)
    }.let { eventType ->
        when (eventType) {
            DOOR_BELL_V2, DOOR_BELL_V4, START_DOOR_BELL_V3,
            SMART_GUARD_CALL, SMART_GUARD_DELIVER, SMART_GUARD_LEAVE_MESSAGE, SMART_GUARD_OPEN_DOOR,
            SMART_GUARD_CALL_V4, SMART_GUARD_DELIVER_V4, SMART_GUARD_LEAVE_MESSAGE_V4, SMART_GUARD_OPEN_DOOR_V4,
            MOTION_VIDEO -> {
                // The service-plan preference decides the screen. When it is set, the event detail
                // dialog opens. When it is not, VideoDetailActivity opens with the item.
                if (PreferencesUtils.isServicePlanEnabled(activity)) {
                    HistoryDialogUtils.showEventDetail(activity, node, item)
                } else {
                    VideoDetailActivity.start(activity, node.serialNumber, item)
                }
            }

            else -> LOG.error("{} not supported yet!", eventType)
        }
    }

    /**
     * Returns null for event types the history list does not show, so callers can drop those
     * events. Both branches build the item the same way. The nullable context, node and time zone
     * are passed straight to the HistoryItem constructor.
     */
    fun createHistoryItem(context: Context?, node: NVLocalDeviceNode?, timeZone: TimeZone?, event: NVLocalDeviceAllEvent): HistoryItem? {
        return when (NVDeviceEventTypeV2.parse(event.type)) {
            MOTION, NEW_MOTION, DOOR_BELL_V2, DOOR_BELL_V4,MOTION_VIDEO -> HistoryItem(context, event, node, timeZone)
            SMART_GUARD_CALL, SMART_GUARD_DELIVER, SMART_GUARD_LEAVE_MESSAGE, SMART_GUARD_OPEN_DOOR,
            SMART_GUARD_CALL_V4, SMART_GUARD_DELIVER_V4, SMART_GUARD_LEAVE_MESSAGE_V4, SMART_GUARD_OPEN_DOOR_V4 -> HistoryItem(context, event, node, timeZone)
            else -> null
        }
    }

    @JvmStatic
    fun parseDeviceAlarmByAllEvent(event: NVLocalDeviceAllEvent): NVLocalDeviceAlarm {
        // The event's description field holds JSON, and only its alarmID is read from it.
        val description = FastJSONUtils.parseObject(event.description, MotionEventDescription::class.java)
        // The alarm is built from three fields: alert time and picture come from the event, and
        // alarm id comes from the parsed description.
        return NVLocalDeviceAlarm().apply {
            this.alertTime = event.alertTime
            this.alarmID = description.alarmID
            this.pic = event.pic
        }
    }

    @JvmStatic
    fun displayOEMImageWithURL(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, node: NVLocalDeviceNode?, pic: String?) {
        // Returns early only when both view and node are null. Otherwise it hands over to
        // displayHistoryHighDefinitionPicture, which makes the same check.
        if (view == null && node == null) {
            return
        }
        displayHistoryHighDefinitionPicture(context, view, amazonClientManager, node, pic)
    }

    fun displayHistoryItemCoverPicture(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, node: NVLocalDeviceNode?, item: HistoryItem?) {
        // A null node or item only logs a warning. The node is not used beyond this check, and the
        // image comes from the item's own bucket and key.
        when {
            node == null -> LOG.warn("node null!")
            item == null -> LOG.warn("item null!")
            else -> {
                downloadAndShowImage(context, view, amazonClientManager, NORMAL, item.bucket, item.key, R.drawable.history_default)
            }
        }
    }

    fun displaySelnoFenHomeEventCoverPicture(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, node: NVLocalDeviceNode?, item: HistoryItem?) {
        // Same as displayHistoryItemCoverPicture, except the picture is center-cropped instead of
        // fitted as it is.
        when {
            node == null -> LOG.warn("node null!")
            item == null -> LOG.warn("item null!")
            else -> downloadAndShowImage(context, view, amazonClientManager, CENTER_CROP, item.bucket, item.key, R.drawable.history_default)
        }
    }

    /**
     * The caller supplies the bucket and key directly, and the picture is center-cropped.
     */
    fun displayEventCoverPicture(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, bucket: String, key: String) {
        downloadAndShowImage(context, view, amazonClientManager, CENTER_CROP, bucket, key, R.drawable.history_default)
    }

    /**
     * Shows an avatar with the head placeholder. Because isProfilePicture is true, the download
     * goes through downloadProfilePicture, not downloadAwsFile.
     */
    fun displaySharedUserAvatar(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, imageURL: String?) {
        if (view == null) {
            return
        }
        val bucket = AmazonUtils.getBucketByURL(imageURL)
        // The key is derived the same way as in clearCacheHeadImage. That lets the cleanup find
        // the same local file.
        val key = AmazonUtils.getKeyOfPic(imageURL, null, null)
        downloadAndShowImage(context, view, amazonClientManager, NORMAL, bucket, key, R.drawable.head, true)
    }

    /**
     * Like displaySharedUserAvatar, but the key comes from getKeyByURL and the placeholder is
     * history_profile.
     */
    fun displaySmartGuardAvatar(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, imageURL: String?) {
        if (view == null) {
            return
        }
        val bucket = AmazonUtils.getBucketByURL(imageURL)
        val key = AmazonUtils.getKeyByURL(imageURL)
        downloadAndShowImage(context, view, amazonClientManager, NORMAL, bucket, key, R.drawable.history_profile, true)
    }

    @JvmStatic
    fun displayHistoryHighDefinitionPicture(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, node: NVLocalDeviceNode?, pic: String?) {
        if (view == null && node == null) {
            return
        }
        // The bucket comes from the picture URL alone, while the key is derived from both the node
        // and the URL.
        downloadAndShowImage(context, view, amazonClientManager, NORMAL, AmazonUtils.getBucketByURL(pic), AmazonUtils.getKeyOfPic(node, pic), R.drawable.history_default)
    }

    @JvmStatic
    fun displayHistoryThumbnail(context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, type: HistoryImageType, bucket: String, key: String) {
        downloadAndShowImage(context, view, amazonClientManager, type, bucket, key, R.drawable.history_default)
    }

    @JvmStatic
    fun displayRenviZaMotionCoverPicture(context: Context?, view: ImageView?, manager: AmazonClientManager, event: RenvizaMotionEvent, type: HistoryImageType) {
        downloadAndShowImage(context, view, manager, type, event.mBucket, event.mKey, R.drawable.history_default)
    }

    private fun downloadAndShowImage(
        context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, type: HistoryImageType,
        bucket: String, key: String, defaultSrc: Int
    ) {
        // The profile flag is fixed to false, so downloadAwsFile is used. The returned Disposable
        // is dropped, so the request cannot be cancelled from here.
        downloadAndShowImage(context, view, amazonClientManager, type, bucket, key, defaultSrc, false)
    }

    /**
     * Returns null without touching the view when bucket or key is missing. Otherwise it returns
     * the subscription for the download and display.
     */
    private fun downloadAndShowImage(
        context: Context?, view: ImageView?, amazonClientManager: AmazonClientManager, type: HistoryImageType,
        bucket: String?, key: String?, defaultSrc: Int, isProfilePicture: Boolean
    ): Disposable? {
        if (bucket == null || key == null) {
            // Only Y/N presence flags are logged, not the values themselves.
            LOG.warn("fail to download image, bucket:{}, key:{}", if (bucket == null) "N" else "Y", if (key != null) "Y" else "N")
            return null
        }
        // The local path depends only on the key. The same key therefore always maps to the same
        // file, and an earlier download gets reused.
        val path = getAlarmEventFilePath(key)

        // The tag is set before any async work starts. Every later draw checks that the tag still
        // contains this key, so a view reused for another item ignores late results.
        view!!.tag = key
        // The first subscribeOn keeps the download on the IO scheduler. The second subscribeOn,
        // placed below doOnSubscribe, makes that callback run on the main thread so it can touch
        // the view.
        return Observable.fromCallable { downloadImageCompat(amazonClientManager, path, bucket, key, isProfilePicture) }.subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The "downloading" drawable appears only when no local file exists yet. This
                // avoids a flash of the placeholder when the picture is already cached.
                if (! FileUtils.isFileExist(path)) {
                    showImageByTag(context, view, R.drawable.motion_downloading, CENTER_CROP, defaultSrc, key)
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    // The result is the local path. The key check happens in showImageByTag, not
                    // here.
                    showImageByTag(context, view, File(it), type, key, defaultSrc)
                } else {
                    showImageByTag(context, view, R.drawable.motion_download_fail, CENTER_CROP, defaultSrc, key)
                }
            }, { error ->
                showImageByTag(context, view, R.drawable.motion_download_fail, CENTER_CROP, defaultSrc, key)
                // Any exception from the download chain ends here. The view then shows the failure
                // drawable, if its tag still matches.
                LOG.error(Throwables.getStackTraceAsString(error))
            })
    }

    @JvmStatic
    fun downloadImageCompat(amazonClientManager: AmazonClientManager, imagePath: String, bucket: String?, key: String?, isProfilePicture: Boolean): String {
        var compatKey = key
        var compatBucket = bucket
        if (BitmapUtils.isValidBitmap(imagePath, true)) {
            return imagePath
        }
        // Thumbnail keys get two attempts. The first tries the thumbnail itself and swallows its
        // failure. The second uses the full-image key and bucket from the revert helpers, and any
        // failure there propagates.
        if (AmazonUtils.isThumbnailKey(compatKey)) {
            val result = try {
                downloadImage(amazonClientManager, compatBucket, compatKey, isProfilePicture)
            } catch (e: Exception) {
                null
            }
            if (result != null) {
                return result
            }
            compatKey = AmazonUtils.revertMotionImageKey(compatKey)
            compatBucket = AmazonUtils.revertMotionImageBucket(compatBucket)
        }
        // This path covers non-thumbnail keys and the fallback above. In the fallback case, the
        // file is stored under the path derived from the reverted key.
        return downloadImage(amazonClientManager, compatBucket, compatKey, isProfilePicture)
    }

    private fun downloadImage(manager: AmazonClientManager, bucket: String?, key: String?, avatar: Boolean): String {
        // The local file name is derived from the key, the same way downloadAndShowImage derives
        // its path.
        val filePath = getAlarmEventFilePath(key) ?: throw IllegalStateException(String.format("Failed to generate local path from key: %s:%s", bucket, key))
        val file = File(filePath)
        // Avatars use downloadProfilePicture. Both branches need the call to report success and
        // the file to exist, and they throw IOException otherwise.
        if (avatar) {
            val result = manager.downloadProfilePicture(bucket, key, file)
            if (result && FileUtils.isFileExist(filePath)) {
                return filePath
            }
            throw IOException(String.format("Failed to download avatar: %s:%s", bucket, key))
        }
        val result = manager.downloadAwsFile(bucket, key, file)
        if (result && FileUtils.isFileExist(filePath)) {
            return filePath
        }
        throw IOException(String.format("Failed to download picture: %s:%s", bucket, key))
    }

    @Deprecated("")
    @JvmStatic
    fun canPayCloudVideo(activity: BaseActivity, userID: Long, node: NVLocalDeviceNode): Boolean {
        // The result is whether the user owns the device. alsoWhenFalse carries a dialog with the
        // share_buy message and one got-it button, tied to the non-owner case.
        return (userID == node.ownerID).alsoWhenFalse {
            NVDialogFragment.create(
                DialogConfig(activity, null, null, null, null, R.string.share_buy)
            ).addButton(null, R.string.dialog_got_it).show(activity, "pay error")
        }
    }

    @JvmStatic
    fun getAlarmEventFilePath(key: String?): String {
        // Maps a key to a file in the app's private image folder. downloadImage,
        // downloadAndShowImage and clearCacheHeadImage all use it.
        return NVAppConfig.getPrivateImagePath(null, key)
    }

    @Deprecated("")
    fun getTotalPreview(previews: List<NVLocalDevicePreview>, serialNumber: String?): NVLocalDevicePreview {
        val localPreview = NVLocalDevicePreview()
        localPreview.serialNumber = serialNumber
        for (preview in previews) {
            if (localPreview.serialNumber == preview.serialNumber) {
                if (localPreview.startTime == 0L) {
                    localPreview.startTime = preview.startTime
                } else {
                    localPreview.startTime = if (preview.startTime < localPreview.startTime) preview.startTime else localPreview.startTime
                }
                if (localPreview.endTime == 0L) {
                    localPreview.endTime = preview.endTime
                } else {
                    localPreview.endTime = if (preview.endTime > localPreview.endTime) preview.endTime else localPreview.endTime
                }
            }
        }
        return localPreview
    }

    fun sortList(historyList: List<HistoryItem>): List<HistoryItem> {
        // newest first
        Collections.sort(historyList) { item1, item2 -> item2.alertTime.compareTo(item1.alertTime) }
        return historyList
    }

    @JvmStatic
    fun getDate(context: Context?, timeZone: TimeZone?, timestamp: Long): String {
        // The timestamp is moved to the start of its day in the given zone before the day string
        // is built. A null context or zone gives an empty string.
        return if (context != null && timeZone != null) DeviceTimeUtils.getDeviceDayStr(NvDateTimeUtils.getZeroClockTimeStamp(timestamp, timeZone), context, timeZone) else ""
    }

    @JvmStatic
    fun getTimeFromTimestamp(timestamp: Long, timeZone: TimeZone?): String {
        // Formats only the time of day, in the given zone.
        return NvDateTimeUtils.getClockTime(timeZone, timestamp)
    }

    @JvmStatic
    fun getMotionThumbnailBucket(node: NVLocalDeviceNode?, pic: String?): String? {
        // The node's own thumbnail bucket wins. It is replaced by the bucket parsed from the
        // picture URL when it is empty, when the node is null (the bucket is then null, which
        // isEmpty treats as empty), or when the node is a Camera II.
        var bucket = node?.motionThumbnailBucket
        if (TextUtils.isEmpty(bucket) || NvCameraFirmwareUtils.isCameraII(node)) {
            bucket = AmazonUtils.getBucketByURL(pic)
        }
        return bucket
    }

    /**
     * IoT keys separate fields with "_", and other keys use "-". Both are literal characters
     * inside the split regex.
     */
    fun getTimestampFromKey(key: String, onIot: Boolean): Long = onIot.let {
        if (it) "_" else "-"
    }.let { split ->
        try {
            // The code takes the fourth "/" segment, splits it, takes the third field and parses
            // the text before the first dot. For example, "a/b/c/x_y_123456.jpg" with onIot true
            // gives 123456. A field with no dot makes substring throw, which lands in the index
            // catch below. A non-numeric field throws NumberFormatException to the caller.
            key.split("/".toRegex()).toTypedArray()[3].split(split.toRegex()).toTypedArray()[2].let { it.substring(0, it.indexOf('.')) }.toLong()
        } catch (e: NullPointerException) {
            LOG.error("parse timestamp from key failed, key: {}, onIot: {}, error: {}", key, onIot, Throwables.getStackTraceAsString(e))
            // On a parse failure the method returns the current time, not an error value. The item
            // is then treated as just happened.
            System.currentTimeMillis()
        } catch (e: IndexOutOfBoundsException) {
            LOG.error("parse timestamp from key failed, key: {}, onIot: {}, error: {}", key, onIot, Throwables.getStackTraceAsString(e))
            System.currentTimeMillis()
        }
    }


    /**
     * Deletes each sharer's cached avatar file so the next displaySharedUserAvatar downloads it
     * again. Only files that exist are deleted.
     */
    fun clearCacheHeadImage(shareList: List<NVDeviceSharing>) {
        shareList.forEach { sharing ->
            val path = getAlarmEventFilePath(AmazonUtils.getKeyOfPic(sharing.icon, null, null))
            if (FileUtils.isFileExist(path)) {
                FileUtils.safeDelete(path)
            }
        }
    }

    private fun getPicassoCreator(context: Context?, file: File): RequestCreator {
        // Both overloads build a Picasso request through PicassoUtils, one from a file and one
        // from a drawable resource.
        return PicassoUtils.with(context).load(file)
    }

    private fun getPicassoCreator(context: Context?, drawableInt: Int): RequestCreator {
        return PicassoUtils.with(context).load(drawableInt)
    }

    @JvmOverloads
    @JvmStatic
    fun showImage(context: Context?, view: ImageView?, drawableInt: Int, type: HistoryImageType, defaultView: Int = R.drawable.history_default) {
        showImage(context, getPicassoCreator(context, drawableInt), view, type, defaultView)
    }

    /**
     * Draws the drawable only when the view's tag is a String containing the key. The check uses
     * contains, not equality, and key must be non-null. A mismatch means the view now belongs to
     * another item, so the code only logs.
     */
    fun showImageByTag(context: Context?, view: ImageView?, drawableInt: Int, type: HistoryImageType, defaultView: Int, key: String?) {
        if (view!!.tag != null && view.tag is String) {
            val tag = view.tag as String
            if (tag.contains(key!!)) {
                showImage(context, getPicassoCreator(context, drawableInt), view, type, defaultView)
            } else {
                LOG.warn("unmatched: tag:{}, key:{}", tag, key)
            }
        } else {
            LOG.warn("tag invalid!")
        }
    }

    private fun showImageByTag(context: Context?, view: ImageView?, file: File, type: HistoryImageType, key: String?, defaultView: Int) {
        // This cast assumes downloadAndShowImage has already set a String tag on the view. A
        // mismatched key is dropped silently.
        val tag = view!!.tag as String
        if (tag.contains(key!!)) {
            val creator = getPicassoCreator(context, file)
            // the file path stays the same across downloads, so the modification time is part of the cache key
            creator.stableKey(file.absolutePath + file.lastModified())
            showImage(context, creator, view, type, defaultView)
        }
    }

    /**
     * Every branch skips Picasso's memory cache and uses defaultView as both placeholder and error
     * image. Every branch also fits the picture to the view's size and differs only in scaling.
     * Any other type loads nothing.
     */
    private fun showImage(context: Context?, requestCreator: RequestCreator, view: ImageView?, type: HistoryImageType, defaultView: Int) {
        when (type) {
            NORMAL -> {
                requestCreator
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(defaultView)
                    .error(defaultView)
                    .fit()
                    .into(view)
            }
            CENTER_CROP -> {
                requestCreator
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(defaultView)
                    .error(defaultView)
                    .fit()
                    .centerCrop()
                    .into(view)
            }
            ROUND_CORNER_CENTER_CROP -> {
                requestCreator
                    .transform(RoundedCornersTransformation(20, 5))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(defaultView)
                    .error(defaultView)
                    .fit()
                    .centerCrop()
                    .into(view)
            }
            CENTER_INSIDE -> {
                requestCreator
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .placeholder(defaultView)
                    .error(defaultView)
                    .centerInside()
                    .fit()
                    .into(view)
            }
            else -> {
            }
        }
    }


    @JvmStatic
    fun clearTempCloudMediaCache(): Disposable {
        // The work block returns true only when the cache folder had at least one entry. The
        // success and error callbacks only log.
        return RxJavaUtils.subscribeOnIO({
            var result = false
            val mp4Folder = File(NVAppConfig.VIDEO_MP4_PATH)
            // Deletion runs only when the folder path lies under Android/data, the app-specific
            // external storage.
            if (mp4Folder.exists() && mp4Folder.absolutePath.contains("Android/data")) {
                val subFiles = mp4Folder.listFiles()
                subFiles?.let {
                    if (subFiles.isNotEmpty()) {
                        for (subFile in subFiles) {
                            // Subfolders and non-mp4 files are deleted, while mp4 files at the top
                            // level are kept. deleteFolder is used for single files as well.
                            if (subFile.isDirectory) {
                                FileUtils.deleteFolder(subFile.path, true)
                            } else if (subFile.isFile) {
                                if (!subFile.path.endsWith(".mp4")) {
                                    FileUtils.deleteFolder(subFile.path, true)
                                }
                            }
                        }
                        result = true
                    }
                }
            }
            result
        }, {
            LOG.debug("clear cloud media cache success")
        }, {
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    @JvmStatic
    fun checkAllDevicesTimeZone(devices: List<NVLocalDeviceNode?>?) {
        // Only devices owned by the current user get a time-zone update, and a null or empty list
        // does nothing.
        if (devices.isNullOrEmpty()) return
        // If the key manager throws, userID stays 0. In that case only devices whose ownerID is 0
        // match.
        var userID = 0L
        try {
            val manager: NVKeyManager = NvManagers.SERVICE.key()
            userID = manager.userID
        } catch (e: Exception) {
            LOG.warn("err: {}", Throwables.getStackTraceAsString(e))
        }

        val myDevice = mutableListOf<NVLocalDeviceNode?>().apply {
            devices.forEach { device ->
                if (device != null && device.ownerID == userID) {
                    // Duplicates are skipped by equality before being added. Nulls are filtered
                    // out, so the `!!` below cannot fail.
                    if (device !in this) this.add(device)
                }
            }
        }

        if (myDevice.isEmpty()) return
        try {
            // 设备数量
            val count = myDevice.size
            // A single device is updated on the calling thread. More devices get one pool thread
            // each.
            if (count == 1) {
                NvDeviceBusiness.updateTimezone(myDevice[0])
            } else {
                val cdl = CountDownLatch(count)
                val fixedThreadPool = Executors.newFixedThreadPool(count)
                for (i in 0 until count) {
                    val device = myDevice[i]!!
                    fixedThreadPool.submit(Runnable {
                        try {
                            NvDeviceBusiness.updateTimezone(device)
                        } catch (e1: Exception) {
                            LOG.error(Throwables.getStackTraceAsString(e1))
                        } finally {
                            // countDown sits in finally so a failed update still releases the
                            // latch. The calling thread blocks at await until every update has
                            // ended.
                            cdl.countDown()
                        }
                    })
                }
                try {
                    cdl.await()
                } catch (e: InterruptedException) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
                // The pool is shut down after all updates finish, or after the wait is
                // interrupted.
                fixedThreadPool.shutdown()
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }


    }

    @JvmStatic
    fun checkTimeZone(node: NVLocalDeviceNode) {
        // Does nothing for devices the current user does not own. Any failure, including the
        // user-id lookup, is logged as a warning and not thrown.
        try {
            val userID = NvManagers.SERVICE.key().userID
            if (userID != node.ownerID) {
                return
            }
            NvDeviceBusiness.updateTimezone(node);
        } catch (e: Exception) {
            LOG.warn("err: {}", Throwables.getStackTraceAsString(e))
        }
    }

    @JvmStatic
    fun getMotionEventIcon(content: Int): Int {
        // Content 1 selects the human-detection icon. Content 0 and any other value fall back to
        // the motion icon.
        return when (content) {
            0 -> R.drawable.history_motion_layers
            1 -> R.drawable.history_human_detection_layers
            else -> R.drawable.history_motion_layers
        }
    }
}
