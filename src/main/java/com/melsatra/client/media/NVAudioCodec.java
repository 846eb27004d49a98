package com.melsatra.client.media;

/**
 * JNI front of the native AAC codec (library loaded by NVNative.loadLibs): one decoder and one
 * encoder per instance.
 */
public class NVAudioCodec {
    /**
     * Output of one decoded frame: PCM bytes, or null when the frame gave none.
     */
    public static class AACDecodeResult {
        /**
         * null when the frame gave no PCM; check it before using sampleRate and channels.
         */
        public byte[] data;
        public int sampleRate;
        public int channels;
    }

    /** Handle of the native codec state; 0 until an init. */
    private long nativeContext;

    public native int aacDecInit();

    /**
     * Decodes one ADTS frame into result; returns the PCM bytes written, negative on error.
     */
    public native int aacDecOneFrame(byte[] aac, AACDecodeResult result);

    public native void aacDecFinish();

    /**
     * Scales decoded PCM by the given factor while the volume filter is on.
     */
    public native void aacDecSetVolume(float scale);

    /**
     * The scale from aacDecSetVolume applies only while this is on.
     */
    public native void aacDecSetVolumeFilterEnable(boolean enable);

    public native int aacEncInit(int sampleRate, int channels);

    /**
     * Encodes one frame of 16-bit PCM; an empty array when the encoder holds the input back.
     */
    public native byte[] aacEncOneFrame(byte[] pcm);

    public native void aacEncFinish();
}
