/*
 * OAuth refresh body holding the current token and its refresh token, both set by the constructor.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebRefreshOAuthTokenRequest {

    @JsonProperty("token")
    public String token;

    @JsonProperty("refreshToken")
    public String refreshToken;

    public NVLocalWebRefreshOAuthTokenRequest(String token, String refreshToken) {
        this.token = token;
        this.refreshToken = refreshToken;
    }
}
