/*
 * Holds only an endpoint, marked @JsonIgnore, so none of its fields is a JSON property.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class UserSSOCodeRequest {

    @JsonIgnore public final String endpoint;

    /**
     * Leaves endpoint null.
     */
    public UserSSOCodeRequest() {
        this(null);
    }

    public UserSSOCodeRequest(String endpoint) {
        this.endpoint = endpoint;
    }

}
