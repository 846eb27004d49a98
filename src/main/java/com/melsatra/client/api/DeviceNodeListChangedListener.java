/*
 * Callback that receives the device node list when it changes; it is registered through
 * DeviceNodeManager.setListener.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

public interface DeviceNodeListChangedListener {
    void onDeviceNodeListChanged(List<NVLocalDeviceNode> nodes);
}
