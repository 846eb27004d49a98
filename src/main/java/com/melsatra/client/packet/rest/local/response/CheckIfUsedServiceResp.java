/*
 * Carries the server's yes-or-no answer, which Jackson reads from the "result" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckIfUsedServiceResp {
    @JsonProperty("result")
    public boolean result;
}
