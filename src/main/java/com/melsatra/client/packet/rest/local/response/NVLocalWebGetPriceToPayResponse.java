/*
 * Holds a double exchangeRate and an integer totalAmount, each read by Jackson from its same-named
 * JSON key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetPriceToPayResponse {
    @JsonProperty("exchangeRate")
    public double exchangeRate;

    @JsonProperty("totalAmount")
    public int  totalAmount;
}
