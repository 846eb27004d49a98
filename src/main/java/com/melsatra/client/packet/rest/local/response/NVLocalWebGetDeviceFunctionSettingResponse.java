/*
 * Wraps a device's function settings, which Jackson reads from the "function" key into the
 * functionSetting field. The second constructor sets the value directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;

public class NVLocalWebGetDeviceFunctionSettingResponse {
    @JsonProperty("function")
    public NVLocalDeviceFunctionSetting functionSetting;

    public NVLocalWebGetDeviceFunctionSettingResponse() {
    }

    public NVLocalWebGetDeviceFunctionSettingResponse(NVLocalDeviceFunctionSetting functionSetting) {
        this.functionSetting = functionSetting;
    }
}
