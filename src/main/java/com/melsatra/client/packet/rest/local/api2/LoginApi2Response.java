/*
 * Login reply read by Jackson: tokens, numeric user ID, profile fields and region. Some JSON keys
 * differ from the field names, such as userId to userID, localEndpoint to localWebEndpoint and
 * username to userName.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginApi2Response {
    @JsonProperty("token")         public String token;
    @JsonProperty("refreshToken")  public String refreshToken;
    @JsonProperty("userId")        public long userID;

    @JsonProperty("nickName")      public String nickName;
    @JsonProperty("icon")          public String icon;
    @JsonProperty("localEndpoint") public String localWebEndpoint;

    @JsonProperty("iconBucket")    public String iconBucket;
    @JsonProperty("region")        public String region;
    @JsonProperty("username")      public String userName;
}
