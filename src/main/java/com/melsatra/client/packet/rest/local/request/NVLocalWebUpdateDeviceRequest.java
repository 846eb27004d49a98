/*
 * Device-update body carrying only a new name under the key name.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateDeviceRequest {
    @JsonProperty("name")
    public String name;

    public NVLocalWebUpdateDeviceRequest() {
    }

    public NVLocalWebUpdateDeviceRequest(String name) {
        this.name = name;
    }
}
