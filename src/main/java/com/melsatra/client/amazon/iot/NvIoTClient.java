/*
 * Declares the operations of an IoT client for devices: sending control messages and settings
 * updates, making camera requests whose outcome arrives through an INvIoTCameraCallback, reading
 * or assigning device shadows, and managing the MQTT connection. Callers pick an implementation by
 * its tag and identity strings.
 */
package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface NvIoTClient {
    /**
     * For debug use!!!
     */
    boolean DEBUG_SHADOW = false;

    String getTag();
    String getIdentity();
    void updateSettings(final NVLocalDeviceNode d, final NvIoTPacket request);
    /**
     * Declared to throw any Exception, so each caller must catch or propagate failures from
     * sending the packet.
     */
    void sendControl(final NvIoTMessagePacket pkg) throws Exception;
    /**
     * The boolean tells the caller whether the request was issued; the upgrade result itself
     * arrives through the callback.
     */
    boolean upgradeSystem(final String deviceOID, final INvIoTCameraCallback<NvIoTSysUpgradeResponse> callback);
    boolean extFormat(final String deviceOID, final INvIoTCameraCallback<NvIoTExtFormatResponse> callback);
    /**
     * Returns nothing, so success, failure or timeout is known only through the callback.
     */
    void getPlayTicket(final String deviceOID, final ENvCameraAuthProvider pwdType, final ENvRelayCallType callType,
                       final INvIoTCameraCallback<NvIoTPlayResponse> callback);
    void assignShadowInfo(final NVLocalDeviceNode d);
    boolean getWiFiList(final String deviceOID, final INvIoTCameraCallback<NvCameraPluginParamWiFiList> callback);
    NvIoTDeviceShadowDocument getShadow(final NVLocalDeviceNode d);

    void checkAlive();
    boolean disconnect();
    boolean isConnected();
    void reconnect();

}
