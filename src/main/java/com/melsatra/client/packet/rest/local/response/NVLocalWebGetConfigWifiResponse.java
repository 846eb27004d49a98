/*
 * Reports whether the device is online and the SSID of its Wi-Fi, bound by Jackson to "online" and
 * "wifiSSID". The second constructor sets both directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetConfigWifiResponse {
    @JsonProperty("online")
    public boolean online;

    @JsonProperty("wifiSSID")
    public String wifiSSID;

    public NVLocalWebGetConfigWifiResponse() {
    }

    public NVLocalWebGetConfigWifiResponse(boolean online, String wifiSSID) {
        this.online = online;
        this.wifiSSID = wifiSSID;
    }
}
