/*
 * Wraps one device function setting, written under the JSON key function.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;

public class NVLocalWebUpdateDeviceFunctionSettingRequest {
    @JsonProperty("function")
    public NVLocalDeviceFunctionSetting functionSetting;

    /**
     * Leaves the setting null until assigned.
     */
    public NVLocalWebUpdateDeviceFunctionSettingRequest() {
    }

    public NVLocalWebUpdateDeviceFunctionSettingRequest(NVLocalDeviceFunctionSetting setting) {
        this.functionSetting = setting;
    }
}
