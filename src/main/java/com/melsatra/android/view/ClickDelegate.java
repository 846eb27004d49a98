/*
 * Base click listener that drops clicks arriving too soon after the previous one and, when
 * enabled, logs each accepted click before passing it to performClick. The interval defaults to
 * 300 ms, and logging defaults to on.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ClickDelegate implements View.OnClickListener {
    private static final Logger LOG = LoggerFactory.getLogger(ClickDelegate.class.getSimpleName());
    /**
     * Times of the last two clicks, oldest first; both start at 0, so the first click normally
     * passes.
     */
    private final long[] hits = new long[2];
    private final long interval;
    private final boolean enableInternalLogging;
    public ClickDelegate(long interval, boolean enableInternalLogging) {
        this.enableInternalLogging = enableInternalLogging;
        this.interval = interval;
    }

    public ClickDelegate() {
        this(300, true);
    }

    public ClickDelegate(long interval) {
        this(interval, true);
    }

    public ClickDelegate(boolean enableInternalLogging) {
        this(300, enableInternalLogging);
    }

    @Override
    public void onClick(View v) {
        // The previous time moves into hits[0] and the current time is stored, and a click runs
        // only if the previous click is more than interval ms old. With 300 ms and clicks at 1000,
        // 1200 and 1600: the second is dropped because 1000 is not below 900, and the third runs
        // because 1200 is below 1300. Dropped clicks still update the times, so steady tapping
        // faster than the interval keeps being dropped.
        System.arraycopy(hits, 1, hits, 0, hits.length - 1);
        hits[hits.length - 1] = SystemClock.uptimeMillis();
        if (hits[0] < SystemClock.uptimeMillis() - interval) {
            if (enableInternalLogging) log(v);
            performClick(v);
        }
    }

    private void log(View v) {
        Context context = v.getContext();
        String context_csn = context.getClass().getSimpleName();
        String view_csn = v.getClass().getSimpleName();
        String extra = getExtraLog();


        String vi = null;
        try {
            // getResourceEntryName throws for a view without a resource id; the name then falls
            // back to an empty string.
            vi = context.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {}
        if (StringUtils.isNullOrEmpty(vi)) vi = "";
        String text = ViewUtils.getViewText(v, vi);

        if (StringUtils.isNullOrEmpty(extra)) {
            LOG.debug("performClick: ctx:{}, v({}):{}", context_csn, text, view_csn);
        } else {
            LOG.debug("performClick: ctx:{}, v({}):{}, ext:{}", context_csn, text, view_csn, extra);
        }
    }

    /**
     * Subclasses may return text that is appended to the log line as ext; a null or empty value
     * leaves it out.
     */
    protected String getExtraLog() {
        return null;
    }

    protected abstract void performClick(View v);
}
