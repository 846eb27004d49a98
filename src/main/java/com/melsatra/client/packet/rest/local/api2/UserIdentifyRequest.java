/*
 * JSON body carrying a single code; the one-argument constructor routes through withCode, so the
 * code is trimmed the same way on both paths.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class UserIdentifyRequest {
    @JsonProperty("code")         public String code;

    public UserIdentifyRequest() {}

    public UserIdentifyRequest(String code) {
        withCode(code);
    }

    public UserIdentifyRequest withCode(String code) {
        this.code = (!StringUtils.isNullOrEmpty(code)) ? code.trim() : code;
        return this;
    }
}
