/*
 * Picks an hour range with two TimePickers reduced to 24-hour hour wheels, keeping the chosen
 * start and end hours in fields and showing them as a text hint. Each picker's listener writes its
 * hour into the matching field and refreshes the hint. getHourFromTo returns the two fields as a
 * new array, with the start first.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TimerPickerHourToHour extends FrameLayout {
    private TextView hintView;
    private TimePicker timerFrom;
    private TimePicker timerTo;
    private int fromHour;
    private int toHour;


    /**
     * The fields are set before initViews so the wheels start at these hours; the XML constructors
     * leave both at 0.
     */
    public TimerPickerHourToHour(Context context, int fromHour, int toHour) {
        super(context);
        this.fromHour = fromHour;
        this.toHour = toHour;
        initViews();
    }

    public TimerPickerHourToHour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TimerPickerHourToHour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.nvlab_view_timer_picker_hour_to_hour, this);
        hintView = findViewById(R.id.hint);

        timerFrom = findViewById(R.id.timer_from);
        timerFrom.setAmPmSpinnerVisibility(View.GONE);
        timerFrom.setMinuteSpinnerVisibility(View.GONE);
        // The switch to 24-hour mode happens before the listener is attached, so the hour it sets
        // cannot overwrite fromHour.
        timerFrom.setIs24HoursView(true);
        timerFrom.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                TimerPickerHourToHour.this.fromHour = hourOfDay;
                updateHint();
            }
        });
        timerTo = findViewById(R.id.timer_to);
        timerTo.setAmPmSpinnerVisibility(View.GONE);
        timerTo.setMinuteSpinnerVisibility(View.GONE);
        timerTo.setIs24HoursView(true);
        timerTo.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                TimerPickerHourToHour.this.toHour = hourOfDay;
                updateHint();
            }
        });
        // If a wheel already shows the requested hour, setCurrentHour returns without calling the
        // listener, so the hint is not updated for it.
        timerTo.setCurrentHour(toHour);
        timerFrom.setCurrentHour(fromHour);
    }

    public int[] getHourFromTo() {
        return new int[]{fromHour, toHour};
    }

    private void updateHint() {
        hintView.setVisibility(View.VISIBLE);
        // Hours are not zero-padded: 8 and 17 give "8:00~17:00".
        hintView.setText(fromHour+":00~"+toHour+":00");
    }
}
