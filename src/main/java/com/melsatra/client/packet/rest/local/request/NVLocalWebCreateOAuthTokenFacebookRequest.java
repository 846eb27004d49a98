/*
 * Facebook OAuth-token request body made of a token, a locale and a signature field.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateOAuthTokenFacebookRequest {

    @JsonProperty("token")
    public String token;

    @JsonProperty("locale")
    public String locale;

    @JsonProperty("signature")
    public String signature = "";

    /**
     * The code argument is stored as token; signature is not set here and keeps its initializer
     * unless the caller assigns it.
     */
    public NVLocalWebCreateOAuthTokenFacebookRequest(String code, String locale) {
        this.token = code;
        this.locale = locale;
    }
}
