/*
 * Carries the type, alert time and optional alarm ID of an event to delete, serialized through
 * Jackson.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.common.ENvDeviceEventType;

public class DeleteDeviceAllEventsInfo {
    /**
     * The enum is written and read as a JSON integer rather than by its name.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("type")
    public ENvDeviceEventType type;
    @JsonProperty("alertTime")
    public long alertTime;
    @JsonProperty("alarmID")
    public String alarmID;

    public DeleteDeviceAllEventsInfo() {
    }

    /**
     * Leaves alarmID null. Use the three-argument constructor when a specific alarm must be named.
     */
    public DeleteDeviceAllEventsInfo(ENvDeviceEventType alarmType, long alertTime) {
        this.type = alarmType;
        this.alertTime = alertTime;
    }

    public DeleteDeviceAllEventsInfo(ENvDeviceEventType alarmType, long alertTime, String alarmID) {
        this.type = alarmType;
        this.alertTime = alertTime;
        this.alarmID = alarmID;
    }

    @Override
    public String toString() {
        return "NVLocalDeleteDeviceAllEventsInfo{" +
                "type=" + type +
                ", alarmID='" + alarmID + '\'' +
                ", alertTime=" + alertTime +
                '}';
    }
}
