package com.melsatra.client.media;

/**
 * JNI front of the native software video decoder (library loaded by NVNative.loadLibs). It
 * decodes H.264, or H.265 after hevcDecInit, into RGB565 pixels.
 */
public class NVVideoCodec {
    /** Handle of the native decoder state; 0 until an init. */
    private long nativeContext;

    /**
     * Pixel arrays for h264DecOneFrame take width * height * 2 bytes, e.g. 640 * 480 * 2 = 614400.
     */
    public native int h264DecInit(int width, int height);

    public native int hevcDecInit(int width, int height);

    /**
     * Decodes one access unit (Annex B) into pixel (width*height*2 bytes); returns a positive
     * number when a picture was written.
     */
    public native int h264DecOneFrame(byte[] data, int length, byte[] pixel);

    public native void h264DecFinish();
}
