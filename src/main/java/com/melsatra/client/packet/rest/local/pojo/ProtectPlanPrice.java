/*
 * One price option of a plan: charge cycle, original and current price as ints, and the payment
 * cycle typed as CloudServicePaymentCycle.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProtectPlanPrice {

    @JsonProperty(value = "chargeCycle")
    public int chargeCycle;
    @JsonProperty(value = "originalPrice")
    public int originalPrice;
    @JsonProperty(value = "price")
    public int price;
    @JsonProperty(value = "type")
    public CloudServicePaymentCycle type;

}
