/*
 * Carries a list of open-door schedules together with a startKey string; isEmpty lets callers
 * treat a missing list and an empty list the same way, and toString prints both fields for
 * logging.
 */
package com.melsatra.client.packet.rest.local.response;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;

import java.util.List;

public class NVLocalWebGetOpenDoorScheduleResponse {
    public List<NVLocalOpenDoorSchedule> schedules;
    public String startKey;

    public NVLocalWebGetOpenDoorScheduleResponse() {
    }

    public NVLocalWebGetOpenDoorScheduleResponse(List<NVLocalOpenDoorSchedule> schedules, String startKey) {
        this.schedules = schedules;
        this.startKey = startKey;
    }

    /**
     * True when schedules is null or has no elements, so callers need no separate null check
     * before looking inside.
     */
    public boolean isEmpty() {
        return schedules == null || schedules.isEmpty();
    }

    @Override
    public String toString() {
        return "NVLocalWebGetOpenDoorScheduleResponse{" +
                "schedules=" + schedules +
                ", startKey='" + startKey + '\'' +
                '}';
    }
}
