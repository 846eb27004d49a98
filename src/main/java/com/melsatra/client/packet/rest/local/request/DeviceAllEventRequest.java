/*
 * Describes a query for a device's events: where to ask, which device, a page size, a start key, a
 * group and a time window. Each with-method stores one value and returns this, so a request is
 * built by chaining, often starting from a device node. toString hands the whole request to
 * NVHTTPRestClient.getDeviceEventUrl, so the string form depends on what that method reads from
 * the getters.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.httpclient.NVHTTPRestClient;

public class DeviceAllEventRequest {
    private String endPoint;
    private String serialNumber;
    private int limit;
    private String startKey;
    private int group;
    private long startTime;
    private long endTime;

    public DeviceAllEventRequest() {
    }

    /**
     * Copies the device's web endpoint and serial number; the other fields keep their defaults of
     * 0 or null until set.
     */
    public DeviceAllEventRequest(NVLocalDeviceNode device) {
        withEndPoint(device.getWebEndpoint())
            .withSerialNumber(device.getSerialNumber());
    }

    public String getEndPoint() {
        return endPoint;
    }

    public DeviceAllEventRequest withEndPoint(String endPoint) {
        this.endPoint = endPoint;
        return this;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public DeviceAllEventRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public DeviceAllEventRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public String getStartKey() {
        return startKey;
    }

    public DeviceAllEventRequest withStartKey(String startKey) {
        this.startKey = startKey;
        return this;
    }

    public int getGroup() {
        return group;
    }

    public DeviceAllEventRequest withGroup(int group) {
        this.group = group;
        return this;
    }

    /**
     * Sets both ends of the window in one call by chaining the two setters; for example,
     * withTime(1000, 2000) leaves startTime at 1000 and endTime at 2000.
     */
    public DeviceAllEventRequest withTime(long startTime, long endTime) {
        return withStartTime(startTime).withEndTime(endTime);
    }

    public long getStartTime() {
        return startTime;
    }

    public DeviceAllEventRequest withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public DeviceAllEventRequest withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public String toString() {
        return NVHTTPRestClient.getDeviceEventUrl(this);
    }
}
