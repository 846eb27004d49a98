/*
 * One cell of a calendar grid, holding observable style and text for data binding plus its day of
 * month, grid position and a CalendarDayFlag. The flag decides whether the cell can be selected,
 * which style it falls back to when deselected, and whether it counts as valid. Cells outside the
 * month show empty text. The label constructor, clear and a fresh selection holder all use day -1
 * with the BEFORE_MONTH flag, so those cells are never selectable or valid. copy and clear change
 * the existing observable fields in place, so views bound to them keep updating.
 */
package com.melsatra.mynetvue4.view;

import androidx.databinding.ObservableField;

import java.util.Calendar;

public class CalendarDay {
    public final ObservableField<CalendarDayStyle> style = new ObservableField<>(CalendarDayStyle.INACTIVE);
    public final ObservableField<String>           text;

    private int day;
    private int position;
    private int flag;

    /**
     * Cells from the previous or next month get an empty label; all others show the day number.
     */
    CalendarDay(int day, CalendarDayStyle style, int flag, int position) {
        this.flag = flag;
        this.position = position;
        this.day = day;
        String txt;
        if (flag == CalendarDayFlag.BEFORE_MONTH || flag == CalendarDayFlag.AFTER_MONTH) {
            txt = "";
        }
        else {
            txt = Integer.toString(day);
        }
        this.text = new ObservableField<>(txt);
        setStyle(style);
    }

    /**
     * Label cell with the given text; day -1 and the BEFORE_MONTH flag make it neither selectable
     * nor valid.
     */
    CalendarDay(String item, CalendarDayStyle style, int position) {
        this.flag = CalendarDayFlag.BEFORE_MONTH;
        this.day = -1;
        this.position = position;
        this.text= new ObservableField<>(item);
        setStyle(style);
    }

    public void setSelected(boolean selected) {
        if(selected) {
            setStyle(CalendarDayStyle.SELECTED);
        }
        else {
            // Deselecting restores HIGHLIGHT for the end day and ACTIVE for every other flag.
            setStyle(flag == CalendarDayFlag.MATCHED_END ? CalendarDayStyle.HIGHLIGHT : CalendarDayStyle.ACTIVE);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public CalendarDay setStyle(CalendarDayStyle style) {
        this.style.set(style);
        return this;
    }

    public boolean selectable() {
        return isActiveFlag(this.flag);
    }

    public int getPosition() {
        return this.position;
    }

    public int getDay() {
        return day;
    }

    public boolean isTheEndDay() {
        return this.flag == CalendarDayFlag.MATCHED_END;
    }

    /**
     * A null argument is ignored; the text and style are copied into this cell's existing
     * observables.
     */
    public void copy(CalendarDay d) {
        if (d != null) {
            this.day = d.day;
            this.flag = d.flag;
            this.position = d.position;
            this.text.set(d.text.get());
            setStyle(d.style.get());
        }
    }

    /**
     * Resets to the same state as a new empty cell: day -1, position -1, BEFORE_MONTH, empty text,
     * INACTIVE.
     */
    public void clear() {
        this.day = -1;
        this.flag = CalendarDayFlag.BEFORE_MONTH;
        this.position = -1;
        this.text.set("");
        this.style.set(CalendarDayStyle.INACTIVE);
    }

    @Override
    public String toString() {
        return "CalendarDay{" +
                "text=" + this.text.get() +
                ", day=" + this.day +
                ", position=" + this.position +
                ", flag=" + this.flag +
                ", style=" + this.style.get() +
                '}';
    }

    public static String getCalendarString(Calendar c) {
        return c.getTime().toString();
    }

    /**
     * Compares only day, flag and position, not text or style.
     */
    public boolean matches(CalendarDay d) {
        if(d == null) {
            return false;
        }
        return d.day == this.day && d.flag == this.flag && d.position == this.position;
    }

    /**
     * @return true if the day is valid and in the interval
     */
    public boolean isValid() {
        // For example, day 15 with IN_VALID_PERIOD at position 20 is valid, while a cleared cell
        // (day -1, position -1) is not.
        return this.day > 0 && this.day <= 31 && isActiveFlag(this.flag) && this.position >= 0;
    }

    /**
     * Unknown flags fall through the switch and return null.
     */
    public static CalendarDayStyle getStyleByFlag(int flag) {
        CalendarDayStyle style = null;
        switch (flag) {
            case CalendarDayFlag.BEFORE_MONTH:
            case CalendarDayFlag.BEFORE_START:
            case CalendarDayFlag.AFTER_MONTH:
            case CalendarDayFlag.AFTER_END:
                style = CalendarDayStyle.INACTIVE;
                break;
            case CalendarDayFlag.MATCHED_START:
            case CalendarDayFlag.IN_VALID_PERIOD:
                style = CalendarDayStyle.ACTIVE;
                break;
            case CalendarDayFlag.MATCHED_END:
                style = CalendarDayStyle.HIGHLIGHT;
                break;
        }
        return style;
    }

    public static boolean isActiveFlag(int flag) {
        return flag == CalendarDayFlag.MATCHED_START ||
                flag == CalendarDayFlag.IN_VALID_PERIOD ||
                flag == CalendarDayFlag.MATCHED_END;
    }
}
