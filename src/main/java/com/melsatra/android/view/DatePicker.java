/*
 * Builds three NumberPicker columns in a horizontal row and keeps the day column within the length
 * of the chosen year and month. A listener on the year and month columns recomputes the day range
 * whenever either one changes. Reading the picker goes through getYear, getMonth and
 * getDayOfMonth, which return the columns' current values.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Year, month and day columns, a sibling of TimePicker. The month is 0-based as in Calendar, and
 * the day column follows the length of the chosen month.
 */
public class DatePicker extends FrameLayout {
    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private boolean showPickerBackground = true;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = addColumn(columns);
        monthPicker = addColumn(columns);
        dayPicker = addColumn(columns);
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The month names are set after the range, because setValueRange clears any displayed
        // values.
        yearPicker.setValueRange(MIN_YEAR, MAX_YEAR);
        monthPicker.setValueRange(0, 11);
        monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        // Year matters as well as month: February has 29 days in 2024 and 28 in 2023.
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());

        // Starts on today.
        Calendar today = Calendar.getInstance();
        // Year and month are set first, so that updateDayRange fits the day range to today's month
        // before today's day is set. The explicit updateDayRange call is needed because setting
        // values in code does not fire the listeners.
        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker.setValue(today.get(Calendar.MONTH));
        updateDayRange();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
        setPickerBackgroundEnable(true);
    }

    private NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(getContext());
        columns.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Keeps the day within the month, e.g. 31 becomes 28 when February of a common year is picked.
     */
    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the year, month and day 1 set below count.
        calendar.clear();
        calendar.set(getYear(), getMonth(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, day 31 with February 2023 chosen gives days = 28 and day = 28. On first use
        // the day column still reads 0, which Math.max below raises to 1.
        int day = Math.min(dayPicker.getValue(), days);
        dayPicker.setValueRange(1, days);
        dayPicker.setValue(Math.max(day, 1));
    }

    public boolean isPickerBackgroundEnabled() {
        return showPickerBackground;
    }

    /**
     * The true case gives the three columns first, middle and last background shapes; the false
     * case paints all three plain white.
     */
    public void setPickerBackgroundEnable(boolean showPickerBackground) {
        this.showPickerBackground = showPickerBackground;
        if (showPickerBackground) {
            yearPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
            monthPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_middle);
            dayPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        } else {
            int white = ContextCompat.getColor(getContext(), android.R.color.white);
            yearPicker.setBackgroundColor(white);
            monthPicker.setBackgroundColor(white);
            dayPicker.setBackgroundColor(white);
        }
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    /**
     * @return the month, 0 for January as in Calendar.MONTH
     */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }
}
