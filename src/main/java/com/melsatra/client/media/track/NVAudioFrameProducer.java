/*
 * Produces one second of silent audio into a stream, raw or through an encoder, and reports the
 * matching byte rate.
 */
package com.melsatra.client.media.track;

import com.melsatra.client.media.NVAudioCodec;

import java.io.FileOutputStream;
import java.io.IOException;

public interface NVAudioFrameProducer {
    int getBytesPerSecond();
    boolean fillOneSecSilenceFrames(final FileOutputStream fos, final NVAudioCodec encoder, final boolean ACC) throws IOException;
}
