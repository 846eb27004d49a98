/*
 * Jackson-mapped payment order record. createTime is kept as a string exactly as received, while
 * timeStamp is a numeric long; nothing here relates the two.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayOrder {

    @JsonProperty("orderID")
    public String orderID;
    @JsonProperty("serialNumber")
    public String serialNumber;
    @JsonProperty("amount")
    public int amount;
    @JsonProperty("payStatus")
    public int payStatus;
    @JsonProperty("currency")
    public int currency;
    @JsonProperty("payMethod")
    public String payMethod;
    @JsonProperty("cardNumber")
    public String cardNumber;
    @JsonProperty("createTime")
    public String createTime;
    @JsonProperty("timeStamp")
    public long timeStamp;
    @JsonProperty("serviceType")
    public int serviceType;

}
