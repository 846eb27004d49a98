/*
 * Carries a device's Wi-Fi and Ethernet MAC addresses as strings. Jackson fills them through the
 * empty constructor, and the two-argument constructor sets them directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetDeviceMacResponse {
    @JsonProperty("wifiMac")
    public String wifiMac;
    @JsonProperty("ethMac")
    public String ethMac;

    public GetDeviceMacResponse() {

    }

    public GetDeviceMacResponse(String wifiMac, String ethMac) {
        this.wifiMac = wifiMac;
        this.ethMac = ethMac;
    }
}
