/*
 * Drives recording playback against the camera service and turns the service's outcomes into UI
 * state. onPlaybackSeek goes through checkPlayback: startVideoLoading hides any banner and locks
 * the seek bar, then the service gets playbackSeek if it is connected or playback otherwise.
 * stopVideoLoading unlocks the seek bar again. A missing file shows the no-data banner and stops
 * the player. A blocked recent-record event stores its start time and pauses, so startRecentRecord
 * can later seek to it. showBarsAfterTimeChanged is set by checkPlayback and consumed by the next
 * stopVideoLoading(show) call.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.widget.Toast

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView
import com.melsatra.mynetvue4.ui.device.player.CameraServiceHandler
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter

import java.util.Date
import java.util.TimeZone

import org.slf4j.LoggerFactory

open class CameraPlaybackPresenter(context: Context, view: CameraPlayerView, val model: CameraPlaybackModel, device: NVLocalDeviceNode)
    : CameraPlayerPresenter(context, view, model, device), RecentRecordStarter {

    /**
     * True only from checkPlayback until the next stopVideoLoading(show) call, so bars are shown
     * again only after a load this presenter started.
     */
    private var showBarsAfterTimeChanged = false
    /**
     * -1 means no stored time; startRecentRecord only seeks for positive values.
     */
    private var recentRecord: Long = -1

    override fun startVideoLoading() {
        LOG.debug("---")
        super.startVideoLoading()
        model.hideRecentRecord()
        // While locked, handleTimestampChanged drops timestamp updates, so the seek bar does not
        // move during loading.
        model.setSeekBarModifiable(false)
    }

    override fun stopVideoLoading() {
        LOG.debug("---")
        super.stopVideoLoading()
        model.setSeekBarModifiable(true)
    }

    /**
     * Uses context!!, so a null context throws here.
     */
    fun handlePlaybackFileNotFound() {
        model.showNoData(context!!)
        hideMenu()
        holdPluginOnLandscape()
        stopPlayer()
    }

    fun handleRecentRecord(event: NvCameraServiceRecentRecordEvent) {
        val nextTime: Long = event.nextStartTime
        val blocked = event.isBlocked
        // Goes through formatTime, which the fragment's presenter overrides to return an empty
        // string when no playback plugin view is present.
        val nextTimeStr: String = formatTime(nextTime)!!
        LOG.warn("found recently record: nextStartTime:({}, {}), backward:{}, blocked:{}", nextTime, nextTimeStr, event.message, blocked)
        // A blocked event keeps the time for startRecentRecord, shows the banner and pauses. A
        // non-blocked one only shows a toast and playback continues.
        if (blocked) {
            recentRecord = nextTime
            model!!.showRecentRecord(context!!, nextTimeStr)
            hideMenu()
            holdPluginOnLandscape()
            pausePlayer()
        } else {
            Toast.makeText(context, R.string.Replay_Text_LatestVideoTip, Toast.LENGTH_LONG).show()
        }
    }

    override fun handleTimestampChanged(timezone: TimeZone?, timestampText: String?, timestamp: Long) {
        // Timestamps are ignored while the seek bar is locked by startVideoLoading.
        if (!model.isSeekBarModifiable()) {
            LOG.debug("setTime: ignored on unmodifiable: {}", timestampText)
            return
        }
        super.handleTimestampChanged(timezone, timestampText, timestamp)
    }

    override fun ignoreControllerToggleEvent(): Boolean {
        return super.ignoreControllerToggleEvent()
    }
    override fun stopVideoLoading(show: Boolean) {
        // For example, show=true with no seek in progress passes false. The flag is then reset, so
        // only the first stop after a seek can show the bars.
        super.stopVideoLoading(show && showBarsAfterTimeChanged)
        showBarsAfterTimeChanged = false
    }

    override fun onPlaybackSeek(service: NvCameraServiceCenter, timeMills: Long): Boolean {
        super.onPlaybackSeek(service, timeMills)
        // The base result is discarded; checkPlayback always returns true.
        return checkPlayback(service, device, model!!)
    }

    override fun startRecentRecord(context: Context) {
        LOG.debug("time:{}, {}", recentRecord, formatTime(recentRecord))
        // Does nothing unless a blocked recent-record event stored a positive start time.
        if (recentRecord > 0) {
            seek(recentRecord)
        }
    }

    private fun checkPlayback(service: NvCameraServiceCenter?, device: NVLocalDeviceNode, model: CameraPlaybackModel): Boolean {
        // Loading state, the bar flag and stopping the recorder come before the request, so the
        // loading lock is in place before the service reports back.
        startVideoLoading()
        showBarsAfterTimeChanged = true
        stopRecorder(false)

        val type = model.type
        val pst = PlayerType.toPlaybackType(type)
        val startTime = model.playbackStartTime
        val endTime = model.playbackEndTime
        val callback: INvCameraServiceCallback? = serviceCallback as INvCameraServiceCallback?
        LOG.info("type:{}, start:{}, SN:{}, T:{}", type, startTime, device.serialNumber, Date(startTime).toLocaleString())
        LOG.info("service:{}, callback:{}", service, callback)
        // A connected service only seeks within the existing session. Otherwise the callback is
        // set first, the cloud storage controller is set up for cloud recordings, and a new
        // playback is started.
        if (service!!.isConnected) {
            LOG.info("camera.connect: playbackSeek:{}, type:{}, time:{} ~ {}", device.serialNumber, pst, startTime, endTime)
            service.playbackSeek(pst, startTime, endTime)
        } else {
            service.setServiceCallback(callback)
            if (PlaybackType.CLOUD_RECORDING == pst) {
                device.setupCloudStorageController(service)
            }
            LOG.info("camera.connect: playback:{}, type:{}, time:{} ~ {}", device.serialNumber, pst, startTime, endTime)
            service.playback(pst, startTime, endTime);
        }
        return true
    }

    /**
     * Returns true without issuing any request; playback requests are issued from onPlaybackSeek.
     */
    override fun doStart(service: NvCameraServiceCenter, handler: CameraServiceHandler): Boolean {
        return true
    }

    override fun handleVideoChannelSelected(context: Context?, taskType: ENvCameraTaskType?, serialNumber: String?, videoParam: NvCameraChannelParamVideo?) {
        // The time check runs before the base class handles the channel selection.
        checkPlaybackTimeIfNeeded(context, videoParam, taskType)
        super.handleVideoChannelSelected(context, taskType, serialNumber, videoParam)
    }

    // Shows a hint once when the replay starts noticeably later than the requested time.
    private fun checkPlaybackTimeIfNeeded(context: Context?, videoParam: NvCameraChannelParamVideo?, taskType: ENvCameraTaskType?) {
        val model: CameraPlayerModel? = model
        // Only replay tasks that carry a video parameter are checked.
        if (videoParam != null && ENvCameraTaskType.REPLAY == taskType) {
            if (model?.shouldCheckPlaybackTime()!!) {
                // playTime is scaled by 1000 and compared with the start time. For example,
                // playTime 1000 and playbackStartTime 985000 give 15000, which exceeds 12000, so
                // the hint is shown.
                val local = videoParam.playTime * 1000 - model.playbackStartTime
                if (local > PLAYBACK_GOP_COMPAT) {
                    val msg = context!!.getString(R.string.Replay_Text_LatestVideoTip)
                    model.showMessage(msg)
                }
                // Cleared whether or not the hint was shown, so the check runs only for the first
                // replay channel selection.
                model.setShouldCheckPlayTime(false)
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CameraPlaybackPresenter::class.java.simpleName)

        /**
         * Threshold in the same units as the difference computed above.
         */
        private const val PLAYBACK_GOP_COMPAT = 12000L
    }
}
