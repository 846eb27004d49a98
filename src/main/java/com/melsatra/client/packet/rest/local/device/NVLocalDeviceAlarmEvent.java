/*
 * A picture and alert time pair that orders newest first.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

//事件
public class NVLocalDeviceAlarmEvent implements Comparable<NVLocalDeviceAlarmEvent> {
    @JsonProperty("pic")
    public String pic;
    @JsonProperty(value = "alertTime")
    public long alertTime;

    /**
     * Jackson needs this constructor to create instances before setting fields.
     */
    public NVLocalDeviceAlarmEvent() {
    }

    public NVLocalDeviceAlarmEvent(String pic, long alertTime) {
        this.pic = pic;
        this.alertTime = alertTime;
    }

    @Override
    public int compareTo(NVLocalDeviceAlarmEvent o) {
        // Sorts descending by alertTime. For times 500 and 300, the 500 event gets -1 and sorts
        // ahead; equal times tie.
        if(alertTime - o.alertTime > 0) {
            return -1;
        }else if(alertTime - o.alertTime < 0) {
            return 1;
        }
        return 0;
    }
}
