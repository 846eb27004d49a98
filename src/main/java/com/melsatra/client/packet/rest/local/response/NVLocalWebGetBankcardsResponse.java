/*
 * Wraps the bank-card list read from the "cards" key. It has an empty constructor for Jackson and
 * one that takes the list directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;

import java.util.List;

public class NVLocalWebGetBankcardsResponse {
    @JsonProperty("cards")
    public List<BankCardInfo> cards;

    public NVLocalWebGetBankcardsResponse() {
    }

    public NVLocalWebGetBankcardsResponse(List<BankCardInfo> cards) {
        this.cards = cards;
    }
}
