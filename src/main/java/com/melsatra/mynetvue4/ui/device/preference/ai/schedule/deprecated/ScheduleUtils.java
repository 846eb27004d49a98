/*
 * Static helpers for the old schedule screens. They choose an icon and a description from a
 * schedule's status and end time, and test whether a schedule is still active. They also convert
 * between date and time parts, millisecond timestamps and display strings in a given zone, using
 * the default zone when it is null. The two formatters are shared static instances whose zone is
 * reset on every call.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ScheduleUtils {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static Drawable getScheduleItemIcon(Context context, NVLocalOpenDoorSchedule schedule) {
        if (schedule == null) {
            return ContextCompat.getDrawable(context, R.drawable.visit_upcoming);
        }
        // Status 1 takes priority over expiry. Otherwise a past end time gives the expired icon,
        // and anything else gives the upcoming icon, as a null schedule does.
        if (schedule.status == 1) {
            return ContextCompat.getDrawable(context,R.drawable.visit_completed);
        } else if (schedule.endTime < System.currentTimeMillis()) {
            return ContextCompat.getDrawable(context,R.drawable.visit_expired);
        } else {
            return ContextCompat.getDrawable(context,R.drawable.visit_upcoming);
        }
    }

    public static boolean isScheduleActive(NVLocalOpenDoorSchedule schedule) {
        // A schedule ending at exactly the current millisecond counts as inactive.
        return schedule != null && schedule.status == 0 && schedule.endTime > System.currentTimeMillis();
    }

    public static String getScheduleItemDescription(Context context, NVLocalOpenDoorSchedule schedule, String completeTime) {
        if (schedule == null) {
            return context.getString(R.string.schedule_add_tips);
        }

        if (schedule.status == 1) {
            return context.getString(R.string.schedule_complete_tips);
        } else if (schedule.endTime < System.currentTimeMillis()) {
            return context.getString(R.string.schedule_expired_tips);
        } else {
            return context.getString(R.string.schedule_update);
        }
    }

    public static long getTimestampFromDateTime(int year, int month, int dayOfMonth, int hourOfDay, int minute, TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        // month is 1-based and is shifted to Calendar's 0-based month, so 3 selects the third
        // month; the fields are read in tz when the time is computed.
        calendar.set(year, month - 1, dayOfMonth, hourOfDay, minute);
        calendar.setTimeZone(null == tz ? TimeZone.getDefault() : tz);
        return calendar.getTimeInMillis();
    }

    @Deprecated
    public static long getCurrTimeZoneTimestamp(TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return getTimestampFromDateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                tz);
    }

    public static String getDateString(long timeStamp, TimeZone tz) {
        // 格式化时间
        Date date = new Date(timeStamp);
        TimeZone tzFinal = null != tz ? tz : TimeZone.getDefault();
        dateFormat.setTimeZone(tzFinal);
        return dateFormat.format(date);
    }

    public static String getItemDateTimeString(long startTime, long stopTime, TimeZone tz) {
        // Produces two lines: the date as dd/MM/yyyy, then the start and end times, such as 09:30
        // - 11:00.
        return getDateString(startTime, tz) + "\n" + getTimeString(startTime, tz) + " - " + getTimeString(stopTime, tz);
    }

    public static String getTimeString(long timeStamp, TimeZone tz) {
        // 格式化时间
        Date date = new Date(timeStamp);
        TimeZone tzFinal = null != tz ? tz : TimeZone.getDefault();
        timeFormat.setTimeZone(tzFinal);
        return timeFormat.format(date);
    }

    public static boolean isNameValid(String value) {
        // Whitespace-only names count as empty and are rejected.
        if (value == null || TextUtils.isEmpty(value.trim())) {
            return false;
        }

        return true;
    }
}
