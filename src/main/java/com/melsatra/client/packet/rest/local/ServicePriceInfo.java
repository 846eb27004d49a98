/*
 * Price entry for a service, serialized by Jackson, with a chained with* setter for each field
 * that returns the same instance. The id is written only when it differs from its default, so an
 * entry whose id is 0 goes out without an id key.
 */
package com.melsatra.client.packet.rest.local;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServicePriceInfo {

    /**
     * NON_DEFAULT in practice: calling withID(0) or never calling withID omits id, while withID(5)
     * writes "id":5.
     */
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty("id") public long id;
    @JsonProperty("serviceType") public int serviceType;
    @JsonProperty("region")     public String region;
    @JsonProperty("price")      public double price;
    @JsonProperty("currency")   public int    currency;
    @JsonProperty("enable")     public boolean enable;

    public ServicePriceInfo withID(long id) {
        this.id = id;
        return this;
    }

    public ServicePriceInfo withServiceType(int serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public ServicePriceInfo withRegion(String region) {
        this.region = region;
        return this;
    }

    public ServicePriceInfo withPrice(double price) {
        this.price = price;
        return this;
    }

    public ServicePriceInfo withCurrency(int currency) {
        this.currency = currency;
        return this;
    }

    public ServicePriceInfo withEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
