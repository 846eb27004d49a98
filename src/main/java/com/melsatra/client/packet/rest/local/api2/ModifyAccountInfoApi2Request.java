/*
 * Body carrying email, phone, code and password, all serialized by Jackson; each with* setter
 * returns the same instance for chaining.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class ModifyAccountInfoApi2Request {
    @JsonProperty("email")      public String email;
    @JsonProperty("phone")      public String phone;
    @JsonProperty("code")       public String code;
    @JsonProperty("password")   public String password;

    public ModifyAccountInfoApi2Request withPhone(String phone) {
        // Phone, email and code are trimmed only when non-empty, so " 123 " is sent as "123" and a
        // null stays null.
        this.phone = (!StringUtils.isNullOrEmpty(phone)) ? phone.trim() : phone;
        return this;
    }

    public ModifyAccountInfoApi2Request withEmail(String email) {
        this.email = (!StringUtils.isNullOrEmpty(email)) ? email.trim() : email;
        return this;
    }

    public ModifyAccountInfoApi2Request withCode(String code) {
        this.code = (!StringUtils.isNullOrEmpty(code)) ? code.trim() : code;
        return this;
    }

    public ModifyAccountInfoApi2Request withPassword(String password) {
        // The password alone is kept untrimmed.
        this.password = password;
        return this;
    }
}
