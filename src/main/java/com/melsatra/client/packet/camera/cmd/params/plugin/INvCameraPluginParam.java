/*
 * Marker type for plugin parameters, adding nothing to the packet parameter contract.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

public interface INvCameraPluginParam extends INvCameraPacketParam {

}
