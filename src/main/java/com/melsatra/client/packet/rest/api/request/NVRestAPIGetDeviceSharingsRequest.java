/*
 * Request body with a device ID and the call version stored as a plain string key rather than as
 * the enum.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.api.enums.NVGetDeviceSharingsCallVersion;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDeviceSharingsRequest {
    @JsonProperty("version") public String version;
    @JsonProperty("deviceID") public long deviceID;

    /**
     * Defaults the version to "v1" so that an empty or Jackson-created instance still carries a
     * version, while deviceID stays 0.
     */
    public NVRestAPIGetDeviceSharingsRequest() {
        this.version = NVGetDeviceSharingsCallVersion.v1.key;
    }

    public NVRestAPIGetDeviceSharingsRequest(long deviceID,
                                             NVGetDeviceSharingsCallVersion version) {
        this.deviceID = deviceID;
        // A null version throws NullPointerException here, and passing UNKNOWN stores "-".
        this.version = version.key;        
    }
}
