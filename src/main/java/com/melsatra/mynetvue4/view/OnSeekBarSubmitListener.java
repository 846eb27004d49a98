package com.melsatra.mynetvue4.view;

import android.widget.SeekBar;

/**
 * Seek bar listener that reports a value only once the user lets go of the bar, so a drag sends
 * one value instead of every step.
 */
public abstract class OnSeekBarSubmitListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * progress is the bar's value when the finger lifts.
     */
    public abstract void onSubmit(int progress);

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // setProgress from code never reports; only the end of a touch does.
        onSubmit(seekBar.getProgress());
    }
}
