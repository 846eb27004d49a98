/*
 * Adapts an external detector to IVad: the constructor builds it from rate and level, create does
 * nothing, process forwards and destroy releases it.
 */
package com.belvenix.echocancelling.utils;

public class WebRtcVad implements IVad {
    private com.melsatra.client.media.WebRtcVad vad = null;

    public WebRtcVad(int rate, int level) {
        this.vad = new com.melsatra.client.media.WebRtcVad(rate, level);
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
        this.vad.release();
    }

    @Override
    public int process(short[] data, int len) {
        return this.vad.process(data, len);
    }
}
