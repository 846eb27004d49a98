/*
 * Carries a device ID and whether the device has an owner, bound to "deviceID" and "hasOwner". The
 * second constructor sets both directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDeviceIDResponse {
    @JsonProperty("deviceID")
    public long deviceID;
    @JsonProperty("hasOwner")
    public boolean hasOwner;

    public NVLocalWebGetDeviceIDResponse() {
    }

    public NVLocalWebGetDeviceIDResponse(long deviceID, boolean hasOwner) {
        this.deviceID = deviceID;
        this.hasOwner = hasOwner;
    }
}
