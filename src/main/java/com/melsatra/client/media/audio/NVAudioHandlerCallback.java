/*
 * Callback through which recorded audio arrives as a byte array.
 */
package com.melsatra.client.media.audio;

public interface NVAudioHandlerCallback {
    void onAudioRecorded(byte[] data);
}
