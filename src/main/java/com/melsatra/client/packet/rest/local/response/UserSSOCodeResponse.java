/*
 * Holds a single code string that Jackson binds from the JSON key code.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserSSOCodeResponse {
    @JsonProperty("code")
    public String code;
}
