/*
 * Contract for the shared store of device nodes. It returns, updates and deletes nodes, and looks
 * them up by serial number or device ID. It also accepts a change listener and a pluggable
 * DeviceNodeCache, saves nodes, clears on logout, and supplies IoT and STS providers.
 * INVALID_DEVICE_ID marks -1 as an invalid ID.
 */
package com.melsatra.client.api;

import com.melsatra.client.amazon.iot.NvIoTClientManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;

import java.util.List;

public interface DeviceNodeManager {

    long INVALID_DEVICE_ID = -1;

    List<NVLocalDeviceNode> getNodes();
    List<NVLocalDeviceNode> getNodesFromCache();
    void deleteNode(NVLocalDeviceNode node);
    void updateNodes(List<NVLocalDeviceNode> nodes);
    void setListener(DeviceNodeListChangedListener listener);

    NVLocalDeviceNode getNode(String serialNumber);
    NVLocalDeviceNode getNodeById(long deviceID);
    List<String> getSerialNumbers();

    void setCache(DeviceNodeCache cache);

    void save();

    void clearOnLogout();
    NvIoTClientManager getIoTClientManager();

    NvSTSAuthProvider getS3STSProvider(NVLocalDeviceNode node);
    NvSTSAuthProvider getS3STSProvider(NvLocalWebClientSTSRequest request);
}
