/*
 * A general event entry with status, readiness, time, type, picture and description that sorts
 * newest first. Equality and hashing both cover alertTime, type, pic and description but leave out
 * status and isReady. Two events differing only in those two fields therefore count as equal.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;

public class NVLocalDeviceAllEvent implements Comparable<NVLocalDeviceAllEvent> {
    /**
     * Named content codes for detection results, e.g. 1 for human detection.
     */
    public static final int CONTENT_UNKNOWN = 0;
    public static final int CONTENT_HUMAN_DETECTION = 1;
    public static final int CONTENT_FACE_DETECTION = 2;

    /**
     * Serialized through NVDeviceEventStatus's integer code, so unknown codes read as NORMAL.
     */
    @JsonProperty("status")
    public NVDeviceEventStatus status;
    @JsonProperty("isReady")
    public boolean isReady;
    @JsonProperty("alertTime")
    public long alertTime;

    @JsonProperty("type")
    public int type;

    @JsonProperty("pic")
    public String pic;

    @JsonProperty("description")
    public String description;

    public NVLocalDeviceAllEvent() {
    }

    public NVLocalDeviceAllEvent(long alertTime, int type, String pic, String description) {
        this.alertTime = alertTime;
        this.type = type;
        this.pic = pic;
        this.description = description;
    }

    @Override
    public int compareTo(NVLocalDeviceAllEvent o) {
        // Same descending order as the alarm types: the newer alertTime comes first.
        if(alertTime - o.alertTime > 0) {
            return -1;
        }else if(alertTime - o.alertTime < 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return JSONCompatUtils.toJSONString(this);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals below, so equal events share a hash code.
        return MathUtils.getInstance().computeHashCode(alertTime, type, pic, description);
    }

    @Override
    public boolean equals(Object obj) {
        if(null == obj) {
            return false;
        }
        if(this == obj) {
            return true;
        }
        if(this.getClass() != obj.getClass()) {
            return false;
        }

        NVLocalDeviceAllEvent event = (NVLocalDeviceAllEvent)obj;
        // Calls equals on this object's pic and description, so both must be non-null here.
        return alertTime == event.alertTime &&
                type == event.type &&
                pic.equals(event.pic) &&
                description.equals(event.description);
    }

}
