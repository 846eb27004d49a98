/*
 * Jackson request body for a transaction that has only the implicit constructor, so callers set
 * the public fields. period and usage are enums annotated for integer shape, and amount is a
 * float.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.api.enums.USAGE;

public class NVRestAPICreateTransactionRequest {
    @JsonProperty("cardNumber") public String cardNumber;
    @JsonProperty("amount") public float amount;
    @JsonProperty("token") public String token;
    @JsonProperty("period") @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT) public SERVICE_PERIOD period;
    @JsonProperty("usage") @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT) public USAGE usage;
    @JsonProperty("deviceID") public long deviceID;

}
