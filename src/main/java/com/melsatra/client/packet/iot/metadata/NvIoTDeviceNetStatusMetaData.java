/*
 * Groups per-field metadata for a device's network status. Each Wi-Fi and Ethernet field has a
 * matching NvIoTBaseMetaData entry under the same key as the plain value in NvIoTDeviceNetStatus,
 * so a caller can ask when that field was reported. The class has getters only.
 * NvIoTDeviceNetStatus receives an instance through notifyMetaDataChanged and keeps it alongside
 * its values.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceNetStatusMetaData extends NvIoTPacket {

    /**
     * Any entry stays null when no metadata was held for its key, so callers must check it before
     * calling getOrGenerateTimestamp.
     */
    @INvIoTProperty(name = ENvIoTKeys.WIFI_SSID)
    private NvIoTBaseMetaData                wifiSsid;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_SIGNAL_STRENGTH)
    private NvIoTBaseMetaData                wifiSignalStrength;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_NOISE_STRENGTH)
    private NvIoTBaseMetaData                wifiNoiseStrength;
    @INvIoTProperty(name = ENvIoTKeys.WIFI_IP)
    private NvIoTBaseMetaData                wifiIp;

    @INvIoTProperty(name = ENvIoTKeys.WIFI_PORT)
    private NvIoTBaseMetaData                wifiPort;

    @INvIoTProperty(name = ENvIoTKeys.ETH_PORT)
    private NvIoTBaseMetaData               ethPort;

    @INvIoTProperty(name = ENvIoTKeys.ETH_IP)
    private NvIoTBaseMetaData               ethIp;

    public NvIoTDeviceNetStatusMetaData() {
    }

    public NvIoTBaseMetaData getWifiSsid() {
        return wifiSsid;
    }

    public NvIoTBaseMetaData getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    public NvIoTBaseMetaData getWifiNoiseStrength() {
        return wifiNoiseStrength;
    }

    public NvIoTBaseMetaData getWifiIp() {
        return wifiIp;
    }

    public NvIoTBaseMetaData getWifiPort() {
        return wifiPort;
    }

    public NvIoTBaseMetaData getEthIp() {
        return ethIp;
    }

    public NvIoTBaseMetaData getEthPort() {
        return ethPort;
    }

}
