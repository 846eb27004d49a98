package com.melsatra.client.utils;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Time zone values come in two encodings: old format is whole hours (8, -5), new format is hours
 * times 100 plus minutes (800, -530).
 */
public class NvTimeZoneUtils {

    private static final Logger LOG               = LoggerFactory.getLogger(NvTimeZoneUtils.class.getSimpleName());
    private static final int NEW_TIMEZONE_OFFSET = 100;
    private static final int OLD_TIMEZONE_OFFSET = 1;
    private static final int TIMEZONE_MAX        = 24;

    /**
     * A null device falls back to the JVM default zone rather than failing.
     */
    public static TimeZone getTimezoneCompat(NVLocalDeviceNode nvDevice) {
        if (nvDevice == null) {
            return TimeZone.getDefault();
        }
        return nvDevice.getTimeZone();
    }

    /**
     * True only for exact, case-sensitive matches against the platform's zone IDs such as
     * "Asia/Shanghai"; null or empty gives false.
     */
    public static boolean isDisplayName(String timezone) {
        if (StringUtils.isNullOrEmpty(timezone)) {
            return false;
        }

        try {
            List<String> availableIDs = Arrays.asList(TimeZone.getAvailableIDs());
            return availableIDs.contains(timezone);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        return false;
    }

    /**
     * Accepts a zone ID, a bare number ("8" or "800") or an "H:MM" string whose minutes are
     * dropped ("5:30" becomes 5). Anything unparseable, including null, logs and returns the
     * default zone.
     */
    public static TimeZone getTimezone(String displayName) {
        if (isDisplayName(displayName)) {
            return TimeZone.getTimeZone(displayName);
        } else {
            try {
                int timezoneInt = displayName.contains(":")
                                  ? Integer.parseInt(displayName.split(":")[0])
                                  : Integer.parseInt(displayName);
                // The number goes into a "GMT+N" ID; a value the platform does not recognise gives
                // GMT rather than an exception.
                return TimeZone.getTimeZone(formatGMT(timezoneInt));
            } catch (Exception e) {
                LOG.error("parse device timezone failed, timezone string is {}", displayName);
            }
        }
        return TimeZone.getDefault();
    }

    public static int getOffset(TimeZone timeZone) {
        return getOffset(timeZone,false);
    }

    public static int getOffsetIgnoreDST(TimeZone timeZone) {
        return getOffset(timeZone,true);
    }

    /**
     * Includes the zone's DST amount only while DST is in effect now, unless summer time is ignored.
     */
    private static int getOffset(TimeZone timeZone,boolean ignoreSummerTime) {
        return ignoreSummerTime ? timeZone.getRawOffset() : timeZone.getOffset(System.currentTimeMillis());
    }

    /**
     * Only new format scales, and only values still in hours: 8 becomes 800, while 800 and 530
     * pass unchanged.
     */
    public static int formatNum(int timezoneNum, boolean isNewFormat) {
        return (isNewFormat && Math.abs(timezoneNum) < NEW_TIMEZONE_OFFSET) ? (timezoneNum * NEW_TIMEZONE_OFFSET) : timezoneNum;
    }

    /**
     * New-format strings are non-empty and have no colon; "5:30" is old format, "530" is new.
     */
    public static boolean isNewFormat(String timezoneStr) {
        return timezoneStr != null && timezoneStr.length() > 0 && !timezoneStr.contains(":");
    }

    public static int getDeviceTimeZoneValue() {
        return getDeviceTimeZoneValue(TimeZone.getDefault());
    }

    /**
     * Result is in new format. Example: +5:30 is 19800000 ms, 330 minutes, 3*100+30 = 330.
     * Negative offsets keep the sign in both parts: -210 minutes gives -300 + -30 = -330.
     */
    public static int getDeviceTimeZoneValue(TimeZone timeZone) {
        timeZone = (timeZone != null) ? timeZone : TimeZone.getDefault();
        int offset = getOffset(timeZone);
        offset = offset / 1000 / 60;// convert millis to minute
        return offset / 60 * NEW_TIMEZONE_OFFSET + offset % 60;
    }

    public static TimeZone getDeviceTimeZone(int timeZoneValue) {
        return TimeZone.getTimeZone(formatGMT(timeZoneValue));
    }

    /**
     * @param timeID (new format)
     * @return GMT+8 or GMT+5
     */
    private static String formatGMT(int timeID) {
        StringBuilder sb = new StringBuilder();
        sb.append("GMT");
        if (timeID > 0) {
            sb.append("+");
            sb.append(timeID);
        } else {
            sb.append("-");
            sb.append(Math.abs(timeID));
        }
        return sb.toString();
    }

    /**
     * format timezone setting for device.
     * @param setting origin setting
     * @param isNewFormat isNewFormat is true, transform format to new format for device, otherwise transform format to old format
     * @return formated setting
     */
    public static NVLocalDeviceFunctionSetting getReadableTimeSetting(NVLocalDeviceFunctionSetting setting,
                                                                      boolean isNewFormat) {
        // Mutates and returns the same setting object; a null setting throws.
        setting.timeZone = getReadableTimeZone(setting.timeZone, isNewFormat, setting.isSummerTime);
        return setting;
    }

    /**
     * format timezone setting for TimeZone.
     * @param timezone timezone value, 800 or 8, 530 or 5:30
     * @return GMT+8:00 or GMT-5:30
     */
    public static String getTimeZoneIDWithGMT(int timezone) {
        String timezoneID;
        if (Math.abs(timezone) > 30) {
            int hour = timezone / 100;
            int minute = Math.abs(timezone) % 100;
            timezoneID = String.format(Locale.ENGLISH, "GMT%+d:%02d", hour, minute);
        } else {
            timezoneID = String.format(Locale.ENGLISH, "GMT%+d:00", timezone);
        }
        return timezoneID;
    }

    /**
     * format timezone setting for device.
     * @param setting origin setting
     * @param isNewFormat isNewFormat is true, transform format to new format for device, otherwise transform format to old format
     * @return formated setting
     */
    public static NVLocalDeviceFunctionSetting getWritableTimeSetting(NVLocalDeviceFunctionSetting setting,
                                                                      boolean isNewFormat) {
        // Mutates and returns the same setting object; a null setting throws.
        setting.timeZone = getWritableTimeZone(setting.timeZone, isNewFormat, setting.isSummerTime);
        return setting;
    }

    /**
     * format timezone setting for device.
     * @param timezone origin timezone value (600 or 6, 0700 or 7)
     * @param isNewFormat isNewFormat is true, transform format to new format for device, otherwise transform format to old format
     * @return formated timezone value
     */
    public static int getReadableTimeZone(int timezone, boolean isNewFormat, boolean isSummerTime) {
        int timezoneNumberCompat = getTimezoneNumberCompat(timezone, isNewFormat);
        if (isSummerTime) {
            timezoneNumberCompat = prevTimeZone(timezoneNumberCompat, isNewFormat);
        }
        return timezoneNumberCompat;
    }

    /**
     * format timezone setting for device.
     * @param timezone origin timezone value (600 or 6, 0700 or 7)
     * @param isNewFormat isNewFormat is true, transform format to new format for device, otherwise transform format to old format
     * @return formated timezone value
     */
    public static int getWritableTimeZone(int timezone, boolean isNewFormat, boolean isSummerTime) {
        int timezoneNumberCompat = getTimezoneNumberCompat(timezone, isNewFormat);
        if (isSummerTime) {
            timezoneNumberCompat = nextTimeZone(timezoneNumberCompat, isNewFormat);
        }
        return timezoneNumberCompat;
    }

    /**
     * Values under 24 in magnitude count as hours when converting to new format; values of 100 or
     * more count as new format when converting to old, which drops minutes (530 becomes 5).
     */
    private static int getTimezoneNumberCompat(int timezone, boolean isNewFormat) {
        if (isNewFormat) {
            return Math.abs(timezone) < TIMEZONE_MAX ? timezone * NEW_TIMEZONE_OFFSET : timezone;
        } else {
            return Math.abs(timezone) >= NEW_TIMEZONE_OFFSET ? timezone / NEW_TIMEZONE_OFFSET : timezone;
        }
    }

    private static int nextTimeZone(int timezoneCompat, boolean isNewFormat) {
        return isNewFormat ?
                timezoneCompat + NEW_TIMEZONE_OFFSET :
                timezoneCompat + OLD_TIMEZONE_OFFSET;
    }

    private static int prevTimeZone(int timezoneCompat, boolean isNewFormat) {
        return isNewFormat ?
                timezoneCompat - NEW_TIMEZONE_OFFSET :
                timezoneCompat - OLD_TIMEZONE_OFFSET;
    }

}
