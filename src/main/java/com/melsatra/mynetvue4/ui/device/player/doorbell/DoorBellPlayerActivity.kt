/*
 * Runs a doorbell call screen that start launches from a push notification; the notification
 * itself is read from the intent extras during injection. The notification's cloud message
 * attaches its ticket manager to the device and fills the visitor name, avatar, image and calling
 * text of the DoorBellUiModel; when there is no message, the call is flagged as simulated. A
 * 45-second timer started in onCreate closes the screen if the call is still unanswered. onDestroy
 * cancels the notification and the timer, then reports a missed call unless the call was answered,
 * answered audio-only or hung up.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.client.packet.camera.auth.NvTicketManager
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DoorBellPlayerActivity : PlayerActivityTpl() {
    /**
     * Disposed before it is recreated in onCreate and again in onDestroy, so an old timer cannot
     * call finish later.
     */
    private var disposableMissingCallTimer: Disposable? = null
    /**
     * Taken from the intent extras. It is null when the screen was opened without a notification,
     * and cloudMessage and the presenter then get no message.
     */
    private var notification: NvNotification? = null
    private val doorBellNotifier: DoorBellNotifier = DoorBellNotifier(this)

    override fun getLayoutResource(): Int = R.layout.activity_camera_doorbell_player

    override fun getPlayerType(): PlayerType = PlayerType.CALL

    protected override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        // cloudMessage and createPresenter read the notification stored here, so until this runs
        // they see null.
        notification = parser.notification()
    }

    override fun createModel(): DoorBellUiModel = DoorBellUiModel(false)

    /**
     * Unwraps the base model and casts it, throwing if wrap() yields anything other than a
     * DoorBellUiModel.
     */
    override fun getPlayerModel(): DoorBellUiModel = super.getPlayerModel().wrap() as DoorBellUiModel

    override fun getUserName(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val device = device
        val localMessage = cloudMessage
        // For a push-started call, the message's ticket manager goes to the device and the message
        // is saved as the most recent one.
        if (localMessage != null) {
            val tm = localMessage.ticketManager
            device?.withTicketManager(tm)
            PreferencesUtils.saveRecentCloudMessage(this, localMessage)
        }

        RxJavaUtils.unsubscribe(disposableMissingCallTimer)
        // After 45 seconds, on the main thread, the screen finishes if isDoorBellAnswered is still
        // false. Only that flag is checked here, and the finish leads to onDestroy, which decides
        // whether to report a missed call.
        disposableMissingCallTimer = Observable
                .timer(DEFAULT_CALL_ANSWER_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer {
                            if (!playerModel.isDoorBellAnswered.get()) {
                                if (device == null) {
                                    LOG.warn("failed to show missing call dialog without device")
                                }
                                else {
                                    LOG.warn("missing call: {}, {}", device.serialNumber, device.webEndpoint)
                                }

                                finish()
                            }
                        },
                        RxJavaUtils.emptyErrorHandler())

        // The permission result is only logged; a denial does not close the call screen.
        checkPermissionGranted(ENvAppPermission.DOOR_BELL) { permission, granted ->
            LOG.debug("permission: {}, granted: {}", permission, granted)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val cloudMessage: NvCloudMessage?
        get() = if (notification != null) notification!!.message else null

    override fun onResume() {
        super.onResume()
        // Marks this device's ring call as playing again on every resume.
        PreferencesUtils.setRingCallPlaying(this, device)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before the missed-call check, so it cannot call finish on a screen
        // that is already being destroyed.
        NotificationUtils.cancel(this, notification)
        RxJavaUtils.unsubscribe(disposableMissingCallTimer)
        showMissedCallDialog()
    }

    private fun showMissedCallDialog() {
        val playerModel = playerModel
        // A missed call is reported only when a model exists and none of the three flags
        // (answered, answered audio-only, hung up) is set.
        if (playerModel != null
                && playerModel.isDoorBellAnswered.get() == false
                && playerModel.isDoorBellAnsweredAudioOnly.get() == false
                && playerModel.hasBeenHangUp.get() == false) {

            val cloudMessage = cloudMessage
            // With a push message, the missed call goes to NvCloudMessageManager. Otherwise the
            // home screen opens with missed-ring tips for the device's ID and endpoint, and
            // nothing happens if deviceNode is null.
            if (cloudMessage != null) {
                LOG.debug("handle missing call")
                NvCloudMessageManager.handleMissedCall(this, cloudMessage, false)
            }
            else {
                val deviceNode = deviceNode
                if (deviceNode != null) {
                    HomeActivityBase.startWithMissRingCallTips(this, deviceNode.deviceID, deviceNode.webEndpoint)
                }
            }
        }
    }

    override fun onPlayerModelLoaded(playerModel: PlayerModel) {
        super.onPlayerModelLoaded(playerModel)

        // Hides stream-mode selection, enables the microphone and clears the left title. The
        // simulating flag is set to true only when there is no cloud message.
        val doorBellModel = getPlayerModel()
        doorBellModel.setStreamModeVisible(false)
        doorBellModel.setMicrophoneEnabled(true)
        val msg = cloudMessage
        if (msg == null) {
            doorBellModel.doorBellCallingSimulating.set(true)
        }
        else {
            doorBellModel.doorBellCallingSimulating.set(false)
            loadCloudMessageInfo(doorBellModel, msg)
        }

        doorBellModel.setLeftTitle("")
    }

    override fun createPresenter(viewHolder: PlayerViewHolder, device: NVLocalDeviceNode, playerModel: PlayerModel): PlayerPresenterTpl {
        // The presenter shares this activity's notifier and gets the notification plus the
        // doorbell model.
        return DoorBellPlayerPresenter(this, viewHolder, device, notification, getPlayerModel()).apply {
            setDoorBellNotifier(doorBellNotifier)
        }
    }

    private fun loadCloudMessageInfo(uiModel: DoorBellUiModel, message: NvCloudMessage?) {
        // All four fields start empty, so a null message or a missing ticket manager writes empty
        // strings into the UI model instead of leaving earlier values.
        var visitorName = ""
        var avatar = ""
        var doorBellImg = ""
        var callingMessage = ""
        if (message == null) {
            LOG.warn("ignore(simulating a call?), note: NULL")
        }
        else {
            val tm = message.ticketManager
            if (tm != null) {
                val type = tm.intentType
                visitorName = tm.visitorName
                avatar = tm.avatar
                doorBellImg = tm.imageUrl
                callingMessage = getCallingMessage(this, tm, type)
            }
            else {
                LOG.warn("parse notice to ticketMgr failed!")
            }
        }

        uiModel.audioOnlyCover.visitorName.set(visitorName)
        uiModel.audioOnlyCover.avatar.set(avatar)
        uiModel.doorBellImageUrl.set(doorBellImg)
        uiModel.doorBellCallingMessage.set(callingMessage)
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(DoorBellPlayerActivity::class.java.simpleName)
        /**
         * Seconds an incoming call may stay unanswered before the timer finishes the activity.
         */
        private const val DEFAULT_CALL_ANSWER_TIMEOUT = 45 // seconds
        private const val DEFAULT_EMPTY_CALLING_MESSAGE = ""

        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?, notification: NvNotification) {
            // Nothing is launched when context or device is missing, or when the user is no longer
            // logged in.
            if (context == null || device == null) {
                log.warn("ignore: context={}, device={}", StringUtils.check(context), StringUtils.check(device))
                return
            }

            if (!NVApplication.get(context).hasLoggedIn()) {
                log.warn("ignored: already logged out, device={}, alarmId={}",
                        device.serialNumber, notification.message.timeString)
                return
            }

            // The intent carries the serial number and the notification, and is started with
            // new-task and clear-top flags.
            IntentBuilder.from(context, DoorBellPlayerActivity::class.java)
                    .serialNum(device.serialNumber)
                    .notification(notification)
                    .newTask()
                    .clearTop()
                    .start(context)
        }

        private fun getCallingMessage(context: Context, tm: NvTicketManager, eventType: NVDeviceEventTypeV2): String {
            log.info("eventType: {}", eventType)
            var resId = 0
            // Package delivery, scheduled visitor and call or open-door events each pick a string
            // resource; the call-from text takes the visitor name as its argument, and any other
            // event leaves resId at zero.
            when (eventType) {
                NVDeviceEventTypeV2.SMART_GUARD_DELIVER -> resId = R.string.RingCall_CallDesc_Text_PackageDelivery
                NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE -> resId = R.string.RingCall_CallDesc_Text_ScheduledVisitor
                NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR
                -> {
                    resId = R.string.RingCall_CallDesc_Text_CallFrom
                }
                else -> {
                }
            }

            // the resolved text is not used; the calling message stays empty
            if (resId != 0) {
                context.getString(resId, tm.visitorName)
            }
            val msg = DEFAULT_EMPTY_CALLING_MESSAGE
            log.info("eventType: {}, msg:{}", eventType, msg)
            return msg
        }
    }
}
