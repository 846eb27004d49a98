/*
 * Carries Wi-Fi credentials under the SSID and PWD keys. The constructor accepts either value as
 * null without checking.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitWiFi extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.SSID)
    private String ssid;
    @INvIoTProperty(name = ENvIoTKeys.PWD)
    private String password;

    public NvIoTControlUnitWiFi(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }
}
