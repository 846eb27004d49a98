/*
 * Routes timestamp handling by connection type. AWS_S3 connections go to the file playback
 * handler, and every other type goes to the live stream handler.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType

internal class PTSHandlerImpl(private val config: NvCameraServiceConfig) : PTSHandler {

    /**
     * Both handlers exist from construction and keep separate timestamp state, so frames routed to
     * one never change the other.
     */
    private val livePTSHandler = StreamPTSHandler(config)
    private val playbackPTSHandler = FilePTSHandler(config)

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        // connectionType is read on every call, so routing follows the config's current value.
        when (config.connectionType) {
            ENvCameraConnectionType.AWS_S3 -> playbackPTSHandler.handleChannelInfo(video)
            else -> livePTSHandler.handleChannelInfo(video)
        }
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        when (config.connectionType) {
            ENvCameraConnectionType.AWS_S3 -> playbackPTSHandler.handleFrame(mediaFrame)
            else -> livePTSHandler.handleFrame(mediaFrame)
        }
    }
}
