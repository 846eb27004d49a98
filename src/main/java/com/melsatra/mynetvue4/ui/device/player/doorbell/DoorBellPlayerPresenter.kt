/*
 * Runs the player screen for an incoming doorbell call. It starts the camera stream, rings while
 * the call is unanswered, and turns the user's choices into device calls, UI-model updates and
 * finishing the hosting activity. Those choices are answer, leave a voice message, hang up, or
 * acknowledge a timeout or lost connection. Device calls for answering and for hanging up with a
 * message run on an IO thread through RxJavaUtils, and the model and screen are updated in the
 * callbacks. The notifier is the only ringing hook and is optional, so it must be set through
 * setDoorBellNotifier before onResume for ringing to start on that resume.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.AnsweredCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.EndCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.InterruptedCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.LeaveVoiceMessageHandler
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DoorBellPlayerPresenter(context: Context, viewHolder: PlayerViewHolder, device: NVLocalDeviceNode,
                              private val notification: NvNotification?,
                              val uiModel: DoorBellUiModel) : PlayerPresenterTpl(context, PlayerType.CALL, viewHolder, device, uiModel), AudioOnlyButtonPresenter {

    protected override fun doStartCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        // When doorBellCallingSimulating is set, a plain live stream at AUTO quality is opened
        // instead of the doorbell stream; the same handler receives events either way.
        if(uiModel.doorBellCallingSimulating.get()) {
            LOG.info("camera.connect: live:{}, q:AUTO", device.serialNumber)
            device.live(ENvMediaQuality.AUTO, handler)
        }else{
            LOG.info("camera.connect: doorbell:{}", device.serialNumber)
            device.playDoorBell(handler)
        }
    }

    protected override fun doStopCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        // The handler is not used here: the device is stopped the same way whether the live or the
        // doorbell stream was started.
        device.stop()
    }

    /**
     * Stays null until setDoorBellNotifier is called; every use goes through a safe call, so
     * ringing start and stop are skipped while it is unset.
     */
    private var doorBellNotifier: DoorBellNotifier? = null

    fun setDoorBellNotifier(notifier: DoorBellNotifier?) {
        doorBellNotifier = notifier
    }

    /**
     * The avatar URL is read from the model only here, so this class does not reload the cover if
     * the URL changes later.
     */
    init {
        val holder = viewHolder
        holder.titleBar?.setOnLeftBtnClick(null)
        holder.audioOnlyButton?.setPresenter(this)
        loadDoorBellAvatar(holder, uiModel)
    }

    private fun loadDoorBellAvatar(viewHolder: PlayerViewHolder, uiModel: DoorBellUiModel) {
        val url = uiModel.audioOnlyCover.avatar.get()
        val context = viewHolder.context
        val cover = viewHolder.audioOnlyCover
        // Loading is skipped with a warning when there is no context, no cover view, or the URL is
        // null or empty; the cover then keeps whatever it already showed.
        if(null == context || null == cover || TextUtils.isEmpty(url)) {
            LOG.warn("ignore avatar loading...ctx:{}, cover:{}, url:{}", context, cover, url)
            return
        }

        LOG.debug("avatar loading:{}", url)
        // The URL is split into a storage bucket and key, which PicassoDownloader turns into the
        // URL actually loaded; the !! cannot throw because the emptiness check above already
        // rejected null.
        val bucket = AmazonUtils.getBucketByURL(url!!)
        val target = AmazonUtils.getKeyByURL(url)
        val genUrl = PicassoDownloader.generateUrl(bucket, target)
        // Shows the default user image until the download finishes, then center-crops the result
        // to the avatar view's size.
        PicassoUtils.with(context)
                .load(genUrl)
                .placeholder(R.drawable.user_image_default)
                .centerCrop()
                .fit()
                .into(cover.avatar)
    }

    /**
     * Ringing is tied to visibility: it starts on every resume until the call is answered and stops
     * on every pause, and does nothing while no notifier is set.
     */
    override fun onResume() {
        super.onResume()
        if (!uiModel.isDoorBellAnswered.get()) {
            doorBellNotifier?.startRingCalling()
        }
    }

    override fun onPause() {
        super.onPause()
        doorBellNotifier?.stopRingCalling()
    }

    override fun isNVPtzSupported(): Boolean {
        // PTZ needs both device support and a running camera service; canLongPress applies the
        // same pattern to manual exposure.
        return device.supportPTZ() && device.isCameraServiceRunning
    }

    override fun canLongPress(): Boolean {
        return device.supportManualExposure() && device.isCameraServiceRunning
    }

    override fun dispatchPtzDegreeControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int) {
        val device = device
        LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", left, leftDegree, up, upDegree)
        // Logs the request, then forwards it to SimpleCameraControl together with this presenter's
        // context and device.
        SimpleCameraControl.ptzControl(context, device, up, leftDegree, left, upDegree)
    }

    override fun dispatchNVMotionEvent(view: View?, event: MotionEvent?) {
    }

    override fun onNVMotionEventEnabled(): Boolean {
        return true
    }

    protected override fun ignoreMicrophoneSwitch(): Boolean {
        // Once the call has been answered on another client, microphone toggles are refused
        // whatever the base class would decide; otherwise the base class decides.
        if (uiModel.doorBellAlreadyAnswered.get()) {
            LOG.debug("ignore microphone control while door bell call already been answered")
            return true
        }
        return super.ignoreMicrophoneSwitch()
    }

    fun handleDoorBellAlreadyAnswered() {
        // The flag is set first so that ignoreMicrophoneSwitch blocks later toggles. The
        // microphone is then turned off and a dialog is shown whose confirm handler does nothing,
        // so the screen stays open.
        uiModel.setDoorBellAlreadyAnswered(true)
        setAndroidMicrophoneEnabled(false) //disable microphone while answered
        PlayerDialogs.showCallAlreadyAnswered(context, device, object : AnsweredCallHandler {
            override fun onDoorBellAlreadyAnsweredConfirmed(context: Context, node: NVLocalDeviceNode) {

            }
        })
    }

    fun ignoreTheDoorBellCalling() {
        showPlugin()
        PlayerDialogs.showLeaveVoiceMessageDialog(context, device, object : LeaveVoiceMessageHandler {
            override fun onDoorBellLeavingVoiceMessageSend(context: Context, device: NVLocalDeviceNode, message: String) {
                // The hang-up with a message is blocking work run on an IO thread. On success
                // hasBeenHangUp is set before finishing; on error the activity is finished without
                // setting it.
                RxJavaUtils.subscribeOnIO(Callable<Boolean> {
                    LOG.info("camera.connect: hangUp:{}, msg:{}", device.serialNumber, message)
                    device.hangUp(message)
                    true
                },
                        Consumer { uiModel.hasBeenHangUp.set(true); finishActivity(context) },
                        Consumer { finishActivity(context) })
            }

            override fun onDoorBellLeavingVoiceMessageHangUp(context: Context, device: NVLocalDeviceNode) {
                // Hanging up without a message makes no device call; it only flags the model and
                // closes the screen.
                uiModel.hasBeenHangUp.set(true)
                finishActivity(context)
            }
        })
    }

    override fun answerTheDoorBellCalling(mediaType: ENvConnectionMediaType) {
        showPlugin()
        val uiModel = uiModel

        // The callable and three consumers are passed in this order. The first consumer stops
        // ringing and shows loading unless already answered. The second (success) and third
        // (error, which also logs) both end in afterDoorBellAnswered, so the UI is marked answered
        // even when the answer call failed.
        RxJavaUtils.subscribeOnIO(Callable<Boolean> {
                    try {
                        LOG.debug("camera.connect: answerDoorBell(${device.serialNumber}, $mediaType)")
                        // An IllegalStateException here is logged and swallowed, which per its log
                        // message happens in doorbell simulation. The callable therefore still
                        // returns true and the success path runs.
                        device.answerDoorBell(mediaType, cameraServiceHandler)
                    }catch (e: IllegalStateException) {
                        LOG.warn("ignore on doorbell simulation, {}", Throwables.getStackTraceAsString(e))
                    }
                    true
                },
                Consumer { stopDoorBellNotifier(); if (!uiModel.isDoorBellAnswered.get()) { uiModel.setLoading(true) } },
                Consumer { afterDoorBellAnswered(mediaType, uiModel) },
                Consumer { e -> LOG.error(Throwables.getStackTraceAsString(e)); afterDoorBellAnswered(mediaType, uiModel) }
        )
    }

    fun handleDoorBellHangUpResult(event: NvCameraServiceDoorBellHangUpEvent?) {
    }

    fun handleInterruptedCall() {
        LOG.warn("doorbell connection lost!")
        // The interrupted and timeout dialogs both close the screen on confirm only when the
        // context is an Activity; unlike finishActivity, they neither cancel the notification nor
        // stop ringing.
        PlayerDialogs.showInterruptedCallDialog(context, device, object : InterruptedCallHandler {
            override fun onDoorBellCallInterruptedConfirmed(context: Context, node: NVLocalDeviceNode) {
                if (context is Activity) {
                    context.finish()
                }
            }
        })
    }

    fun handleDoorBellTimeout() {
        PlayerDialogs.showCallEndsDialog(context, device, object : EndCallHandler {
            override fun onDoorBellCallEndsConfirmed(context: Context, node: NVLocalDeviceNode) {
                if (context is Activity) {
                    context.finish()
                }
            }
        })
    }

    @Deprecated("")
    fun handleDoorBellResult(textId: Int, tag: String?) {
        val context = context?:return
        // Marks the ring call as not playing in preferences, then shows a cancelable dialog with
        // the given message and a single dismiss button; a null tag is replaced by an empty
        // string.
        PreferencesUtils.setRingCallNotPlaying(context)
        NVDialogFragment.create(DialogConfig(context, messageId = textId, cancelable = true))
                .addButton(textId = R.string.dialog_got_it)
                .show(context, tag?:"")

    }

    private fun afterDoorBellAnswered(mediaType: ENvConnectionMediaType, uiModel: DoorBellUiModel) {
        NotificationUtils.cancel(context, notification)
        // Clears loading and records the answer with its media type; both the success and error
        // paths of answerTheDoorBellCalling reach this point.
        uiModel.setLoading(false)
        uiModel.setDoorBellAnswered(mediaType, true)
        // audio-only calls keep the menu held
        if (ENvConnectionMediaType.AUDIO_ONLY == mediaType) {
            this.holdMenu()
        }
    }

    fun hangUpTheDoorBellAnswered() {
        uiModel.hasBeenHangUp.set(true)
        finishActivity(context)
    }

    internal fun finishActivity(context: Context?) {
        // Shared close path: it cancels the notification and stops ringing for any context, but
        // finishes only an Activity, so any other context leaves the screen open.
        NotificationUtils.cancel(context, notification)
        stopDoorBellNotifier()
        if (context is Activity) {
            context.finish()
        }
    }

    private fun stopDoorBellNotifier() {
        doorBellNotifier?.stopRingCalling()
    }

    companion object {
        @JvmField
        internal val LOG: Logger = LoggerFactory.getLogger(DoorBellPlayerPresenter::class.java.simpleName)
    }
}
