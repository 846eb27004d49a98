/*
 * Versioned configuration entry holding a single integer read from the JSON value field.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FileMaxTime extends BaseValue {
    @JsonProperty("value")
    public int    value;
}
