/*
 * Holds the observable UI state of a camera player screen and passes changes on to child view
 * models for the control bar, on-screen display, video loading and recording, plus optional
 * page-loading and media-info models that callers attach. After attaching those, callers run load
 * with a device: it resets the view state and works out which talk, unlock, light and stream-mode
 * controls apply, and release later drops the attached models. Setters such as setIsFullScreen
 * write both this model's flags and the matching child flags, and getters such as
 * isControllerBlocking read them back. A message shown with showMessage hides itself on a timer,
 * and each new message restarts that timer.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.slf4j.LoggerFactory

/**
 * The player type sets pause support at construction, gates whether the retry view can show, and
 * decides in load which controls are allowed.
 */
open class CameraPlayerModel(val type: PlayerType, val isAlwaysMuted: Boolean) {

    companion object {
        private val LOG = LoggerFactory.getLogger(CameraPlayerModel::class.java.simpleName)
        /**
         * Measured in seconds, because showMessage passes it with TimeUnit.SECONDS.
         */
        private const val TOAST_AUTO_DISMISS_DELAY: Long = 3
    }

    var pageLoading: PageLoadingViewModel? = null
    @JvmField var controlBar = ControlBarModel()
    @JvmField var osd = OSDViewModel()
    @JvmField var videoLoading = VideoLoadingViewModel()
    @JvmField var recordingView = RecordingViewModel()
    var mediaInfo: MediaInfoViewModel? = null

    /**
     * A new start time moves the end time 365 days later (24*60*60*1000*365 = 31,536,000,000 ms,
     * so a start of 1,000 gives an end of 31,536,001,000). It also turns time checking back on and
     * shows the pause button when pause is supported.
     */
    var playbackStartTime: Long = 0
            set(timeMills) {
                field = timeMills
                playbackEndTime = timeMills + (24L * 60 * 60 * 1000 * 365)
                playbackShouldCheckTime = true
                if (supportForPause.get()) pauseBtnVisible.set(true)
            }

    /**
     * Only the playbackStartTime setter writes this.
     */
    var playbackEndTime: Long = 0L; private set
    /**
     * Set to true by each new start time, and otherwise changed only through
     * setShouldCheckPlayTime.
     */
    private var playbackShouldCheckTime: Boolean = false

    @JvmField var message = ObservableField("")
    @JvmField var isFullScreen = ObservableBoolean(false)
    var loading = ObservableBoolean(false)
    @JvmField var showRetry = ObservableBoolean(false)
    var showMessage = ObservableBoolean(false)
    @JvmField var paused = ObservableBoolean(false)
    @JvmField var pauseBtnVisible = ObservableBoolean(false)
    @JvmField var supportForPause = ObservableBoolean(false)

    /**
     * Keeps the pending auto-hide timer so that a new message can cancel it.
     */
    private var disposableHideToast: Disposable? = null
    /**
     * While this is true, setThumbnailLoaded leaves the thumbnail flag unchanged.
     */
    private var ignoreThumbLoading = false
    private var serialNumber: String? = null;
    var isMultiScreensEnabled = false
    private val isLightOn = ObservableBoolean(false)
    private val ptzGuideVisible = ObservableBoolean(false)
    private val supportTalk = ObservableBoolean(false)
    private val supportSpeakingTip = ObservableBoolean(false) // 语音提示
    private val supportUnlock = ObservableBoolean(false)
    private val supportLightControl = ObservableBoolean(false)
    private val supportTwoWayTalk = ObservableBoolean(false)
    /**
     * load never sets both talk flags, so at most one of them is true at a time.
     */
    val isTalkSupported: Boolean get() = supportTalk.get() || supportTwoWayTalk.get()


    init {
        // Only cloud-storage playback supports pause, and this flag gates the pause button in the
        // playbackStartTime setter.
        supportForPause.set(type === PlayerType.CLOUD_STORAGE_PLAYBACK)
    }

    fun setPageModel(model: PageLoadingViewModel?) {
        pageLoading = model
    }

    /**
     * The device must be non-null: the speaking-tip line tolerates null, but the !! on
     * supportLockControl throws.
     */
    fun load(context: Context, device: NVLocalDeviceNode?) {
        val playbackModel = type.isPlayback
        val supportStreams = type.supportStreamMode()

        controlBar.mediaQuality.set(ENvMediaQuality.AUTO)
        controlBar.mediaQualityText.set(context.getString(R.string.LivePlay_Text_ResolutionAuto))
        isFullScreen.set(ViewUtils.isOrientationLandscape(context))
        setPageLoading(false)
        // setVideoLoadingVisible also clears the message and retry flags. That is why the tip text
        // set below is stored but not shown.
        setVideoLoadingVisible(true)
        // The spinner runs only for live play, not for playback.
        setVideoLoading(playbackModel != true)
        videoLoading.thumbnailLoaded.set(false)
        message.set(context.getString(R.string.Replay_Text_LatestVideoTip))
        setPTZGuideVisible(false)
        setMicrophoneEnabled(false)
        setRecording(false)

        // The speaking tip appears only in live play, on devices with one-way talk.
        supportSpeakingTip.set(playbackModel != true && device != null && device.supportTalk() && !device.supportTwoWayTalk())
        osd.init(context, device)
        supportUnlock.set(device!!.supportLockControl())
        supportLightControl.set(device.supportLightControl())
        setLightState(device.light)
        val twoWayTalkSupported: Boolean = device.supportTwoWayTalk()
        val talkSupported: Boolean = device.supportTalk()
        // Talk support splits into one-way or two-way, never both, and both are off during
        // playback.
        supportTalk.set(playbackModel != true && talkSupported && !twoWayTalkSupported)
        supportTwoWayTalk.set(playbackModel != true && talkSupported && twoWayTalkSupported)
        serialNumber = device.serialNumber
        // The stream-mode selector stays hidden on CameraII firmware even when the player type
        // supports streams.
        val shouldShowStreamMode = !NvCameraFirmwareUtils.isCameraII(device)
        controlBar.streamModeVisible.set(supportStreams == true && shouldShowStreamMode)
    }

    /**
     * Child models and any pending message timer are left untouched.
     */
    fun release() {
        mediaInfo = null
        pageLoading = null
    }

    /**
     * The flag is copied into each child model so that every overlay lays itself out the same way.
     */
    fun setIsFullScreen(fullScreen: Boolean) {
        isFullScreen.set(fullScreen)
        controlBar.isFullScreen.set(fullScreen)
        osd.isFullScreen.set(fullScreen)
        recordingView.isFullScreen.set(fullScreen)
    }

    fun setIgnoreThumbLoading(ignored: Boolean) {
        ignoreThumbLoading = ignored
    }

    fun setThumbnailLoaded() {
        if (ignoreThumbLoading) return
        videoLoading.thumbnailLoaded.set(true)
    }


    /**
     * The controller is blocked while recording, while the loading overlay is visible, or while
     * retry is shown.
     */
    val isControllerBlocking: Boolean get() = isRecording || isLoadingVisible || showRetry.get()

    fun setLightState(on: Boolean) {
        isLightOn.set(on)
    }

    fun setPTZGuideVisible(visible: Boolean) {
        ptzGuideVisible.set(visible)
    }

    /**
     * Does nothing for player types without retry support.
     */
    fun setRetryViewVisible(visible: Boolean) {
        if (type.supportRetry()) {
            showRetry.set(visible)
        }
    }

    /**
     * The previous timer is cancelled first so that it can't hide this message early. After 3
     * seconds hideMessage runs, and timer errors are only logged.
     */
    fun showMessage(text: String) {
        message.set(text)
        showMessage.set(true)
        RxJavaUtils.unsubscribe(disposableHideToast)
        disposableHideToast = RxJavaUtils.timer(TOAST_AUTO_DISMISS_DELAY, java.util.concurrent.TimeUnit.SECONDS, Consumer { hideMessage() }
        ) { e -> LOG.error("err:{}", Throwables.getStackTraceAsString(e)) }
    }

    fun hideMessage() {
        showMessage.set(false)
        message.set("")
    }

    /**
     * Showing or hiding the loading overlay always clears both the message and the retry view.
     */
    fun setVideoLoadingVisible(visible: Boolean) {
        videoLoading.visible.set(visible)
        showMessage.set(false)
        showRetry.set(false)
    }

    fun setVideoLoading(loading: Boolean) {//加载圈圈
        videoLoading.loading.set(loading)
    }

    val isLoadingVisible: Boolean get() = videoLoading.visible.get()

    /**
     * Does nothing until a page model has been set.
     */
    fun setPageLoading(loading: Boolean) {
        if (pageLoading != null) {
            pageLoading!!.visible.set(loading)
        }
    }

    val isRecording: Boolean get() = recordingView.visible.get()

    fun setRecording(recording: Boolean) {
        recordingView.visible.set(recording)
    }

    var isAudioOpen: Boolean
        get() {
            return controlBar.isAudioOpen.get()
        }
        set(isAudioOpen) {
            controlBar.isAudioOpen.set(isAudioOpen)
        }

    /**
     * Reports true only if the device supports some form of talk and the control bar's microphone
     * status is on.
     */
    fun isMicrophoneEnabled(): Boolean {
        return isTalkSupported && controlBar.getMicrophoneStatus()
    }

    fun setMicrophoneEnabled(enabled: Boolean) {
        controlBar.setMicrophoneEnabled(enabled)
    }

    fun setMediaInfoVisible(visible: Boolean) {
        mediaInfo?.visible?.set(visible)
    }

    /**
     * Updates only while the panel is visible and has a service field; otherwise the text is
     * dropped, not stored for later.
     */
    fun setMediaServiceInfo(info: String?) {
        if (mediaInfo?.visible?.get() == true && mediaInfo?.service != null) {
            mediaInfo!!.service!!.set(info)
        }
    }

    fun setMediaStreamInfo(info: String?) {
        if (mediaInfo?.visible?.get() == true && mediaInfo?.stream != null) {
            mediaInfo!!.stream!!.set(info)
        }
    }


    /**
     * Setting playbackStartTime also turns this flag back on.
     */
    fun setShouldCheckPlayTime(checkPlayTime: Boolean) {
        playbackShouldCheckTime = checkPlayTime
    }

    fun shouldCheckPlaybackTime(): Boolean {
        return playbackShouldCheckTime
    }


}
