/*
 * Pairs two string lists, read from the JSON commonList and recommendedList fields.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DeviceName {
    @JsonProperty("commonList")
    public List<String> commonList;

    @JsonProperty("recommendedList")
    public List<String> recommendedList;
}
