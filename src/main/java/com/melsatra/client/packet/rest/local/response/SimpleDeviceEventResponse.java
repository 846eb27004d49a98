/*
 * Holds the events list, which starts as an empty ArrayList, so a response without an events key
 * gives an empty list rather than null.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SimpleDeviceEventResponse {
    @JsonProperty("events")
    public List<SimpleDeviceEvent> events = new ArrayList<SimpleDeviceEvent>();
}
