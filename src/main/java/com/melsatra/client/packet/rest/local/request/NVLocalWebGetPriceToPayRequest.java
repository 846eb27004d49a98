/*
 * Price-conversion body made of a price, a count, and source and target currency codes, all ints.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetPriceToPayRequest {
    @JsonProperty("price")
    public int price;

    @JsonProperty("count")
    public int count;

    @JsonProperty("fromCurrency")
    public int fromCurrency;

    @JsonProperty("toCurrency")
    public int toCurrency;

    /**
     * Sets all four fields; there is no no-argument constructor.
     */
    public NVLocalWebGetPriceToPayRequest(int price, int count, int fromCurrency, int toCurrency) {
        this.price = price;
        this.count = count;
        this.fromCurrency = fromCurrency;
        this.toCurrency = toCurrency;
    }
}
