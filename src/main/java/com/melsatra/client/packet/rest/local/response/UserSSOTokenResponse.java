/*
 * Receives user identity and session fields from JSON and turns them into an NVUserCredential
 * through toUserCredential, which copies each field across using chained calls.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

public class UserSSOTokenResponse {
    @JsonProperty("userID")
    public long userID;

    @JsonProperty("userName")
    public String userName;

    @JsonProperty("nickName")
    public String nickName;

    @JsonProperty("token")
    public String token;

    @JsonProperty("refreshToken")
    public String refreshToken;

    @JsonProperty("region")
    public String region;

    @JsonProperty("localEndpoint")
    public String localEndpoint;

    @JsonProperty("icon")
    public String icon;

    @JsonProperty("iconBucket")
    public String iconBucket;

    /**
     * The values are applied in the order written: localEndpoint goes to setEndpoint, and icon
     * goes to updateIconBucket before iconBucket is passed to setIconBucket at the end of the
     * chain.
     */
    public NVUserCredential toUserCredential() {
        return new NVUserCredential().setUserID(userID)
                .setUserName(userName)
                .setNickName(nickName)
                .setToken(token)
                .setRefreshToken(refreshToken)
                .setRegion(region)
                .setEndpoint(localEndpoint)
                .updateIconBucket(icon)
                .setIconBucket(iconBucket);
    }
}
