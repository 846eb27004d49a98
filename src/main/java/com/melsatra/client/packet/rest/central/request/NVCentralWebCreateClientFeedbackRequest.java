/*
 * JSON body carrying a single text field; the no-argument constructor leaves text null for Jackson
 * to fill.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVCentralWebCreateClientFeedbackRequest {
    @JsonProperty("text") public String text;

    public NVCentralWebCreateClientFeedbackRequest() {}

    public NVCentralWebCreateClientFeedbackRequest(String text) {
        this.text = text;
    }
}
