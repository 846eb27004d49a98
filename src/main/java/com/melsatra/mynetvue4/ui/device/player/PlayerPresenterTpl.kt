/*
 * Presenter base for a live camera player screen: the constructor wires a view holder, its video
 * view, a SimpleCameraPlayer, a live camera service handler, a Controller for control bars,
 * plugins and orientation, a media recorder and a snapshot capture, then binds itself to the
 * holder. onResume resumes the handler and player, then starts the camera on an IO thread through
 * the subclass hook doStartCameraPlaying; onPause stops any recording, pauses the player and stops
 * the camera through doStopCameraPlaying. Control bar clicks, PTZ moves, microphone toggles and
 * channel selections are routed into the player, the device and the controller. Shared state lives
 * in playerModel flags and in a few private fields, and release() drops the weak references.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Statistics
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.android.view.PTZControlView
import com.melsatra.android.view.SensorScreenOrientationController
import com.melsatra.android.view.player.INvPlayerBarController
import com.melsatra.client.gesture.MotionEventHandler
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.player.NVCameraPlayerCallback
import com.melsatra.client.player.SnapshotProvider
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.service.camera.AgoraCameraService
import com.melsatra.client.service.camera.AgoraRTSA
import com.melsatra.client.service.camera.INvCameraService
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceHandlerFactory
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.ui.device.player.utils.MediaRecorder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.utils.SnapshotCapture
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.ui.device.player.view.ControlBarToggle
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.TimeZone
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

/**
 * Subclasses supply the start and stop steps; context and view holder are held weakly so the
 * presenter does not keep them alive.
 */
@Deprecated("")
abstract class PlayerPresenterTpl(context: Context,
                                  type: PlayerType,
                                  viewHolder: PlayerViewHolder,
                                  val device: NVLocalDeviceNode,
                                  val playerModel: PlayerModel,
                                  alwaysMuted: Boolean = false)
: NVCameraPlayerCallback,
  MotionEventHandler.MotionEventController,
  ControlBarToggle,
  MicrophoneStateController,
  TimestampObserver,
  ControlBar.OnItemClickListener,
  ControlBar.OnSubMenuVisibilityChangedListener,
  PTZControlView.OnPTZControlDirectionChangedListener {

    /**
     * Null once the context is collected or after release() clears the reference.
     */
    val context: Context? get() = reference.get()
    private val reference: WeakReference<Context>
    private val viewHolderRef: WeakReference<PlayerViewHolder>

    private val videoViewRef: WeakReference<INvVideoView>
    private val cameraPlayer: SimpleCameraPlayer
    protected val cameraServiceHandler: SimpleCameraServiceLiveHandler
    private val controller: Controller

    val mediaRecorder: MediaRecorder
    /**
     * Speaker state saved when a one-way microphone is turned on, and put back when it is turned
     * off; starts as true.
     */
    private var androidSpeakerEnabledRecently = true

    private val snapshotCapture: SnapshotCapture

    /**
     * Set by startVideoLoading when it mutes speaker and microphone, so stopVideoLoading restores
     * audio once per loading round and not when no loading was started.
     */
    private var hasCacheAudioState = false

    val cameraServiceCallback: INvCameraServiceCallback
        get() = cameraServiceHandler

    /**
     * Running start task; doExecuteResumeCamera will not launch another while this one is not
     * disposed.
     */
    private var disposableStartCamera: Disposable? = null
    private var disposableStopCamera: Disposable? = null
    /**
     * Replaced on every channel selection so only the latest resize is pending.
     */
    private var disposableResizeVideoView: Disposable? = null

    protected fun ignoreControlBarToggleEvent(): Boolean = false

    /**
     * Subclasses return true to make toggleTheMicrophoneSwitch do nothing.
     */
    protected open fun ignoreMicrophoneSwitch(): Boolean = false

    init {
        reference = WeakReference(context)
        viewHolderRef = WeakReference(viewHolder)
        // Holder is set up before its views are read below; bindPresenter runs last so the holder
        // only sees a fully built presenter.
        PlayerViewHolderUtils.setup(viewHolder, playerModel, device)

        val mediaPlayerView = viewHolder.mediaPlayerView
        val osdView = viewHolder.osdView
        val bar: ControlBar? = viewHolder.controlBar
        val plugins: PluginContainerPanel? = viewHolder.pluginsPanel
        // The !! makes construction throw if the media player view has no video view.
        val videoView: INvVideoView = mediaPlayerView.getVideoView()!!
        val snapshotProvider: SnapshotProvider? = mediaPlayerView.getSnapshotProvider()

        videoViewRef = WeakReference(videoView)
        cameraPlayer = SimpleCameraPlayer(context, type, videoView, alwaysMuted)
        // The player is created and initialised before the handler factory and the media recorder
        // receive it.
        cameraPlayer.init(device, this)

        cameraServiceHandler = SimpleCameraServiceHandlerFactory.create(this, device, cameraPlayer)

        // On each orientation change the listener stores the full-screen flag, reloads the plugins
        // panel for the new orientation and re-runs the control bar toggle with its usual guards.
        controller = Controller(playerModel.isMultiScreensEnabled,
                SensorScreenOrientationController.OnScreenOrientationChangedListener { isLandscape: Boolean, isManual: Boolean ->
                    playerModel.setIsFullScreen(isLandscape)
                    PlayerViewHolderUtils.reloadPluginsPanel(viewHolderRef.get(), device, isLandscape, isManual)
                    onPlayerControlBarToggle()
                }).bind(osdView?.coverView, bar, plugins)

        mediaRecorder = MediaRecorder(device)
        // Recording state is mirrored into the model and the bars are hidden whenever the recorder
        // reports a change.
        mediaRecorder.setListener({ recording: Boolean ->
            playerModel.isRecording = recording
            controller.hide()
        })
        mediaRecorder.setMediaDataSource(cameraPlayer)

        // For RTSA devices, on an IO thread, initialises the Agora RTSA API and attaches an Agora
        // service to the device's camera service, reusing one already set; nothing consumes the
        // returned value.
        if (device.supportRTSA()) {
            RxJavaUtils.subscribeOnIO(Callable<NvCameraServiceCenter?> {
                AgoraRTSA.API.init(context)

                val cameraService = device.cameraService
                if (cameraService != null) {
                    var agoraService: INvCameraService? = cameraService.getAgoraService()
                    if (agoraService == null) {
                        agoraService = AgoraCameraService(device.cameraServiceConfig)
                    }
                    cameraService.setAgoraService(agoraService)
                }
                cameraService
            })
        }

        // Loading is shown while the callback reports false and hidden when it reports true.
        snapshotCapture = SnapshotCapture(device,
                device.cameraService,
                { aBoolean: Boolean -> playerModel.setLoading(!aBoolean) })
        snapshotCapture.setProvider(snapshotProvider)

        PlayerViewHolderUtils.bindPresenter(viewHolder, this)
    }

    protected abstract fun doStartCameraPlaying(device: NVLocalDeviceNode, cameraServiceHandler: SimpleCameraServiceLiveHandler)

    protected abstract fun doStopCameraPlaying(device: NVLocalDeviceNode, cameraServiceHandler: SimpleCameraServiceLiveHandler)

    /**
     * Order: debug panel first, then the ffmpeg log callback set to do nothing and statistics
     * logged at debug level, then handler and player resume with the model's audio and microphone
     * state, and last the asynchronous camera start.
     */
    open fun onResume() {
        resetDebugUI()
        Config.enableLogCallback { };
        Config.enableStatisticsCallback(object : NVMediaConverter.StatisticsHandler() {
            override fun onStatisticsCallback(statistics: Statistics, progress: Int) {
                LOG.debug("NVCodec: {}", progress)
            }
        })
        cameraServiceHandler.resume()
        cameraPlayer.resume(context, playerModel.isAudioOpen, playerModel.isMicrophoneEnabled)
        doExecuteResumeCamera()
    }

    open fun onPause() {
        val context = context
        // Read at entry so pause receives the state as it was before stopping the recorder, whose
        // listener writes isRecording back into the model.
        val audioOpen = playerModel.isAudioOpen
        val recording = playerModel.isRecording
        if (recording) {
            mediaRecorder.stop(context, true)
        }
        if (cameraPlayer != null) {
            cameraPlayer.pause(context, audioOpen, recording)
        }
        doExecuteStopCamera()
    }

    /**
     * After this the context getter returns null and the controller no longer reports plugin state
     * changes.
     */
    fun release() {
        if (cameraPlayer != null) {
            cameraPlayer.release(true)
        }
        controller.clear()
        setPluginControllerListener(null)
        reference.clear()
        videoViewRef.clear()
    }

    val isLandscape: Boolean
        get() = controller.isLandscape

    override fun onAudioPlayerStart(success: Boolean) {
        LOG.info("--- success={}", success)
    }

    override fun onAudioPlayerStop() {
        LOG.info("---")
    }

    /**
     * Ends loading and shows the bars whether or not the video start succeeded.
     */
    override fun onVideoPlayerStart(success: Boolean) {
        LOG.info("--- stop internalLoading: success={}", success)
        stopVideoLoading()
    }

    override fun onVideoPlayerStop() {
        LOG.info("---")
    }

    override fun onMediaRecorderStart(success: Boolean) {
        LOG.info("--- success={}", success)
    }

    override fun onMediaRecorderTick(millsec: Long) {
        LOG.info("--- mills={}", millsec)
    }

    /**
     * When not canceled, loading stays visible until onMediaRecorderCompressed hides it.
     */
    override fun onMediaRecorderEnd(canceled: Boolean) {
        LOG.info("--- startLoading: canceled={}", canceled)
        playerModel.setLoading(!canceled)
    }

    override fun onMediaRecorderCompressed(context: Context, result: MediaRecordResult, duration: Int) {
        LOG.info("--- stopLoading: rlt-dur:{}, result:{}", duration, result)
        playerModel.setLoading(false)
        // The given context must be a BaseActivity for the result dialog.
        PlayerDialogs.handleMediaRecordResult(context as BaseActivity, result, duration)
    }

    /**
     * The toggle is skipped while recording, while loading is visible, while the retry view shows,
     * or when the hook asks; it also needs an Activity context.
     */
    override fun onPlayerControlBarToggle() {
        val IsRecording = playerModel.isRecording
        val videoLoading = playerModel.isLoadingVisible
        val disconnected = playerModel.isRetryVisible.get()
        val ignoreControlBarToggleEvent = ignoreControlBarToggleEvent()
        if (IsRecording || videoLoading || disconnected || ignoreControlBarToggleEvent) {
            LOG.info("ignore control bars toggle: recording:{}, videoLoading:{}, disconnected:{}, ignoreControlBarToggleEvent:{}",
                    IsRecording, videoLoading, disconnected, ignoreControlBarToggleEvent)
            return
        }
        val context = context
        if (context is Activity) {
            controller.toggle(context)
        }
    }

    override fun onTimestampChanged(timestampText: String, timezone: TimeZone, timestamp: Long) {
        playerModel.setOSDTimestamp(timestampText)
    }

    /**
     * The Android microphone always follows enabled; in two-way mode the speaker is left alone.
     * One-way example: speaker on, microphone enabled saves true and mutes the speaker; microphone
     * disabled then turns the speaker back on and shows the bars.
     */
    override fun onMicrophoneStateChanged(enabled: Boolean, isTwoWay: Boolean) {
        setAndroidMicrophoneEnabled(enabled)
        if (isTwoWay) {
            return
        }
        if (enabled) {
            androidSpeakerEnabledRecently = playerModel.isAudioOpen
            playerModel.isAudioOpen = false
            setAndroidSpeakerEnabled(false)
            controller.hide()
        } else {
            playerModel.isAudioOpen = androidSpeakerEnabledRecently
            setAndroidSpeakerEnabled(androidSpeakerEnabledRecently)
            showControlBars()
        }
    }

    protected fun setAndroidSpeakerEnabled(enabled: Boolean) {
        if (cameraPlayer != null) {
            cameraPlayer.setAndroidSpeakerEnabled(enabled)
        }
    }

    protected fun setAndroidMicrophoneEnabled(enabled: Boolean) {
        if (cameraPlayer != null) {
            cameraPlayer.setAndroidMicrophoneEnabled(enabled)
        }
    }

    /**
     * Bars are shown first on every click; activity is null once the context is gone, and the
     * snapshot and recording branches then throw on the !!.
     */
    override fun onControlBarItemClick(item: ControlBar.Item, enabled: Boolean, vararg args: Any) {
        showControlBars()
        val activity = context as BaseActivity?
        when (item) {
            ControlBar.Item.STREAM_MODE_AUTO, ControlBar.Item.STREAM_MODE_HD, ControlBar.Item.STREAM_MODE_SD -> {
                // Stream mode items need enabled and a first argument that is an ENvMediaQuality;
                // the quality is saved as recently used for this device, then the channel is
                // switched.
                if (enabled && args.isNotEmpty()) {
                    val quality = args[0] as ENvMediaQuality
                    if (device != null) {
                        PreferencesUtils.setMediaQualityRecentlyUsed(context, device, quality)
                        LOG.info("camera.connect: selectChannel:{}, quality:{}", device.serialNumber, quality)
                        device.selectChannel(quality)
                    }
                } else {
                    LOG.warn("invalid arg for {}", item)
                }
            }
            ControlBar.Item.AUDIO_SWITCH -> {
                setAndroidSpeakerEnabled(enabled)
            }
            ControlBar.Item.SNAPSHOT_CAPTURE ->
                activity!!.checkPermissionGranted(ENvAppPermission.STORAGE, object : NvAppPermissionCallback {
                    override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                        val s = playerModel.osd.timestamp.get()
                        LOG.debug("captureSnapshot: osd=$s, " + PermissionUtils.getStoragePermissionInfo(context as AppCompatActivity))
                        snapshotCapture.captureSnapshot(activity, s)
                    }
                })
            ControlBar.Item.MEDIA_RECORDING -> activity!!.checkPermissionGranted(ENvAppPermission.STORAGE, object : NvAppPermissionCallback {
                override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                    mediaRecorder.toggle(context)
                }
            })
            ControlBar.Item.SCREEN_MODE ->
                controller.switchScreenMode(activity)
            else -> {
            }
        }
    }

    override fun onControlBarSubMenuVisibilityChanged(open: Boolean) {
        // Passes 1 when a sub menu opens and 0 when it closes.
        controller.updateState(if (open) 1 else 0)
    }

    /**
     * Directions 1 and 3 move the y axis, 0 and 2 the x axis; 1 and 2 set reverse. Example:
     * direction 2 gives xReverse true, 20 degrees on x and 0 on y; any other value sends nothing.
     */
    override fun onPTZControlDirectionChanged(direction: Int) {
        var xReverse = false
        var xDegreesPerStep = 0
        var yReverse = false
        var yDegreesPerStep = 0
        when (direction) {
            1 -> {
                yReverse = true
                yDegreesPerStep = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            0 -> {
                xReverse = false
                xDegreesPerStep = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            3 -> {
                yReverse = false
                yDegreesPerStep = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            2 -> {
                xReverse = true
                xDegreesPerStep = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            else -> return
        }
        SimpleCameraControl.ptzControl(context, device,
                xReverse, xDegreesPerStep,
                yReverse, yDegreesPerStep)
    }

    fun onDynamicExposureControl(rateX: Double, rateY: Double) {
        SimpleCameraControl.exposureControl(context, device, rateX, rateY)
    }

    fun unlockTheDoor() {
        showPlugin()
        PlayerDialogs.showUnlockTheDoorDialog(context, device)
    }

    /**
     * Flips the model flag and applies it as two-way, so the speaker is not muted or restored.
     */
    fun toggleTheMicrophoneSwitch() {
        if (ignoreMicrophoneSwitch()) {
            return
        }
        showPlugin()
        val enableMicrophone = !playerModel.isMicrophoneEnabled
        playerModel.isMicrophoneEnabled = enableMicrophone
        onMicrophoneStateChanged(enableMicrophone, true)
    }

    /**
     * The buzzer flag in the model flips only for devices that support a buzzer.
     */
    fun toggleBuzzer() {
        device.supportLightBrightness()
        if (!device.supportBuzzer()) {
            return
        }
        val enableBuzzer = !playerModel.isBuzzerEnabled
        playerModel.isBuzzerEnabled = enableBuzzer
    }

    protected fun setMicrophoneEnabled(enabled: Boolean, isTwoWay: Boolean) {
        playerModel.isMicrophoneEnabled = enabled
        onMicrophoneStateChanged(enabled, isTwoWay)
    }

    /**
     * Mutes speaker and microphone while video loads and records that a restore is owed.
     */
    fun startVideoLoading() {
        playerModel.setVideoLoading(true)
        controller.hide()
        if (cameraPlayer != null) {
            hasCacheAudioState = true
            setAndroidSpeakerEnabled(false)
            setAndroidMicrophoneEnabled(false)
        } else {
            hasCacheAudioState = false
        }
    }

    fun stopVideoLoading() {
        stopVideoLoading(true)
    }

    /**
     * Restores audio from the current model flags, not from the values before loading, and clears
     * the pending flag so a second call does not apply them again.
     */
    protected open fun stopVideoLoading(showPanel: Boolean) {
        playerModel.setVideoLoading(false)
        if (showPanel) {
            showControlBars()
        }
        if (cameraPlayer != null && hasCacheAudioState) {
            setAndroidSpeakerEnabled(playerModel.isAudioOpen)
            setAndroidMicrophoneEnabled(playerModel.isMicrophoneEnabled)
            hasCacheAudioState = false
        }
    }

    /**
     * The model can veto showing the bars.
     */
    fun showControlBars() {
        if (playerModel.shouldIgnoreShowingControlBars()) {
            return
        }
        controller.show()
    }

    fun hideControlBars() {
        controller.hide()
    }

    /**
     * Runs the subclass start on an IO thread; errors are logged with their stack trace and
     * success does nothing further.
     */
    fun doExecuteResumeCamera() {
        val target: NVLocalDeviceNode = device
        if (disposableStartCamera != null && !disposableStartCamera!!.isDisposed) {
            return
        }
        disposableStartCamera = io.reactivex.Observable.fromCallable {
            doStartCameraPlaying(target, cameraServiceHandler)
            true
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    error: Throwable -> LOG.error("err:{}", Throwables.getStackTraceAsString(error)) }
        )
    }

    /**
     * The handler is paused synchronously before the asynchronous stop is queued.
     */
    fun doExecuteStopCamera() {
        cameraServiceHandler.pause()
        doExecuteStopCameraImpl()
    }

    protected fun doExecuteStopCameraImpl() {
        // Disposes any start still pending so its result is dropped before the stop is issued.
        clearOldTask()
        disposableStopCamera = io.reactivex.Observable.fromCallable {
            doStopCameraPlaying(device, cameraServiceHandler)
            true
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
    }

    private fun clearOldTask() {
        RxJavaUtils.unsubscribe(disposableStartCamera)
        RxJavaUtils.unsubscribe(disposableStopCamera)
    }

    /**
     * The debug preference controls both the media info panel and whether the handler reports info
     * changes.
     */
    private fun resetDebugUI() {
        val context = context
        val showDebugPanel = PreferencesUtils.isAppUIDebugEnabled(context)
        playerModel.setMediaInfoPanelVisible(showDebugPanel)
        cameraServiceHandler.setEnableInfoChangedListener(showDebugPanel)
    }

    fun onConfigurationChanged(newConfig: Configuration?, fullScreenModelVisible: Boolean) {
        controller.onConfigurationChanged(context as Activity?, newConfig, fullScreenModelVisible)
    }

    open fun onScreenOrientationChanged(orientation: Boolean, isManual: Boolean) {
        // 判断如果在不是主动的在底部栏出现时切换到横屏， 那么显示 plugin bar
        if (orientation && !playerModel.shouldHoldBottomBar()) {
            showPluginImmediately()
        } else {
            holdPlugin()
        }
        // The OSD is updated for the new orientation in both branches.
        controller.updateOSD(orientation)
    }

    fun changeOrientationToPortrait(activity: Activity?) {
        controller.changeOrientationToPortrait(activity)
    }

    fun setPluginControllerListener(listener: INvPlayerBarController.OnStateChangedListener?) {
        controller.setPluginStateChangedListener(listener)
    }

    /**
     * In landscape a held plugin stays held; only an unheld one is shown.
     */
    protected fun showPlugin() {
        if (isLandscape) {// Only show the plugin in landscape mode
            if (controller.isPluginHeld)
                return

            showPluginImmediately()
        } else {
            // Hide it when it is portrait
            holdPlugin()
        }
    }

    protected fun showPluginImmediately() {
        controller.showPlugin()
    }

    protected fun holdPlugin() {
        controller.holdPlugin()
    }

    protected fun holdMenu() {
        controller.holdMenu()
    }

    protected fun hideMenu() {
        controller.hideMenu()
    }

    /**
     * Holds the plugin only in landscape; portrait is left unchanged.
     */
    protected fun holdPluginOnLandscape() {
        if (controller.isLandscape) {
            holdPlugin()
        }
    }

    /**
     * Resets the player and gives it the channel info and flip before the video view is resized;
     * the channel param must be an NvCameraChannelParamVideo or the cast throws.
     */
    fun handleVideoChannelSelected(channelInfo: NvCameraChannelInfo, reason: ENvCameraTaskType?) {
        val context = context
        val serialNumber = device.serialNumber
        if (cameraPlayer != null) {
            cameraPlayer.resetState()
            cameraPlayer.setVideoInfo(context, channelInfo, serialNumber, device.flip)
        }
        val videoParam = channelInfo.param as NvCameraChannelParamVideo
        handleVideoChannelSelected(context, reason, serialNumber, videoParam)
    }

    /**
     * Cancels any earlier resize, then on the main thread sets the holder's ratio and the view's
     * size and start time, and for 3D devices saves the params; nothing is done without both a
     * param and a live video view.
     */
    protected fun handleVideoChannelSelected(context: Context?, reason: ENvCameraTaskType?, serialNumber: String?, videoParam: NvCameraChannelParamVideo?) {
        RxJavaUtils.unsubscribe(disposableResizeVideoView)
        disposableResizeVideoView = Observable.fromCallable<Boolean> {
            val videoView: INvVideoView? = videoViewRef.get()
            if (videoParam != null && videoView != null) {
                val holder = ReferenceUtils.get<PlayerViewHolder>(viewHolderRef)
                if (holder != null) {
                    // Float division, e.g. 1920 by 1080 gives about 1.778; a height of 0 yields
                    // Infinity or NaN.
                    val ratio = videoParam.width.toFloat() / videoParam.height
                    LOG.debug("size:{}x{}, ratio:{}", videoParam.width, videoParam.height, ratio)
                    holder.setVideoRatio(ratio)
                }
                videoView.resetVideoSize(videoParam.width, videoParam.height)
                videoView.resetStartTime(videoParam.playTime, reason)
                val device = device
                if (device.support3D()) {
                    PreferencesUtils.saveVideoParams(context, serialNumber, videoParam)
                }
                return@fromCallable true
            }
            return@fromCallable false
        }.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
        // Called right after subscribing, so when already on the main thread it runs before the
        // posted resize.
        stopVideoLoading()
    }

    /**
     * Volume down and up go to the player; other keys are ignored.
     */
    fun handleKeyDown(keyCode: Int, event: KeyEvent?) {
        if (cameraPlayer == null) {
            return
        }
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> cameraPlayer.handleVolumeAction(false)
            KeyEvent.KEYCODE_VOLUME_UP -> cameraPlayer.handleVolumeAction(true)
            else -> {
            }
        }
    }

    fun checkDisconnectedReason() {

    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PlayerPresenterTpl::class.java.simpleName)
        /**
         * Step size in degrees for whichever PTZ axis is moving.
         */
        private const val DEFAULT_PTZ_DEGREE_PER_STEP = 20
    }
}
