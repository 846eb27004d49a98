/*
 * Builds the localized display strings for a TimerPeriodRecord: its start and end times, the
 * combined period, the on/off action label and the repeat-days summary. Each time is made by
 * putting the record's hour and minute onto a Calendar for the current moment and passing it
 * through one shared short time formatter held by the object, so output follows the device
 * locale's short time style. When isCrossDay is true, a next-day marker is placed before the end
 * time. The repeat summary uses a single phrase for common day sets and otherwise lists the days
 * one by one.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Context
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.mynetvue4.R
import java.text.DateFormat
import java.util.Calendar

object TimerUtils {
    /**
     * Short style shows hours and minutes only, so the seconds and date left over from the current
     * time on each Calendar never appear.
     */
    private val formatter = DateFormat.getTimeInstance(DateFormat.SHORT)
    /**
     * Chooses the text by which ends of the record are valid: both give a start-end range, only
     * one falls back to that single time followed by its turn-on or turn-off label, and neither
     * gives an empty string.
     */
    @JvmStatic
    fun generateTimePeriodString(context: Context, record: TimerPeriodRecord): String {
        val timeString: String
        if (record.isStartValid && record.isEndValid) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = record.startHour
            calendar[Calendar.MINUTE] = record.startMinute
            val startTimeCalendar =formatter.format(calendar.time)
            calendar[Calendar.HOUR_OF_DAY] = record.endHour
            calendar[Calendar.MINUTE] = record.endMinute
            val endTimeString = formatter.format(calendar.time)
            // For a cross-day period such as 22:00 to 06:00, the marker sits between the dash and
            // the end time, giving 22:00-(next-day text)06:00 in a 24-hour locale.
            val nextDayString: String =
                if (record.isCrossDay()) String.format(
                    "(%s)",
                    context.getString(R.string.Common_Text_TimeUnit_NextDay)
                ) else ""
            timeString = String.format("%s-%s%s", startTimeCalendar, nextDayString, endTimeString)
        } else if (record.isStartValid) {
            timeString = generateStartTimeStringWithAction(context, record)
        } else if (record.isEndValid) {
            timeString = generateEndTimeStringWithAction(context, record)
        } else {
            timeString = ""
        }
        return timeString
    }

    /**
     * Start time followed directly by the turn-on label with no space added between them; called
     * above when only the start is valid.
     */
    fun generateStartTimeStringWithAction(context: Context, record: TimerPeriodRecord): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = record.startHour
        calendar[Calendar.MINUTE] = record.startMinute
        val formatter = formatter
        return formatter.format(calendar.time) + context.getString(R.string.SwitchTimerPreference_Text_TurnOn)
    }

    /**
     * Mirror of the start variant using the end fields and the turn-off label; no next-day marker
     * is added here even for a cross-day record.
     */
    fun generateEndTimeStringWithAction(context: Context, record: TimerPeriodRecord): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = record.endHour
        calendar[Calendar.MINUTE] = record.endMinute
        val formatter = formatter
        return formatter.format(calendar.time) + context.getString(R.string.SwitchTimerPreference_Text_TurnOff)
    }

    /**
     * Bare start time, without an action label or marker.
     */
    @JvmStatic
    fun generateStartTimeString(context: Context?, record: TimerPeriodRecord): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = record.startHour
        calendar[Calendar.MINUTE] = record.startMinute
        return formatter.format(calendar.time)
    }

    /**
     * Unlike the start string, this carries the next-day prefix when isCrossDay is true, in the
     * same position it takes inside the full period string.
     */
    @JvmStatic
    fun generateEndTimeString(context: Context, record: TimerPeriodRecord): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = record.endHour
        calendar[Calendar.MINUTE] = record.endMinute
        var endTimeString = formatter.format(calendar.time)
        if (record.isCrossDay()) {
            endTimeString = String.format(
                "(%s)%s",
                context.getString(R.string.Common_Text_TimeUnit_NextDay),
                endTimeString
            )
        }
        return endTimeString
    }

    @JvmStatic
    fun generateRepeatString(context: Context, record: TimerPeriodRecord): String {
        var repeatString: String
        // The grouped checks run from every day to weekday to weekend, so a record for which
        // isEveryDay holds is never reported as weekday or weekend.
        if (record.isEveryDay()) {
            repeatString = context.resources.getString(R.string.TimerPeriodPreference_Repeat_Everyday)
        } else if (record.isWeekDay()) {
            repeatString = context.resources.getString(R.string.TimerPeriodPreference_Repeat_Weekday)
        } else if (record.isWeekend()) {
            repeatString = context.resources.getString(R.string.TimerPeriodPreference_Repeat_Weekend)
        } else {
            val seperater = context.resources.getString(R.string.TimerPeriodPreference_Repeat_Seperator)
            val builder = StringBuilder()
            // Days are appended in Sunday-to-Saturday order, each followed by the separator; for
            // Monday and Wednesday the builder holds Monday, separator, Wednesday, separator
            // before the trim below.
            if (record.isRepeatSunday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Sunday))
                builder.append(seperater)
            }
            if (record.isRepeatMonday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Monday))
                builder.append(seperater)
            }
            if (record.isRepeatTuesday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Tuesday))
                builder.append(seperater)
            }
            if (record.isRepeatWednesday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Wednesday))
                builder.append(seperater)
            }
            if (record.isRepeatThursday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Thursday))
                builder.append(seperater)
            }
            if (record.isRepeatFriday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Friday))
                builder.append(seperater)
            }
            if (record.isRepeatSaturday) {
                builder.append(context.resources.getString(R.string.Notification_Calendar_Saturday))
                builder.append(seperater)
            }
            repeatString = builder.toString()
            // Drop the trailing character left by the last separator
            if (repeatString.endsWith(seperater)) {
                repeatString = repeatString.substring(0, repeatString.length - 1)
            }
            // An empty result means no day flag was set, so the none label is shown instead of a
            // blank.
            if (repeatString.isEmpty()) {
                repeatString = context.resources.getString(R.string.TimerPeriodPreference_Repeat_None)
            }
        }
        return repeatString
    }

    @JvmStatic
    fun getActionString(context: Context, action: Int): String {
        // Only action 0 maps to turn on; every other value, negatives included, yields turn off.
        return if (action == 0) context.getString(
            R.string.SwitchTimerPreference_Text_TurnOn
        ) else context.getString(R.string.SwitchTimerPreference_Text_TurnOff)
    }
}
