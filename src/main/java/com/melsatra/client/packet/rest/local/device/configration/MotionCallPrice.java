/*
 * Versioned configuration entry mapping string keys to per-region motion-call pricing, read from
 * the JSON value field.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallPriceInRegion;

import java.util.HashMap;
import java.util.Map;

public class MotionCallPrice extends BaseValue {
    /**
     * Starts empty, so lookups on a payload without value find nothing instead of throwing.
     */
    @JsonProperty("value")
    public Map<String, MotionCallPriceInRegion> value = new HashMap<>();

}
