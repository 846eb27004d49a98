/*
 * Combines a day wheel and a time picker, inflated through data binding, into one control that
 * reports a day, hour and minute. setDaysLimited builds one wheel label per day counting back from
 * now and puts a localized "today" string in place of the current day's label. dayReversed decides
 * whether today is the first or the last wheel entry, and getDay/setDay mirror the wheel index so
 * that, after setDaysLimited, day 0 is today and day n is n days earlier. Changes from either
 * child picker and from setDay/setHour/setMinute all go through notifyTimeChanged, which sends an
 * accessibility event and then calls the listener. When the locale changes, update copies the hour
 * and minute from the shared Calendar into the time picker.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.NvlabViewDayTimePickerBinding;
import com.melsatra.client.utils.LanguageUtils;
import com.melsatra.client.utils.LocaleUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerTimePicker extends FrameLayout {

    private static final Logger LOG = LoggerFactory.getLogger(PlayerTimePicker.class.getSimpleName());

    /**
     * Shared by every instance, and the static setTimeZone sets the zone of both formats.
     * setDaysLimited uses this one unless LanguageUtils.supportChinese is true for the locale.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE dd MMM");
    /**
     * Variant for Chinese locales, with the month and day placed before the weekday.
     */
    private static final SimpleDateFormat DATE_FORMAT_ZH = new SimpleDateFormat("MMM/dd EEE");

    private final NvlabViewDayTimePickerBinding binding;

    /**
     * Labels last passed to setDays; the label at position i is shown for wheel value i.
     */
    private String[] daysStrings;

    // state
    private boolean wrapSelectorWheel = false;
    /**
     * Mirrors the last setPickerBackgroundEnable argument so that the getter does not have to
     * query the child views.
     */
    private boolean showPickerBackground = true;
    /**
     * Defaults to true, which puts today at the highest wheel index; getDay and setDay translate
     * between wheel index and logical day with max - value.
     */
    private boolean dayReversed = true;

    /**
     * Kept apart from the View flag so that setEnabled can skip repeated calls; isEnabled reads
     * this field.
     */
    private boolean enabled = true;

    // callbacks
    private OnTimeChangedListener timeChangedListener;

    // date
    private Locale locale;
    /**
     * Set by getCalendar and null until it first runs; onPopulateAccessibilityEvent adds no text
     * while it is null.
     */
    private Calendar calendar;
    /**
     * Filled with the default zone on first use, and replaced by setDaysLimited when it is given a
     * different non-null zone.
     */
    private TimeZone timeZone;

    /**
     * The callback interface used to indicate the time has been adjusted.
     */
    public interface OnTimeChangedListener {

        /**
         * Called upon a time change.
         *
         * @param view   The view associated with this listener.
         * @param hour   The current hour.
         * @param minute The current minute.
         */
        void onTimeChanged(PlayerTimePicker view, int day, int hour, int minute);
    }

    public PlayerTimePicker(Context context) {
        this(context, null);
    }

    public PlayerTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The binding must be inflated first because every later step reaches the children through it.
     * setLocale runs before the child listeners are attached, while timeChangedListener is still
     * null, so the first update only sends accessibility events.
     */
    public PlayerTimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.nvlab_view_day_time_picker, PlayerTimePicker.this, true);

        // Eight values (0..7) until setDays or setDaysLimited installs real labels and a matching
        // range.
        binding.dayPicker.setValueRange(0, 7);

        setLocale(Locale.getDefault());

        // Both child callbacks ignore their arguments; notifyTimeChanged reads all three current
        // values again.
        binding.dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> notifyTimeChanged());
        binding.timePicker.setOnTimeChangedListener((view, hour, min) -> notifyTimeChanged());

        initImportantForAccessibility();

        // Applies the defaults to the children; the field initializers alone do not reach the
        // child pickers.
        setPickerBackgroundEnable(false);
        setWrapSelectorWheel(false);
    }

    /**
     * On API 16 and later, an AUTO setting is raised to YES so that the group itself is reported
     * and its accessibility overrides below take effect.
     */
    private void initImportantForAccessibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public void setDayVisible(final boolean visible) {
        // GONE removes the wheel from layout, but getDay still reads its value.
        binding.dayPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPickerBackgroundEnable(final boolean enable) {
        this.showPickerBackground = enable;
        binding.timePicker.setPickerBackgroundEnable(enable);

        // When enabled, the day wheel gets the drawable background; otherwise it is painted plain
        // white.
        if (enable) {
            binding.dayPicker.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
        } else {
            final int whiteColor = ContextCompat.getColor(getContext(), android.R.color.white);
            binding.dayPicker.setBackgroundColor(whiteColor);
        }
    }

    public boolean isPickerBackgroundEnabled() {
        return this.showPickerBackground;
    }

    public void setWrapSelectorWheel(final boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        binding.dayPicker.setWrapSelectorWheel(wrapSelectorWheel);
        // The time picker ignores the argument: it wraps only when it is in 12-hour mode. For
        // example, true in 24-hour mode wraps the day wheel only.
        binding.timePicker.setWrapSelectorWheel(!binding.timePicker.is24Hours());
    }

    public boolean isWrapSelectorWheel() {
        return this.wrapSelectorWheel;
    }

    public void setDays(final String[] days) {
        // Null or empty input hides the wheel and keeps the previous labels and range.
        if (days == null || days.length == 0) {
            binding.dayPicker.setVisibility(GONE);
            return;
        }

        this.daysStrings = days;

        // The range is set before the labels so that n labels map to values 0..n-1. Wrapping is
        // applied again from the stored flag.
        binding.dayPicker.setValueRange(0, daysStrings.length - 1);
        binding.dayPicker.setDisplayedValues(daysStrings);
        binding.dayPicker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Repeated calls with the same value return early and do not touch the children again.
        if (this.enabled == enabled) {
            return;
        }
        super.setEnabled(enabled);
        this.enabled = enabled;
        binding.dayPicker.setEnabled(enabled);
        binding.timePicker.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setLocale(newConfig.locale);
    }

    private void setLocale(Locale locale) {
        // Also returns early when the locale has not changed, so update, which resets the hour and
        // minute, runs only on a real change. The locale must be non-null.
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        update();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Stores the logical day rather than the wheel index, so restoring through setDay applies
        // the mirroring again.
        return new SavedState(superState, getDay(), getHour(), getMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects state made by onSaveInstanceState. Each setter below notifies the
        // listener only if its value differs.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setDay(ss.getDay());
        setHour(ss.getHour());
        setMinute(ss.getMinute());
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback, or null to remove it.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.timeChangedListener = onTimeChangedListener;
    }

    public boolean isDayReversed() {
        return dayReversed;
    }

    public void setDayReversed(final boolean dayReversed) {
        this.dayReversed = dayReversed;
        // Rebuilds the labels in the new order only when more than one day exists, keeping the
        // count of days.
        if (binding.dayPicker.getMaxValue() > binding.dayPicker.getMinValue()) {
            // For example, a range of 0..6 gives 7, so seven labels are rebuilt in the new order
            // and the wheel returns to today.
            setDaysLimited(binding.dayPicker.getMaxValue() - binding.dayPicker.getMinValue() + 1);
        }
    }

    /**
     * @return The current day.
     */
    public int getDay() {
        final int dayValue = binding.dayPicker.getValue();
        // Example: reversed with range 0..6, wheel value 6 gives day 0 (today) and wheel value 0
        // gives day 6.
        return dayReversed ? (binding.dayPicker.getMaxValue() - dayValue) : dayValue;
    }

    /**
     * Set the current day.
     *
     * @param day the day from [0, daysSize-1]; daysSize definedBy: setDays(String[] days).
     */
    public void setDay(final int day) {
        // An unchanged day returns without notifying. An out-of-range day is only logged by
        // checkAndSetNumberPicker, yet notifyTimeChanged still runs. Example: reversed with range
        // 0..6, setDay(2) sets the wheel to 4.
        if (day == getDay()) {
            return;
        }
        checkAndSetNumberPicker(binding.dayPicker, "day",
                dayReversed ? (binding.dayPicker.getMaxValue() - day) : day);
        notifyTimeChanged();
    }

    /**
     * @return The current hour using the 24-hour time scheme.
     */
    public int getHour() {
        return binding.timePicker.getCurrentHour();
    }

    /**
     * Set the current hour.
     *
     * @param hour The current hour using the 24-hour time scheme.
     */
    public void setHour(int hour) {
        // An equal hour skips both the write and the notification.
        if (hour == getHour()) {
            return;
        }
        binding.timePicker.setCurrentHour(hour);
        notifyTimeChanged();
    }

    /**
     * @return Whether this time is using the 24-hour time scheme.
     */
    public boolean is24Hours() {
        return binding.timePicker.is24Hours();
    }

    /**
     * Sets whether this time is using the 24-hour time scheme.
     *
     * @param is24HoursView True for 24-hour time, false for AM/PM.
     */
    public void set24Hours(boolean is24HoursView) {
        binding.timePicker.setIs24HoursView(is24HoursView);
    }

    /**
     * @return The current minute.
     */
    public int getMinute() {
        return binding.timePicker.getCurrentMinute();
    }

    /**
     * Set the current minute (0-59).
     *
     * @param minute The current minute.
     */
    public void setMinute(int minute) {
        if (minute == getMinute()) {
            return;
        }
        binding.timePicker.setCurrentMinute(minute);
        notifyTimeChanged();
    }

    @Override
    public int getBaseline() {
        // Aligns the whole control on the time picker's text baseline.
        return binding.timePicker.getBaseline();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Fills in only this view's own text, not the children's. Returning true marks the event
        // population as done.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        if (calendar == null) {
            return;
        }

        // The spoken text covers only the time of day, in 12- or 24-hour form to match the picker;
        // the selected day is not included. The shared calendar keeps the hour and minute written
        // here.
        final int flags = DateUtils.FORMAT_SHOW_TIME | (is24Hours() ? DateUtils.FORMAT_24HOUR : DateUtils.FORMAT_12HOUR);
        calendar.set(Calendar.HOUR_OF_DAY, getHour());
        calendar.set(Calendar.MINUTE, getMinute());
        final String selectedDateUtterance = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class as the source so that accessibility services see one composite
        // widget.
        event.setClassName(PlayerTimePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(PlayerTimePicker.class.getName());
    }

    /**
     * Static, so it changes the labels of every instance at their next setDaysLimited. It does not
     * touch the per-instance timeZone field that getCalendar uses.
     */
    public static void setTimeZone(final TimeZone timeZone) {
        PlayerTimePicker.DATE_FORMAT_ZH.setTimeZone(timeZone);
        PlayerTimePicker.DATE_FORMAT.setTimeZone(timeZone);
    }

    private Locale getLocale() {
        if (locale == null) {
            this.locale = Locale.getDefault();
        }
        return this.locale;
    }

    private TimeZone getTimeZone() {
        if (timeZone == null) {
            this.timeZone = TimeZone.getDefault();
        }
        return timeZone;
    }

    /**
     * Replaces the shared field with the result of LocaleUtils.resetCalendarLocale and then
     * applies the zone, so callers that change it change the field.
     */
    private Calendar getCalendar() {
        final Locale selectedLocale = this.getLocale();
        final TimeZone selectedTimeZone = this.getTimeZone();
        calendar = LocaleUtils.resetCalendarLocale(calendar, selectedLocale);
        this.calendar.setTimeZone(selectedTimeZone);
        return calendar;
    }

    public void setDaysLimited(final int daysLimited) {
        setDaysLimited(getTimeZone(), daysLimited);
    }

    public void setDaysLimited(TimeZone timezone, final int daysLimited) {
        // Zero or negative counts become 1, leaving only the "today" label.
        final int limitCount = daysLimited > 0 ? daysLimited : 1;
        final String[] days = new String[limitCount];

        // A null zone, or the same zone object, keeps the current zone.
        if (timezone != null && timezone != this.timeZone) {
            this.timeZone = timezone;
        }

        final Calendar calendar= this.getCalendar();
        long dateMills = System.currentTimeMillis();
        // When reversed, the walk starts limitCount-1 days back and steps forward. With 3 days the
        // labels are [now-2d, now-1d, today]; otherwise the walk steps back and gives [today, -1d,
        // -2d].
        if (dayReversed) {
            dateMills -= ((limitCount-1) * DateUtils.DAY_IN_MILLIS);
        }

        Date date = new Date(dateMills);
        int todayIndex = 0;

        for (int index = 0; index < limitCount; index ++) {
            calendar.setTimeInMillis(dateMills);

            // Reads the locale field directly; it is non-null once the constructor has run
            // setLocale.
            if (LanguageUtils.supportChinese(locale)) {
                days[index] = PlayerTimePicker.DATE_FORMAT_ZH.format(date);
            } else {
                days[index] = PlayerTimePicker.DATE_FORMAT.format(date);
            }

            if (dayReversed) {
                dateMills += DateUtils.DAY_IN_MILLIS;
            } else {
                dateMills -= DateUtils.DAY_IN_MILLIS;
            }
            date.setTime(dateMills);
        }

        // Either way, today sits at the index where getDay returns 0.
        todayIndex = dayReversed ? (limitCount-1) : 0;

        days[todayIndex] = getResources().getString(R.string.nvlab_picker_view_today);

        // setDays installs the range first, so todayIndex is in bounds for setValue; update then
        // resets the hour and minute.
        setDays(days);
        binding.dayPicker.setValue(todayIndex);
        update();
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void update() {
        final Calendar calendar = getCalendar();

        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    private void notifyTimeChanged() {
        // The accessibility event is sent even when no listener is set.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(this, getDay(), getHour(), getMinute());
        }
    }

    /**
     * Values outside [min, max] leave the picker unchanged and are logged at info level. For
     * example, a range of 0..6 with value 9 logs "day-picker: expected: [0, 6], actual: 9".
     */
    private static void checkAndSetNumberPicker(final NumberPicker picker, final String name, final int value) {
        final int min = picker.getMinValue();
        final int max = picker.getMaxValue();
        if (value >= min && value <= max) {
            picker.setValue(value);
            return;
        }
        LOG.info(String.format("%s-picker: expected: [%d, %d], actual: %d", name, min, max, value));
    }

    /**
     * Looks up viewId under root and sets its description from a string resource; a missing view
     * is skipped.
     */
    private static void setContentDescription(View root, int viewId, int contDescResId) {
        final View view = root.findViewById(viewId);
        if (view != null) {
            final String contDesc = root.getContext().getString(contDescResId);
            view.setContentDescription(contDesc);
        }
    }

    /**
     * The parcel order must match between the Parcel constructor and writeToParcel: super state,
     * then day, hour and minute.
     */
    private static class SavedState extends BaseSavedState {

        private final int day;
        private final int hour;
        private final int minute;

        private SavedState(Parcelable superState, int day, int hour, int minute) {
            super(superState);
            this.day = day;
            this.hour = hour;
            this.minute = minute;
        }

        private SavedState(Parcel in) {
            super(in);
            this.day = in.readInt();
            this.hour = in.readInt();
            this.minute = in.readInt();
        }

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        /**
         * Android uses this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
