/*
 * Holds a device's network status as plain values: Wi-Fi SSID, signal and noise strength, IP and
 * port, plus Ethernet IP and port, each tagged with its key. Alongside them it keeps an untagged
 * NvIoTDeviceNetStatusMetaData object, passed in through notifyMetaDataChanged. Its entries mirror
 * the same keys and carry per-field timestamps, so a value and the time it was reported are read
 * from two separate objects.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceNetStatusMetaData;

public class NvIoTDeviceNetStatus extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.WIFI_SSID)
    private String                          wifiSsid;
    @INvIoTProperty(name = ENvIoTKeys.WIFI_SIGNAL_STRENGTH)
    private Integer                         wifiSignalStrength;
    @INvIoTProperty(name = ENvIoTKeys.WIFI_NOISE_STRENGTH)
    private Integer                         wifiNoiseStrength;
    @INvIoTProperty(name = ENvIoTKeys.WIFI_IP)
    private String                          wifiIp;
    @INvIoTProperty(name = ENvIoTKeys.WIFI_PORT)
    private Integer                         wifiPort;
    @INvIoTProperty(name = ENvIoTKeys.ETH_PORT)
    private Integer                         ethPort;
    @INvIoTProperty(name = ENvIoTKeys.ETH_IP)
    private String                          ethIp;
    // device metadata
    private NvIoTDeviceNetStatusMetaData    metaData;

    public NvIoTDeviceNetStatus() {
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    /**
     * The numeric setters take int, so a number once set can't be cleared to null. The matching
     * getters return null only while the value is unset.
     */
    public void setWifiSignalStrength(int wifiSignalStrength) {
        this.wifiSignalStrength = wifiSignalStrength;
    }

    public void setWifiNoiseStrength(int wifiNoiseStrength) {
        this.wifiNoiseStrength = wifiNoiseStrength;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public void setWifiPort(int wifiPort) {
        this.wifiPort = wifiPort;
    }

    public void setEthPort(int ethPort) {
        this.ethPort = ethPort;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public Integer getWifiSignalStrength() {
        return wifiSignalStrength;
    }

    public Integer getWifiNoiseStrength() {
        return wifiNoiseStrength;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public Integer getWifiPort() {
        return this.wifiPort;
    }

    public Integer getEthPort() {
        return this.ethPort;
    }

    public String getEthIp() {
        return this.ethIp;
    }

    /**
     * Replaces any earlier metadata outright and accepts null, which clears it. The object is kept
     * by reference, so later changes to it show through getMetaData.
     */
    public void notifyMetaDataChanged(NvIoTDeviceNetStatusMetaData metaData) {
        this.metaData = metaData;
    }

    /**
     * Null until notifyMetaDataChanged has been given a non-null value.
     */
    public NvIoTDeviceNetStatusMetaData getMetaData() {
        return this.metaData;
    }
}
