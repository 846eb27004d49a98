/*
 * Maps the token and expires JSON keys onto public fields for Jackson.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVRestAPICreateZendeskUserTokenResponse {
    @JsonProperty("token") public String token;
    @JsonProperty("expires") public long expires;
}
