/*
 * Holds a serial number that @JsonIgnore excludes from Jackson output, so the object serializes
 * with no fields. Unknown properties are ignored when reading.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDeviceVoiceCharacterRequest {
    @JsonIgnore public String serialNumber;

    public NVRestAPIGetDeviceVoiceCharacterRequest() {}

    public NVRestAPIGetDeviceVoiceCharacterRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
