/*
 * Request body with one string field, "udid", which callers set directly because only a
 * no-argument constructor exists.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIDeleteUserPNSInfoRequest {
    @JsonProperty("udid") public String udid;

    public NVRestAPIDeleteUserPNSInfoRequest() {}
}
