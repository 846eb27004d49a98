/*
 * Routes camera service events for playback screens. File-not-found and recently-recorded events
 * go to the CameraPlaybackPresenter, and every other event type falls through to
 * CameraServiceHandler. The constructor requires a non-null presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraServiceHandler
import com.melsatra.mynetvue4.ui.device.player.MediaInfoTrace

class CameraPlaybackServiceHandler(presenter: CameraPlayerPresenter?, player: INvCameraPlayer?, trace: MediaInfoTrace?)
    : CameraServiceHandler(presenter!!, player, trace) {

    /**
     * Casts the base presenter, so a presenter of any other class fails here on first use.
     */
    protected override val presenter: CameraPlaybackPresenter?
        get() = super.presenter as CameraPlaybackPresenter?

    override fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        when(event.type) {
            ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND -> {
                presenter!!.handlePlaybackFileNotFound()
            }
            ENvCameraServiceEventType.PLAYBACK_RECENTLY_RECORD -> {
                // Relies on events of this type being NvCameraServiceRecentRecordEvent instances;
                // any other class fails the cast.
                presenter!!.handleRecentRecord(event as NvCameraServiceRecentRecordEvent)
            }

            else -> super.handleCameraServiceEvent(event)
        }
    }

}
