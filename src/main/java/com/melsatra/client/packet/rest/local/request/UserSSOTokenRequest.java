/*
 * Holds an SSO code with an optional locale and endpoint, all final and marked @JsonIgnore. The
 * shorter constructors chain into the three-argument one, passing null for the endpoint and, in
 * the one-argument form, for the locale too.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class UserSSOTokenRequest {

    @JsonIgnore public final String endpoint;
    @JsonIgnore public final String code;
    @JsonIgnore public final String locale;

    public UserSSOTokenRequest(String code) {
        this(code, null);
    }

    public UserSSOTokenRequest(String code, String locale) {
        this(null, code, locale);
    }

    public UserSSOTokenRequest(String endpoint, String code, String locale) {
        this.endpoint = endpoint;
        this.code = code;
        this.locale = locale;
    }
}
