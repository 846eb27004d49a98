/*
 * Request body with one string, cardNumber, which the one-argument constructor sets and the empty
 * constructor leaves null.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVRestAPIDeleteBankCardRequest {
    @JsonProperty("cardNumber") public String cardNumber;

    public NVRestAPIDeleteBankCardRequest() {}

    public NVRestAPIDeleteBankCardRequest(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
