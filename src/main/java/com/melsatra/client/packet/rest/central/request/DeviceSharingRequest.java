/*
 * Carries a device-sharing request: only username and deviceid go into the JSON body, while
 * endpoint and the enabled flag are kept out and travel only with the object. Fields can be set
 * through the constructors or the chained with* setters, each of which returns the same instance.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class DeviceSharingRequest {
    @JsonProperty("username") public String toUsername;
    @JsonProperty("deviceid") public long deviceID;
    @JsonIgnore private String endpoint;
    @JsonIgnore private boolean enabled;

    public DeviceSharingRequest() {
    }

    public DeviceSharingRequest(NVLocalDeviceNode device, String toUser, boolean enabled) {
        // Copies the device's ID and web endpoint from the node, so a null device throws
        // NullPointerException here.
        withDeviceID(device.getDeviceID()).withEndpoint(device.getWebEndpoint()).withToUsername(toUser).withEnabled(enabled);
    }

    /**
     * Leaves endpoint null and enabled false, so callers that need them must chain withEndpoint
     * and withEnabled.
     */
    public DeviceSharingRequest(long deviceID, String toUsername) {
        this.deviceID = deviceID;
        this.toUsername = toUsername;
    }

    @JsonIgnore
    public String getToUsername() {
        return toUsername;
    }

    @JsonIgnore
    public DeviceSharingRequest withToUsername(String toUsername) {
        this.toUsername = toUsername;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    @JsonIgnore
    public DeviceSharingRequest withDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    @JsonIgnore
    public String getEndpoint() {
        return endpoint;
    }

    @JsonIgnore
    public DeviceSharingRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    @JsonIgnore
    public boolean isEnabled() {
        return enabled;
    }

    @JsonIgnore
    public DeviceSharingRequest withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
