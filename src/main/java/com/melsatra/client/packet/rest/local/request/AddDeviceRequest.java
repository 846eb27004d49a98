/*
 * Body fields for registering a device push token; Jackson writes each field under its annotated
 * key.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

public class AddDeviceRequest {
    @JsonProperty("key")
    public String key;

    @JsonProperty("serialNumber")
    public String serialNumber;

    @JsonProperty("token")
    public String token;

    /**
     * Asks Jackson to write the platform enum as a number rather than as its name.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("platform")
    public NVPushPlatform platform;
}
