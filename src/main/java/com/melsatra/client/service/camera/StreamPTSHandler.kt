/*
 * Converts live-stream frame PTS values into absolute timestamps. After handleChannelInfo sets a
 * real time base, each frame gets the base plus its PTS. Before that, frames are anchored to the
 * local clock at the first frame, and again whenever the PTS goes backwards.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class StreamPTSHandler(private val config: NvCameraServiceConfig): PTSHandler {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(StreamPTSHandler::class.java.simpleName)
    }

    /**
     * relativePts is the PTS seen when relativeTimeBase was taken. Both are used only while
     * realTimebase is 0.
     */
    private var relativePts: Long = 0L
    private var relativeTimeBase: Long = 0L
    private var realTimebase: Long = 0L

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        realTimebase = video.playTime * 1000L
        LOG.debug("playTime: $realTimebase, conn:${config.connectionType}")
        // A playTime of one second or less counts as unset. On this camera model it is replaced by
        // the local clock and written back as seconds minus 1000.
        if (realTimebase <= 1000 && NvCameraFirmwareUtils.isCameraII(config.getDevice())) {
            realTimebase = System.currentTimeMillis()
            video.playTime = (realTimebase / 1000L - 1000).toInt()
        }
        LOG.info("setTime: mills:{}, {}", realTimebase, config.getTimeString(realTimebase))
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        val pts = mediaFrame.getPTS()
        if (realTimebase == 0L) {
            // no channel time yet: timestamps are based on the local clock
            if (relativeTimeBase == 0L || relativePts > pts) {
                // Re-anchoring on a decreasing PTS keeps pts - relativePts from going negative.
                // For example, with an anchor at PTS 5000, a later PTS of 40 starts a new anchor
                // instead of giving an offset of -4960.
                relativeTimeBase = System.currentTimeMillis()
                relativePts = pts
            }
            // This adds the pts elapsed since the local base was taken to the local base.
            mediaFrame.updatePTS(relativeTimeBase + (pts - relativePts), pts)
        } else {
            mediaFrame.updatePTS(realTimebase + pts, pts)
        }
    }
}
