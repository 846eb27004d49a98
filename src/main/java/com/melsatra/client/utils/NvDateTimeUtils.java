package com.melsatra.client.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts. The 12/24-hour choice is the system setting that the application hands
 * to set24HoursEnabled; a null time zone means the phone's own.
 */
public class NvDateTimeUtils {
    /**
     * Call-centre hours when the app has none configured: start;end;days;zone, the days a
     * Sunday-first mask of seven '1'/'0'.
     */
    public static final String DEFAULT_CALL_WORK_TIME = "08:00;17:00;1111111;PST";

    /**
     * volatile, so a setting made on one thread is seen when formatting on others.
     */
    private static volatile boolean hours24Enabled = true;

    private NvDateTimeUtils() {}

    public static boolean is24HoursEnabled() {
        return hours24Enabled;
    }

    public static void set24HoursEnabled(boolean enabled) {
        hours24Enabled = enabled;
    }

    private static String format(String pattern, TimeZone timeZone, long timestamp) {
        // SimpleDateFormat isn't thread-safe, so each call makes its own. Locale.ENGLISH keeps the
        // digits Latin and AM/PM in English whatever the phone's language.
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.ENGLISH);
        fmt.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return fmt.format(new Date(timestamp));
    }

    private static String clockPattern(boolean seconds) {
        if (hours24Enabled) {
            return seconds ? "HH:mm:ss" : "HH:mm";
        }
        // hh runs 01..12 and needs the a marker to tell morning from afternoon.
        return seconds ? "hh:mm:ss a" : "hh:mm a";
    }

    /**
     * The on-screen time of a video frame, e.g. "2024/05/01 13:02:03", as the recorder stamps it.
     */
    public static String getPlayerTime(TimeZone timeZone, long timestamp) {
        return format("yyyy/MM/dd " + clockPattern(true), timeZone, timestamp);
    }

    /**
     * Hours and minutes in the 12/24-hour form chosen.
     */
    public static String getClockTime(TimeZone timeZone, long timestamp) {
        return format(clockPattern(false), timeZone, timestamp);
    }

    /**
     * Always "HH:mm:ss" on the 24-hour clock, whatever the setting, in the zone of the given id.
     */
    public static String getClockTimeStrict(String timeZoneId, long timestamp) {
        // An unknown zone id gives GMT rather than an error.
        return format("HH:mm:ss", TimeZone.getTimeZone(timeZoneId), timestamp);
    }

    public static String formatTime(long timestamp, TimeZone timeZone) {
        return format(clockPattern(false), timeZone, timestamp);
    }

    public static String formatDate(long timestamp, TimeZone timeZone) {
        return format("yyyy-MM-dd", timeZone, timestamp);
    }

    /**
     * @param month as a DatePicker gives it, 0 for January
     */
    public static String formatDate(int year, int month, int day) {
        // month + 1: month 0 prints as 01 and month 11 as 12.
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss.SSS" in the zone.
     */
    public static String getDateTimeString(TimeZone timeZone, long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss.SSS", timeZone, timestamp);
    }

    public static String getDateTimeString(TimeZone timeZone, long timestamp, SimpleDateFormat fmt) {
        // The shared fmt gets its time zone changed before formatting, so both steps run under its
        // lock. Other users of fmt must lock it too for this to hold.
        synchronized (fmt) {
            fmt.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
            return fmt.format(new Date(timestamp));
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return format("yyyy-MM-dd", null, System.currentTimeMillis());
    }

    /**
     * The current hour as "yyyyMMddHH", the stamp of an hourly log file.
     */
    public static String getDateHour() {
        return format("yyyyMMddHH", null, System.currentTimeMillis());
    }

    public static String getMills() {
        return getMills(System.currentTimeMillis());
    }

    /**
     * The time as decimal milliseconds, e.g. "1700000000123".
     */
    public static String getMills(long timestamp) {
        return String.valueOf(timestamp);
    }

    /**
     * The day of a motion list, e.g. "2024-05-01", in the phone's zone.
     */
    public static String getMotionTime(long timestamp) {
        return format("yyyy-MM-dd", null, timestamp);
    }

    /**
     * Midnight at the start of the timestamp's day in the zone.
     */
    public static long getZeroClockTimeStamp(long timestamp, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone == null ? TimeZone.getDefault() : timeZone);
        // The fields below are set in the calendar's zone, so the midnight is local to timeZone.
        calendar.setTimeInMillis(timestamp);
        // HOUR_OF_DAY rather than HOUR, so an afternoon time is cleared to 0 and not to noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * True when more than period milliseconds have passed since lastTimestamp.
     */
    public static boolean isExpired(long lastTimestamp, long period) {
        // Exactly period milliseconds still counts as not expired.
        return System.currentTimeMillis() - lastTimestamp > period;
    }

    /**
     * A token stays usable while the time left is more than minExpireMills and more than
     * minExpireRatio of its whole life (maxExpireMills).
     */
    public static boolean isNotExpires(long expireTimestamp, long maxExpireMills, long minExpireMills, float minExpireRatio) {
        final long left = expireTimestamp - System.currentTimeMillis();
        // For example, a one-hour token with ratio 0.1 needs more than 360000 ms left, as well as
        // more than minExpireMills.
        return left > minExpireMills && left > (long) (maxExpireMills * minExpireRatio);
    }

    /**
     * A duration as "m:ss", or "h:mm:ss" from one hour on; e.g. 65000 gives "1:05".
     */
    public static String formatTimestamp(long durationMills) {
        // A negative duration prints as "0:00", and 3661000 gives "1:01:01".
        long seconds = Math.max(0, durationMills) / 1000;
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0
                ? String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ENGLISH, "%d:%02d", m, s);
    }

    /**
     * A span of time for logs and messages, e.g. 90061000 gives "1d 01:01:01" and -5000 gives
     * "-00:00:05".
     */
    public static String timeToString(long mills) {
        String sign = mills < 0 ? "-" : "";
        // The sign is split off so the fields below stay non-negative.
        long seconds = Math.abs(mills) / 1000;
        long d = seconds / 86400, h = (seconds % 86400) / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return d > 0
                ? String.format(Locale.ENGLISH, "%s%dd %02d:%02d:%02d", sign, d, h, m, s)
                : String.format(Locale.ENGLISH, "%s%02d:%02d:%02d", sign, h, m, s);
    }

    public static boolean isCallWorkTime() {
        return isCustomerServiceTime(DEFAULT_CALL_WORK_TIME);
    }

    /**
     * Whether now falls in "start;end;days;zone", e.g. "08:00;17:00;0111110;PST" for weekdays
     * from 8 to 17 Pacific time: start inclusive, end exclusive. A malformed text answers false.
     */
    public static boolean isCustomerServiceTime(String serviceTime) {
        if (StringUtils.isNullOrEmpty(serviceTime)) {
            return false;
        }
        String[] items = serviceTime.split(";");
        // The days mask needs seven characters before charAt below can index any weekday.
        if (items.length < 4 || items[2].length() < 7) {
            return false;
        }
        try {
            // An unknown zone id gives GMT.
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone(items[3].trim()));
            // DAY_OF_WEEK minus SUNDAY puts Sunday at index 0 and Saturday at 6.
            if (items[2].charAt(now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) != '1') {
                return false;
            }
            int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            // Start must come before end: a span across midnight, such as 22:00;06:00, never
            // matches. With 08:00;17:00, 17:00 itself is already outside.
            return minutes >= toMinutes(items[0]) && minutes < toMinutes(items[1]);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static int toMinutes(String hhmm) {
        String[] parts = hhmm.trim().split(":");
        // For example, "08:30" gives 510.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
