/*
 * An alarm entry with ID, time, picture and type that sorts newest first and compares by value.
 * Equality and hashing both use all four fields, so equal alarms collapse together in hash sets
 * and maps.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;

public class NVLocalDeviceAlarm implements Comparable<NVLocalDeviceAlarm> {
    @JsonProperty("alarmID")
    public String alarmID;
    @JsonProperty("alertTime")
    public long alertTime;
    @JsonProperty("pic")
    public String pic;
    @JsonProperty("type")
    public int type;

    /**
     * No-argument constructor for Jackson. type stays 0 here and in the three-argument
     * constructor.
     */
    public NVLocalDeviceAlarm() {
    }

    public NVLocalDeviceAlarm(String alarmID, long alertTime, String pic) {
        this.alarmID = alarmID;
        this.alertTime = alertTime;
        this.pic = pic;
    }

    public NVLocalDeviceAlarm(int type, String alarmID, long alertTime, String pic) {
        this.type = type;
        this.alarmID = alarmID;
        this.alertTime = alertTime;
        this.pic = pic;
    }

    // newest first
    @Override
    public int compareTo(NVLocalDeviceAlarm o) {
        // A larger alertTime sorts earlier. With times 2000 and 1000, the 2000 alarm gets -1 and
        // comes first after Collections.sort.
        if(alertTime - o.alertTime > 0) {
            return -1;
        }else if(alertTime - o.alertTime < 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        // The text form is JSON from JSONCompatUtils, not a field concatenation.
        return JSONCompatUtils.toJSONString(this);
    }


    @Override
    public int hashCode() {
        return MathUtils.getInstance().computeHashCode(alarmID, alertTime, pic, type);
    }

    @Override
    public boolean equals(Object obj) {
        if(null == obj) {
            return false;
        }
        if(this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a base instance.
        if(this.getClass() != obj.getClass()) {
            return false;
        }

        NVLocalDeviceAlarm alarm = (NVLocalDeviceAlarm)obj;
        // Calls equals on this object's alarmID and pic, so both must be non-null here.
        return alarmID.equals(alarm.alarmID) &&
                alertTime == alarm.alertTime &&
                pic.equals(alarm.pic) &&
                type == alarm.type;
    }
}
