/*
 * Holds the old and new passwords as the JSON fields oldPass and newPass. The user ID set by
 * withUserID stays out of the body and is read through getUserID.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdatePwdRequest {
    @JsonProperty(value = "oldPass") public String oldPass;
    @JsonProperty(value = "newPass") public String newPass;
    @JsonIgnore private long userID;

    public UpdatePwdRequest() {}

    public UpdatePwdRequest(String oldPass, String newPass) {
        this.oldPass = oldPass;
        this.newPass = newPass;
    }

    public long getUserID() {
        return userID;
    }

    public UpdatePwdRequest withUserID(long userID) {
        this.userID = userID;
        return this;
    }
}
