/*
 * Receives the width and height a Calculator derived during measuring.
 */
package com.melsatra.android.view.fitratio;

public interface ResultHandler {
    public void handleRatioCalculateResult(int width, int height);
}
