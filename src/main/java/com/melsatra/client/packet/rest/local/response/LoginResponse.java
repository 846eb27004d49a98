/*
 * Holds the user and session data returned by login, such as user ID, tokens, endpoint, region and
 * profile fields, each bound to a JSON key by Jackson. An instance is filled in one of three ways:
 * by Jackson through the empty constructor, from explicit values, or by copying a
 * LoginApi2Response. Two boolean flags are marked deprecated.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.api2.LoginApi2Response;

public class LoginResponse {
    @JsonProperty("userID")
    public long userID;

    /**
     * The JSON key is "localEndpoint", which differs from the field name.
     */
    @JsonProperty("localEndpoint")
    public String localWebEndpoint;

    @JsonProperty("region")
    public String region;

    @JsonProperty("iconBucket")
    public String iconBucket;

    @JsonProperty("nickName")
    public String nickName;

    @JsonProperty("icon")
    public String icon;

    @JsonProperty("inNewServer")
    @Deprecated
    public boolean inNewServer;

    @JsonProperty("token")
    public String token;

    @JsonProperty("refreshToken")
    public String refreshToken;

    @JsonProperty("isTempPassword")
    @Deprecated
    public boolean isTempPassword;

    @JsonProperty("userName")
    public String userName;

    public LoginResponse() {
    }

    /**
     * Has no parameter for userName, so that field stays null. Note that icon comes before
     * nickName in the parameter order.
     */
    public LoginResponse(long userID, String localWebEndpoint, String region, String iconBucket, String icon
            , String nickName, boolean inNewServer, String token, String refreshToken, boolean isTempPassword) {
        this.userID = userID;
        this.localWebEndpoint = localWebEndpoint;
        this.region = region;
        this.iconBucket = iconBucket;
        this.nickName = nickName;
        this.icon = icon;
        this.inNewServer = inNewServer;
        this.token = token;
        this.refreshToken = refreshToken;
        this.isTempPassword = isTempPassword;
    }

    /**
     * Copies the user, endpoint, profile and token fields from the API2 response. It sets
     * inNewServer to true and isTempPassword to false instead of reading them, so both flags are
     * fixed on this path.
     */
    public LoginResponse(LoginApi2Response response) {
        userID = response.userID;
        userName = response.userName;
        localWebEndpoint = response.localWebEndpoint;
        region = response.region;
        iconBucket = response.iconBucket;
        nickName = response.nickName;
        icon = response.icon;
        inNewServer = true;
        token = response.token;
        refreshToken = response.refreshToken;
        isTempPassword = false;
    }
}
