/*
 * Rebases file-playback frame timestamps onto the start time carried in the channel info.
 * handleChannelInfo resets both calculators to that start time in milliseconds. handleFrame then
 * converts each frame's PTS into an absolute timestamp and records the pair in the calculator for
 * that frame's kind.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NVMediaFrameType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class FilePTSHandler(private val config: NvCameraServiceConfig) : PTSHandler {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(FilePTSHandler::class.java.simpleName)
    }

    private val audioPtsCalc: NVTFileTsCalculator = NVTFileTsCalculator(0)
    private val videoPtsCalc: NVTFileTsCalculator = NVTFileTsCalculator(0)

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        // playTime is in seconds, so multiplying by 1000 gives milliseconds. For example, 1700000
        // becomes 1700000000.
        var startTimeMills: Long = video.playTime * 1000L
        val calcedStartTimeMills = videoPtsCalc.baseTimestamp
        LOG.debug("playTime: $startTimeMills, conn:${config.connectionType}")
        // When the start time is already applied, the calculators are not reset, so their running
        // state is kept.
        if ( startTimeMills == calcedStartTimeMills) {
            return;
        }
        // A non-positive playTime, or a start time earlier than the current base, is treated as
        // invalid.
        if (video.playTime <= 0 || startTimeMills < calcedStartTimeMills) {
            // On this camera model the start time is replaced by the local clock, and playTime is
            // written back as seconds minus 1000. For example, a clock of 1700000000000 ms gives
            // 1699999000. Other models keep the value and only log a warning.
            if (NvCameraFirmwareUtils.isCameraII(config.getDevice())) {
                startTimeMills = System.currentTimeMillis()
                video.playTime = (startTimeMills / 1000L - 1000).toInt()
            }
            LOG.warn("setTime: reset to invalid startTime: {} -> {}", calcedStartTimeMills, startTimeMills)
        }
        audioPtsCalc.reset(startTimeMills)
        videoPtsCalc.reset(startTimeMills)
        LOG.info("setTime: mills:{}, {}", startTimeMills, config.getTimeString(startTimeMills))
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        val pts = mediaFrame.getPTS()
        // Both audio and video take their timestamp from audioPtsCalc. Only the calculator updated
        // afterwards depends on the frame type, and other frame types are left unchanged.
        val calcTS = audioPtsCalc.ptsToTimestamp(pts)
        when (mediaFrame.frameType) {
            NVMediaFrameType.AUDIO -> {
                mediaFrame.updatePTS(calcTS, pts)
                audioPtsCalc.updatePtsAndTs(pts, calcTS)
            }
            NVMediaFrameType.VIDEO -> {
                mediaFrame.updatePTS(calcTS, pts)
                videoPtsCalc.updatePtsAndTs(pts, calcTS)
            }
            else -> {}
        }
    }
}
