/*
 * Callback through which an updated device node is handed to a listener.
 */
package com.melsatra.client.packet.rest.local.device;

public interface INvLocalDeviceNodeListener {
    void onDeviceNodeUpdated(NVLocalDeviceNode nvLocalDeviceNode);
}
