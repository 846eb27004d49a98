/*
 * Jackson request body with three string fields under their own JSON names. The empty constructor
 * leaves all three null for Jackson or for field-by-field setup.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVRestAPICreateBankCardRequest {
    @JsonProperty("cardNumber") public String cardNumber;
    @JsonProperty("token") public String token;
    @JsonProperty("cardBrand") public String cardBrand;
    
    public NVRestAPICreateBankCardRequest() {}

    public NVRestAPICreateBankCardRequest(String cardNumber, String token, String cardBrand) {
        this.cardNumber = cardNumber;
        this.token = token;
        this.cardBrand = cardBrand;
    }
}
