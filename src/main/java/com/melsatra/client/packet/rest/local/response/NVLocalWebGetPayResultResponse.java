/*
 * Jackson fills payStatus from its JSON key; a missing key leaves 0.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetPayResultResponse {
    @JsonProperty("payStatus")
    public int  payStatus;
}
