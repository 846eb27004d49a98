/*
 * Builds and shows the modal dialogs of the event history screens, each made with
 * NVDialogFragment.create from a DialogConfig, given buttons and shown under a fragment tag.
 * isCloudVideoPrepared is the gate before playback. It looks at a HistoryItem's type, record path,
 * expiry and status, opens the dialog that explains why playback cannot start, and returns whether
 * the caller may go on. Text that carries event details goes through formatDialogContent, which
 * appends the item's JSON in UI debug mode. The deprecated overload gates on cloud service access
 * rights and can start an Rx check whose Disposable the caller keeps between calls.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context

import androidx.core.util.Consumer

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

object HistoryDialogUtils {

    /**
     * Opens VideoDetailActivity only when the gate passes. ignoreUploading is true here, so an
     * event that is still uploading opens the detail screen instead of the uploading dialog.
     */
    fun showEventDetail(context: Context, device: NVLocalDeviceNode, item: HistoryItem) {
        if (isCloudVideoPrepared(context, device, item, true)) {
            VideoDetailActivity.start(context, device.serialNumber, item)
        }
    }

    /**
     * Returns true when playback may start; otherwise it shows one explaining dialog and returns
     * false. Doorbell V4 and motion video events are judged by their record path. A valid path
     * passes at once, and an invalid one is checked first for expiry, then for whether the upload
     * is still running. Other events are judged by status alone. Example: a motion event with an
     * invalid path that is not expired and still uploading passes when ignoreUploading is true,
     * and shows the uploading dialog when it is false.
     */
    @JvmStatic
    fun isCloudVideoPrepared(context: Context, device: NVLocalDeviceNode, item: HistoryItem, ignoreUploading: Boolean): Boolean {
        if (item.isDoorBellV4Event() || item.isMotionVideoEvent()) {
            if (!item.isRecordPathValid()) {
                // Expiry is checked before upload state, so an expired event shows the expired
                // dialog even if it is marked as uploading.
                if (item.isExpired()) {
                    HistoryDialogUtils.showEventExpiredDialog(context, device, item)
                    return false
                } else if (!item.isMotionVideoUploading()) {
                    HistoryDialogUtils.showNoVideoRecordDialog(context, device, item)
                    return false
                } else if (!ignoreUploading) {
                    showVideoUploadingDialog(context, item)
                    return false
                }
            }
        } else {
            // Statuses other than NO_RECORD and UPLOADING fall through to true, and so does
            // UPLOADING when ignoreUploading is set.
            when (item.status) {
                NVDeviceEventStatus.NO_RECORD -> {
                    HistoryDialogUtils.showNoVideoRecordDialog(context, device, item)
                    return false
                }
                NVDeviceEventStatus.UPLOADING -> if (!ignoreUploading) {
                    showVideoUploadingDialog(context, item)
                    return false
                }
                else -> {
                }
            }
        }
        return true
    }

    /**
     * The positive button opens the protection plan web page for this device's serial number; the
     * negative button only closes the dialog.
     */
    private fun showEventExpiredDialog(context: Context, device: NVLocalDeviceNode, item: HistoryItem) {
        val warnning = context.getString(R.string.Notification_Dialog_ExpireData_Content)
        val warningFull = formatDialogContent(context, item, warnning)
        NVDialogFragment.create(DialogConfig(
                context,
                titleRes = R.string.Notification_Dialog_ExpireData_Title,
                content = warningFull))
                .addButton(
                        textRes = R.string.Notification_Dialog_ExpireData_Negative)
                .addButton(
                        textRes = R.string.Notification_Dialog_ExpireData_Positive,
                        onClick = { _, _, _ -> WebViewUtils.showRenvizaProtect(context, device.getSerialNumber()) })
                .show(context, "ExpireData")
    }

    /**
     * device may be null; it is only passed on to CloudServiceUtils.showIntroduction when the user
     * taps the negative button. With the service plan preference on, the text is formatted with
     * the item and the dialog offers the plan introduction; otherwise a plain dialog built only
     * from resources is shown.
     */
    fun showNoVideoRecordDialog(context: Context, device: NVLocalDeviceNode?, item: HistoryItem) {
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            val warning = context.getString(R.string.Notification_Dialog_NoService_Content)
            val warningFull = formatDialogContent(context, item, warning)
            NVDialogFragment.create(DialogConfig(
                    context,
                    titleRes = R.string.Notification_Dialog_NoService_Title,
                    content = warningFull))
                    .addButton(
                            textRes = R.string.Notification_Dialog_NoService_Negative,
                            onClick = { _, _, _ ->
                                CloudServiceUtils.showIntroduction(
                                        context,
                                        device,
                                        PlanType.EVENT_VIDEO_RECORDING)
                            })
                    .addButton(
                            textRes = R.string.Notification_Dialog_NoService_Positive)
                    .show(context, "NoService")
        } else {
            NVDialogFragment.create(DialogConfig(
                    context,
                    titleRes = R.string.EventsViewer_Dialog_NoRecord_Title,
                    contentRes = R.string.EventsViewer_Dialog_NoRecord_Content))
                    .addButton(
                            textRes = R.string.EventsViewer_Dialog_Common_Positive)
                    .show(context, "noRec")
        }
    }

    @JvmStatic
    fun showVideoUploadingDialog(context: Context, item: HistoryItem) {
        // Both branches pick the same strings: a still-recording pair for motion video events and
        // an uploading pair for all others. Only the enabled branch runs the text through
        // formatDialogContent, so debug JSON appears only when the service plan preference is on.
        // Both branches use the tag "uploading".
        val enabled = PreferencesUtils.isServicePlanEnabled(context)
        val messageRes: Int
        val titleRes: Int
        if (enabled) {
            if (item.isMotionVideoEvent()) {
                messageRes = R.string.EventViewer_Dialog_StillRecording_Content
                titleRes = R.string.EventViewer_Dialog_StillRecording_Title
            } else {
                messageRes = R.string.EventsViewer_Dialog_Uploading_Content
                titleRes = R.string.EventsViewer_Dialog_Uploading_Title
            }
            val content = context.getString(messageRes)
            val fullContent = formatDialogContent(context, item, content)
            NVDialogFragment.create(DialogConfig(
                    context,
                    titleRes = titleRes,
                    content = fullContent))
                    .addButton(
                            textRes = R.string.EventsViewer_Dialog_Common_Positive)
                    .show(context, "uploading")
        } else {
            if (item.isMotionVideoEvent()) {
                messageRes = R.string.EventViewer_Dialog_StillRecording_Content
                titleRes = R.string.EventViewer_Dialog_StillRecording_Title
            } else {
                messageRes = R.string.EventsViewer_Dialog_Uploading_Content
                titleRes = R.string.EventsViewer_Dialog_Uploading_Title
            }
            NVDialogFragment.create(DialogConfig(
                    context,
                    titleRes = titleRes,
                    contentRes = messageRes))
                    .addButton(
                            textRes = R.string.EventsViewer_Dialog_Common_Positive)
                    .show(context, "uploading")
        }
    }

    @JvmStatic
    fun showDownloadFailedDialog(context: Context, item: HistoryItem, reasonResId: Int, tag: String?) {
        val message = context.getString(reasonResId)
        val messageFull = formatDialogContent(context, item, message)
        NVDialogFragment.create(DialogConfig(
                context,
                titleRes = R.string.EventsViewer_Dialog_DownloadFailed_Title,
                content = messageFull))
                .addButton(
                        textRes = R.string.EventsViewer_Dialog_Common_Positive)
                .show(context, tag)
    }

    @JvmStatic
    fun showConvertFailedDialog(context: BaseActivity, item: HistoryItem) {
        val message = context.getString(R.string.EventsViewer_Dialog_DownloadFailed_Content)
        val messageFull = formatDialogContent(context, item, message)
        NVDialogFragment.create(DialogConfig(
                context,
                titleRes = R.string.EventsViewer_Dialog_DownloadFailed_Title,
                content = messageFull))
                .addButton(
                        textRes = R.string.EventsViewer_Dialog_Common_Positive)
                .show(context, "convert-failed")
    }

    // In UI debug mode the item's JSON is appended to the dialog text
    private fun formatDialogContent(context: Context, item: HistoryItem, warning: String): String {
        // trimIndent drops the blank first and last lines of the raw string and its indentation,
        // so the JSON follows the warning after exactly one line break. Example: "Expired" becomes
        // "Expired\n{...}".
        return if (PreferencesUtils.isAppUIDebugEnabled(context))
            warning + """

                ${FastJSONUtils.toJSONString(item)}
                """.trimIndent()
        else
            warning
    }

    @JvmStatic
    fun handleAwsS3FileNotFound(context: Context, item: HistoryItem) {
        // A missing S3 file inside the uploading window is treated as not yet uploaded rather than
        // lost.
        if (isEventUploading(item.alertTime))
            showVideoUploadingDialog(context, item)
        else
            showDownloadFailedDialog(context, item, R.string.EventsViewer_Text_NoData, "NO_DATA")
    }

    // An event is treated as still uploading within this period after its alert time
    @JvmStatic
    fun isEventUploading(alertTimeUTC: Long): Boolean
            = System.currentTimeMillis() - alertTimeUTC < S3_VIDEO_EVENT_UPLOADING_MAX_PERIOD

    /**
     * Ten minutes in milliseconds, 10 × 60 × 1000 = 600,000. Example: an alert 5 minutes old gives
     * 300,000 < 600,000 and counts as uploading, while one 12 minutes old gives 720,000 and does
     * not. An alert time later than the current clock gives a negative difference and also counts
     * as uploading.
     */
    private const val S3_VIDEO_EVENT_UPLOADING_MAX_PERIOD = 10 * 60 * 1000L

    /**
     * Unlike the newer overload, this one never ignores uploading events. For a non-motion event
     * whose known service info lacks access rights, it returns false in both branches and shows
     * the buy dialog only when HistoryUtils.canPayCloudVideo allows it; device is asserted
     * non-null there. A null oldServiceInfo skips the access check and goes straight to the status
     * checks.
     */
    @JvmStatic
    @Deprecated("")
    fun isCloudVideoPrepared(
            context: BaseActivity,
            device: NVLocalDeviceNode?,
            item: HistoryItem,
            userCredential: NVUserCredential,
            oldServiceInfo: ServiceInfoV2?,
            lastTask: Disposable?,
            nextTask: Consumer<Disposable>?): Boolean {
        if (!item.isMotionVideoEvent() && oldServiceInfo != null && !oldServiceInfo.hasAccessRight()) {
            return if (HistoryUtils.canPayCloudVideo(context, userCredential.userID, device!!)) {
                showBuyCloudServiceDialog(
                        context,
                        device,
                        NvManagers.SERVICE.cloud(),
                        lastTask,
                        nextTask)
                false
            } else {
                false
            }
        } else {
            when (item.status) {
                NVDeviceEventStatus.NO_RECORD -> {
                    HistoryDialogUtils.showNoVideoRecordDialog(context, device, item)

                    return false
                }
                NVDeviceEventStatus.UPLOADING -> {
                    showVideoUploadingDialog(context, item)

                    return false
                }
                else -> {
                }
            }
        }
        return true
    }

    /**
     * The positive button disposes lastTask before it starts a new cloud service check for the
     * RING_RECORDING group behind a progress dialog. It then hands the new Disposable to nextTask,
     * so the caller can dispose it on the next call; when nextTask is null the new task is not
     * kept anywhere. If the service info comes back null, the error goes to ExceptionUtils.handle;
     * otherwise the user is taken to trial or purchase.
     */
    @Deprecated("")
    internal fun showBuyCloudServiceDialog(
            context: BaseActivity,
            node: NVLocalDeviceNode?,
            cloudServiceManager: CloudServiceManager?,
            lastTask: Disposable?,
            nextTask: Consumer<Disposable>?) {
        NVDialogFragment.create(DialogConfig(
                context,
                titleRes = R.string.EventsViewer_Dialog_EnableRingCloudService_Title,
                contentRes = R.string.EventsViewer_Dialog_EnableRingCloudService_Content))
                .addButton(
                        textRes = R.string.EventsViewer_Dialog_EnableCloudService_Negative)
                .addButton(
                        textRes = R.string.EventsViewer_Dialog_EnableCloudService_Positive,
                        onClick = { _, _, _ ->
                            RxJavaUtils.unsubscribe(lastTask)
                            val disposable = CloudServiceUtils.checkCloudService(
                                    context,
                                    getLoadingDialog(context),
                                    node,
                                    cloudServiceManager,
                                    ECloudServiceGroup.RING_RECORDING,
                                    object : CloudServiceUtils.CloudServiceInfoChangedListener {
                                        override fun onCloudServiceInfoPrepared(serviceInfo: ServiceInfoV2?, e: Throwable?) {
                                            if (serviceInfo == null) {
                                                ExceptionUtils.handle(context, e)
                                            } else {
                                                CloudServiceUtils.jumpToStartTrialOrPurchase(context, node, serviceInfo)
                                            }
                                        }
                                    })
                            nextTask?.accept(disposable)
                        })
                .show(context, "ringRecord-guide")
    }

    /**
     * context must not be null, because it is asserted with !!.
     */
    @Deprecated("")
    internal fun getLoadingDialog(context: Context?): NVDialogFragment = NVDialogFragment.newProgressDialog(context!!)

    /**
     * Its only button reuses the positive label of the screenshot dialog.
     */
    @JvmStatic
    fun showSaveMediaFailed(context: BaseActivity) {
        NVDialogFragment.create(DialogConfig(
                context,
                titleRes = R.string.EventsViewer_Dialog_SaveFailed_Title,
                contentRes = R.string.EventsViewer_Dialog_SaveFailed_Content))
                .addButton(
                        textRes = R.string.LivePlay_Dialog_Screenshot_Positive)
                .show(context, "saveMediaFailed")
    }
}
