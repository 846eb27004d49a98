package com.melsatra.client.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Locale helpers for requests and calendars.
 */
public class LocaleUtils {
    private LocaleUtils() {}

    /**
     * The default locale as a language tag, e.g. "en-US", the form an Accept-Language header takes.
     */
    public static String getLocalLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * A calendar for the locale that keeps the time and time zone of the given one.
     */
    public static Calendar resetCalendarLocale(Calendar calendar, Locale locale) {
        // getInstance uses the default time zone, so the zone is copied from the given calendar
        // before its time.
        final Calendar result = Calendar.getInstance(locale == null ? Locale.getDefault() : locale);
        // A null calendar leaves the new one at the current time in the default zone.
        if (calendar != null) {
            result.setTimeZone(calendar.getTimeZone());
            result.setTimeInMillis(calendar.getTimeInMillis());
        }
        return result;
    }
}
