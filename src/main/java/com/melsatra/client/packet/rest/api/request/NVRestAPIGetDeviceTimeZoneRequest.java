/*
 * Holds a serial number marked @JsonIgnore, so Jackson serializes this object without it. Unknown
 * JSON properties are ignored when reading.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDeviceTimeZoneRequest {
    @JsonIgnore public String serialNumber;

    public NVRestAPIGetDeviceTimeZoneRequest() {}

    public NVRestAPIGetDeviceTimeZoneRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
