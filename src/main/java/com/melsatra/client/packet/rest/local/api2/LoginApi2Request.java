/*
 * Login body of username, code and password, filled by chained setters; password is private, so
 * withPassword is the only way to set it from outside.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class LoginApi2Request {
    @JsonProperty("username") public String username;
    @JsonProperty("code")     public String code;
    @JsonProperty("password") private String password;

    public LoginApi2Request withCode(String code) {
        this.code = (!StringUtils.isNullOrEmpty(code)) ? code.trim() : code;
        return this;
    }

    public LoginApi2Request withPassword(String password) {
        // Unlike username and code, the password is stored untrimmed, so any surrounding spaces
        // are kept.
        this.password = password;
        return this;
    }

    public LoginApi2Request withUsername(String username) {
        this.username = (!StringUtils.isNullOrEmpty(username)) ? username.trim() : username;
        return this;
    }
}
