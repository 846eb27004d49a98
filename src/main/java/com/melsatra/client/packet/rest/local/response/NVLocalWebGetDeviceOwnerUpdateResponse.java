/*
 * Reports whether the device owner was updated, read by Jackson from the "isUpdated" key. The
 * second constructor sets the flag directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDeviceOwnerUpdateResponse {
    @JsonProperty("isUpdated")
    public boolean isUpdated;

    public NVLocalWebGetDeviceOwnerUpdateResponse() {
    }

    public NVLocalWebGetDeviceOwnerUpdateResponse(boolean isUpdated) {
        this.isUpdated = isUpdated;
    }
}
