/*
 * Carries a new email as the JSON field email, with the endpoint kept out of the body by
 * @JsonIgnore.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateUserEmailRequest {
    @JsonIgnore public String endpoint;
    @JsonProperty(value = "email") public String email;

    public UpdateUserEmailRequest(String endpoint, String email) {
        this.endpoint = endpoint;
        this.email = email;
    }
}
