package com.melsatra.mynetvue4.ui.device.player.handler

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter

/**
 * Picks the camera-service handler for a player: a doorbell call also handles the relay's
 * doorbell events; every other player gets the live handler.
 */
object SimpleCameraServiceHandlerFactory {

    @JvmStatic
    fun create(presenter: PlayerPresenterTpl, device: NVLocalDeviceNode?, cameraPlayer: SimpleCameraPlayer): SimpleCameraServiceLiveHandler {
        // The doorbell handler is returned as the live type. The device may be null and is passed
        // on as it is.
        return if (presenter is DoorBellPlayerPresenter) {
            SimpleCameraServiceDoorBellHandler(presenter, device, cameraPlayer)
        } else {
            SimpleCameraServiceLiveHandler(presenter, device, cameraPlayer)
        }
    }
}
