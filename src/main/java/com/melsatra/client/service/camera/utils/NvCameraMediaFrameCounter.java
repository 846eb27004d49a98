/*
 * Counts frames in a long that restarts at zero near Long.MAX_VALUE, and reports when the count is
 * a multiple of a fixed threshold.
 */
package com.melsatra.client.service.camera.utils;

public class NvCameraMediaFrameCounter {
    private volatile long counter = 0;
    private final int threshold;

    public NvCameraMediaFrameCounter(int threshold) {
        this.threshold = threshold;
    }

    public long count() {
        counter++;

        // Wrap around before overflowing
        if (counter == Long.MAX_VALUE -1 || counter < 0 ) {
            counter = 0;
        }

        return getCount();
    }

    public long getCount() {
        return counter;
    }

    public boolean isThreshold() {
        // Also true at zero, so right after reset or wrap. With threshold 25 it fires at 0, 25 and
        // 50.
        return (counter % threshold == 0);
    }

    public void reset() {
        counter = 0;
    }
}
