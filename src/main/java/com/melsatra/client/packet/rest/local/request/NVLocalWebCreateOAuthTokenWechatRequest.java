/*
 * WeChat OAuth-token request body made of a code, a locale and a signature field.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateOAuthTokenWechatRequest {

    @JsonProperty("code")
    public String code;

    @JsonProperty("locale")
    public String locale;

    @JsonProperty("signature")
    public String signature = "";

    /**
     * Sets code and locale only; signature keeps its initializer unless the caller assigns it.
     */
    public NVLocalWebCreateOAuthTokenWechatRequest(String code, String locale) {
        this.code = code;
        this.locale = locale;
    }
}
