/*
 * Presenter that joins a camera device's streaming service, a camera player and its video view,
 * and drives them from the UI. The constructor builds a service config from the model's player
 * type, creates the device service, picks a service handler for that type, and sets up the player,
 * recorder, video view and snapshot capture. Start and stop run on an IO thread. Service events
 * come back through the handler into the handle* methods, which update the model and the video
 * view. The resumed flag gates channel events, and hasCacheAudioState pairs each startVideoLoading
 * with the following stopVideoLoading.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Statistics
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.android.view.SensorScreenOrientationController
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.relay.ENvRelayCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.player.NVCameraPlayerException
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.player.VideoView
import com.melsatra.client.service.camera.AgoraCameraService
import com.melsatra.client.service.camera.AgoraRTSA
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.service.camera.NvCameraServiceConfig
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackServiceHandler
import com.melsatra.mynetvue4.ui.device.player.utils.MediaRecorder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.utils.SnapshotCapture
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.TimeZone
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Subclasses can override the start, seek, loading, video-channel and timestamp hooks. The
 * service, player and handler are created only in the constructor, so one instance serves one
 * device and one player type for its lifetime.
 */
open class CameraPlayerPresenter(
    context: Context, view: CameraPlayerView, private val model: CameraPlayerModel, device: NVLocalDeviceNode
) {
    /**
     * Held weakly; the context getter returns null once it is collected, so most callers check it
     * before use.
     */
    private val reference: WeakReference<Context>
    /**
     * Held weakly so the resize task in handleVideoChannelSelected does nothing once the view is
     * gone.
     */
    private val videoViewRef: WeakReference<INvVideoView>
    private var onVideoSizeChangedListener: OnVideoSizeChangedListener? = null
    private val cameraPlayer: SimpleCameraPlayer
    /**
     * Nullable so that release can drop it; init passes it with !!, so it must be assigned before
     * cameraPlayer.init runs.
     */
    private var playerCallback: SimpleCameraPlayerCallback?

    val controller: Controller
    private var recorder: MediaRecorder? = null
    private var snapshotCapture: SnapshotCapture? = null

    internal val device: NVLocalDeviceNode
    val service: NvCameraServiceCenter
    protected val serviceCallback: CameraServiceHandler
    /**
     * Set true by resume and false by pause; audio and video channel events that arrive while it
     * is false are logged and dropped.
     */
    private var resumed = false

    /**
     * Non-null and not disposed means a start is still running; startPlayer drops repeated calls
     * while this holds, and clearOldTask disposes it before a stop.
     */
    private var disposableStartCamera: Disposable? = null
    private var disposableStopCamera: Disposable? = null
    private var disposableResizeVideoView: Disposable? = null
    private var disposableSnapshot: Disposable? = null

    /**
     * Set through setExternalTsObserver; handleTimestampChanged forwards to it only while it has
     * not been collected.
     */
    private var externalTsObserverRef: WeakReference<TimestampObserver>? = null
    /**
     * True only between startVideoLoading muting the speaker and microphone and stopVideoLoading
     * restoring them, so the restore happens once per loading phase.
     */
    private var hasCacheAudioState = false

    init {
        this.reference = WeakReference(context)
        this.device = device

        val type = model.type
        val binding = view.binding
        val videoView = binding.videoView
        this.videoViewRef = WeakReference(videoView)
        this.cameraPlayer = SimpleCameraPlayer(context, type, videoView, model.isAlwaysMuted)
        this.playerCallback = SimpleCameraPlayerCallback(this)

        val osd = binding.osdView
        // Each sensor orientation change writes the full-screen flag into the model, then toggles
        // the control bars.
        this.controller = Controller(model.isMultiScreensEnabled,
                SensorScreenOrientationController.OnScreenOrientationChangedListener { fullScreen, simulated ->
                    model.setIsFullScreen(fullScreen)
                    this.toggleController()
                }).bindOSD(osd.coverView)
        // The order in init matters: this handler needs cameraPlayer.realPlayer, and createConfig
        // just below reads serviceCallback to attach it to the config.
        this.serviceCallback = generateServiceHandler(cameraPlayer.realPlayer)

        val config = createConfig(type)
        this.service = device.createService(config)
        this.service.setServiceCallback(this.serviceCallback)
        // The Agora SDK init and the attachment of the Agora service run on an IO thread, so they
        // can finish after the constructor returns, while the service is already in use.
        if (device.supportRTSA()) {
            RxJavaUtils.subscribeOnIO {
                AgoraRTSA.API.init(context)
                service.setAgoraService(AgoraCameraService(config))
            }
        }

        LOG.debug("config: $config")

        // Initial speaker and microphone state come from the model; playerCallback was set above,
        // so the !! holds.
        this.cameraPlayer.init(device, service, playerCallback!!, model.isAudioOpen, model.isMicrophoneEnabled())
        setupMediaRecorder(device, view, cameraPlayer)
        // Runs last because setupSnapshotCapture inside it builds the capture from device and
        // service, both set by now.
        setupVideoView(videoView, binding.container, type)
    }

    fun start() {
    }

    fun stop() {

    }

    /**
     * Replaces any earlier listener; null clears it. It is called from the resize task in
     * handleVideoChannelSelected with the stream's width and height.
     */
    fun setOnVideoSizeChangedListener(l: OnVideoSizeChangedListener?) {
        onVideoSizeChangedListener = l
    }

    /**
     * Maps player type to task type, relay call type and one extra option. CALL gives a doorbell
     * call with video only. The two playback types give replay from SD card or from cloud
     * recording. LIVE, any other value and null give a live client call, using the quality last
     * used for this device from preferences.
     */
    private fun createConfig(type: PlayerType?): NvCameraServiceConfig {
        val config = this.device.createConfig().withServiceCallback(this.serviceCallback)

        when (type) {
            PlayerType.CALL -> {
                config.withTaskType(ENvCameraTaskType.DOORBELL_CALL).withCallType(ENvRelayCallType.DOOR_BELL_CALL)
                        .withMediaType(ENvConnectionMediaType.VIDEO_ONLY)
            }

            PlayerType.SDCARD_PLAYBACK -> {
                config.withTaskType(ENvCameraTaskType.REPLAY).withCallType(ENvRelayCallType.REPLAY)
                        .withPlaybackType(PlaybackType.SD_CARD)
            }

            PlayerType.CLOUD_STORAGE_PLAYBACK -> {
                config.withTaskType(ENvCameraTaskType.REPLAY).withCallType(ENvRelayCallType.REPLAY)
                        .withPlaybackType(PlaybackType.CLOUD_RECORDING)
            }

            PlayerType.LIVE -> {
                // context here is the weak-reference getter, so it can be null if the activity was
                // collected.
                val quality = PreferencesUtils.getMediaQualityRecentlyUsed(context, device)
                config.withTaskType(ENvCameraTaskType.LIVE).withCallType(ENvRelayCallType.CLIENT_CALL)
                        .withQuality(quality)
            }

            else -> {
                val quality1 = PreferencesUtils.getMediaQualityRecentlyUsed(context, device)
                config.withTaskType(ENvCameraTaskType.LIVE).withCallType(ENvRelayCallType.CLIENT_CALL)
                        .withQuality(quality1)
            }
        }
        return config
    }

    private fun setupVideoView(videoView: VideoView, container: VideoViewContainer?, type: PlayerType?) {
        LOG.debug("vv:{}", videoView)

        // A null type maps to UNKNOWN instead of being passed to toTaskType.
        val taskType = if (type == null) ENvCameraTaskType.UNKNOWN else PlayerType.toTaskType(type)

        // The observer holds this presenter through a weak reference, so the view's reference to
        // it does not pin the presenter.
        videoView.setTimestampObserver(InternalTimestampObserver(this))
        videoView.setDevice(device, taskType)
        videoView.setMotionEventCallback(SimpleMotionEventCallback(this, videoView))
        videoView.setMotionEventController(SimpleMotionEventController(this, model, device))

        // Marks the thumbnail as loaded in the model once the view reports it.
        videoView.performOnThumbLoaded(Runnable { if (model != null) model.setThumbnailLoaded() })

        if (container != null) {
            // Every layout change of the container resizes the video view to the new width, height
            // and orientation.
            container.addOnLayoutChangedListener(VideoViewContainer.OnLayoutChangedListener { width, height, landscape ->
                videoView.resizeView(
                        width, height, landscape
                )
            })
        }

        setupSnapshotCapture(videoView)
    }

    private fun setupSnapshotCapture(videoView: VideoView) {
        // completed=false turns page loading on and completed=true turns it off, so the loading
        // indicator covers the capture.
        snapshotCapture = SnapshotCapture(device, service) { completed: Boolean ->
            if (model != null) model.setPageLoading(!completed)
        }
        snapshotCapture?.setProvider(videoView)
    }

    private fun setupMediaRecorder(device: NVLocalDeviceNode, view: CameraPlayerView, cameraPlayer: SimpleCameraPlayer) {
        recorder = MediaRecorder(device)
        recorder?.setMediaDataSource(cameraPlayer)
        // Each running-state change is written to the model and hides the control bars.
        recorder?.setListener { running: Boolean ->
            model?.let {
                it.setRecording(running)
            }
            controller.hide()
        }

        // The view's stop button passes canceled=false, unlike pause, which passes canceled=true.
        view?.setMediaRecorderStopClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                stopRecorder(false)
            }
        })
    }

    /**
     * Each call creates a new ControlBarPresenter for both listeners and binds the bar to the
     * controller; playback types start with the bars hidden.
     */
    fun setupMenu(controlBar: ControlBar?) {
        if (controlBar == null) {
            LOG.debug("controlBar null")
            return
        }
        val presenter = ControlBarPresenter(this)
        controlBar.setOnItemClickListener(presenter)
        controlBar.setOnSubMenuVisibilityChangedListener(presenter)
        controller.bindMenu(controlBar)

        if (model != null && model.type?.isPlayback() == true) {
            controller.hide()
        }
    }

    fun bindPlugin(pluginView: View?) {
        if (pluginView == null) {
            LOG.warn("pluginView null")
            return
        }
        controller.bindPlugin(pluginView)
    }

    fun bindPauseButton(pauseButton: View?) {
        if (pauseButton == null) {
            LOG.warn("pauseButton null")
            return
        }
        // Bound only for player types that support pause and resume; for other types the button is
        // left unbound.
        if (model.type.supportPauseAndResume()) {
            controller.bindPauseButton(pauseButton)
        }
    }

    /**
     * Sets resumed first, so channel events arriving during resume are accepted. It then refreshes
     * debug tracing from preferences, installs the mobile-ffmpeg callbacks and resumes the player
     * with the model's current audio and microphone flags.
     */
    fun resume() {
        this.resumed = true
        checkMediaInfoTrace()

        // The empty lambda discards ffmpeg log lines; statistics only log the progress value.
        Config.enableLogCallback { }
        Config.enableStatisticsCallback(object : NVMediaConverter.StatisticsHandler() {
            override fun onStatisticsCallback(statistics: Statistics, progress: Int) {
                LOG.debug("NVCodec: {}", progress)
            }
        })

        if (cameraPlayer != null) {
            cameraPlayer.resume(context, model.isAudioOpen, model.isMicrophoneEnabled())
        }
    }

    fun pause() {
        this.resumed = false

        // Both flags are read before stopRecorder runs, so the player receives the state as it was
        // at the moment of pausing.
        val audioOpen = model.isAudioOpen
        val recording = model.isRecording
        stopRecorder(true)
        cameraPlayer.pause(context, audioOpen, recording)
    }

    /**
     * stopPlayer only schedules doStop on an IO thread, so the service stop can run after
     * model.release and the callback reset have returned.
     */
    fun release() {
        stopPlayer()
        model.release()
        playerCallback = null
    }

    /**
     * Reuses startPlayer, so a retry is ignored while an earlier start is still running.
     */
    fun retry() {
        startPlayer()
    }

    fun startPlayer() {
        if (disposableStartCamera != null && !disposableStartCamera!!.isDisposed) {
            LOG.debug("ignore when task still running")
            return
        }
        LOG.debug("handler:{}, stack:{}", serviceCallback, Throwables.getStackTraceAsString())

        // doStart runs on an IO thread. Its Boolean result is dropped, and exceptions are only
        // logged with their stack trace.
        disposableStartCamera = RxJavaUtils.subscribeOnIO(object : Callable<Boolean>{
            override fun call(): Boolean = doStart(service, serviceCallback)
        }, object : Consumer<Boolean> {
            override fun accept(success: Boolean) {}
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(throwable))
            }
        })
    }

    fun stopPlayer() {
        // Disposes the start and stop subscriptions from earlier calls before scheduling the new
        // stop on an IO thread.
        clearOldTask()

        LOG.debug("---, {}", this)
        disposableStopCamera = RxJavaUtils.subscribeOnIO(object :Callable<Boolean> {
            override fun call(): Boolean = doStop(service, serviceCallback)
        }, RxJavaUtils.emptyResultHandler(),
            object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    LOG.error(Throwables.getStackTraceAsString(throwable))
                }
            })
    }

    /**
     * Does nothing unless the model says recording is on and a recorder exists; canceled is passed
     * on to the recorder.
     */
    protected fun stopRecorder(canceled: Boolean) {
        if (model.isRecording && recorder != null) recorder?.let {
            it.stop(context, canceled)
        }
    }

    /**
     * For example, seek(1000) sets model.playbackStartTime to 1000, clears paused and resumes the
     * service without showing bars, sets the device start and update times to 1000, then calls
     * onPlaybackSeek on an IO thread.
     */
    fun seek(timeMills: Long) {
        LOG.debug("timestamp: $timeMills <- ${model.playbackStartTime}")

        model.playbackStartTime = timeMills
        resumePlayer(false)

        device.setPlaybackStartTime(timeMills)
        device.setPlaybackUpdateTime(timeMills)

        RxJavaUtils.subscribeOnIO(object : Callable<Boolean> {
            override fun call(): Boolean = onPlaybackSeek(service, timeMills)
        }, object : Consumer<Boolean> {
            override fun accept(result: Boolean?) {
                RxJavaUtils.emptyResultHandler<Boolean>()
            }
        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                LOG.error(Throwables.getStackTraceAsString(throwable))
            }
        })
    }

    /**
     * Acts as a toggle: when model.paused is true it resumes, otherwise it pauses.
     */
    fun resumeOrPausePlayer() {
        val paused = model.paused.get()
        LOG.info("player state changed: {}", if (paused) "resumed" else "paused")
        if (paused) {
            resumePlayer()
        } else {
            pausePlayer()
        }
    }

    /**
     * JvmOverloads gives Java callers a no-argument overload, with showControlBars defaulting to
     * true.
     */
    @JvmOverloads
    fun resumePlayer(showControlBars: Boolean = true) {
        model.paused.set(false)
        service.resume()
        if (showControlBars) showControlBars()
    }

    /**
     * paused is set before holdControlBars runs, so for pausable types the menu is hidden there as
     * well.
     */
    fun pausePlayer() {
        model.paused.set(true)
        service.pause()
        holdControlBars()
    }

    fun setExternalTsObserver(o: TimestampObserver) {
        externalTsObserverRef = WeakReference(o)
    }

    // Start & Stop
    protected open fun doStart(service: NvCameraServiceCenter, handler: CameraServiceHandler): Boolean {
        // The handler is set again before live, so a start after a stop still reports to this
        // presenter. The base version always requests live at SD quality and returns true;
        // subclasses can override it.
        service.setServiceCallback(handler)
        service.live(ENvMediaQuality.SD)
        return true
    }

    protected fun doStop(service: NvCameraServiceCenter, handler: CameraServiceHandler): Boolean {
        // Always returns true; failures from stop reach only the error consumer in stopPlayer.
        service.stop()
        return true
    }

    /**
     * Return true to make [toggleController] ignore toggle events.
     */
    protected open fun ignoreControllerToggleEvent(): Boolean {
        return false
    }

    /**
     * Shows the loading view, hides the bars, and mutes the speaker and microphone until
     * stopVideoLoading restores them.
     */
    open fun startVideoLoading() {
        LOG.debug("loading: start:{}", this)
        model.setVideoLoadingVisible(true)
        model.setVideoLoading(true)
        controller.hide()

        if (cameraPlayer != null) {
            hasCacheAudioState = true
            setAndroidSpeakerEnabled(false)
            // Goes through setAndroidMicrophoneEnabled, which does nothing when talk is not
            // supported.
            setAndroidMicrophoneEnabled(false)
        } else {
            hasCacheAudioState = false
        }
    }

    /**
     * The base version returns false without seeking; seek calls it on an IO thread.
     */
    protected open fun onPlaybackSeek(service: NvCameraServiceCenter, timeMills: Long): Boolean {
        return false
    }

    /**
     * Null once the weak reference has been cleared.
     */
    val context: Context?
        get() = reference.get()

    // Audio & Media
    fun setAndroidSpeakerEnabled(enabled: Boolean) {
        cameraPlayer.setAndroidSpeakerEnabled(enabled)
    }

    protected fun setAndroidMicrophoneEnabled(enabled: Boolean) {
        // The microphone is switched only when the model reports talk support.
        if (model.isTalkSupported) {
            cameraPlayer.setAndroidMicrophoneEnabled(enabled)
        }
    }

    open fun stopVideoLoading() {
        // The default ends loading and shows the control bars.
        stopVideoLoading(true)
    }

    protected open fun stopVideoLoading(showControlBars: Boolean) {
        LOG.debug("loading: stop:{}", this)
        model.setVideoLoadingVisible(false)
        if (showControlBars) showControlBars()

        // Restores only if startVideoLoading cached the state. It uses the model's current flags,
        // so a change made during loading is what gets applied.
        if (cameraPlayer != null && hasCacheAudioState) {
            setAndroidSpeakerEnabled(model.isAudioOpen)
            setAndroidMicrophoneEnabled(model.isMicrophoneEnabled())
            hasCacheAudioState = false
        }
    }

    // Controller behaviors
    fun showControlBars() {
        // Skipped while the model blocks the controller. Afterwards the menu is hidden if a
        // pausable player is paused.
        if (model.isControllerBlocking) return
        controller.show()
        hideMenuOnPlayerPaused()
    }

    fun holdControlBars() {
        if (model.isControllerBlocking) return
        controller.hold()
        hideMenuOnPlayerPaused()
    }

    fun showSubControlMenu(visible: Boolean) {
        // The state code is 1 when visible and 0 when hidden.
        controller.updateState(
                (if (visible) 1 else 0)
        )
    }

    fun hideMenu() {
        controller.hideMenu()
    }

    private fun hideMenuOnPlayerPaused() {
        if (model.type.supportPauseAndResume() && model.paused.get()) {
            hideMenu()
        }
    }

    fun showPlugin() {
        controller.showPlugin()
    }

    fun holdPlugin() {
        controller.holdPlugin()
    }

    /**
     * Does nothing in portrait.
     */
    fun holdPluginOnLandscape() {
        if (controller.isLandscape) {
            holdPlugin()
        }
    }

    fun resumePluginPanel() {
        // In landscape it shows the bars, subject to blocking; in portrait it holds the plugin
        // panel.
        if (isLandscape) showControlBars()
        else controller.holdPlugin()
    }

    fun ptzControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int) {
        val context = context
        // Needs a context that has not been collected; otherwise it only logs.
        if (context != null && device != null) {
            LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", left, leftDegree, up, upDegree)
            SimpleCameraControl.ptzControl(context, device, left, leftDegree, up, upDegree)
        } else {
            LOG.warn("invalid args: ctx:{}, dev:{}", StringUtils.check(context), StringUtils.check(device))
        }
    }

    fun dynamicExposure(x: Double, y: Double) {
        // Passes the context getter's value on as is, so it can be null.
        SimpleCameraControl.exposureControl(context, device, x, y)
    }

    /**
     * The snapshot is stamped with the OSD timestamp text. The cast for permission logging
     * requires the context to be an AppCompatActivity.
     */
    fun captureSnapshot() {
        val context = context
        if (context != null) {
            val osd = model?.osd
            LOG.debug("captureSnapshot: osd=" + osd?.timestamp?.get() + ", " + PermissionUtils.getStoragePermissionInfo(
                context as AppCompatActivity
            )
            )
            snapshotCapture?.let {
                it.captureSnapshot(context, osd?.timestamp?.get())
            }
        }
    }

    fun toggleRecording() {
        // Toggles recording after the storage permission check, using the context current at that
        // moment.
        executePermissionTask(ENvAppPermission.STORAGE) { context ->
            recorder?.let { rec ->
                rec.toggle(context)
            }
        }
    }

    fun switchScreenMode() {
        controller.switchScreenMode(context)
    }

    // Runs the task with the current context; inside a BaseActivity it runs once the permission check answers.
    private fun executePermissionTask(permission: ENvAppPermission?, task: ((Context) -> Unit)? = null) {
        // With a null permission the task never runs.
        if (permission != null) {
            val activity: BaseActivity? = context as? BaseActivity
            if (activity != null) {
                activity.checkPermissionGranted(permission, object : NvAppPermissionCallback {
                    override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                        // The context is read again inside the callback, so the task is skipped if
                        // the activity was collected while the check was pending.
                        val context = context
                        if (context != null && task != null) {
                            task.invoke(context)
                        }
                    }
                })
            } else {
                val context = context
                if (context != null && task != null) {
                    task.invoke(context)
                }
            }
        }
    }

    /**
     * Ignored when the model blocks the controller or a subclass opts out. The controller toggles
     * only with an Activity context, but menu hiding for a paused player runs either way.
     */
    fun toggleController() {
        val context = context
        val controllerBlocking = model.isControllerBlocking
        val ignoreControllerToggleEvent = ignoreControllerToggleEvent()
        if (!controllerBlocking && !ignoreControllerToggleEvent) {
            LOG.debug("context:{}", StringUtils.getClassSimpleName(context))
            if (context is Activity) {
                controller.toggle(context)
            }
            hideMenuOnPlayerPaused()
        } else {
            LOG.warn("blocking:{}, ignored:{}, ctx:{}", controllerBlocking, ignoreControllerToggleEvent, StringUtils.getClassSimpleName(context))
        }
    }

    val isLandscape: Boolean
        get() = controller.isLandscape

    /**
     * Passes the configuration and the simulated flag to the controller only when the context is
     * an Activity.
     */
    fun onScreenOrientationChanged(newConfig: Configuration?, landscape: Boolean, simulated: Boolean) {
        val context = context
        if (context is Activity) {
            controller.onConfigurationChanged(
                    context,
                    newConfig, simulated
            )
        } else {
            LOG.warn("invalid context: {}", StringUtils.getClassSimpleName(context))
        }
    }

    fun handleRecorderPrepared(prepared: Boolean) {
        // The page loading indicator follows the prepared value.
        model.setPageLoading(prepared)
    }

    fun handleRecorderCompleted(result: MediaRecordResult, duration: Int) {
        model.setPageLoading(false)
        // The result dialog requires the context to be a BaseActivity.
        PlayerDialogs.handleMediaRecordResult((context as BaseActivity), result, duration)
    }

    /**
     * Unlike stopRecorder, this does not check the model's recording flag and always passes
     * canceled=false.
     */
    private fun stopRecording() {
        if (recorder != null) {
            recorder?.let {
                it.stop(context, false)
            }
        } else {
            LOG.warn("ignore stop without recorder!")
        }
    }

    /**
     * Shows the retry view whether or not the presenter is resumed; resumed is only logged.
     */
    fun handleCameraDisconnected(event: NvCameraServiceEvent) {
        LOG.warn("resumed:{}, task:{}, media:{}", resumed, event.getTaskType(), event.getMediaType())
        model.setRetryViewVisible(true)
    }

    /**
     * Dropped while not resumed. Player exceptions are logged, not thrown, and the two-way talk
     * flag comes from the device.
     */
    fun handleAudioChannelSelected(audioParam: NvCameraChannelParamAudio?, taskType: ENvCameraTaskType?, mediaType: ENvConnectionMediaType?) {
        if (!resumed) {
            LOG.warn("ignored: task:{}, media:{}", taskType, mediaType)
            return
        }
        try {
            cameraPlayer?.realPlayer?.setAudioChannelInfo(audioParam, device.supportTwoWayTalk())
        } catch (e: NVCameraPlayerException) {
            LOG.warn("task:{}, media:{} ,err:{}", taskType, mediaType, Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Resets the player's state before applying the new video info and the device flip setting.
     * info.param must be a non-null NvCameraChannelParamVideo, or the cast throws.
     */
    fun handleVideoChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType?, mediaType: ENvConnectionMediaType?) {
        if (!resumed) {
            LOG.warn("ignored: task:{}, media:{}", taskType, mediaType)
            return
        }
        val context = context
        val serialNumber = device.getSerialNumber()
        if (cameraPlayer != null) {
            cameraPlayer.resetState()
            cameraPlayer.setVideoInfo(context, info, serialNumber, device.flip)
        }
        val param = info.param
        handleVideoChannelSelected(context, taskType, serialNumber, param as NvCameraChannelParamVideo)
    }

    /**
     * Disposes any pending resize before scheduling a new one. For a 1280x720 stream, the listener
     * gets (1280, 720) first, then the view's size and start time are reset, and 3D devices save
     * the parameters. The task returns false if the parameters or the view are missing.
     */
    protected open fun handleVideoChannelSelected(context: Context?, taskType: ENvCameraTaskType?, serialNumber: String?, videoParam: NvCameraChannelParamVideo?) {
        RxJavaUtils.unsubscribe(disposableResizeVideoView)
        disposableResizeVideoView = Observable.fromCallable(object : Callable<Boolean> {
            override fun call(): Boolean {
                val view = videoViewRef.get()
                if (videoParam != null && view != null) {
                    if (onVideoSizeChangedListener != null) {
                        onVideoSizeChangedListener!!.onVideoSizeChanged(
                                videoParam.width,
                                videoParam.height
                        )
                    }
                    view.resetVideoSize(videoParam.width, videoParam.height)
                    view.resetStartTime(videoParam.playTime, taskType)

                    if (device.support3D()) {
                        PreferencesUtils.saveVideoParams(context, serialNumber, videoParam)
                    }
                    return true
                }
                return false
            }
        })
            .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        RxJavaUtils.emptyResultHandler<Boolean>(),
                        RxJavaUtils.emptyErrorHandler<Throwable>()
                )

        // Runs right away, so loading can end before the scheduled resize has executed.
        stopVideoLoading()
    }

    /**
     * The resize task calls it on the main thread with the stream's width and height.
     */
    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    /**
     * Writes the timestamp text into the model's OSD, then forwards all three values to the
     * external observer if it is still alive.
     */
    protected open fun handleTimestampChanged(timezone: TimeZone?, timestampText: String?, timestamp: Long) {
        model.osd.timestamp.set(timestampText)

        val externalTsObserver = externalTsObserverRef?.get()
        if (externalTsObserver != null) {
            externalTsObserver.onTimestampChanged(timestampText, timezone, timestamp)
        }
    }

    open fun formatTime(timestamp: Long): String? {
        // The base version returns null.
        return null
    }

    // Debug mode
    private fun checkMediaInfoTrace() {
        // Called on each resume. The UI debug preference controls both the media info panel and
        // the handler's trace output.
        val enabled = PreferencesUtils.isAppUIDebugEnabled(context)
        model.setMediaInfoVisible(enabled)
        serviceCallback.traceEnabled = enabled
    }

    /**
     * Cancels the pending start and stop subscriptions.
     */
    private fun clearOldTask() {
        RxJavaUtils.unsubscribe(disposableStartCamera)
        RxJavaUtils.unsubscribe(disposableStopCamera)
    }

    /**
     * Called from init, so it may use only the model and the given player.
     */
    fun generateServiceHandler(player: INvCameraPlayer): CameraServiceHandler {
        val trace = MediaTrace(model)
        val type = model.type
        return when (type) {
            PlayerType.SDCARD_PLAYBACK, PlayerType.CLOUD_STORAGE_PLAYBACK -> {
                CameraPlaybackServiceHandler(this, player, trace)
            }

            else -> {
                CameraServiceHandler(this, player, trace)
            }
        }
    }

    /**
     * Forwards service and streaming info strings to the model; once the model is collected, they
     * are dropped.
     */
    class MediaTrace(model: CameraPlayerModel) : MediaInfoTrace {
        private val modelRef: WeakReference<CameraPlayerModel>

        init {
            this.modelRef = WeakReference(model)
        }

        override fun handleServiceInfo(serviceInfo: String) {
            val model = modelRef.get()
            model?.setMediaServiceInfo(serviceInfo)
        }

        override fun handleStreamingInfo(streamingInfo: String) {
            val model = modelRef.get()
            model?.setMediaStreamInfo(streamingInfo)
        }
    }

    /**
     * Updates the device's playback update time before passing the timestamp to the presenter;
     * once the presenter is collected, it only logs a warning.
     */
    private class InternalTimestampObserver(
            presenter: CameraPlayerPresenter
    ) : TimestampObserver {
        private val preferenceRef: WeakReference<CameraPlayerPresenter>

        override fun onTimestampChanged(timestampText: String, timezone: TimeZone, timestamp: Long) {
            val presenter = preferenceRef.get()
            if (presenter == null) {
                LOG.warn("setTime: presenter null")
            } else {
                presenter.device.setPlaybackUpdateTime(timestamp)
                presenter.handleTimestampChanged(timezone, timestampText, timestamp)
            }
        }

        init {
            this.preferenceRef = WeakReference(presenter)
        }
    }

    companion object {
        /**
         * The logger is named after the class's simple name.
         */
        private val LOG: Logger = LoggerFactory.getLogger(CameraPlayerPresenter::class.java.simpleName)
    }
}
