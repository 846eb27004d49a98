package com.melsatra.client.media.mux;

/**
 * Encodes a raw PCM file (AudioConfig's format) into another file; subclasses choose the codec.
 */
abstract class AudioEncoder {
    /**
     * Path of the raw PCM input; set once here and read by the subclass when it encodes.
     */
    protected final String rawAudioFile;

    AudioEncoder(final String rawAudioFile) {
        this.rawAudioFile = rawAudioFile;
    }

    public abstract void encodeToFile(String outEncodeFile);
}
