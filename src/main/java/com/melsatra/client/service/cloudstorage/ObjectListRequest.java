/*
 * Builder-style description of a listing: the device, object type, bucket url and a time window.
 * The with methods return the same instance, so one request can be adjusted in place.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

class ObjectListRequest {
    private ObjectType type;
    private String url;
    private NVLocalDeviceNode device;
    /**
     * Both stay 0 until withTimePeriod succeeds.
     */
    private long startTimeMills, endTimeMills;
    public ObjectListRequest(NVLocalDeviceNode device) {
        this.device = device;
    }
    public ObjectListRequest withType(ObjectType type) {
        this.type = type;
        return this;
    }
    public ObjectListRequest withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Rejects an empty or reversed window (start >= end) with IllegalArgumentException before
     * touching the fields, so a rejected call leaves the previous window in place. S3Browser calls
     * this again on the same request to widen the window.
     */
    public ObjectListRequest withTimePeriod(long startTimeMills, long endTimeMills) {
        if (startTimeMills >= endTimeMills) throw new IllegalArgumentException("startTimeMills must be lower then endTimeMills");
        this.startTimeMills = startTimeMills;
        this.endTimeMills = endTimeMills;
        return this;
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }

    public ObjectType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    @Override
    public String toString() {
        return "ObjectListRequest{" +
            "device=" + StringUtils.check(device) +
            ", type=" + type +
            ", url='" + url + '\'' +
            ", startTimeMills=" + startTimeMills +
            ", endTimeMills=" + endTimeMills +
            '}';
    }
}
