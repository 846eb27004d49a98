package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * The platform number picker with a two-digit formatter and a setter for the whole value range.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Shows values with at least two digits, e.g. 5 as "05", as clocks do.
     */
    public static final Formatter DEFAULT_FORMATTER = value -> String.format(Locale.getDefault(), "%02d", value);

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets both ends of the range. Displayed values from an earlier range are dropped first,
     * because they may be fewer than the new range holds; callers set new ones afterwards.
     */
    public void setValueRange(int minValue, int maxValue) {
        setDisplayedValues(null);
        // The order keeps min <= max at every step.
        if (minValue > getMaxValue()) {
            setMaxValue(maxValue);
            setMinValue(minValue);
        } else {
            setMinValue(minValue);
            setMaxValue(maxValue);
        }
    }
}
