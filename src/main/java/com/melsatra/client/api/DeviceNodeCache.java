/*
 * Contract for persisting device nodes: restore and save a list, react to a deleted node, and
 * clear stored nodes.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

public interface DeviceNodeCache {
    List<NVLocalDeviceNode> restore();
    void save(List<NVLocalDeviceNode> nodes);
    void onNodeDeleted(List<NVLocalDeviceNode> deletedTo, NVLocalDeviceNode node);
    void clear();
}
