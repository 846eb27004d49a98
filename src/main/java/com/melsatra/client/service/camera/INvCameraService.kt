/*
 * Declares a camera service's contract: its lifecycle status, an optional callback, starting a
 * typed task, stopping, sending media frames and toggling silent mode.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.service.camera.enums.ENvCameraTaskType

interface INvCameraService {
    val status: ENvCameraServiceStatus

    fun setCallback(callback: INvCameraServiceCallback?)
    fun start(taskType: ENvCameraTaskType)
    fun stop()

    /**
     * Both plugin methods are deprecated with no replacement given, and both may throw any
     * Exception.
     */
    @Deprecated("")
    @Throws(Exception::class)
    fun writePluginInfo(pluginInfo: NvCameraPluginInfo<*>): Boolean
    @Deprecated("")
    @Throws(Exception::class)
    fun readPluginInfo(type: ENvCameraPluginType)
    @Throws(Exception::class)
    fun sendMediaFrame(mediaFrame: NvCameraMediaFrame)
    fun setSilent(silent: Boolean)
    fun isSilent(): Boolean
}
