/*
 * Reply holding one expireAt value read from JSON.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserIdentifyResponse {
    @JsonProperty("expireAt")      public long expireAt;
}
