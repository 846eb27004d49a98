/*
 * Jackson-mapped price of a service type. totalCount and packType have no @JsonProperty but are
 * public, so Jackson still maps them by field name. getCommitPrice picks the amount actually
 * charged.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServicePrice {

    @JsonProperty("serviceType")
    public int serviceType;
    @JsonProperty("currency")
    public int currency;
    @JsonProperty("price")
    public int price;
    @JsonProperty("discountPrice")
    public int discountPrice;
    @JsonProperty("ableToAutoCharge")
    public boolean ableToAutoCharge;
    public int totalCount;
    public int packType;

    public ServicePrice() {
        //for jackson
    }

    /*
    @deprecated use the new constructor instead
     */
    @Deprecated
    public ServicePrice(int serviceType, int currency, int price, int totalCount, int packType) {
        // Passes discountPrice 0 and ableToAutoCharge true, so getCommitPrice() always returns
        // price for objects built this way.
        this(serviceType, currency, price, 0, totalCount, packType, true);
    }

    public ServicePrice(int serviceType, int currency, int price, int discountPrice, int totalCount, int packType, boolean ableToAutoCharge) {
        this.serviceType = serviceType;
        this.currency = currency;
        this.price = price;
        this.totalCount = totalCount;
        this.packType = packType;
        this.discountPrice = discountPrice;
        this.ableToAutoCharge = ableToAutoCharge;
    }

    @JsonIgnore
    public int getCommitPrice(boolean useDiscountPrice) {
        return useDiscountPrice ? discountPrice : price;
    }

    @JsonIgnore
    public int getCommitPrice() {
        // The discount applies only when 0 < discountPrice < price: price 999 with discount 699
        // gives 699, while a discount of 0 or 999 gives 999.
        return getCommitPrice(this.discountPrice > 0 && this.discountPrice < this.price);
    }

}
