/*
 * Payment transaction body made of a card number, token, amount, service type, count, device ID,
 * order ID, coupon codes and two flags, each under its annotated key. The fields are public and
 * also have getters and setters. Each setter returns this, so a whole request can be built in one
 * chained expression.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebMakeTransactionV2Request {
    @JsonProperty("cardNumber")
    public String cardNumber;

    @JsonProperty("amount")
    public int amount;

    @JsonProperty("serviceType")
    public int serviceType;

    @JsonProperty("count")
    public int count;

    @JsonProperty("token")
    public String token;

    @JsonProperty("deviceID")
    public long deviceID;

    @JsonProperty("orderID")
    public String orderID;

    /**
     * Null until setCouponCodes or a direct assignment fills it.
     */
    @JsonProperty("couponCodes")
    public String[] couponCodes;

    /**
     * Both flags default to false, and the numeric fields to 0, until a setter runs.
     */
    @JsonProperty("autoCharge")
    public boolean autoCharge;

    @JsonProperty("useDiscount")
    public boolean useDiscount;

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Like every setter here, assigns the field and returns this instead of void.
     */
    public NVLocalWebMakeTransactionV2Request setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public String getToken() {
        return token;
    }

    public NVLocalWebMakeTransactionV2Request setToken(String token) {
        this.token = token;
        return this;
    }

    public int getAmount() {
        return amount;
    }

    public NVLocalWebMakeTransactionV2Request setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public int getServiceType() {
        return serviceType;
    }

    public NVLocalWebMakeTransactionV2Request setServiceType(int serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public NVLocalWebMakeTransactionV2Request setDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public int getCount() {
        return count;
    }

    public NVLocalWebMakeTransactionV2Request setCount(int count) {
        this.count = count;
        return this;
    }

    public String getOrderID() {
        return orderID;
    }

    public NVLocalWebMakeTransactionV2Request setOrderID(String orderID) {
        this.orderID = orderID;
        return this;
    }

    public String[] getCouponCodes() {
        return couponCodes;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array appear in the request.
     */
    public NVLocalWebMakeTransactionV2Request setCouponCodes(String[] couponCodes) {
        this.couponCodes = couponCodes;
        return this;
    }

    public boolean isAutoCharge() {
        return autoCharge;
    }

    public NVLocalWebMakeTransactionV2Request setAutoCharge(boolean autoCharge) {
        this.autoCharge = autoCharge;
        return this;
    }

    public boolean isUseDiscount() {
        return useDiscount;
    }

    public NVLocalWebMakeTransactionV2Request setUseDiscount(boolean useDiscount) {
        this.useDiscount = useDiscount;
        return this;
    }
}
