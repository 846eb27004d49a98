/*
 * Turns one open-door schedule into display strings and a ScheduleType for a list row, choosing
 * the type from the schedule's status and end time and formatting start and end in the given time
 * zone.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvDateTimeUtils;

import java.util.TimeZone;

public class ScheduleListItem {
    public String date;
    public String time;
    public String dateTime;
    public ScheduleType type;
    public NVLocalOpenDoorSchedule schedule;

    public ScheduleListItem() { }

    public ScheduleListItem(Context context, NVLocalOpenDoorSchedule schedule, TimeZone timeZone) {
        String startTime;
        String endTime;
        this.schedule = schedule;
        // Status 2 maps to EXPIRED and status 1 to COMPLETED. Any other status is decided by the
        // clock: an endTime even one millisecond before System.currentTimeMillis() gives EXPIRED,
        // and anything later gives SCHEDULED.
        if (schedule == null || schedule.status == 2) {
            this.type = ScheduleType.EXPIRED;
        } else if (schedule.status == 1) {
            this.type = ScheduleType.COMPLETED;
        } else {
            this.type = schedule.endTime < System.currentTimeMillis() ? ScheduleType.EXPIRED : ScheduleType.SCHEDULED;
        }
        startTime = NvDateTimeUtils.formatTime(schedule.startTime, timeZone);
        endTime = NvDateTimeUtils.formatTime(schedule.endTime, timeZone);
        this.date = NvDateTimeUtils.formatDate(schedule.startTime, timeZone);
        this.time = String.format("%s -- %s", startTime, endTime);
        // dateTime puts the start date on one line and the "start -- end" range on the next.
        this.dateTime = String.format("%s\n%s", date, time);
    }

    @Override
    public String toString() {
        return String.format("%s[d:%s, t:%s, type:%s, s:%s]", this.getClass().getSimpleName(), 
                date, time, type, schedule);
    }
}
