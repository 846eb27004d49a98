/*
 * Request to switch an existing sharing on or off: only the enable flag is serialized, while
 * endpoint and sharingId stay out of the JSON body and are left for the caller to use.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceSharingUpdateRequest {
    @JsonIgnore public String endpoint;
    @JsonIgnore public long sharingId;
    @JsonProperty("enable")
    public boolean enabled;

    public DeviceSharingUpdateRequest() {}

    public DeviceSharingUpdateRequest(String endpoint, long sharingId, boolean enabled) {
        this.endpoint = endpoint;
        this.sharingId = sharingId;
        this.enabled = enabled;
    }
}
