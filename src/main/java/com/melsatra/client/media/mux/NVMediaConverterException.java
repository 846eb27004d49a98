package com.melsatra.client.media.mux;

/**
 * A conversion of camera recordings to MP4 that can't go on.
 */
public class NVMediaConverterException extends Exception {
    /**
     * Carries a message only; no cause is chained.
     */
    public NVMediaConverterException(String message) {
        super(message);
    }
}
