/*
 * Holds the signed order fields returned by the server: nonce, partner ID, prepay ID, signature
 * and timestamp. All are strings bound to JSON keys by Jackson, and the "prepayID" key maps to the
 * prepayId field.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateSignedOrderResponse {
    @JsonProperty("nonceStr")
    public String nonceStr;

    @JsonProperty("partnerID")
    public String partnerID;

    @JsonProperty("prepayID")
    public String prepayId;

    @JsonProperty("sign")
    public String sign;

    @JsonProperty("timeStamp")
    public String timeStamp;
}
