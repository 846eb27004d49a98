/*
 * Wraps a native voice-activity-detector handle built from a sample rate and mode. A handle of 0
 * means none, so process returns 0 and release does nothing after the first release.
 */
package com.melsatra.client.media;

public class WebRtcVad {
    private long instance;

    public WebRtcVad(int samplerate, int mode) {
        instance = create(samplerate, mode);
    }

    public native long create(int samplerate, int mode);
    public native void destroy(long ins);
    public native int process(long ins, short[] frame, int frame_size);

    public int process(short[] data, int size) {
        if (instance == 0) {
            return 0;
        }
        return process(instance, data, size);
    }

    public void release() {
        if (instance == 0) {
            return;
        }
        destroy(instance);
        instance = 0;
    }
}
