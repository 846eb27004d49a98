/*
 * Lists the step sizes for PlayerTimeSeekBar. Each pairs the milliseconds one ruler unit spans
 * with the calibration count and dividers that setTimeUnit passes to setCalibrationCount.
 */
package com.melsatra.android.view;

import android.text.TextUtils;
import android.text.format.DateUtils;

public enum PlayerTimeUnit {
    ONE_MINUTE(DateUtils.MINUTE_IN_MILLIS, 12, 0),
    FIVE_MINUTES(DateUtils.MINUTE_IN_MILLIS * 5, 12, 0),
    TEN_MINUTES(DateUtils.MINUTE_IN_MILLIS * 10, 12, 0),
    THIRTY_MINUTES(DateUtils.MINUTE_IN_MILLIS * 30, 12, 0),
    ONE_HOUR(DateUtils.HOUR_IN_MILLIS, 12, 0),
    TWO_HOURS(DateUtils.HOUR_IN_MILLIS * 2, 12, 0);

    public final long mills;
    public final int count;
    public final int dividers;

    private PlayerTimeUnit(final long mills, final int count, int dividers) {
        this.mills = mills;
        this.count = count;
        this.dividers = dividers;
    }

    /**
     * Matches the exact constant name, case-sensitive (for example "FIVE_MINUTES"); null, empty or
     * unknown text gives ONE_MINUTE.
     */
    public static PlayerTimeUnit parse(final String value) {
        if (TextUtils.isEmpty(value)) {
            return PlayerTimeUnit.ONE_MINUTE;
        }

        for (PlayerTimeUnit unit: PlayerTimeUnit.values()) {
            if (unit.name().equals(value)) {
                return unit;
            }
        }

        return PlayerTimeUnit.ONE_MINUTE;
    }
}
