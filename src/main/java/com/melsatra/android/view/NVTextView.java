/*
 * Applies a bold or regular typeface chosen by ViewUtils.getTypeface, driven by a "bold" styled
 * attribute. setBold skips the work when the requested weight matches the current one and no
 * configuration change has occurred since the last try. setTypeface sends each typeface request
 * through setBold first and uses the given typeface only when that fails.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVTextView extends AppCompatTextView {

    private static final Logger LOG = LoggerFactory.getLogger(NVTextView.class.getSimpleName());

    private volatile boolean bold = false;
    /**
     * Set by onConfigurationChanged and cleared by every setBold call that gets past its early
     * return, so the next call after a configuration change reloads the typeface even if the
     * weight is the same.
     */
    private volatile boolean configChanged = false;

    public NVTextView(Context context) {
        super(context);
        setupAttr(context, null);
    }

    public NVTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttr(context, attrs);
    }

    public NVTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAttr(context, attrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.configChanged = true;
    }

    private void setupAttr(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NVTextView);
        boolean bold = a.getBoolean(R.styleable.NVTextView_bold, false);
        // When the attribute is false and no configuration change has occurred, setBold returns at
        // once, so a regular view keeps its inherited typeface.
        setBold(bold);
        this.bold = bold;
        a.recycle();
    }

    public boolean setBold(boolean bold) {
        if (this.bold == bold && !configChanged) {
            return true;
        }
        try {
            Typeface face = ViewUtils.getTypeface(this, bold);
            // A null typeface returns false without changing the stored weight.
            if (face == null) {
                return false;
            }
            super.setTypeface(face);
            this.bold = bold;
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        } finally {
            configChanged = false;
        }
    }

    @Override
    public void setTypeface(Typeface tf) {
        // When setBold succeeds, including its early return, the passed typeface is ignored.
        if (setBold(bold)) {
            return;
        }
        super.setTypeface(tf);
    }

}
