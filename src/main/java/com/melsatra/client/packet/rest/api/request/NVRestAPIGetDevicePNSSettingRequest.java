/*
 * Holds a device ID marked @JsonIgnore, so Jackson writes this object without it and any use of
 * the ID happens outside serialization.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDevicePNSSettingRequest {
    @JsonIgnore public long deviceID;

    public NVRestAPIGetDevicePNSSettingRequest() {}

    public NVRestAPIGetDevicePNSSettingRequest(long deviceID) {
        this.deviceID = deviceID;
    }
}
