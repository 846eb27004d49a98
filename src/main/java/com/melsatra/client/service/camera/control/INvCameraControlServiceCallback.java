/*
 * Declares a single hook through which a listener receives camera plugin info.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;

public interface INvCameraControlServiceCallback {

	void onCameraPluginAvailable(NvCameraPluginInfo pluginInfo);

}
