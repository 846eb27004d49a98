/*
 * Holds a batch of device events of all kinds along with a startKey string, both read from JSON.
 * The constructor takes the events before the key, the reverse of the field order.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;

import java.util.List;

public class NVLocalWebGetDeviceAllEventResponse {
    @JsonProperty("startKey")
    public String startKey;

    @JsonProperty("events")
    public List<NVLocalDeviceAllEvent> events;

    public NVLocalWebGetDeviceAllEventResponse() {
    }

    public NVLocalWebGetDeviceAllEventResponse(List<NVLocalDeviceAllEvent> events, String startKey) {
        this.events = events;
        this.startKey = startKey;
    }
}
