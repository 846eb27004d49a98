/*
 * Turns a RulerView into a time scrubber. Ruler unit i stands for baseOnTimeMills (the start of
 * the current hour) plus i steps of the current PlayerTimeUnit, and a fraction of a unit adds
 * whole seconds. setTime goes the other way, passing (time - base) / unit.mills to setSelection
 * and reporting through OnTimeChangedListener. init binds the ruler's calibration callback and
 * label formatter to private methods here, and the public setters for them throw. A touch-down
 * turns play mode off and calls beforeTimeChanged. A user selection turns play mode back on and
 * calls onTimeSelected and then afterTimeSelected. While play mode is off or the bar is not
 * modifiable, setTime calls that check status are ignored.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melsatra.android.view.ruelr.CalibrationValueFormatter;
import com.melsatra.android.view.ruelr.OnCalibrationChangedListener;
import com.melsatra.android.view.ruelr.RulerMark;
import com.melsatra.android.view.ruelr.RulerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerTimeSeekBar extends RulerView {

    private static final Logger LOG = LoggerFactory.getLogger(PlayerTimeSeekBar.class.getSimpleName());

    /**
     * Used when no pattern is given; the choice between this and the 12-hour pattern follows the
     * system 24-hour setting.
     */
    private static final String DEFAULT_DATETIME_FORMAT_24H = "MM-dd HH:mm:ss";
    private static final String DEFAULT_DATETIME_FORMAT = "MM-dd hh:mm:ss a";

    /**
     * Because this is false, setTimeZone follows the system 12/24-hour setting when it builds a
     * default format.
     */
    private static final boolean KEEP_24H_FORMAT = false;

    public interface OnTimeChangedListener {
        /**
         * notification before time/seekbar changed
         *
         * @param view
         */
        void beforeTimeChanged(PlayerTimeSeekBar view);

        /**
         * notification while time changed
         *
         * @param view
         * @param text
         * @param MillsUTC
         */
        void onTimeChanged(PlayerTimeSeekBar view, String text, long MillsUTC);

        /**
         * notification after time/seekbar selected
         *
         * @param view
         */
        void afterTimeSelected(PlayerTimeSeekBar view);

        /**
         * notification while time selected
         * @param view
         * @param text
         * @param mills
         */
        void onTimeSelected(PlayerTimeSeekBar view, String text, long mills);
    }

    private PlayerTimeUnit timeUnit;
    /**
     * Ruler labels always use this 24-hour pattern, whatever the selected-time format is.
     */
    private final DateFormat rulerUnitDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Built by setDateTimeFormat, which carries the previous time zone over when it builds a new
     * format.
     */
    private DateFormat dateFormatSelected;
    /**
     * One Date object reused by getSelectedTimeText for each formatting call.
     */
    private final Date timeSelected = new Date();
    /**
     * Start of the current hour, set by resetBaseTime; ruler unit 0 maps to this instant.
     */
    private long baseOnTimeMills = 0L;
    /**
     * Current time truncated to the minute; setTimeQuietly falls back to it for non-positive
     * times.
     */
    private long startTimeMills = 0L;
    /**
     * The time that setTimeUnit places again under the new scale.
     */
    private long lastSelectedTimeMills = 0L;
    /**
     * Set by setTimeUnit so that the next ruler callback leaves lastSelectedTimeMills unchanged,
     * then cleared by that callback.
     */
    private boolean timeUnitChanged = false;
    private OnTimeChangedListener listener;
    /**
     * Cleared on touch-down and set again on a user selection; while false, setTime calls that
     * check status are ignored.
     */
    private boolean isPlayModeEnabled = true;
    private boolean modifiable = true;

    public PlayerTimeSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PlayerTimeSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Order matters: setTimeUnit calls setTime, which needs dateFormatSelected, and resetBaseTime
     * needs timeUnit.mills.
     */
    private void init(Context context, AttributeSet attrs) {
        if (isSelectedCalibrationVisible()) {
            setSelectedCalibrationVisible(false);
        }
        setAlpha(0.9f);

        // Reads android:text as the date pattern; if it is absent or empty, setDateTimeFormat
        // picks a default.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, 0, 0);
        final String dateFormatText = typedArray.getString(0);
        typedArray.recycle();
        setDateTimeFormat(dateFormatText);

        // set default listener to self
        super.setOnCalibrationChangedListener(this::handleTimeSelected);
        super.setCalibrationValueFormatter(this::formatCalibrationValue);
        setTimeUnit(PlayerTimeUnit.ONE_MINUTE);
        this.resetBaseTime();
    }

    private long getBaseTimeMills() {
        return baseOnTimeMills;
    }

    public PlayerTimeUnit getTimeUnit() {
        return this.timeUnit;
    }

    public void setTimeUnit(PlayerTimeUnit timeUnit) {

        if (this.timeUnit == timeUnit) {
            return;
        }

        this.timeUnitChanged = true;

        this.timeUnit = timeUnit;
        // Passes the unit's calibration count and dividers to the ruler, then places the last time
        // again, skipping the status check and the onTimeSelected call.
        this.setCalibrationCount(timeUnit.count, timeUnit.dividers);
        this.resetRulerUnit();

        setTime(lastSelectedTimeMills, false, true);
    }

    public void markTime(List<RulerMark<Long>> list) {
        final List<RulerMark<Float>> marks = new ArrayList<>();
        long startTime = getBaseTimeMills();
        for (RulerMark<Long> destMark : list) {
            // Converts epoch milliseconds to ruler units from the base. Example: base 10:00 with
            // ONE_MINUTE, a mark from 10:05 to 10:07:30 becomes 5.0 to 7.5.
            float start = (float) (destMark.start - startTime) / this.timeUnit.mills;
            float end = (float) (destMark.end - startTime) / this.timeUnit.mills;
            marks.add(new RulerMark<Float>(start, end, destMark.color));
        }
        this.markAs(marks);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public long getStartTimeMills() {
        return this.startTimeMills;
    }

    public void setModifiable(final boolean modifiable) {
        this.modifiable = modifiable;
    }

    public void setTime(final long time) {
        // Reports both onTimeChanged and onTimeSelected, unless blocked by modifiable or play
        // mode.
        setTime(time, true, false);
    }

    public void setTimeQuietly(final long time) {
        // A positive time is set without onTimeSelected; zero or less returns to startTimeMills
        // and skips the status check.
        if (time > 0) {
            setTime(time, false, false);
        } else {
            setTime(startTimeMills, false, true);
        }
    }

    private void setTime(final long time, final boolean notifyNow, final boolean ignoreStatus) {
        if (!ignoreStatus && (!modifiable || !isPlayModeEnabled)) {
            LOG.warn("ignored");
            return;
        }

        String dateText = getSelectedTimeText(time);
        // Example: base 10:00 with FIVE_MINUTES, 10:12:30 is 12.5 minutes, which gives 2.5 units.
        this.setSelection((float) (time - getBaseTimeMills()) / this.timeUnit.mills);
        this.lastSelectedTimeMills = time;

        // onTimeChanged fires on every call that gets past the status check.
        this.notifyTimeChanged(dateText, time);

        if (notifyNow) {
            this.notifyTimeSelected(dateText, time);
        }
    }

    public void setDateTimeFormat(String dateFormat) {
        if (TextUtils.isEmpty(dateFormat)) {
            if (android.text.format.DateFormat.is24HourFormat(getContext())) {
                dateFormat = DEFAULT_DATETIME_FORMAT_24H;
            } else {
                dateFormat = DEFAULT_DATETIME_FORMAT;
            }
        }

        // Keeps the zone of the previous format, if there is one, so changing the pattern does not
        // reset it.
        TimeZone timeZone = TimeZone.getDefault();
        if (dateFormatSelected != null) {
            timeZone = dateFormatSelected.getTimeZone();
        }

        this.dateFormatSelected = new SimpleDateFormat(dateFormat);
        this.dateFormatSelected.setTimeZone(timeZone);
    }

    public void setTimeZone(final TimeZone timeZone) {
        if (dateFormatSelected == null) {
            // Builds a default format first so that dateFormatSelected is non-null before its zone
            // is set.
            boolean is24Hours = KEEP_24H_FORMAT ? true : android.text.format.DateFormat.is24HourFormat(getContext());
            final String dateFormat = is24Hours ? DEFAULT_DATETIME_FORMAT_24H : DEFAULT_DATETIME_FORMAT;
            setDateTimeFormat(dateFormat);
        }

        this.dateFormatSelected.setTimeZone(timeZone);
        this.rulerUnitDateFormat.setTimeZone(timeZone);

        // Recomputes the base from the current time and places the selection again; the ruler
        // labels use the new zone after resetRulerUnit.
        resetBaseTime();
        resetRulerUnit();
        postInvalidate();
    }

    public void release() {
        this.setOnTimeChangedListener(null);
    }

    public long getStartTime() {
        // Epoch milliseconds at the ruler's first and last unit index, with no fractional part.
        return getSelectedMills(getFirstUnitIndex(), 0);
    }

    public long getEndTime() {
        return getSelectedMills(getLastUnitIndex(), 0);
    }

    @Override
    public String format(int unitIndex) {
        // Formats a unit index with the full selected-time pattern, not the HH:mm ruler pattern.
        return getSelectedTimeText(getSelectedMills(unitIndex, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Play mode is turned off before the ruler handles the touch, so setTime calls made
            // during scrubbing are ignored.
            setPlayModeEnabled(false);
            if (listener != null) {
                listener.beforeTimeChanged(PlayerTimeSeekBar.this);
            }
        }
        return super.onTouchEvent(event);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void resetBaseTime() {
        final long now = System.currentTimeMillis();
        // Calendar.getInstance uses the default zone, so the truncation follows the device zone.
        // Example: 14:37:52.345 gives a start of 14:37:00.000 and a base of 14:00:00.000; with
        // ONE_MINUTE the selection lands at 37.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        this.startTimeMills = calendar.getTimeInMillis();
        LOG.debug("startTimeMills: {}, {}", startTimeMills, calendar.getTime().toGMTString());
        calendar.set(Calendar.MINUTE, 0);
        this.baseOnTimeMills = calendar.getTimeInMillis();
        LOG.debug("baseOnTimeMills: {}, {}", baseOnTimeMills, calendar.getTime().toGMTString());
        this.lastSelectedTimeMills = startTimeMills;
        this.setTimeQuietly(lastSelectedTimeMills);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private String formatCalibrationValue(final int calibrationValue) {
        // Example: value 6 with TEN_MINUTES from base 14:00 gives the label "15:00". The int is
        // widened to long before the product.
        final long timeMills = getBaseTimeMills() + (calibrationValue * timeUnit.mills);
        return rulerUnitDateFormat.format(new Date(timeMills));
    }

    public String getSelectedTimeText(long mills) {
        this.timeSelected.setTime(mills);
        return dateFormatSelected.format(timeSelected);
    }

    private long getSelectedMills(int unitIndex, float unitValue) {
        // Whole seconds only. Example: index 3, value 0.5, FIVE_MINUTES gives 150 s, so the result
        // is base + 900000 + 150000 ms, which is 17.5 minutes.
        final int secs = (int) ((unitValue * this.timeUnit.mills) / 1000f);
        return getBaseTimeMills() + (unitIndex * this.timeUnit.mills) + (secs * 1000L);
    }

    @SuppressWarnings("PMD.UnusedPrivateMethod")
    private void handleTimeSelected(int unitIndex, float unitValue, boolean fromUser) {
        long mills = getSelectedMills(unitIndex, unitValue);
        String timeText = getSelectedTimeText(mills);
        // The first callback after a unit change keeps the time saved before the change and clears
        // the flag.
        lastSelectedTimeMills = this.timeUnitChanged ? lastSelectedTimeMills : mills;
        this.timeUnitChanged = false;

        if (fromUser) {
            this.setPlayModeEnabled(true);
            // afterTimeSelected and the redraw run only when a listener is set.
            this.notifyTimeSelected(timeText, mills);
            if (this.listener != null) {
                this.listener.afterTimeSelected(this);
                postInvalidate();
            }
        }

        // in play mode and user moves could call onTimeChanged
        if (!isPlayModeEnabled || isScrolling()) {
            // The user branch above has already turned play mode back on, so after a user
            // selection this fires only while isScrolling() is true.
            this.notifyTimeChanged(timeText, mills);
        }
    }

    private void notifyTimeChanged(final String text, final long MillsUTC) {
        if (this.listener != null) {
            this.listener.onTimeChanged(this, text, MillsUTC);
        }
    }

    private void notifyTimeSelected(final String text, final long MillsUTC) {
        LOG.debug("setTime: {}, {}", MillsUTC, text);
        if (this.listener != null) {
            this.listener.onTimeSelected(this, text, MillsUTC);
        }
    }

    private void setPlayModeEnabled(final boolean enabled) {
        this.isPlayModeEnabled = enabled;
    }

    @Override
    @Deprecated
    public void setOnCalibrationChangedListener(OnCalibrationChangedListener listener) {
        // Both setters throw because init has already bound the ruler's callback and formatter to
        // this class.
        throw new UnsupportedOperationException("OnRulerSelectedCalibrationChangedListener is not supported for PlayerTimeSeekBar, use OnTimeChangedListener instead");
    }

    @Override
    @Deprecated
    public void setCalibrationValueFormatter(CalibrationValueFormatter formatter) {
        throw new UnsupportedOperationException("RulerCalibrationValueFormatter is not supported for PlayerTimeSeekBar");
    }
}
