/*
 * Time-zone update body made of an offset, a zone name and a summer-time flag; the serial number
 * stays on the object but out of the JSON.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateDeviceTimeZoneRequest {

    @JsonIgnore
    public String serialNumber;

    @JsonProperty("timezone")
    public int timezone;

    @JsonProperty("timezoneName")
    public String timeZoneName;

    @JsonProperty("summerTime")
    public boolean summerTime;

    public NVLocalWebUpdateDeviceTimeZoneRequest() {
    }

    /**
     * Passes a null zone name to the four-argument constructor.
     */
    @Deprecated
    public NVLocalWebUpdateDeviceTimeZoneRequest(String sn, int tz, boolean st) {
        this(sn, null, tz, st);
    }

    /**
     * Takes its arguments in the order serial number, zone name, offset, summer time.
     */
    public NVLocalWebUpdateDeviceTimeZoneRequest(String sn, String tn, int tz, boolean st) {
        this.timeZoneName = tn;
        this.serialNumber = sn;
        this.timezone = tz;
        this.summerTime = st;
    }
}
