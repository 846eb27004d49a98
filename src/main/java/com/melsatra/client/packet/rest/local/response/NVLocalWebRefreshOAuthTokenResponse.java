/*
 * Carries a token string and a refreshToken string, each bound by Jackson from its same-named JSON
 * key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebRefreshOAuthTokenResponse {
    @JsonProperty("token")
    public String token;
    @JsonProperty("refreshToken")
    public String refreshToken;
}
