/*
 * Request body carrying a serial number as JSON "serialNum". Unknown properties are ignored when
 * reading, and the empty constructor leaves it null.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDeviceIDRequest {
    @JsonProperty("serialNum") public String serialNum;

    public NVRestAPIGetDeviceIDRequest() {}

    public NVRestAPIGetDeviceIDRequest(String serialNum) {
        this.serialNum = serialNum;
    }
}
