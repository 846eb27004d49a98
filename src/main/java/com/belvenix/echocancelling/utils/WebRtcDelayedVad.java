/*
 * Holds a voice result from an inner detector for a window of later frames, so short pauses still
 * report voice. If building the inner detector throws, the error is logged and every frame then
 * reports voice.
 */
package com.belvenix.echocancelling.utils;

import com.google.common.base.Throwables;

import java.util.LinkedList;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebRtcDelayedVad implements IVad {
    private final static Logger LOG = LoggerFactory.getLogger(WebRtcDelayedVad.class.getSimpleName());

    private final WebRtcVad _vad;
    private Queue<Boolean> flags;
    private int usefulCount;
    private int holdSize;

    public WebRtcDelayedVad(int rate, int level, int holdSize) {
        WebRtcVad vad = null;
        try {
            vad = new WebRtcVad(rate, level);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        this._vad = vad;
        this.flags = new LinkedList<>();
        this.usefulCount = 0;
        this.holdSize = holdSize;
    }

    @Override
    public void create() {
        if (this._vad != null) {
            this._vad.create();
        }
    }

    @Override
    public void destroy() {
        if (this._vad != null) {
            this._vad.destroy();
        }
    }

    @Override
    public int process(short[] data, int len) {
        if (this._vad == null) {
            return IVad.VAD_RET_VOICE;
        }
        int res = _vad.process(data, len);
        // Error and silence both enter the window as no voice; once no voice is left in it, the
        // raw 0 or -1 code is returned.
        return push(res > 0) ? VAD_RET_VOICE : res;
    }

    // Reports voice while any of the last holdSize frames contained voice.
    private boolean push(boolean hasVoice) {
        flags.offer(hasVoice);
        this.usefulCount += hasVoice ? 1 : 0;
        // Keeps at most holdSize flags; with holdSize 3, frames V,S,S,S yield voice three times,
        // then silence once V is polled out.
        if (flags.size() > this.holdSize) {
            int i = flags.poll() ? 1 : 0;
            this.usefulCount -= i;
        }
        return this.usefulCount > 0;
    }
}
