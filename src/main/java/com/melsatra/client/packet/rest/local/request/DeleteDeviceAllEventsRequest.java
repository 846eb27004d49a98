/*
 * Body for deleting a device's events: the event list and mode are written to JSON, while the
 * endpoint and serial number ride on the same object but are excluded from it. The with-methods
 * set those two values and return this, so they chain after either constructor.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.DeleteDeviceAllEventsInfo;

import java.util.List;

public class DeleteDeviceAllEventsRequest {
    @JsonIgnore
    private String endpoint;

    @JsonIgnore
    private String serialNumber;

    @JsonProperty("allevents")
    public List<DeleteDeviceAllEventsInfo> allEvents;

    @JsonProperty("mode")
    public int mode;

    /**
     * Leaves allEvents null and mode 0 until they are assigned.
     */
    public DeleteDeviceAllEventsRequest() {
    }

    public DeleteDeviceAllEventsRequest(List<DeleteDeviceAllEventsInfo> allevents, int mode) {
        this.allEvents = allevents;
        this.mode = mode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public DeleteDeviceAllEventsRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public DeleteDeviceAllEventsRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
