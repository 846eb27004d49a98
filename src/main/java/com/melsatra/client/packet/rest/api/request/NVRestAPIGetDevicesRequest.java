/*
 * Request body with a device-list type and a call version, both stored as their enum string keys.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallVersion;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIGetDevicesRequest {
    @JsonProperty("type") public String type;
    @JsonProperty("version") public String version;

    /**
     * Defaults to "owned" and "v1", so an empty or Jackson-created instance writes those values
     * unless the JSON sets others.
     */
    public NVRestAPIGetDevicesRequest() {
        this.type = NVGetDevicesCallType.owned.getKey();
        this.version = NVGetDevicesCallVersion.v1.key;
    }

    /**
     * A null argument throws NullPointerException, and NVGetDevicesCallType.UNKNOWN stores "-" as
     * the type.
     */
    public NVRestAPIGetDevicesRequest(NVGetDevicesCallType type, NVGetDevicesCallVersion version) {
        this.type = type.getKey();
        this.version = version.key;        
    }
}
