/*
 * Carries a stop request where only serviceGroup, as an int, goes into the JSON body; endpoint and
 * deviceId are @JsonIgnore and stay outside it.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class StopAutoChargeServiceRequest {
    @JsonIgnore public String endpoint;
    @JsonIgnore public long deviceId;
    @JsonProperty(value = "serviceGroup") public int serviceGroup;

    public StopAutoChargeServiceRequest(String endpoint, long deviceId, int group) {
        this.endpoint = endpoint;
        this.deviceId = deviceId;
        this.serviceGroup = group;
    }
}
