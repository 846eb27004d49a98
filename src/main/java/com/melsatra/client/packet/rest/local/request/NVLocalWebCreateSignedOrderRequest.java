/*
 * Body for creating a signed order: device, service type, amount, count, order ID, payment method,
 * currency, locale and optional coupon codes, each under its annotated key.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateSignedOrderRequest {
    @JsonProperty("deviceID")
    public long deviceID;

    @JsonProperty("serviceType")
    public int serviceType;

    @JsonProperty("amount")
    public int amount;

    @JsonProperty("count")
    public int count;

    @JsonProperty("orderID")
    public String orderID;

    @JsonProperty("payMethod")
    public int payMethod;

    @JsonProperty("currency")
    public int currency;

    @JsonProperty("locale")
    public String locale;

    /**
     * The only constructor; it fills every field except couponCodes, which stays null until
     * assigned after construction.
     */
    @Deprecated
    public NVLocalWebCreateSignedOrderRequest(long deviceID, int serviceType, int amount, int count,
                                              String orderID, int payMethod, int currency, String locale) {
        this.deviceID = deviceID;
        this.serviceType = serviceType;
        this.amount = amount;
        this.count = count;
        this.orderID = orderID;
        this.payMethod = payMethod;
        this.currency = currency;
        this.locale = locale;
    }

    /**
     * Declared after the constructor but serialized like the other fields, under the key
     * couponCodes.
     */
    @JsonProperty("couponCodes")
    public String[] couponCodes;
}
