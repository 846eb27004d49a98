/*
 * Carries a request body that Jackson writes as three JSON fields, toUsername, deviceID and
 * enable, naming a user, a device and an on/off flag.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateSharingPNSInfoRequest {

    @JsonProperty("toUsername") public String toUsername;
    @JsonProperty("deviceID") public long deviceID;
    @JsonProperty("enable") public boolean enable;

    public NVLocalWebUpdateSharingPNSInfoRequest(String toUsername, long deviceID, boolean enable) {
        this.toUsername = toUsername;
        this.deviceID = deviceID;
        this.enable = enable;
    }
    /**
     * Leaves toUsername null, deviceID 0 and enable false until the public fields are assigned.
     */
    public NVLocalWebUpdateSharingPNSInfoRequest() {
    }
}
