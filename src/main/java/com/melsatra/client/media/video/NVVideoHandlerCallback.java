/*
 * Receives each decoded frame as a Bitmap together with the media frame it came from.
 */
package com.melsatra.client.media.video;

import android.graphics.Bitmap;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

public interface NVVideoHandlerCallback {
    void onVideoDecoded(final Bitmap bitmap, final NvCameraMediaFrame decodedFrame);
}
