/*
 * Builds a login body of username, password, platform and locale, with an endpoint kept beside it
 * but out of the JSON. The constructors funnel into the four-argument one; when the endpoint is
 * omitted it is null, and when the locale is omitted it comes from LocaleUtils. Because
 * plainTextPassword is fixed at construction, it decides once how withPassword stores any password
 * afterwards.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.LocaleUtils;
import com.melsatra.client.utils.MD5Utils;

public class LoginRequest {
    @JsonIgnore
    public final boolean plainTextPassword;

    @JsonProperty("username")
    public String username;

    @JsonProperty("password")
    private String password;

    /**
     * No constructor sets this, so it stays 0 unless assigned.
     */
    @JsonProperty("platform")
    public int platform;

    @JsonProperty("locale")
    public String locale;

    @JsonIgnore
    public String endpoint;

    /**
     * Leaves plainTextPassword false, so withPassword will pass passwords through MD5Utils.getMD5.
     */
    @Deprecated
    public LoginRequest() {
        this.plainTextPassword = false;
    }

    public LoginRequest(String username) {
        this(username, false);
    }

    public LoginRequest(String username, boolean plainText) {
        this(null, username, plainText);
    }

    public LoginRequest(String username, String locale) {
        this(null, username, locale, false);
    }

    public LoginRequest(String endPoint, String username, String locale) {
        this(endPoint, username, locale, false);
    }

    public LoginRequest(String endPoint, String username, boolean plainText) {
        this(endPoint, username, LocaleUtils.getLocalLanguage(), plainText);
    }

    public LoginRequest(String endPoint, String username, String locale, boolean plainText) {
        this.endpoint = endPoint;
        this.username = username;
        this.locale = locale;
        this.plainTextPassword = plainText;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the text as given when plainTextPassword is true, and otherwise stores the result of
     * MD5Utils.getMD5; returns this for chaining.
     */
    public LoginRequest withPassword(String password) {
        this.password = plainTextPassword ? password : MD5Utils.getMD5(password);
        return this;
    }
}
