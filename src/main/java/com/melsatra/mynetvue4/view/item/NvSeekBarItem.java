/*
 * A row holding a seek bar whose change listener is attached only while the item is controllable.
 * The listener is kept in a field so that toggling controllability reattaches or detaches it.
 * Progress writes are clamped to the range 0 to 100.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NVSeekItemBinding;

public class NvSeekBarItem extends LinearLayout {
    private NVSeekItemBinding mBinding;

    public NvSeekBarItem(Context context) {
        this(context, null);
    }

    public NvSeekBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSeekBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_seek_item, this, true);
        // The item starts controllable; at this point the stored listener is still null, so
        // nothing is attached yet.
        setControllable(true);
    }

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBarChangeListener = l;
        updateSeekBarChangeListener();
    }

    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        int realProgress = Math.min(Math.max(progress, 0), 100);
        mBinding.seekBar.setProgress(realProgress);
    }

    public int getProgress() {
        return mBinding.seekBar.getProgress();
    }

    public void setControllable(boolean controllable) {
        mBinding.setControllable(controllable);
        updateSeekBarChangeListener();
    }

    /**
     * Reads the controllable flag back from the binding, so setControllable must store it before
     * calling this method.
     */
    private void updateSeekBarChangeListener() {
        boolean controllable = mBinding.getControllable();
        mBinding.seekBar.setOnSeekBarChangeListener(controllable ? seekBarChangeListener : null);
    }
}
