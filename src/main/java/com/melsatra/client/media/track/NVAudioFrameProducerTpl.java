/*
 * Template base for silent-audio producers: a subclass supplies the byte size of one frame and the
 * number of frames per second. The two final public methods turn these into a byte rate and into
 * one second of zero-valued samples, written raw or through an encoder. Sample rate and channel
 * count are fixed at construction, and only 8000, 16000 or 44100 Hz with 1 or 2 channels are
 * accepted.
 */
package com.melsatra.client.media.track;

import com.melsatra.client.media.NVAudioCodec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NVAudioFrameProducerTpl implements NVAudioFrameProducer {
    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass().getSimpleName());

    private final int sampleRate;
    private final int channels;

    NVAudioFrameProducerTpl(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    protected int getSampleRate() {
        return sampleRate;
    }

    protected int getChannels() {
        return channels;
    }

    @Override
    public final int getBytesPerSecond() {
        final int miniSize = this.getMiniBuffer();
        final int fps = this.getFramesPerSecond();
        // Example: a 1280-byte frame at 25 frames per second gives 32000; a non-positive size or
        // rate gives 0.
        return ( miniSize <= 0 || fps <= 0 ) ? 0 : (miniSize * fps);
    }

    @Override
    public final boolean fillOneSecSilenceFrames(final FileOutputStream fos, final NVAudioCodec aacEnc, final boolean ACC) throws IOException {
        // Bad setup returns false instead of throwing; only IOExceptions from writing reach the
        // caller.
        if(fos == null) {
            this.LOGGER.error("output null !!!");
            return false;
        }

        // The encoder is required only when ACC is true; in raw mode it is never used.
        if( ACC == true && aacEnc == null ) {
            this.LOGGER.error("aac encoder null !!!");
            return false;
        }

        if( this.isValidSampleRate(this.sampleRate) == false || this.isValidChannel(this.channels) == false ) {
            this.LOGGER.warn("unsupported: sampleRate:{}, channels:{}", this.sampleRate, this.channels);
            return false;
        }

        final int miniSize = this.getMiniBuffer();
        final int fps = this.getFramesPerSecond();
        if(miniSize <= 0 || fps <= 0) {
            this.LOGGER.warn("miniSize:{}, fps:{}", miniSize, fps);
            return false;
        }

        final byte[] pcmOfOneFrame = new byte[miniSize];
        Arrays.fill(pcmOfOneFrame, (byte)0);
        // In raw mode this writes fps frames of miniSize bytes each, exactly getBytesPerSecond()
        // bytes.
        for(int f = 0; f < fps; ++f) {
            if(ACC == true) {
                byte[] frameACC = aacEnc.aacEncOneFrame(pcmOfOneFrame);
                // In ACC mode a frame is written only if the encoder returned data, and the bytes
                // written are the encoded frame. Frames the encoder held back
                // are skipped, so less than one second may be written.
                if(frameACC != null && frameACC.length > 0) {
                    fos.write(frameACC);
                    fos.flush();
                }
            } else {
                fos.write(pcmOfOneFrame);
                fos.flush();
            }
        }

        return true;
    }

    protected abstract int getMiniBuffer();

    protected abstract int getFramesPerSecond();

    protected final boolean isValidChannel(int channels) {
        return   channels == 1
              || channels == 2
                ;
    }

    /**
     * Also used by subclasses, which return 0 for unsupported rates.
     */
    protected final boolean isValidSampleRate(int sampleRate) {
        return  sampleRate == 8000
             || sampleRate == 16000
             || sampleRate == 44100
                ;
    }
}
