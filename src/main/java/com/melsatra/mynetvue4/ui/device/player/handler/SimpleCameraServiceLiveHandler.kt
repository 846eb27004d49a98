/*
 * Receives camera service callbacks on whatever thread delivers them. Media frames go straight to
 * the underlying player, while service events and per-frame timestamp snapshots are posted to the
 * main looper through CameraServiceUiHandler. On the main thread, queued work is dropped unless
 * resume() was called more recently than pause(). Accepted events update the PlayerModel, drive
 * loading and retry state on the presenter, and route video and audio channels to the presenter
 * and to SimpleCameraPlayer. When enabled through setEnableInfoChangedListener, formatted service
 * and streaming text is pushed into the PlayerModel.
 */
package com.melsatra.mynetvue4.ui.device.player.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.plugin.INvCameraPluginParam
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamFlip
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLullaby
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSDCard
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSyncTime
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTH
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamVolume
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.ui.device.player.MediaInfoTrace
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONException
import org.slf4j.LoggerFactory

/**
 * Subclasses can override handleCameraServiceEvent and presenter; everything else is fixed here.
 */
open class SimpleCameraServiceLiveHandler(
    presenter: PlayerPresenterTpl,
    private val device: NVLocalDeviceNode?,
    cameraPlayer: SimpleCameraPlayer
) : INvCameraServiceCallback {
    /**
     * The presenter is held weakly, so the presenter getter returns null once it is collected, and
     * every presenter call below is then skipped through the safe call.
     */
    private val reference = WeakReference(presenter)
    /**
     * Captured strongly at construction, so model updates keep working even after the presenter
     * reference has been cleared.
     */
    private val playerModel: PlayerModel = presenter.playerModel
    /**
     * Gates both diagnostic text builders; it starts false, so no service or streaming text is
     * formatted until it is enabled.
     */
    private var enableInfoChangedListener = false
    /**
     * Starts false, so every queued event and every channel list is discarded until resume() is
     * called.
     */
    private var resumed = false
    /**
     * Written on the callback thread after each feed and read on the main thread when streaming
     * text is formatted; it stays empty until the first frame has been fed.
     */
    private var videoCodecInfo = ""
    private val cameraPlayer: SimpleCameraPlayer? = cameraPlayer
    /**
     * Assigned once in the init block at the end of the class.
     */
    private val realPlayer: INvCameraPlayer?
    private val uiHandler = CameraServiceUiHandler(this)
    /**
     * Initialised with an object here, so the null checks against it elsewhere in this class find
     * a listener.
     */
    private val infoChangedListener: MediaInfoTrace? = object : MediaInfoTrace {
        override fun handleServiceInfo(serviceInfo: String) {
            playerModel.setMediaServiceInfo(serviceInfo)
        }

        override fun handleStreamingInfo(streamingInfo: String) {
            playerModel.setMediaStreamInfo(streamingInfo)
        }
    }

    fun setEnableInfoChangedListener(enableInfoChangedListener: Boolean) {
        this.enableInfoChangedListener = enableInfoChangedListener
    }

    fun resume() {
        resumed = true
    }

    fun pause() {
        resumed = false
    }

    override fun onCameraServiceEvent(event: NvCameraServiceEvent) {
        uiHandler.notifyServiceInfoUpdated(event)
    }

    /**
     * Frames are fed on the caller's thread, not the main thread. A snapshot message is posted for
     * every frame even when diagnostics are disabled; handleStreamingInfoUpdated then returns
     * early. Exceptions are logged so that a failing frame does not propagate back into the
     * service.
     */
    override fun onCameraServiceData(mediaFrame: NvCameraMediaFrame) {
        try {
            realPlayer?.let {
                it.feed(mediaFrame)
                videoCodecInfo = it.codecInfo
            }
            if (infoChangedListener != null) {
                uiHandler.notifyStreamingInfoUpdated(mediaFrame)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Reached only from handleMessage on the main thread, after the resumed check. Service text is
     * refreshed before dispatch for every event type, including unmatched ones. Each cast assumes
     * the event subclass matches its type, and a mismatch throws into handleMessage's catch.
     */
    protected open fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        val eventType = event.type
        LOG.info("info:{}, infoChangedListener:{}", event.toString(), if (infoChangedListener == null) "N" else "Y")
        handleServiceInfoUpdated(event)
        eventType?.let {
            when (it) {
                ENvCameraServiceEventType.CAMERA_CONNECTING -> onConnecting()
                ENvCameraServiceEventType.CAMERA_CONNECTED -> presenter?.stopVideoLoading()
                ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS -> {
                    val task = event.taskType
                    val media = event.mediaType
                    onConnectionEstablished(task, media)
                }
                // A dropped connection and a failed attempt take the same path.
                ENvCameraServiceEventType.CAMERA_DISCONNECTED, ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED -> onCameraDisconnected(
                    event,
                    it
                )

                ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR -> onCameraErrorResponse(
                    event as NvCameraServiceErrorEvent
                )

                ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE -> onPluginAvailable(
                    event as NvCameraServicePluginEvent
                )

                ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE -> onChannelAvailable(
                    event as NvCameraServiceChannelEvent
                )

                else -> {}
            }
        }
    }

    private fun handleServiceInfoUpdated(cameraEvent: NvCameraServiceEvent) {
        if (!enableInfoChangedListener) {
            return
        }
        // For example, an empty toString becomes a single newline here.
        var service = cameraEvent.toString()
        val info = StringBuilder()
        service = if (TextUtils.isEmpty(service)) "\n" else service
        if (device == null) {
            info.append("Invalid device node!")
            info.append("\nservice: $service")
        } else {
            info.append("product: " + DeviceType.getDeviceType(presenter?.context, device))
            info.append(java.lang.String.format("\nregion: %s/%s", device.region, device.ioTRegion))
            // trimIndent drops the leading and trailing blank lines and the common indent, so
            // "\n\n    camera: X\n    " becomes "\ncamera: X", which starts a new line after the
            // region.
            info.append(("\n\n    camera: " + device.cameraServiceInfo + "\n    ").trimIndent())
            // Splitting at every comma puts each field of the event text on its own line.
            info.append(("\n\n    service: " + service.replace(",", ",\n") + "\n    ").trimIndent())
            info.append(("\n\n    device:firmware:" + device.currentFirmware + "\n    ").trimIndent())
            val zoneID = device.timeZone
            val zoneName = device.timezoneName
            val zone = device.getTimeZone()
            // Only the leading blank line and trailing blank line are removed, so this yields
            // ",\ntz:A;B;C", which is appended directly after the firmware value.
            info.append("\n    ,\n    tz:$zoneID;$zoneName;${zone.id}\n    ".trimIndent())
            info.append("\n    ,\n    ${device.netStatus}\n    ".trimIndent())
        }
        infoChangedListener?.handleServiceInfo(info.toString())
    }

    private fun handleStreamingInfoUpdated(info: CameraStreamingInfo) {
        if (!enableInfoChangedListener) {
            return
        }
        // "% 14d" right-aligns each PTS in 14 characters; a PTS of 123456 from a key frame gives
        // "video:         123456 (I), " followed by the codec text. Locale.ENGLISH keeps the
        // digits ASCII.
        val sb = java.lang.String.format(
            Locale.ENGLISH, "video: % 14d (%s), %s\naudio: % 14d",
            info.videoPTS, if (info.isVideoKeyFrame) "I" else "P", videoCodecInfo, info.audioPTS
        )
        infoChangedListener?.handleStreamingInfo(sb)
    }

    private fun onConnecting() {
        presenter?.startVideoLoading()
    }

    /**
     * The model is marked disconnected for every task type, but the retry button and the cleared
     * timestamp apply only to LIVE tasks. The presenter is asked for the reason last, after the
     * model is updated.
     */
    private fun onCameraDisconnected(cameraEvent: NvCameraServiceEvent, eventType: ENvCameraServiceEventType) {
        LOG.warn("type:{}, resumed:{}", eventType, resumed)
        playerModel.setDeviceDisconnected()
        val taskType = cameraEvent.taskType
        if (taskType == ENvCameraTaskType.LIVE) {
            playerModel.isRetryVisible.set(true)
            playerModel.osd.timestamp.set("")
        }

        presenter?.checkDisconnectedReason()
    }

    @Deprecated("")
    private fun onCameraErrorResponse(cameraEvent: NvCameraServiceErrorEvent) {
        val error = cameraEvent.error
        LOG.info("err:{}", error)
    }

    /**
     * When the plugin or its param is missing, the log shows which one with Y/N markers, and
     * nothing else runs. A JSON failure while logging does not stop the type checks. Only the
     * time-zone branch acts beyond that log, and unlisted param types get a debug line.
     */
    private fun onPluginAvailable(cameraEvent: NvCameraServicePluginEvent) {
        val plugin: NvCameraPluginInfo<*>? = cameraEvent.plugin
        if (plugin?.param == null) {
            LOG.error("plugin:{}, plugin.param:{}!", info(plugin), if (plugin == null) "N" else info(plugin.param))
            return
        }
        val param: INvCameraPluginParam = plugin.param
        try {
            LOG.info("{}, {}", param.javaClass.simpleName, plugin.writeToJSON().toString())
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        if (param is NvCameraPluginParamAudio) {
            param.audioOn

        } else if (param is NvCameraPluginParamFlip) {

        } else if (param is NvCameraPluginParamLight) {

        } else if (param is NvCameraPluginParamLullaby) {

        } else if (param is NvCameraPluginParamPTZ) {

        } else if (param is NvCameraPluginParamSDCard) {

        } else if (param is NvCameraPluginParamSyncTime) {

        } else if (param is NvCameraPluginParamTH) {

        } else if (param is NvCameraPluginParamTimeZone) {
            val zone = NvTimeZoneUtils.getDeviceTimeZone(param.zone)
            LOG.info("tz:ID:{}, display:{}", zone.id, zone.displayName)
        } else if (param is NvCameraPluginParamVolume) {

        } else if (param is NvCameraPluginParamWiFi) {

        } else if (param is NvCameraPluginParamWiFiList) {

        } else {
            LOG.debug("do nothing with: {}", param.javaClass.simpleName)
        }
    }

    /**
     * Null entries are skipped, and channel types other than video and audio are ignored. With
     * several video channels, the presenter is called once for each, in list order.
     */
    private fun onChannelAvailable(cameraEvent: NvCameraServiceChannelEvent) {
        val channelInfoList: List<NvCameraChannelInfo?>? = cameraEvent.channelList
        val taskType = cameraEvent.taskType
        val mediaType = cameraEvent.mediaType
        if (!resumed) return
        if (channelInfoList == null) {
            LOG.error("channelInfo list null!")
            return
        }
        for (channelInfo in channelInfoList) {
            if (channelInfo == null) continue
            if (channelInfo.mediaType == ENvMediaChannelMediaType.VIDEO) {
                onVideoChannelSelected(channelInfo, taskType)
            } else if (channelInfo.mediaType == ENvMediaChannelMediaType.AUDIO) {
                onAudioChannelSelected(channelInfo, taskType, mediaType)
            }
        }
    }

    private fun onAudioChannelSelected(
        channelInfo: NvCameraChannelInfo,
        taskType: ENvCameraTaskType,
        mediaType: ENvConnectionMediaType
    ) {
        // When the device node is null, two-way talk is reported as unsupported.
        cameraPlayer?.setAudioInfo(channelInfo, device?.supportTwoWayTalk() ?: false)
    }

    private fun onVideoChannelSelected(channelInfo: NvCameraChannelInfo, taskType: ENvCameraTaskType) {
        presenter?.handleVideoChannelSelected(channelInfo, taskType)
    }

    private fun onConnectionEstablished(task: ENvCameraTaskType, connectionType: ENvConnectionMediaType) {}

    /**
     * Open, so a subclass can supply the presenter some other way; the default returns null once
     * the weak reference is cleared.
     */
    open val presenter: PlayerPresenterTpl?
        get() = reference.get()

    /**
     * Bound to the main looper, so every handle call runs on the UI thread. The service handler is
     * weakly held, so queued messages do not keep it alive, and they are dropped after it is
     * collected.
     */
    private class CameraServiceUiHandler(serviceHandler: SimpleCameraServiceLiveHandler) :
        Handler(Looper.getMainLooper()) {
        private val reference = WeakReference(serviceHandler)
        // Accumulates the latest audio and video PTS across frames; the lock makes each update and
        // its copy happen as one step.
        private val latestInfo = CameraStreamingInfo()

        fun notifyServiceInfoUpdated(event: NvCameraServiceEvent?) {
            obtainMessage(MSG_SERVICE_EVENT, event).sendToTarget()
        }

        fun notifyStreamingInfoUpdated(mediaFrame: NvCameraMediaFrame?) {
            synchronized(latestInfo) {
                if (mediaFrame != null) {
                    latestInfo.updateBy(mediaFrame)
                    // A copy is sent so that later frames cannot change a snapshot that is still
                    // queued. For example, after a video key frame with PTS 1000 and then an audio
                    // frame with PTS 990, the second message carries video 1000 (I) and audio 990.
                    obtainMessage(MSG_STREAMING_INFO, latestInfo.copy()).sendToTarget()
                }
            }
        }

        // resumed is checked when a message is delivered, not when it is posted, so messages
        // queued before pause() are discarded. Any exception from handling is logged here.
        override fun handleMessage(msg: Message) {
            try {
                val serviceHandler = reference.get() ?: return
                if (!serviceHandler.resumed) return
                when (msg.what) {
                    MSG_SERVICE_EVENT -> serviceHandler.handleCameraServiceEvent(msg.obj as NvCameraServiceEvent)
                    MSG_STREAMING_INFO -> serviceHandler.handleStreamingInfoUpdated(msg.obj as CameraStreamingInfo)
                    else -> {}
                }
            } catch (e: Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }
        }

        companion object {
            private const val MSG_SERVICE_EVENT = 0
            private const val MSG_STREAMING_INFO = 1
        }
    }

    private class CameraStreamingInfo(var audioPTS: Long = 0L,
                                      var videoPTS : Long = 0L,
                                      var isVideoKeyFrame : Boolean = false
    ) {
        /**
         * Frames that are neither video nor audio leave all three fields unchanged.
         */
        fun updateBy(mediaFrame: NvCameraMediaFrame) {
            if (mediaFrame.isVideoFrame) {
                videoPTS = mediaFrame.pts
                isVideoKeyFrame = mediaFrame.isVideoKeyFrame
            } else if (mediaFrame.isAudioFrame) {
                audioPTS = mediaFrame.pts
            }
        }

        fun copy(): CameraStreamingInfo {
            return CameraStreamingInfo(audioPTS, videoPTS, isVideoKeyFrame)
        }
    }

    companion object {
        /**
         * Uses the simple class name as the logger name.
         */
        private val LOG = LoggerFactory.getLogger(SimpleCameraServiceLiveHandler::class.java.simpleName)

        /**
         * Reduces presence to "Y" or "N" so the log shows which object was missing without
         * printing it.
         */
        private fun info(obj: Any?): String {
            return if (obj == null) "N" else "Y"
        }

    }

    /**
     * Runs after the property initialisers above. The player is taken from cameraPlayer once, so a
     * later change to cameraPlayer.realPlayer is not picked up.
     */
    init {
        realPlayer = cameraPlayer.realPlayer
    }
}
