/*
 * Holds a card number and brand as a JSON object whose keys match the field names.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BankCardInfo {
    @JsonProperty("cardNumber")
    public String cardNumber;
    
    @JsonProperty("cardBrand")
    public String cardBrand;

    /**
     * Jackson uses this to create an instance before it sets the fields from JSON.
     */
    public BankCardInfo() {
    }
    
    public BankCardInfo(final String cardNumber, final String cardBrand) {
        super();
        this.cardNumber = cardNumber;
        this.cardBrand = cardBrand;
    }

}
