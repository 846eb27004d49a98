/*
 * Builds a request whose JSON body holds only instruction. The serial number is kept out of the
 * body by @JsonIgnore and read back through getSerialNumber. Both values are set through the
 * chained with-methods, each of which returns this.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NvLocalSetExpressInstructionRequest {
    @JsonProperty("instruction") public String instruction;
    @JsonIgnore private String serialNumber;

    @JsonIgnore
    public NvLocalSetExpressInstructionRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    @JsonIgnore
    public NvLocalSetExpressInstructionRequest withInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    @JsonIgnore
    public String getSerialNumber() {
        return serialNumber;
    }
}
