package com.melsatra.client.media.mux;

/**
 * Encodes a raw PCM file (AudioConfig's format) into another file; subclasses choose the codec.
 * encodeToFile returns false when reading, encoding or writing failed, so the output is not usable.
 */
abstract class AudioEncoder {
    protected final String rawAudioFile;

    AudioEncoder(final String rawAudioFile) {
        this.rawAudioFile = rawAudioFile;
    }

    public abstract boolean encodeToFile(String outEncodeFile);
}
