/*
 * Request body carrying only a device ID as JSON "deviceID". Unknown properties are ignored when
 * reading, and the empty constructor leaves the ID at 0.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPICreateUpgradeMessageToDeviceRequest {
    @JsonProperty("deviceID")               public long deviceID;

    public NVRestAPICreateUpgradeMessageToDeviceRequest() {}

    public NVRestAPICreateUpgradeMessageToDeviceRequest(long deviceID) {
        this.deviceID = deviceID;
    }
}
