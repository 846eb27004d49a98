/*
 * Holds a timezone string and an SD card start time, both set through its only constructor.
 */
package com.melsatra.client.packet.rest.local.device;

public class NVLocalDeviceInfoNightwatcher {

    public String timezone;
    public long sdCardStartTime;

    public NVLocalDeviceInfoNightwatcher(String timezone, long sdCardStartTime) {
        this.timezone = timezone;
        this.sdCardStartTime = sdCardStartTime;
    }
}
