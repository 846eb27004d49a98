/*
 * Shows the player screen's modal dialogs and wires each button to an action object or lambda.
 * Every dialog is built from a DialogConfig or title/content strings and passed to
 * NVDialogFragment.create, buttons are chained on, and show is called with a tag that ends in the
 * device serial number where a device is given. Dialogs with a custom layout and two phases use a
 * DialogFlow holding two blocks. The first block fills the binding and is reached through
 * flow.handleViewBinding from onViewBinding. The second acts on the filled binding and is reached
 * through flow.next from a button.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View

import androidx.documentfile.provider.DocumentFile

import com.google.zxing.WriterException
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.qrcode.QRCodeUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDynamicExposureGuideBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.AnsweredCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.EndCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.InterruptedCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.LeaveVoiceMessageHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBinding
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBinding
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.utils.PreferencesUtils

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

object PlayerDialogs {
    /**
     * Logger named after the object's simple name; the failed-recording, voice-message, QR-code
     * and exposure-guide paths write to it.
     */
    internal val LOG = LoggerFactory.getLogger(PlayerDialogs::class.java.simpleName)

    /**
     * Picks which explanation to show when playback cannot start, and returns whether a dialog was
     * shown. Online and sleeping gives the sleeping tip and true; online and awake gives no dialog
     * and false. Offline and upgrading gives the upgrading tip. Any other offline case gives the
     * offline dialog; every offline case returns true.
     */
    @JvmStatic
    fun showPlayFailureDialog(context: Context, node: NVLocalDeviceNode): Boolean {
        if(node.isOnline) {
            if(node.isSleepOn) {
                showSleepingTipDialog(context, node)
                return true
            }
            return false
        }
        // isUpgrading is only checked once isOnline is false, so an online device that is
        // upgrading falls through to the sleep check.
        if(node.isUpgrading) {
            showUpgradingTipsDialog(context, node)
            return true
        }
        showOfflineDialog(context, node)
        return true
    }

    private fun showUpgradingTipsDialog(context: Context, node: NVLocalDeviceNode?) {
        // needFinish sets both cancel options below and is also handed to each button action, so
        // the dialog behaves differently when the context is a HomeActivity. A null node still
        // works, and the tag then ends in the text null.
        val needFinish = context is HomeActivity
        NVDialogFragment.create(context, R.string.Home_Dialog_Upgrade_Title, R.string.Home_Dialog_Upgrade_Content)
                .addButton(null, R.string.Home_Dialog_Upgrade_Negative, UpgradingTipsSupportAction(context, node, needFinish))
                .addButton(null, R.string.Home_Dialog_Upgrade_Positive, UpgradingTipsRefreshAction(needFinish, context))
                .canceledOnBackPressed(needFinish)
                .canceledOnTouchOutside(needFinish)
                .show(context, "deviceUpgradingTip_" + node?.serialNumber)
    }

    private fun showOfflineDialog(context: Context, node: NVLocalDeviceNode?) {
        // The device type only chooses the content string: ESP devices get their own offline text.
        // The buttons and the cancel rules follow the same pattern as the upgrading tip.
        val type = DeviceType.getDeviceType(context, node)
        val needFinish = context is HomeActivity
        NVDialogFragment.create(context, R.string.Home_Dialog_Offline_Title,
                if(type.isESPDevice) R.string.Home_Dialog_ESPOffline_Content else R.string.Home_Dialog_Offline_Content)
                .addButton(null, R.string.Home_Dialog_Offline_Negative, OfflineDeviceDocumentsAction(context, node, needFinish))
                .addButton(null, R.string.form_confirm, OfflineDialogDismissAction(needFinish, context))
                .canceledOnBackPressed(needFinish)
                .canceledOnTouchOutside(needFinish)
                .show(context, "offline-tips_" + node?.serialNumber)
    }

    private fun showSleepingTipDialog(context: Context, device: NVLocalDeviceNode) {
        // An owner gets two buttons, cancel and sleep control, while a shared user only gets one
        // confirm button. finishWindow fills the last two DialogConfig slots and is passed to the
        // cancel and dismiss actions.
        val isOwner = device.isOwned
        val finishWindow = context is HomeActivity
        val nf = NVDialogFragment.create(DialogConfig(context, null, null, R.string.Home_Dialog_Sleep_Title, null,
                    if(isOwner) R.string.Home_Dialog_Sleep_Content else R.string.Home_Dialog_Sleep_SharedContent,
                null, null, null, null, null, null, null, false, finishWindow, finishWindow))
        if(isOwner) {
            nf.addButton(null, R.string.Home_Dialog_Sleep_Negative, SleepingTipCancelAction(finishWindow, context))
                .addButton(null, R.string.Home_Dialog_Sleep_Positive, SleepingTipSleepControlAction(context, device))
        } else {
            nf.addButton(null, R.string.Home_Dialog_Sleep_SharedConfirm, SleepingTipDismissAction(finishWindow, context))
        }
        nf.show(context, "sleepingTips_" + device.serialNumber)
    }

    /**
     * A null context shows nothing. A null device still builds the dialog, with both actions
     * receiving null.
     */
    fun showUnlockTheDoorDialog(context: Context?, device: NVLocalDeviceNode?) {
        if (context != null) {
            NVDialogFragment.create(DialogConfig(context).apply {
                layoutId = R.layout.dialog_doorbell_unlock_the_door
            })
                .addButton(null, R.string.LivePlay_Dialog_Unlock_Negative, UnlockCancelAction(context, device))
                .addButton(null, R.string.LivePlay_Dialog_Unlock_Positive, UnlockConfirmAction(context, device))
                .show(context, "unlock-the-door_" + device?.serialNumber)
        }
    }

    /**
     * Only a single got-it button is added, with no action attached.
     */
    fun showSnapshotFailedDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity, null, null, R.string.EventsViewer_Dialog_SaveFailed_Title, null, R.string.EventsViewer_Dialog_SaveFailed_Content))
            .addButton(null, R.string.dialog_got_it)
            .show(activity, "snapshot-failed")
    }

    /**
     * The Bitmap is only used for the preview, through SnapshotResultBinder. The Uri is what the
     * share button passes on. This overload and the path-based one share the tag snapshot-success.
     */
    fun showSnapshotSuccessDialog(activity: BaseActivity, bitmap: Bitmap, uri: Uri) {
        NVDialogFragment.create(DialogConfig(activity).apply {
            layoutId = R.layout.dialog_camera_player_snapshot_result
            styleId = R.style.NVDialogNoMinWidth
            onViewBinding = SnapshotResultBinder(bitmap)
        })
                .addButton(null, R.string.LivePlay_Dialog_Screenshot_Negative)
                .addButton(null, R.string.LivePlay_Dialog_Screenshot_Positive, SnapshotShareUriAction(activity, uri))
                .show(activity, "snapshot-success")
    }

    fun showSnapshotSuccessDialog(activity: BaseActivity, imagePath: String) {
        // The file at imagePath is handed to NvMediaUtils.scanMediaFile before the dialog appears.
        // The same path feeds both the preview loader and the share action.
        NvMediaUtils.scanMediaFile(activity, imagePath)
        NVDialogFragment.create(DialogConfig(activity).apply {
            layoutId = R.layout.dialog_camera_player_snapshot_result
            styleId = R.style.NVDialogNoMinWidth
            onViewBinding = SnapshotImageLoader(imagePath)
        })
                .addButton(null, R.string.LivePlay_Dialog_Screenshot_Negative)
                .addButton(null, R.string.LivePlay_Dialog_Screenshot_Positive, SnapshotShareImagePathAction(activity, imagePath))
                .show(activity, "snapshot-success")
    }

    /**
     * Runs MediaRecordMoveCallable through RxJavaUtils.subscribeOnIO. Its result goes to
     * RecordingResultConsumer along with the duration, and any error goes to
     * RecordingErrorConsumer. All three objects receive the activity.
     */
    fun handleMediaRecordResult(activity: BaseActivity, result: MediaRecordResult, duration: Int) {
        RxJavaUtils.subscribeOnIO(MediaRecordMoveCallable(result, activity), RecordingResultConsumer(activity, duration), RecordingErrorConsumer(activity))
    }

    internal fun showRecordingFailedDialog(context: Context): Boolean {
        // Only a BaseActivity is accepted. Any other context is logged and returns false without a
        // dialog, and the result of show is returned otherwise.
        if (context !is BaseActivity) {
            LOG.warn("ignored")
            return false
        }
        return NVDialogFragment.create(DialogConfig(context, null, null, R.string.LivePlay_Dialog_RecordFailed_Title, null, R.string.LivePlay_Dialog_RecordFailed_Content))
                .addButton(null, R.string.LivePlay_Dialog_RecordFailed_Positive)
                .show(context, "recorder-failed")
    }

    private fun showRecordingSuccessDialog(activity: BaseActivity, doc: DocumentFile, duration: Int): Boolean {
        // The DocumentFile variant splits the two flow phases into named classes: one binds the
        // duration for doc, the other shares it. The negative button has no action, and the
        // positive one advances the flow through RecordingSuccessNextAction.
        val flow = DialogFlow(
            RecordingDurationBinder(activity, doc, duration),
            RecordingShareAction(activity, doc),
        )
        return NVDialogFragment.create(DialogConfig(activity).apply {
            layoutId = R.layout.dialog_camera_player_recording_result
            styleId = R.style.NVDialogNoMinWidth
            onViewBinding = RecordingSuccessBindingHandler(flow)
        })
                .addButton(null, R.string.LivePlay_Dialog_Record_Negative)
                .addButton(null, R.string.LivePlay_Dialog_Record_Positive, RecordingSuccessNextAction(flow))
                .show(activity, "recording-success")
    }

    /**
     * Path-based variant that returns false for a context that is not a BaseActivity. Otherwise
     * the file is scanned first, then the dialog is shown with a preview frame and a duration.
     */
    @JvmStatic
    fun showRecordingSuccessDialog(context: Context, filePath: String, duration: Int): Boolean {
        if (context !is BaseActivity) {
            LOG.warn("ignore: duration:{}, path:{}", duration, filePath)
            return false
        }
        NvMediaUtils.scanMediaFile(context, filePath)
        val flow = DialogFlow<NvUiCameraPlayerRecordingResultDialogBinding>(
                { _, binding ->
                    var bitmap: Bitmap? = null
                    // The retriever reads both the preview frame and the length from filePath.
                    // Release is called after the try/catch, once the binding has been filled.
                    val retriever = MediaMetadataRetriever()
                    var durationString: String
                    try {
                        retriever.setDataSource(filePath)
                        bitmap = retriever.frameAtTime
                        // A failed source, absent duration metadata or a value that cannot be
                        // parsed all end in the catch. The catch formats the recorder's duration
                        // times 1000 instead. For example, 12 becomes 12000 before formatting,
                        // which matches the milliseconds read from the metadata.
                        val mediaDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                        durationString = NvDateTimeUtils.formatTimestamp(mediaDuration)
                    } catch (e: Exception) {
                        // fall back to the duration reported by the recorder
                        durationString = NvDateTimeUtils.formatTimestamp(duration * 1000L)
                        LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e))
                    }
                    // The frame is stored in the image view's tag so that the share block can read
                    // it back later. If no frame was read, the tag is never set.
                    bitmap?.apply {
                        binding.imageView.setImageBitmap(bitmap)
                        binding.imageView.tag = bitmap
                    }
                    binding.duration = durationString
                    retriever.release()
                },
                { _, binding ->
                    val bitmapObj = binding.imageView.tag
                    if (bitmapObj is Bitmap) {
                        SharingWindow.shareVideo(context, bitmapObj, filePath, null)
                    }
                },
        )
        return NVDialogFragment.create(DialogConfig(context).apply {
            layoutId = R.layout.dialog_camera_player_recording_result
            styleId = R.style.NVDialogNoMinWidth
            onViewBinding = { dialog, viewBinding -> flow.handleViewBinding(dialog, viewBinding) }
        })
            .addButton(null, R.string.LivePlay_Dialog_Record_Negative, RecordingSuccessNoOpAction)
            .addButton(null, R.string.LivePlay_Dialog_Record_Positive, { dlg, _, _ -> flow.next(dlg) })
            .show(context, "recording-success")
    }

    /**
     * Needs both context and callback, or nothing happens. With an empty stored list the call is
     * hung up at once through the callback and no dialog is shown.
     */
    @JvmStatic
    fun showLeaveVoiceMessageDialog(context: Context?, device: NVLocalDeviceNode?, callback: LeaveVoiceMessageHandler?) {
        if (context != null && callback != null) {
            val voiceMessages = PreferencesUtils.getVoiceMessages(context)
            if (voiceMessages.isEmpty()) {
                LOG.warn("voice message list is not prepared!")
                callback.onDoorBellLeavingVoiceMessageHangUp(context, device)
                return
            }
            LOG.info("voice message list: {}", voiceMessages)
            val flow = DialogFlow<NvUiCameraLeaveAMessageBinding>(
                { _, binding ->
                    binding.selection = 0
                    binding.selectedVoiceMessage = voiceMessages[0]
                    binding.presenter = VoiceMessageDialogPresenter(context, binding, voiceMessages)
                },
                { _, binding ->
                    callback.onDoorBellLeavingVoiceMessageSend(context, device, binding.selectedVoiceMessage)
                },
            )
            // This config carries the voice-message layout and the no-min-width style in its
            // positional slots.
            val config = DialogConfig(context, null, null, null, null, null, null, null, null, null,
                    R.style.NVDialogNoMinWidth, R.layout.dialog_doorbell_voice_message, null, false, true, true).apply {
                onViewBinding = { dialog, viewBinding -> flow.handleViewBinding(dialog, viewBinding) }
            }
            // The negative-labelled button runs flow.next, which sends the currently selected
            // message. The positive-labelled button hangs up through the callback.
            NVDialogFragment.create(config)
                .addButton(null, R.string.RingCall_Dialog_VoiceMsg_Negative, { dialog, _, _ -> flow.next(dialog) })
                .addButton(null, R.string.RingCall_Dialog_VoiceMsg_Positive, { _, _, _ -> callback.onDoorBellLeavingVoiceMessageHangUp(context, device) })
                .show(context, "leave-a-message_" + device?.serialNumber)
        }
    }

    /**
     * Both buttons first clear the stored missed-call device ID, then report cancel or confirm to
     * the callback. Nothing happens if the activity or the callback is null.
     */
    @JvmStatic
    fun showMissingCallDialog(activity: BaseActivity?, device: NVLocalDeviceNode?, callback: MissedCallHandler?) {
        if (activity != null && callback != null) {
            NVDialogFragment.create(activity, R.string.RingCall_Dialog_MissingCall_Title, R.string.RingCall_Dialog_MissingCall_Content)
                .addButton(null, R.string.RingCall_Dialog_MissingCall_Negative, { _, _, _ ->
                    PreferencesUtils.removeMissedCallDeviceID(activity)
                    callback.onDoorBellCallMissedCancel(activity, device)
                })
                .addButton(null, R.string.RingCall_Dialog_MissingCall_Positive, { _, _, _ ->
                    PreferencesUtils.removeMissedCallDeviceID(activity)
                    callback.onDoorBellCallMissedConfirmed(activity, device)
                })
                .show(activity, "missing-call_" + device?.serialNumber)
        }
    }

    /**
     * Has a single confirm button that reports to the callback. A null device is allowed, and its
     * tag then ends in null.
     */
    @JvmStatic
    fun showInterruptedCallDialog(context: Context?, device: NVLocalDeviceNode?, callback: InterruptedCallHandler?) {
        if (context != null && callback != null) {
            NVDialogFragment.create(context, R.string.RingCall_Dialog_InterruptCall_Title, R.string.RingCall_Dialog_InterruptCall_Content)
                .addButton(null, R.string.RingCall_Dialog_InterruptCall_Positive, { _, _, _ -> callback.onDoorBellCallInterruptedConfirmed(context, device) })
                .show(context, "interrupted-call_" + device?.serialNumber)
        }
    }

    @JvmStatic
    fun showCallEndsDialog(context: Context?, device: NVLocalDeviceNode?, callback: EndCallHandler?) {
        // Unlike the interrupted-call dialog, this one also requires a non-null device, so the tag
        // can use the serial directly.
        if (context != null && device != null && callback != null) {
            NVDialogFragment.create(context, R.string.RingCall_Dialog_CallTimeLimit_Title, R.string.RingCall_Dialog_CallTimeLimit_Content)
                .addButton(null, R.string.RingCall_Dialog_CallTimeLimit_Positive, { _, _, _ -> callback.onDoorBellCallEndsConfirmed(context, device) })
                .show(context, "call-ending_" + device.serialNumber)
        }
    }

    @JvmStatic
    fun showCallAlreadyAnswered(context: Context?, device: NVLocalDeviceNode?, callback: AnsweredCallHandler?) {
        if (context != null && device != null && callback != null) {
            // Uses the same call-ending tag prefix as showCallEndsDialog, so both dialogs get the
            // same tag for one device.
            NVDialogFragment.create(context, R.string.RingCall_Dialog_PhoneAnswered_Title, R.string.RingCall_Dialog_PhoneAnswered_Content)
                .addButton(null, R.string.RingCall_Dialog_PhoneAnswered_Positive, { _, _, _ -> callback.onDoorBellAlreadyAnsweredConfirmed(context, device) })
                .show(context, "call-ending_" + device.serialNumber)
        }
    }

    @JvmStatic
    fun showQRCodeGenerateDialog(activity: Context) {
        // Default shared preferences hold the last SSID and password between openings. The first
        // block fills the fields from them, and the second block writes them back.
        val p = PreferenceManager.getDefaultSharedPreferences(activity)
        val flow = DialogFlow<QRCodeGenerateDialogBinding>(
                { _, binding ->
                    binding.inSmallSize = true
                    binding.singleText = false

                    binding.imageQrcode.setOnClickListener(QRCodeSizeToggleDelegate(binding))
                    binding.imageQrcode.setOnLongClickListener(QRCodeSingleTextToggleListener(binding))

                    binding.editSsid.setText(p.getString("qrcode_gernerate_dialog_ssid", null))
                    binding.editPassword.setText(p.getString("qrcode_gernerate_dialog_password", null))
                },
                { _, binding ->
                    try {
                        var ssid = binding.editSsid.text.toString()
                        val password = binding.editPassword.text.toString()
                        // Both fields are saved before any check. Empty input is therefore stored
                        // too, even though no code is generated for it.
                        val editor = p.edit().also {
                            it.putString("qrcode_gernerate_dialog_ssid", ssid)
                            it.putString("qrcode_gernerate_dialog_password", password)
                        }
                        editor.apply()
                        // Unless singleText is set, the SSID text is replaced by the Wi-Fi config
                        // message built from the SSID and the password. With singleText set, the
                        // SSID field's text is encoded on its own.
                        if (!binding.singleText) {
                            ssid = QRCodeUtils.getWiFiConfigMessage(ssid, password)
                        }
                        // Empty text to encode ends the block, and the image keeps whatever it
                        // showed before.
                        if (TextUtils.isEmpty(ssid)) {
                            return@DialogFlow
                        }
                        // The bitmap is square, with qrcode_max_width used for both width and
                        // height. A WriterException from encoding is logged instead of being
                        // thrown.
                        val bitmap = QRCodeUtils.generateBitmap(ssid, activity.resources.getDimensionPixelSize(R.dimen.qrcode_max_width), activity.resources.getDimensionPixelSize(R.dimen.qrcode_max_width))
                        binding.imageQrcode.setImageBitmap(bitmap)
                    } catch (e: WriterException) {
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                },
        )
        NVDialogFragment.create(DialogConfig(activity).apply {
            layoutId = R.layout.dialog_qrcode_generate
            onViewBinding = { dialog, viewBinding -> flow.handleViewBinding(dialog, viewBinding) }
        })
            .addButton(null, R.string.Common_Navigation_Text_Cancel, { dialog, _, _ -> dialog.dismiss(activity) })
            .addButton("生成二维码", null, { dialog, _, _ -> flow.next(dialog) }, null, null, false)
            .show(activity, "generate-qrcode")
    }

    /**
     * Skipped when the device does not support manual exposure, or when this user name has already
     * been marked as having seen the guide. Otherwise a full-screen guide is shown, bound to the
     * model.
     */
    @JvmStatic
    fun showExposureGuide(activity: NvActivityTpl, device: NVLocalDeviceNode, model: PlayerModel?, userName: String?) {
        if (!device.supportManualExposure() || PreferencesUtils.hasManualExposureGuideShown(activity as Context, userName))
            return

        NVDialogFragment.create(DialogConfig(activity, null, null, null, null, null, null, null, null, null,
                R.style.CommonFullScreenDialogStyle, R.layout.view_camera_player_dynamic_exposure_guide,
                true, false, true, false).apply {
            onViewBinding = { dialog, viewBinding ->
                val bind = viewBinding as ViewCameraPlayerDynamicExposureGuideBinding
                bind.model = model
                bind.root.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        // Tapping anywhere on the guide dismisses it. Only a non-empty user name
                        // is marked as shown first; an empty or null name is just logged.
                        if (!userName.isNullOrEmpty()) {
                            PreferencesUtils.markManualExposureGuideShown(activity, userName)
                            dialog.dismiss()
                            return
                        }
                        LOG.warn("Failed to markManualExposureGuideShown")
                        dialog.dismiss()
                    }
                })
            }
        }).onDismiss { _, _ ->
            // closing the guide without marking it as shown leaves the player
            if (!userName.isNullOrEmpty()) {
                // After a tap with a user name, the mark is already stored and the activity stays
                // open. Any other dismissal finds no mark and finishes the activity. When the user
                // name is empty, dismissal never finishes it.
                if (!PreferencesUtils.hasManualExposureGuideShown(activity as Context, userName))
                    activity.finish()
            }
        }.show(activity, "exposure-guide_" + device.serialNumber)
    }

    @JvmStatic
    fun showQRCodeScanResultDialog(activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    @JvmStatic
    fun showSavedToAlbumDialog(context: Context) {
        // No buttons are added; the dialog only shows the download tip text and the save-to-album
        // drawable.
        NVDialogFragment.create(DialogConfig(context, null, null, null, null,
                R.string.download_btn_tips, R.drawable.popup_savetoalbum, 80, 80))
            .show(context, "saveToAlbum")
    }

    /**
     * Uses the same title and content strings as showSnapshotFailedDialog, but with the screenshot
     * negative label and its own tag.
     */
    @JvmStatic
    fun showFailedSavingToAlbumDialog(context: Context) {
        NVDialogFragment.create(DialogConfig(context, null, null, R.string.EventsViewer_Dialog_SaveFailed_Title, null, R.string.EventsViewer_Dialog_SaveFailed_Content))
                .addButton(null, R.string.LivePlay_Dialog_Screenshot_Negative)
                .show(context, "save_image_failed")
    }
}
