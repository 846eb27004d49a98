/*
 * Builds the JSON body for updating a user's password hash, nickname and icon, with endpoint kept
 * out of the payload. The four-argument constructor delegates with plainTextPassword false, so the
 * password is hashed unless the five-argument form asks otherwise.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.MD5Utils;

public class UpdateUserRequest {
    @JsonProperty("pass")       public String passhash;
    @JsonProperty("nickname")   public String nickname;
    @JsonProperty("icon")       public String icon;
    @JsonIgnore                 public String endpoint;

    @JsonIgnore private final boolean plainTextPassword;

    public UpdateUserRequest() {
        this.plainTextPassword = false;
    }

    public UpdateUserRequest(String endpoint, String password, String nickname, String icon) {
        this(endpoint, password, nickname, icon, false);
    }

    public UpdateUserRequest(String endpoint, String password, String nickname, String icon, boolean plainTextPassword) {
        this.plainTextPassword = plainTextPassword;
        this.endpoint = endpoint;
        // Hashed once at construction; with plainTextPassword false, the MD5Utils.getMD5 result is
        // what goes out under the pass key.
        this.passhash = (!plainTextPassword) ? MD5Utils.getMD5(password) : password;
        this.nickname = nickname;
        this.icon = icon;
    }
}
