/*
 * Sends camera service events for a doorbell player: hang-up, timeout and connection-lost relay
 * events go straight to the doorbell presenter, and everything else goes to the live playback
 * handler. Relay login results are checked first, so an already-answered ring can be reported
 * before live handling takes over.
 */
package com.melsatra.mynetvue4.ui.device.player.handler

import com.melsatra.client.packet.relay.ENvRelayClientLoginResult
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellAnsweredEvent
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServiceLoginResultEvent
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter
import org.slf4j.LoggerFactory

/**
 * Live playback handler that additionally handles doorbell relay events.
 */
class SimpleCameraServiceDoorBellHandler(
    presenter: PlayerPresenterTpl,
    device: NVLocalDeviceNode?,
    cameraPlayer: SimpleCameraPlayer,
) : SimpleCameraServiceLiveHandler(presenter, device, cameraPlayer) {

    companion object {
        /**
         * Logger is named with the simple class name rather than the fully qualified one.
         */
        private val LOG = LoggerFactory.getLogger(SimpleCameraServiceDoorBellHandler::class.java.simpleName)
    }

    /**
     * Each branch casts the event to the class that matches its type, so an event whose type and
     * class disagree throws ClassCastException.
     */
    override fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        when (event.type) {
            ENvCameraServiceEventType.CAMERA_RELAY_LOGIN_RESULT -> onRelayLoginResult(event as NvCameraServiceLoginResultEvent)

            // The non-null assertion throws NullPointerException if no presenter is set.
            ENvCameraServiceEventType.RELAY_DOORBELL_HANGUP_RESULT -> presenter!!.handleDoorBellHangUpResult(event as NvCameraServiceDoorBellHangUpEvent)
            ENvCameraServiceEventType.RELAY_DOORBELL_TIMEOUT -> presenter!!.handleDoorBellTimeout()
            ENvCameraServiceEventType.RELAY_DOORBELL_ANSWERED -> onDoorBellAnswered(event as NvCameraServiceDoorBellAnsweredEvent)
            ENvCameraServiceEventType.RELAY_DOORBELL_CONNECTION_LOST -> presenter!!.handleInterruptedCall()
            else -> super.handleCameraServiceEvent(event)
        }
    }

    /**
     * A non-null presenter of any other type makes this cast throw ClassCastException.
     */
    override val presenter: DoorBellPlayerPresenter?
        get() = super.presenter as DoorBellPlayerPresenter?

    @Deprecated("")
    private fun onDoorBellAnswered(event: NvCameraServiceDoorBellAnsweredEvent) {
        // Only logs the message; the answered event has no other effect here.
        val msg = event.message
        LOG.warn("msg: {}", msg)
    }

    private fun onRelayLoginResult(event: NvCameraServiceLoginResultEvent) {
        val connectionType = event.connectionType
        val loginResult = event.result
        LOG.warn("loginResult:{}, conn:{}", loginResult, connectionType)

        // Logs every login result, then decides whether the doorbell presenter or the live handler
        // deals with it.
        when (loginResult) {
            // Only an ALREADY_LOGIN on a TCP_TRAN_RING connection means the ring was already
            // answered elsewhere; other results and connection types go to the live handler.
            ENvRelayClientLoginResult.ALREADY_LOGIN -> if (ENvCameraConnectionType.TCP_TRAN_RING == connectionType) {
                // A null presenter fails the type check and lands in the empty branch, so this
                // path does nothing rather than throwing.
                presenter.let {
                    when (it) {
                        is DoorBellPlayerPresenter -> it.handleDoorBellAlreadyAnswered()
                        else -> { }
                    }
                }
            } else {
                // For example, ALREADY_LOGIN on a non-ring connection is handled exactly as the
                // live handler would handle it.
                super.handleCameraServiceEvent(event)
            }
            else -> super.handleCameraServiceEvent(event)
        }
    }
}
