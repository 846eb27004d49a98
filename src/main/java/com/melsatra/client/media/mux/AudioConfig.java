/*
 * Fixed audio parameters for the encoder: 8 kHz mono at 16 kbit/s.
 */
package com.melsatra.client.media.mux;

public class AudioConfig {
    public final static int BIT_RATE = 16000;
    public final static int SAMPLE_RATE = 8000;
    public final static int CHANNEL_COUNT = 1;
}
