/*
 * Holds a device's time zone as an int, a summer-time flag and a time zone name, each bound to a
 * JSON key by Jackson. The two-argument constructor leaves timezoneName null.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDeviceTimeZoneResponse {
    @JsonProperty("timezone")
    public int timezone;

    @JsonProperty("summerTime")
    public boolean summerTime;

    @JsonProperty("timezoneName")
    public String timezoneName;

    public NVLocalWebGetDeviceTimeZoneResponse() {
    }

    public NVLocalWebGetDeviceTimeZoneResponse(int timezone, boolean summerTime) {
        this.timezone = timezone;
        this.summerTime = summerTime;
    }
}
