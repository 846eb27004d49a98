/*
 * Jackson-mapped protection plan: description, device limit, type string and a list of PlanPrice
 * entries, which stays null when the JSON omits prices.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ProtectPlan {

    @JsonProperty(value = "description")
    public String description;
    @JsonProperty(value = "maxDevices")
    public int maxDevices;
    @JsonProperty(value = "prices")
    public List<PlanPrice> prices;
    @JsonProperty(value = "type")
    public String type;

}
