/*
 * Versioned configuration entry holding one string, read from the JSON value field.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Promotions extends BaseValue {
    @JsonProperty("value")
    public String resourceUrl;
}
