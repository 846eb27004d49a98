/*
 * Declares how callers obtain the IoT client for a device, fill device nodes from shadows one at a
 * time or in lists, reconnect or check clients, request play tickets and release everything.
 */
package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

public interface NvIoTClientManager {

    void setClientCallback(INvIoTClientCallback callback);

    NvIoTClient getClient(NVLocalDeviceNode node);

    void assignShadowInfo(NVLocalDeviceNode node);

    void assignShadowInfo(List<NVLocalDeviceNode> nodes);

    void reconnect(String identity, long howLongMs);

    void checkAlive();

    void requestPlayTicket(NvCameraAuthRequest authRequest, INvIoTCameraCallback<NvIoTPlayResponse> callback);

    void release();
}
