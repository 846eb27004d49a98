/*
 * Holds a batch of device alarm events along with a startKey string, both read from JSON. The
 * constructor takes the events first and the key second, the reverse of the field order, so
 * callers must not swap them.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;

import java.util.List;

public class NVLocalWebGetDeviceAlarmEventsResponse {
    @JsonProperty("startKey")
    public String startKey;

    @JsonProperty("events")
    public List<NVLocalDeviceAlarmEvent> events;

    public NVLocalWebGetDeviceAlarmEventsResponse() {
    }

    public NVLocalWebGetDeviceAlarmEventsResponse(List<NVLocalDeviceAlarmEvent> events, String startKey) {
        this.events = events;
        this.startKey = startKey;
    }
}
