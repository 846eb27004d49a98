/*
 * Wraps a device's PNS setting, which Jackson reads from the "pns" key. The second constructor
 * sets it directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class NVLocalWebGetDevicePNSSettingResponse {
    @JsonProperty("pns")
    public NVLocalDevicePNSSetting pnsSetting;

    public NVLocalWebGetDevicePNSSettingResponse() {
    }

    public NVLocalWebGetDevicePNSSettingResponse(NVLocalDevicePNSSetting pnsSetting) {
        this.pnsSetting = pnsSetting;
    }
}
