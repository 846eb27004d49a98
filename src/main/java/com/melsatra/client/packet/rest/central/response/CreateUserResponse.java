/*
 * Response to user creation, mapping the userID JSON key onto the new user's numeric ID.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateUserResponse {
    @JsonProperty("userID") public long userID;

    public CreateUserResponse() {
    }

    public CreateUserResponse(long userID) {
        this.userID = userID;
    }
}
