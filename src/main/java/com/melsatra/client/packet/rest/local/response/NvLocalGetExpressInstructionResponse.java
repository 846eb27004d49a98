/*
 * Holds a single instruction string that Jackson binds from the JSON key instruction.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NvLocalGetExpressInstructionResponse {
    @JsonProperty("instruction")
    public String instruction;
}
