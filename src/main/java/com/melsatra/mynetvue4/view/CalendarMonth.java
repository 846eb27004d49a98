/*
 * Models one month of a calendar that shows a start to end date range. format works out how many
 * cells of the previous and next month pad a 42-cell 6x7 grid, then walks every cell in order and
 * reports it to a Callback with a CalendarDayFlag. getMonthsBetween builds one instance per month
 * from start to end, each with its own copies of both dates. firstDay clones start, so format,
 * getSelectedDate and nextMonth need a non-null start.
 */
package com.melsatra.mynetvue4.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarMonth {
    public  interface Callback {
        void onEachDay(Calendar day, @CalendarDayFlag int flag);
    }

    private static final Logger LOG = LoggerFactory.getLogger(CalendarMonth.class.getSimpleName());

    int year;
    /**
     * Zero-based, as Calendar.MONTH is; toString adds 1 for display.
     */
    int month;
    final Calendar start;
    final Calendar end;
    /**
     * Mutable selection holder that starts invalid; getSelectedDate returns a date only once it
     * holds a valid day.
     */
    final CalendarDay selectedDay;

    private int beforeCount;
    private int afterCount;

    CalendarMonth(Calendar startDate , Calendar endDate, Calendar month) {
        this(startDate, endDate, month.get(Calendar.YEAR), month.get(Calendar.MONTH));
    }

    CalendarMonth(Calendar startDate, Calendar endDate, int year, int month) {
        this.start = startDate;
        this.end = endDate;
        this.year = year;
        this.month = month;
        this.selectedDay = new CalendarDay(-1, CalendarDayStyle.INACTIVE, CalendarDayFlag.BEFORE_MONTH, -1);
    }

    public int getFirstDayOfWeek() {
        // Uses start's first day of the week, else end's, else Sunday when both are null.
        return ((start == null) ? end : start) != null ? ((start == null) ? end : start).getFirstDayOfWeek() : Calendar.SUNDAY;
    }

    public boolean isValid() {
        // Needs both dates, with end strictly after start.
        return this.start != null && this.end != null && this.end.after(this.start);
    }

    public void format(Callback callback) {
        Calendar firstDay = firstDay();
        int firstDayOfWeek = firstDay.getFirstDayOfWeek();
        int daysOfMonth = firstDay.getActualMaximum(Calendar.DATE);
        // Leading cells from the previous month, e.g. a month starting on Wednesday (4) with
        // Sunday (1) as week start gives 3; adding 7 keeps it non-negative, e.g. Sunday with a
        // Monday week start gives (1 - 2 + 7) % 7 = 6.
        this.beforeCount = (firstDay.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        // Trailing cells fill the grid to 42, e.g. 3 + 31 days leaves 8.
        this.afterCount = 42 - (this.beforeCount + daysOfMonth);
        LOG.info("{}", this);
        forEachDay(callback, this.beforeCount, this.afterCount);
    }

    /**
     * Walks the 6x7 grid of the month and reports every cell with its flag:
     * cells of the previous month, days before the start, the start day, days in the
     * valid period, the end day, days after the end and cells of the next month.
     */
    private void forEachDay(Callback callback, int beforeCount, int afterCount) {
        if (callback == null) {
            return;
        }

        // intervalDay is one Calendar mutated in place and passed to every callback call, so a
        // callback that keeps it must clone it; every stage stops at next, the first day of the
        // following month.
        Calendar firstDay = firstDay();
        Calendar next = nextMonth();
        Calendar intervalDay = firstDay();
        // Steps back into the previous month so the walk starts at the grid's first cell.
        intervalDay.add(Calendar.DATE, -beforeCount);

        for(int i = 0; i < beforeCount; i++) {
            callback.onEachDay(intervalDay, CalendarDayFlag.BEFORE_MONTH);
            nextDay(intervalDay);
        }

        while (intervalDay.before(start) && intervalDay.before(next)) {
            callback.onEachDay(intervalDay, CalendarDayFlag.BEFORE_START);
            nextDay(intervalDay);
        }

        LOG.debug(">>>:{}", CalendarDay.getCalendarString(intervalDay));

        // matchDay compares year, month and day only, so the start day matches whatever its time
        // of day.
        if (matchDay(intervalDay, this.start) && intervalDay.before(next)) {
            callback.onEachDay(intervalDay, CalendarDayFlag.MATCHED_START);
            nextDay(intervalDay);
        }

        // Runs strictly between start and end, and stops on the end's calendar day even if its
        // time is earlier than end.
        while (intervalDay.after(this.start) && intervalDay.before(this.end) && !matchDay(intervalDay, this.end) && intervalDay.before(next)) {
            callback.onEachDay(intervalDay, CalendarDayFlag.IN_VALID_PERIOD);
            nextDay(intervalDay);
        }

        LOG.debug("<<<:{}", CalendarDay.getCalendarString(intervalDay));

        if (matchDay(intervalDay, this.end) && intervalDay.before(next)) {
            callback.onEachDay(intervalDay, CalendarDayFlag.MATCHED_END);
            nextDay(intervalDay);
        }

        // Any remaining days of this month after the end are marked AFTER_END.
        while (intervalDay.after(firstDay) && intervalDay.before(next)) {
            callback.onEachDay(intervalDay, CalendarDayFlag.AFTER_END);
            nextDay(intervalDay);
        }

        for (int i = 0; i < afterCount; i++) {
            callback.onEachDay(intervalDay, CalendarDayFlag.AFTER_MONTH);
            intervalDay.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Matches on year and month only.
     */
    public boolean match(CalendarMonth template) {
        return template != null && template.year == this.year && template.month == this.month;
    }

    public Date getSelectedDate() {
        if (this.selectedDay.isValid()) {
            Calendar firstDay = firstDay();
            // Puts the selected day of month on the month's first day, keeping the time fields
            // cloned from start.
            firstDay.set(Calendar.DAY_OF_MONTH, this.selectedDay.getDay());
            return firstDay.getTime();
        }
        else {
            return null;
        }
    }

    public Calendar firstDay() {
        // Cloned so start is never changed; the copy keeps start's time of day and week settings.
        Calendar firstDayOfMonth = (Calendar)start.clone();
        firstDayOfMonth.set(Calendar.YEAR, year);
        firstDayOfMonth.set(Calendar.MONTH, month);
        firstDayOfMonth.set(Calendar.DATE, 1);
        return firstDayOfMonth;
    }

    private Calendar nextMonth() {
        return nextMonth(firstDay());
    }

    @Override
    public String toString() {
        String txt = "CalendarMonth{" +
                "y=" + this.year +
                ", m=" + (this.month + 1) +
                ", before=" + this.beforeCount +
                ", after=" + this.afterCount;
        if (this.selectedDay.isValid()) {
            txt += ", selected=" + this.selectedDay;
        }
        txt += "}";
        return txt;
    }

    public static List<CalendarMonth> getMonthsBetween(Calendar start, Calendar end) {
        List<CalendarMonth> months = new ArrayList<>();
        // cursor is advanced in place one month per loop, while each CalendarMonth gets its own
        // clones of start and end.
        Calendar cursor = (Calendar)start.clone();
        int count = countMonthsBetween(start, end);
        for (int i = 0 ; i < count ; i++) {
            CalendarMonth cm = new CalendarMonth((Calendar)start.clone(), (Calendar)end.clone(), cursor);
            months.add(cm);
            nextMonth(cursor);
        }
        return months;
    }

    public static void nextDay(Calendar c) {
        c.add(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Mutates the argument and returns that same instance.
     */
    public static Calendar nextMonth(Calendar c) {
        c.add(Calendar.MONTH, 1);
        return c;
    }

    /**
     * Either argument being null gives false.
     */
    public static boolean matchDay(Calendar c1, Calendar c2) {
        if (c1 == null || c2 == null) {
            return false;
        }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    public static int countMonthsBetween(Calendar start, Calendar end) {
        int startYear = start.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH);

        int endYear = end.get(Calendar.YEAR);
        int endMonth = end.get(Calendar.MONTH);

        if (startYear == endYear) {
            // Counts both end months, e.g. months 2 to 5 of the same year give 4.
            return endMonth - startMonth + 1;
        }
        else {
            // For example, month 10 of year Y to month 1 of Y+1 gives 1 + (0 * 12 + (12 - 10 + 1))
            // = 4, counting months 10, 11, 0 and 1.
            return endMonth + ((endYear - startYear - 1) * 12 + (12 - startMonth + 1));
        }
    }
}
