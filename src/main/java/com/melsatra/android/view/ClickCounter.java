/*
 * Detects a burst of exactly maxCount clicks, each within 500 ms of the one before, then calls
 * back once. Every count call reposts one shared runnable on the view or handler, so the runnable
 * runs 500 ms after the last click, checks the total and resets it.
 */
package com.melsatra.android.view;

import android.os.Handler;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickCounter {
    private static final Logger LOG = LoggerFactory.getLogger(ClickCounter.class.getSimpleName());
    private static final long CLICK_SENSITIVITY = 500;
    private int clickEventCounter = 0;
    private final String tag;
    private final int maxCount;
    private final ClickCounterCallback callback;

    public ClickCounter(String tag, int maxCount, ClickCounterCallback cb) {
        // maxCount must be at least 1, since the counter only reaches 1 or more before it is
        // checked.
        if (maxCount <= 0) throw new IllegalArgumentException("maxCount should > 0");
        this.tag = tag;
        this.maxCount = maxCount;
        this.callback = cb;
    }

    public void count(View v) {
        ++clickEventCounter;
        v.removeCallbacks(maxClickEventTrigger);
        v.postDelayed(maxClickEventTrigger, CLICK_SENSITIVITY);
    }

    public void count(Handler h) {
        ++clickEventCounter;
        h.removeCallbacks(maxClickEventTrigger);
        h.postDelayed(maxClickEventTrigger, CLICK_SENSITIVITY);
    }

    private final Runnable maxClickEventTrigger = new Runnable() {
        @Override
        public void run() {
            LOG.info("maxClickEventTrigger: tag:{}, clicked:{}, count:{}", tag, clickEventCounter, maxCount);
            // Only an exact match fires: with maxCount 5, six quick clicks leave the counter at 6
            // and the burst is discarded.
            if (clickEventCounter == maxCount) {
                if (callback != null) callback.onMaxContinualClickEventTriggered();
            }
            // Reset whether or not the callback fired, so the next burst starts from zero.
            clickEventCounter = 0;
        }
    };

    public interface ClickCounterCallback {
        void onMaxContinualClickEventTriggered();
    }
}
