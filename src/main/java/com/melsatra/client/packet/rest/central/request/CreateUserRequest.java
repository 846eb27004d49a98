/*
 * Builds the JSON body for creating a user: Jackson writes email, phone, password and locale,
 * while endpoint and the plaintext flag stay out of the payload. The four-argument constructor
 * fills locale from LocaleUtils.getLocalLanguage and fixes whether withPassword hashes.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.LocaleUtils;
import com.melsatra.client.utils.MD5Utils;

public class CreateUserRequest {

    @JsonProperty("email")      public String email;
    @JsonProperty("phone")      public String phone;
    @JsonIgnore                 public String endpoint;
    @JsonProperty("password")   private String password;
    @JsonProperty("locale")     public String locale;

    @JsonIgnore private final boolean plainTextPassword;

    public CreateUserRequest() {
        plainTextPassword = false;
    }

    public CreateUserRequest(String endpoint, String email, String phone, boolean plainText) {
        this.endpoint = endpoint;
        this.email = email;
        this.phone = phone;
        this.locale = LocaleUtils.getLocalLanguage();
        plainTextPassword = plainText;
    }

    public String getPassword() {
        return password;
    }

    public CreateUserRequest withPassword(String password) {
        // Stores the MD5Utils.getMD5 result unless plainTextPassword is true; the no-argument
        // constructor sets that flag false, so on that path the password is always hashed.
        this.password = (!plainTextPassword) ? MD5Utils.getMD5(password) : password;
        return this;
    }
}
