package com.melsatra.client.packet.camera.ii.business;

import java.util.Calendar;

/**
 * A wall-clock time as the camera's archive takes it: year, month (1-12), day, hour, minute,
 * second, in the phone's time zone.
 */
public class NvCameraIIVideoTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * Sets the fields from a timestamp in milliseconds.
     */
    public void syncBy(long timestamp) {
        // Uses the phone's default time zone, so the same timestamp gives different fields on a
        // phone in another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so January becomes 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY runs 0-23. Milliseconds are dropped, so 12:00:00.999 syncs as 12:00:00.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    public int getSecond() { return second; }
}
