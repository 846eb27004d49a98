/*
 * Password-reset request whose JSON body holds only the username; endpoint is ignored by Jackson
 * and kept for the caller that sends the request.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PasswordResetRequest {
    @JsonProperty("username")   public String username;
    @JsonIgnore                 public String endpoint;
    public PasswordResetRequest() {
    }

    public PasswordResetRequest(String endpoint, String username) {
        this.endpoint = endpoint;
        this.username = username;
    }
}
