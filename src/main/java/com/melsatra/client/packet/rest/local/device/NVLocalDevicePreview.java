/*
 * JSON-mapped summary for one device, keyed by serialNumber, with a picture, its alert time, start
 * and end times and a count.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalDevicePreview {
    @JsonProperty(value = "serialNumber")
    public String serialNumber;
    @JsonProperty(value = "pic")
    public String pic;
    @JsonProperty(value = "alertTime")
    public long alertTime;
    @JsonProperty(value = "startTime")
    public long startTime;
    @JsonProperty(value = "endTime")
    public long endTime;
    @JsonProperty(value = "count")
    public int count;

    /**
     * Required by Jackson, which fills the public fields after construction. The six-argument
     * constructor sets the same fields in declaration order.
     */
    public NVLocalDevicePreview() {
    }

    public NVLocalDevicePreview(String serialNumber, String pic, long alertTime,
                                long startTime, long endTime, int count) {
        this.serialNumber = serialNumber;
        this.pic = pic;
        this.alertTime = alertTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
    }
}
