/*
 * Event announcing that plugin information from the camera is available, with the plugin attached
 * by chaining withPlugin.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServicePluginEvent extends NvCameraServiceEvent{
    private NvCameraPluginInfo pluginInfo;

    public NvCameraServicePluginEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE);
    }

    public NvCameraServicePluginEvent withPlugin(NvCameraPluginInfo pluginInfo) {
        this.pluginInfo = pluginInfo;
        return this;
    }

    /**
     * Returns the same plugin object that was passed to withPlugin, or null if none was set.
     */
    public NvCameraPluginInfo getPlugin() {
        return pluginInfo;
    }
}
