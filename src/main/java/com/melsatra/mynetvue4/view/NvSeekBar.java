/*
 * A LinearLayout wrapping a SeekBar from its own layout. It can take a progress drawable from XML
 * attributes and clamps progress writes to the range 0 to 100.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewNvSeekBarBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvSeekBar extends LinearLayout {
    private final static Logger LOG = LoggerFactory.getLogger(NvSeekBar.class);
    private ViewNvSeekBarBinding binding;

    public NvSeekBar(Context context) {
        this(context, null);
    }

    public NvSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated into this view before the attributes are read, so binding.seekBar
        // exists when the drawable is applied.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_nv_seek_bar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NvSeekBar);
        // first attribute of R.styleable.NvSeekBar: the progress drawable
        Drawable progressDrawable = typedArray.getDrawable(R.styleable.NvSeekBar_nvsbProgressDrawable);
        // The drawable was already fetched, so recycling here does not affect it. Without the
        // attribute, the layout's own drawable stays in place.
        typedArray.recycle();
        if (progressDrawable != null) {
            binding.seekBar.setProgressDrawable(progressDrawable);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        // Events come straight from the inner SeekBar, so the listener's SeekBar argument is the
        // inner one, not this layout.
        binding.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setProgress(int  progress) {
        LOG.info("set progress: {}", progress);
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        binding.seekBar.setProgress(Math.min(Math.max(progress, 0), 100));
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }
}
