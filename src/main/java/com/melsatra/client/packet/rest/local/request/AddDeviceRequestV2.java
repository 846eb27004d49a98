/*
 * Carries the same key, serial number and token as the other add-device body, but sends a device
 * name instead of a platform.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddDeviceRequestV2 {
    @JsonProperty("key")
    public String key;

    @JsonProperty("serialNumber")
    public String serialNumber;

    @JsonProperty("token")
    public String token;

    @JsonProperty("name")
    public String name;
}
