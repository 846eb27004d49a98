/*
 * Push-notification registration body made of a token, a platform and a version.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

/**
 * When Jackson reads JSON into this class, it skips unknown keys instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NVLocalWebCreateUserPNSInfoRequest {
    @JsonProperty("token")
    public String token;

    /**
     * Written as a number; holds UNKNOWN until a platform is assigned.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("platform")
    public NVPushPlatform platform = NVPushPlatform.UNKNOWN;

    @JsonProperty("version")
    public int version;
}
