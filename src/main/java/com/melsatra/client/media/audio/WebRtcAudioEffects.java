/*
 * Effect choices are only flags until enable reads them, so calling setAEC, setNS or setAGC after
 * enable changes nothing until enable is called again. Each effect is created for the session,
 * switched on and kept so that release can free it later.
 */
package com.melsatra.client.media.audio;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's voice effects (echo canceller, noise suppressor, gain control) for one audio
 * session: choose them with setAEC/setNS/setAGC, attach them with enable, free them with release.
 * An effect the phone lacks is skipped.
 */
public class WebRtcAudioEffects {
    private static final Logger LOG = LoggerFactory.getLogger(WebRtcAudioEffects.class.getSimpleName());

    private boolean aecWanted;
    private boolean nsWanted;
    private boolean agcWanted;
    private AcousticEchoCanceler aec;
    private NoiseSuppressor ns;
    private AutomaticGainControl agc;

    private WebRtcAudioEffects() {}

    public static WebRtcAudioEffects create() {
        return new WebRtcAudioEffects();
    }

    public void setAEC(boolean enable) {
        aecWanted = enable;
    }

    public void setNS(boolean enable) {
        nsWanted = enable;
    }

    public void setAGC(boolean enable) {
        agcWanted = enable;
    }

    /**
     * Attaches the chosen effects to the session, dropping any attached before.
     */
    public void enable(int audioSession) {
        // Frees the effects from an earlier call before their fields are overwritten, so none is
        // left attached and unreleased.
        release();
        if (aecWanted && AcousticEchoCanceler.isAvailable()) {
            // create can return null when the effect can't be made for the session; turnOn logs
            // that case and skips it.
            aec = AcousticEchoCanceler.create(audioSession);
            turnOn(aec, "AEC");
        }
        if (nsWanted && NoiseSuppressor.isAvailable()) {
            ns = NoiseSuppressor.create(audioSession);
            turnOn(ns, "NS");
        }
        if (agcWanted && AutomaticGainControl.isAvailable()) {
            agc = AutomaticGainControl.create(audioSession);
            turnOn(agc, "AGC");
        }
    }

    private static void turnOn(AudioEffect effect, String name) {
        if (effect == null) {
            LOG.warn("{}: not created", name);
            return;
        }
        // The return code and getEnabled are both logged, because the effect may report itself off
        // even after the call.
        int ret = effect.setEnabled(true);
        LOG.info("{}: enabled={}, ret={}", name, effect.getEnabled(), ret);
    }

    /**
     * Each field is set to null after release, so a second call finds nothing to free.
     */
    public void release() {
        if (aec != null) {
            aec.release();
            aec = null;
        }
        if (ns != null) {
            ns.release();
            ns = null;
        }
        if (agc != null) {
            agc.release();
            agc = null;
        }
    }
}
