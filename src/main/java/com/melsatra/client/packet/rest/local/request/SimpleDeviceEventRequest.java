/*
 * Holds the parameters for a device event query: endpoint, serial number, a time window and a
 * result limit. Every constructor goes through the no-arg one, so limit starts at 1000. Start and
 * end times start at 0 until set by the with-methods.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class SimpleDeviceEventRequest {
    private String endpoint;
    private int limit;
    private long startTime, endTime;
    private String serialNumber;

    /**
     * Calls this() first so the 1000 limit is set, then copies the serial number and web endpoint
     * from device, which must be non-null.
     */
    public SimpleDeviceEventRequest(NVLocalDeviceNode device) {
        this();
        this.withSerialNumber(device.getSerialNumber()).withEndpoint(device.getWebEndpoint());
    }

    public SimpleDeviceEventRequest() {
        // Default cap of 1000 events; withLimit replaces it, and nothing here bounds the new
        // value.
        this.withLimit(1000);
    }

    public long getStartTime() {
        return startTime;
    }

    public SimpleDeviceEventRequest withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public SimpleDeviceEventRequest withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public SimpleDeviceEventRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public SimpleDeviceEventRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public SimpleDeviceEventRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
