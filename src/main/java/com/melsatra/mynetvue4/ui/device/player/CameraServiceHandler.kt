/*
 * Carries camera-service callbacks, which may arrive on any thread, over to a player presenter on
 * the main thread. Service events are posted as messages through CameraServiceUiHandler. On the
 * main thread they come back into handleCameraServiceEvent, which may first write a trace
 * description and then routes each event type to a presenter step. Media frames go straight to the
 * player on the calling thread. When a trace object exists, a snapshot of the latest PTS values is
 * also posted to the main thread and, if traceEnabled is set, formatted into the trace. The
 * presenter is held only through a WeakReference, and each presenter-bound step checks it for null
 * before acting.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent
import com.melsatra.client.service.camera.exception.ENvCameraControlError
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.Throwables

import java.lang.ref.WeakReference
import java.util.Locale

import org.json.JSONException
import org.slf4j.LoggerFactory

/**
 * Both realPlayer and trace may be null: without a player, frames are not decoded; without a
 * trace, no streaming snapshots are posted.
 */
open class CameraServiceHandler constructor(
    presenter: CameraPlayerPresenter,
    private val realPlayer: INvCameraPlayer?,
    private val trace: MediaInfoTrace?
) : INvCameraServiceCallback {
    companion object {
        private val LOG =  LoggerFactory.getLogger(CameraServiceHandler::class.java.simpleName)

        /**
         * Gives a presence marker, "Y" or "N", so the log shows which object was missing without
         * printing the object itself.
         */
        private fun info(obj: Any?): String {
            return if(obj == null) "N" else "Y"
        }
    }

    /**
     * Method references send the main-thread messages back into this instance; the handler is
     * bound to the main looper whichever thread builds this object.
     */
    private val uiHandler = CameraServiceUiHandler(this::handleCameraServiceEvent, this::handleStreamingInfoUpdated)
    /**
     * Gates both trace outputs, but streaming snapshots are still posted whenever trace is
     * non-null, even while this is false.
     */
    var traceEnabled = false

    /**
     * Read once at construction and held strongly, unlike the presenter.
     */
    private val device = presenter.device
    private val presenterRef = WeakReference(presenter)

    /**
     * Resolves the weak reference on each access, so it returns null once the presenter has been
     * collected.
     */
    protected open val presenter: CameraPlayerPresenter? get() = presenterRef.get()

    /**
     * Runs on the service's thread; it only queues the event for the main thread.
     */
    override fun onCameraServiceEvent(event: NvCameraServiceEvent) {
        uiHandler.notifyServiceInfoUpdated(event)
    }

    /**
     * Frames are fed on the calling thread, not the main thread; an exception here is logged and
     * swallowed so it never propagates back into the service.
     */
    override fun onCameraServiceData(mediaFrame: NvCameraMediaFrame) {
        try {
            realPlayer?.apply {
                feed(mediaFrame)
                videoCodecInfo = codecInfo
            }
            // Each frame posts one snapshot message, but only when a trace object exists.
            if (null != trace) {
                uiHandler.notifyStreamingInfoUpdated(mediaFrame)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Runs on the main thread via uiHandler; tracing happens before dispatch, so event types that
     * are ignored below are still traced.
     */
    protected open fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        val type = event.type
        handleServiceInfoUpdated(event)

        when (type) {
            ENvCameraServiceEventType.CAMERA_CONNECTING -> {
                onConnecting()
            }
            ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS -> {
                val taskType = event.taskType
                val mediaType = event.mediaType
                onConnectionEstablished(taskType, mediaType)
            }
            ENvCameraServiceEventType.CAMERA_DISCONNECTED, ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED -> {
                onCameraDisconnected(event, type)
            }
            ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR -> {
                // These casts assume the service sends the matching subclass; a mismatch throws
                // ClassCastException, which handleMessage catches and logs.
                onCameraErrorResponse(event as NvCameraServiceErrorEvent)
            }
            ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE -> {
                onPluginAvailable(event as NvCameraServicePluginEvent)
            }
            ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE -> {
                onChannelAvailable(event as NvCameraServiceChannelEvent)
            }
            else -> {
            }
        }
    }

    /**
     * Builds one multi-line text block from device and service state and hands it to the trace;
     * nothing is built unless traceEnabled is set.
     */
    private fun handleServiceInfoUpdated(event: NvCameraServiceEvent?) {
        if (!traceEnabled) return
        trace?.apply {
            var serviceEventDesc = event.toString()
            // A description that is empty is replaced by a newline so the "service:" line is never
            // bare.
            if(TextUtils.isEmpty(serviceEventDesc)) serviceEventDesc = "\n"

            val sb = StringBuilder()
            if(device == null) {
                sb.append("Invalid device node!")
                sb.append("\nservice: $serviceEventDesc")
            } else {
                val p = presenter
                sb.append("product: ${DeviceType.getDeviceType(p?.context, device)}")
                sb.append(String.format("\nregion: %s/%s", device.region, device.ioTRegion))
                sb.append(
                    """
    camera: ${p!!.service.info}
    """.trimIndent()
                )
                // The blank line inside the raw string survives trimIndent as a leading newline,
                // and each comma gets a newline after it, so every field of the event description
                // prints on its own line.
                sb.append(
                    """
    
    service: ${serviceEventDesc.replace(",", ",\n")}
    """.trimIndent()
                )
                sb.append(
                    """
    
    device:firmware:${device.currentFirmware}
    """.trimIndent()
                )
                // Three forms of the time zone are joined with semicolons on one "tz:" line.
                val timezone = device.timeZone
                val timezoneName = device.timezoneName
                val timeZone = device.getTimeZone()
                sb.append("""
    ,
    tz:${timezone};${timezoneName};${timeZone.id}
    """.trimIndent())
                sb.append("""
    ,
    ${device.netStatus}
    """.trimIndent())
            }
            // handleServiceInfo resolves on the trace object because of the apply receiver.
            handleServiceInfo(sb.toString())
        }
    }

    /**
     * Starts empty; it is refreshed from the player's codecInfo on each fed frame and read when a
     * snapshot is formatted.
     */
    private var videoCodecInfo = ""
    private fun handleStreamingInfoUpdated(info: CameraStreamingInfo) {
        // trace is a constructor val, so the null check lets it be used without a safe call.
        if (traceEnabled && null != trace) {
            trace.handleStreamingInfo(info.genDetail(videoCodecInfo))
        }
    }

    /**
     * The presenter is asked to show loading; if it is gone, the event is logged and dropped.
     */
    private fun onConnecting() {
        val p = presenter
        if (p == null) {
            LOG.warn("invalid args")
            return
        }
        p.startVideoLoading()
    }

    /**
     * The whole event is forwarded, so the presenter can tell disconnection from connection
     * failure.
     */
    private fun onCameraDisconnected(event: NvCameraServiceEvent, type: ENvCameraServiceEventType) {
        val p = presenter
        if (p == null) {
            LOG.warn("invalid args")
            return
        }
        p.handleCameraDisconnected(event)
    }

    private fun onConnectionEstablished(
        taskType: ENvCameraTaskType,
        mediaType: ENvConnectionMediaType
    ) {
    }

    @Deprecated("")
    private fun onCameraErrorResponse(event: NvCameraServiceErrorEvent?) {
        val err = event!!.error
        LOG.info("err:{}", err)
        err?.let {
            when (err) {
                ENvCameraControlError.DEVICE_OFFLINE -> {
                }
                ENvCameraControlError.INFO_OUT_OF_DATE -> {
                }
                ENvCameraControlError.GET_TICKET_FAILED -> {
                }
                ENvCameraControlError.LOCAL_CONNECTION_ERROR -> {
                }
                ENvCameraControlError.TRAN_LOGIN_FAILED -> {
                }
                ENvCameraControlError.CAMERA_TOKEN_INVALID -> {
                }
                ENvCameraControlError.CAMERA_CODEC_ERROR -> {
                }
                ENvCameraControlError.CAMERA_SESSIONS_LIMIT_EXCESS -> {
                }
                ENvCameraControlError.CAMERA_UNKNOWN -> {
                }
                ENvCameraControlError.CAMERA_REPLAY_FILE_NOT_FOUND -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Logs the class name of the plugin's param and the plugin as JSON; for example, a plugin with
     * a null param logs "plugin:Y, plugin.param:N!" and stops there.
     */
    private fun onPluginAvailable(event: NvCameraServicePluginEvent?) {
        val plugin = event!!.plugin
        if (plugin == null || null == plugin.param) {
            LOG.error(
                "plugin:{}, plugin.param:{}!",
                info(plugin),
                if (plugin == null) "N" else info(
                    plugin.param
                )
            )
            return
        }
        val param = plugin.param
        try {
            LOG.info(
                "{}, {}",
                param!!.javaClass.simpleName,
                plugin!!.writeToJSON().toString()
            )
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * A null list aborts the loop and null entries are skipped. Channels that are neither VIDEO
     * nor AUDIO are ignored. Every channel passes the event's taskType and mediaType, and the
     * presenter sees them in list order.
     */
    private fun onChannelAvailable(event: NvCameraServiceChannelEvent?) {
        val channelList = event!!.channelList
        val taskType = event.taskType
        val mediaType = event.mediaType
        if (channelList == null) {
            LOG.error("channelInfo list null!")
            return
        }
        for (channel in channelList) {
            if (channel == null) {
                LOG.warn("ignore null info")
                continue
            }
            if (channel.mediaType == ENvMediaChannelMediaType.VIDEO) {
                onVideoChannelSelected(channel, taskType, mediaType)
            } else if (channel.mediaType == ENvMediaChannelMediaType.AUDIO) {
                onAudioChannelSelected(channel, taskType, mediaType)
            }
        }
    }

    /**
     * The param is cast to the audio type; a different type throws, and handleMessage catches and
     * logs it.
     */
    private fun onAudioChannelSelected(
        info: NvCameraChannelInfo,
        taskType: ENvCameraTaskType,
        mediaType: ENvConnectionMediaType
    ) {
        val p = presenter
        if (p == null) {
            LOG.warn("invalid args")
            return
        }
        p.handleAudioChannelSelected(
            info.param as NvCameraChannelParamAudio,
            taskType,
            mediaType
        )
    }

    private fun onVideoChannelSelected(
        info: NvCameraChannelInfo,
        taskType: ENvCameraTaskType,
        mediaType: ENvConnectionMediaType
    ) {
        val p = presenter
        if (p == null) {
            LOG.warn("invalid args")
            return
        }
        p.handleVideoChannelSelected(info, taskType, mediaType)
    }

    /**
     * Camera streaming info.
     */
    private class CameraStreamingInfo(
        var audioPTS: Long = 0,
        var videoPTS: Long = 0,
        var isVideoKeyFrame: Boolean = false
    ) {
        /**
         * A key frame shows as "I" and any other video frame as "P".
         */
        fun getVideoFrameType(): String {
            return if (isVideoKeyFrame) "I" else "P"
        }

        /**
         * Locale.ENGLISH keeps the digits ASCII. For example, videoPTS 1234 on a key frame with
         * codec text "h264" and audioPTS 56 gives "video:" followed by 1234 right-aligned in 14
         * characters, then " (I), h264", and on a new line "audio:" followed by 56 in 14
         * characters.
         */
        fun genDetail(videoCodecInfo:String): String {
            return String.format(Locale.ENGLISH,
                "video: % 14d (%s), %s\naudio: % 14d",
                videoPTS, getVideoFrameType(), videoCodecInfo, audioPTS)
        }

        /**
         * Audio and video fields update independently, so a snapshot always carries the last PTS
         * of each kind; a frame that is neither leaves the snapshot unchanged.
         */
        fun updateBy(mediaFrame: NvCameraMediaFrame) {
            if (mediaFrame.isVideoFrame) {
                videoPTS = mediaFrame.pts
                isVideoKeyFrame = mediaFrame.isVideoKeyFrame
            } else if (mediaFrame.isAudioFrame) {
                audioPTS = mediaFrame.pts
            }
        }

        /**
         * A copy is posted so later frames cannot change a snapshot already queued.
         */
        fun copy(): CameraStreamingInfo {
            return CameraStreamingInfo(audioPTS, videoPTS, isVideoKeyFrame)
        }
    }

    /**
     * Bound to the main looper, so both callbacks run on the main thread.
     */
    private class CameraServiceUiHandler(
        val eventCallback: (NvCameraServiceEvent) -> Unit,
        val streamInfoCallback: (CameraStreamingInfo) -> Unit
    ) :
        Handler(Looper.getMainLooper()) {
        companion object {
            private const val MSG_SERVICE_EVENT = 0x0
            private const val MSG_STREAMING_INFO = 0x1
        }

        /**
         * Mutated only inside the lock below; the main thread only ever receives copies.
         */
        private val latestInfo = CameraStreamingInfo()

        /**
         * A null event is still posted; its cast in handleMessage then throws and is logged there.
         */
        fun notifyServiceInfoUpdated(event: NvCameraServiceEvent?) {
            Message.obtain(this, MSG_SERVICE_EVENT, event).sendToTarget()
        }

        fun notifyStreamingInfoUpdated(mediaFrame: NvCameraMediaFrame?) {
            // The lock keeps frames from several threads from interleaving update and copy; a null
            // frame posts nothing.
            synchronized(latestInfo) {
                if (null != mediaFrame) {
                    latestInfo.updateBy(mediaFrame)
                    Message.obtain(
                        this,
                        MSG_STREAMING_INFO,
                        latestInfo.copy()
                    ).sendToTarget()
                }
            }
        }

        /**
         * Unknown message codes are ignored, and an exception from either callback is logged so it
         * never escapes the main loop.
         */
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    MSG_SERVICE_EVENT -> {
                        val e = msg.obj as NvCameraServiceEvent
                        eventCallback(e)
                    }
                    MSG_STREAMING_INFO -> {
                        val info = msg.obj as CameraStreamingInfo
                        streamInfoCallback(info)
                    }
                }
            } catch (e: Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }
        }
    }
}
