/*
 * Versioned configuration entry mapping string keys to DeviceName lists, read from the JSON value
 * field.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class DeviceNameInfo extends BaseValue {
    /**
     * Starts empty, so the map stays empty rather than null when the JSON omits value.
     */
    @JsonProperty("value")
    public Map<String, DeviceName> deviceNameMap = new HashMap<>();
}
