/*
 * Lets the user pick an hour and minute on three number-picker wheels (hour, minute and AM/PM),
 * inflated through data binding, and reports the hour in 0–23 form. Each wheel's change listener
 * updates the AM/PM flag where needed and feeds into notifyTimeChanged, which sends an
 * accessibility event and calls the optional listener. In 12-hour mode the hour wheel holds 1–12
 * and isAm supplies the half of the day; getCurrentHour and setCurrentHour convert between that
 * display and 0–23. Instance state saves only the 0–23 hour and the minute.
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

import com.melsatra.android.view.databinding.NvlabViewTimePickerBinding;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class TimePicker extends FrameLayout {
    /**
     * The callback interface used to indicate the time has been adjusted.
     */
    public interface OnTimeChangedListener {
        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The current hour.
         * @param minute The current minute.
         */
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }

    // state
    private boolean is24Hours;
    /**
     * Used only in 12-hour mode; it starts false, and because is24Hours also starts false the
     * picker begins in 12-hour mode.
     */
    private boolean isAm;

    // ui components
    private final NvlabViewTimePickerBinding binding;

    // callbacks
    private OnTimeChangedListener timeChangedListener;

    private boolean showPickerBackground = true;

    // temporary instance
    private Calendar calendar;
    private Locale locale;

    /**
     * AM and PM labels from the default locale, read once at construction; index 0 is AM and index
     * 1 is PM, matching updateAmPmView.
     */
    private final String[] amPmStrings;
    /**
     * setEnabled compares against this field and returns early when the value is unchanged.
     */
    private boolean enabled;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DateFormatSymbols symbols = new DateFormatSymbols();
        amPmStrings = symbols.getAmPmStrings();

        enabled = true;

        // initialization based on locale
        setCurrentLocale(Locale.getDefault());

        // Inflated and attached to this view; the wheels exist only after this, so every listener,
        // range and value below depends on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nvlab_view_time_picker, this, true);
        binding.hour.setOnValueChangedListener((spinner, oldVal, newVal) -> {
            if (!is24Hours()) {
                // toggle AM/PM when crossing between 11 and 12
                if ((oldVal == 11 && newVal == 12) || (oldVal == 12 && newVal == 11)) {
                    // Example: 11 AM rolled forward to 12 becomes 12 PM, which getCurrentHour
                    // reports as 12, and 12 PM rolled back to 11 becomes 11 AM.
                    isAm = !isAm;
                    updateAmPmView();
                }
            }
            notifyTimeChanged();
        });
        binding.minute.setValueRange(0, 59);
        binding.minute.setOnLongPressUpdateInterval(100);
        binding.minute.setFormatter(NumberPicker.DEFAULT_FORMATTER);
        binding.minute.setOnValueChangedListener((spinner, oldVal, newVal) -> notifyTimeChanged());

        binding.amPm.setValueRange(0, 1);
        binding.amPm.setDisplayedValues(amPmStrings);
        binding.amPm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            picker.requestFocus();
            // The flag is flipped rather than read from newVal, then updateAmPmView moves the
            // wheel to the index matching isAm.
            isAm = !isAm;
            updateAmPmView();
            notifyTimeChanged();
        });
        // update controls to initial state
        updateHourPicker();
        // The hour range and AM/PM visibility must match is24Hours before a time is set, since
        // setCurrentHour writes a value within that range.
        updateAmPmView();

        // set to current time
        setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        // The calendar was created in setCurrentLocale, so these are the hour and minute at
        // construction time; no listener is set yet, so only accessibility events go out.
        setCurrentMinute(calendar.get(Calendar.MINUTE));

        if (!isEnabled()) {
            setEnabled(false);
        }
        // If not explicitly specified this view is important for accessibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public boolean isPickerBackgroundEnabled() {
        return showPickerBackground;
    }

    public void setPickerBackgroundEnable(boolean showPickerBackground) {
        // True gives the three wheels drawable backgrounds; false gives each one a plain white
        // colour.
        this.showPickerBackground = showPickerBackground;
        if (showPickerBackground) {
            binding.minute.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_first);
            binding.hour.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_middle);
            binding.amPm.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        } else {
            binding.minute.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            binding.hour.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            binding.amPm.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Returning early on no change also skips the super call and the child updates.
        if (this.enabled == enabled) {
            return;
        }
        super.setEnabled(enabled);
        binding.minute.setEnabled(enabled);
        binding.hour.setEnabled(enabled);
        if (binding.amPm != null) {
            binding.amPm.setEnabled(enabled);
        }
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the calendar follows the new locale; the AM/PM labels read in the constructor are
        // not reloaded.
        setCurrentLocale(newConfig.locale);
    }

    /**
     * Sets the current locale.
     *
     * @param locale The current locale.
     */
    private void setCurrentLocale(Locale locale) {
        // On the first call this.locale is null and equals returns false, so a calendar is
        // created.
        if (locale.equals(this.locale)) {
            return;
        }
        this.locale = locale;
        calendar = Calendar.getInstance(locale);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Stores the 0–23 hour, so a restore works whichever display mode is active.
        return new SavedState(superState, getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The setters convert back to the wheel display and fire notifyTimeChanged when the value
        // differs.
        setCurrentHour(ss.hour());
        setCurrentMinute(ss.minute());
    }

    /**
     * Set the callback that is invoked when the time changes.
     *
     * @param onTimeChangedListener the callback.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        timeChangedListener = onTimeChangedListener;
    }

    /**
     * @return The current hour in the range (0-23).
     */
    public int getCurrentHour() {
        // The wheel value is the displayed hour: 1–12 in 12-hour mode and 0–23 otherwise.
        int currentHour = binding.hour.getValue();
        if (is24Hours()) {
            return currentHour;
        } else if (isAm) {
            // Example: 12 with AM gives 0 (midnight), and 5 with AM gives 5.
            return (currentHour % 12);
        }
        // Example: 12 with PM gives 12, and 3 with PM gives 15.
        return (currentHour % 12) + 12;
    }

    /**
     * Set the current hour.
     */
    public void setCurrentHour(int currentHour) {
        // Compared in 0–23 form; an unchanged hour returns without touching the wheels or
        // notifying.
        if (currentHour == getCurrentHour()) {
            return;
        }
        if (!is24Hours()) {
            // convert [0,23] ordinal to wall clock display
            if (currentHour >= 12) {
                // Example: 15 becomes PM showing 3, 12 becomes PM showing 12, and 0 becomes AM
                // showing 12.
                this.isAm = false;
                if (currentHour > 12) {
                    currentHour -= 12;
                }
            } else {
                this.isAm = true;
                if (currentHour == 0) {
                    currentHour = 12;
                }
            }
            updateAmPmView();
        }
        // In 24-hour mode the 0–23 value is written unchanged.
        binding.hour.setValue(currentHour);
        notifyTimeChanged();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        if (binding.hour != null) {
            binding.hour.setWrapSelectorWheel(wrapSelectorWheel);
        }
        if (binding.minute != null) {
            binding.minute.setWrapSelectorWheel(wrapSelectorWheel);
        }
    }

    /**
     * Set whether in 24 hour or AM/PM mode.
     *
     * @param is24HoursOn True for 24 hour mode, false for AM/PM.
     */
    public void setIs24HoursView(boolean is24HoursOn) {
        if (is24HoursOn == is24Hours) {
            return;
        }
        // Read before the mode flips, because getCurrentHour interprets the wheel value according
        // to is24Hours.
        int currentHour = getCurrentHour();
        is24Hours = is24HoursOn;
        updateHourPicker();
        // Example: 3 PM is captured as 15; after the switch the raw wheel value 3 reads as 3,
        // which differs from 15, so the wheel is set to 15.
        setCurrentHour(currentHour);
        updateAmPmView();
        binding.minute.setBackgroundResource(R.drawable.nvlab_view_number_picker_bg_last);
        // Reapplies the chosen background style to all three wheels.
        setPickerBackgroundEnable(isPickerBackgroundEnabled());
    }

    /**
     * @return true if the current time is AM.
     */
    public boolean isAm() {
        return isAm;
    }

    /**
     * @return true if this shows 24 hour.
     */
    public boolean is24Hours() {
        return is24Hours;
    }

    /**
     * Returns the current minute.
     *
     * @return The current minute.
     */
    public int getCurrentMinute() {
        return binding.minute.getValue();
    }

    /**
     * Set the current minute (0-59).
     */
    public void setCurrentMinute(int currentMinute) {
        // An unchanged minute returns without notifying, so the listener sees no duplicate call.
        if (currentMinute == getCurrentMinute()) {
            return;
        }
        binding.minute.setValue(currentMinute);
        notifyTimeChanged();
    }

    @Override
    public int getBaseline() {
        // Baseline alignment in a parent layout uses the hour wheel's baseline.
        return binding.hour.getBaseline();
    }

    /**
     * Parcel form of the picker state: the superclass state, then the 0–23 hour, then the minute.
     */
    private static class SavedState extends BaseSavedState {
        private final int hour;
        private final int minute;

        private SavedState(Parcelable superState, int hour,
                int minute) {
            super(superState);
            this.hour = hour;
            this.minute = minute;
        }

        private SavedState(Parcel in) {
            super(in);
            // The read order must match writeToParcel: hour first, then minute.
            hour = in.readInt();
            minute = in.readInt();
        }

        public int hour() {
            return hour;
        }

        public int minute() {
            return minute;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }

        /**
         * Android looks up this static CREATOR field to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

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

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The super dispatch is not called, so the child wheels add no text of their own;
        // returning true marks the event as fully populated.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(event);
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (is24Hours) {
            flags |= DateUtils.FORMAT_24HOUR;
        } else {
            flags |= DateUtils.FORMAT_12HOUR;
        }
        // The shared calendar is reused, so only hour and minute are set and the date is whatever
        // it already held before formatting.
        calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
        calendar.set(Calendar.MINUTE, getCurrentMinute());
        String selectedDateUtterance = DateUtils.formatDateTime(getContext(),
                calendar.getTimeInMillis(), flags);
        event.getText().add(selectedDateUtterance);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(TimePicker.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TimePicker.class.getName());
    }

    private void updateHourPicker() {
        if (is24Hours()) {
            binding.hour.setValueRange(0, 23);
            binding.hour.setFormatter(NumberPicker.DEFAULT_FORMATTER);
        } else {
            binding.hour.setValueRange(1, 12);
            binding.hour.setFormatter(null);
        }
    }

    private void updateAmPmView() {
        // 0 selects the AM label and 1 the PM label, matching the order of amPmStrings.
        int index = isAm ? 0 : 1;
        if (!is24Hours()) {
            if (binding.amPm != null) {
                binding.amPm.setValue(index);
                binding.amPm.setVisibility(View.VISIBLE);
            }
        } else if (binding.amPm != null) {
            binding.amPm.setVisibility(View.GONE);
        }
        // Sent in both modes, including when only the visibility changed.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    /**
     * Set the visibility of the AM/PM numberpicker.
     *
     * @param visibility One of {@link View#VISIBLE}, {@link View#INVISIBLE}, or
     *            {@link View#GONE}
     */
    public void setAmPmSpinnerVisibility(int visibility) {
        if (binding.amPm != null) {
            binding.amPm.setVisibility(visibility);
        }
    }

    /**
     * Set the visibility of the Minute numberpicker.
     *
     * @param visibility One of {@link View#VISIBLE}, {@link View#INVISIBLE}, or
     *            {@link View#GONE}
     */
    public void setMinuteSpinnerVisibility(int visibility) {
        if (binding.minute != null) {
            binding.minute.setVisibility(visibility);
        }
    }

    private void notifyTimeChanged() {
        // The listener receives the hour in 0–23 form through getCurrentHour.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (timeChangedListener != null) {
            timeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
        }
    }
}
