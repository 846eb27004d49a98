package com.melsatra.client.utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Days as a device sees them, in the device's time zone.
 */
public class DeviceTimeUtils {
    private DeviceTimeUtils() {}

    /**
     * The day of the timestamp in the phone's date format (as the user set it), taken in the
     * device's zone.
     */
    public static String getDeviceDayStr(long timestamp, Context context, TimeZone timeZone) {
        // Follows the user's date setting and locale, not a fixed pattern.
        DateFormat fmt = android.text.format.DateFormat.getDateFormat(context);
        // A null zone falls back to the phone's own default zone.
        fmt.setTimeZone(timeZone == null ? TimeZone.getDefault() : timeZone);
        return fmt.format(new Date(timestamp));
    }
}
