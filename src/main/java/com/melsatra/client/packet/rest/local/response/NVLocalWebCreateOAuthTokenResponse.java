/*
 * Holds the user and session data returned when an OAuth token is created, such as user ID,
 * tokens, endpoint, region and profile fields, each bound to a JSON key by Jackson. Here userID is
 * an int, and the "inNewServer" key maps to the isNewServer field.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateOAuthTokenResponse {
    @JsonProperty("userID")
    public int userID;

    @JsonProperty("userName")
    public String userName;

    @JsonProperty("localEndpoint")
    public String localEndpoint;

    @JsonProperty("region")
    public String region;

    @JsonProperty("iconBucket")
    public String iconBucket;

    @JsonProperty("nickName")
    public String nickName;

    @JsonProperty("icon")
    public String icon;

    @JsonProperty("token")
    public String token;

    @JsonProperty("inNewServer")
    public boolean isNewServer;

    @JsonProperty("refreshToken")
    public String refreshToken;
}
