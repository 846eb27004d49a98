/*
 * Supplies the current video picture as a Bitmap on request.
 */
package com.melsatra.client.player;

import android.graphics.Bitmap;

public interface SnapshotProvider {
    Bitmap provideVideoSnapshot();
}
