/*
 * Source-retained IntDef of seven int flags that mark each cell's place in the grid, in walk
 * order: previous month, before start, start day, inside the period, end day, after end, next
 * month.
 */
package com.melsatra.mynetvue4.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        CalendarDayFlag.BEFORE_MONTH,
        CalendarDayFlag.BEFORE_START,
        CalendarDayFlag.MATCHED_START,
        CalendarDayFlag.IN_VALID_PERIOD,
        CalendarDayFlag.MATCHED_END,
        CalendarDayFlag.AFTER_END,
        CalendarDayFlag.AFTER_MONTH,
})
@Retention(RetentionPolicy.SOURCE)
public @interface CalendarDayFlag {
    int BEFORE_MONTH     = 0;
    int BEFORE_START     = 1;
    int MATCHED_START    = 2;
    int IN_VALID_PERIOD  = 3;
    int MATCHED_END      = 4;
    int AFTER_END        = 5;
    int AFTER_MONTH      = 6;
}
