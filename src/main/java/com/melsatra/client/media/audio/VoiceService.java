/*
 * Base type for a voice engine that records and plays PCM. init starts it, setPlayData queues
 * playback and release ends it; subclasses report recorded chunks through the protected callback.
 * NVAudioHandlerV2 creates one service per init.
 */
package com.melsatra.client.media.audio;

import com.melsatra.client.media.NVAudioCodec;

public abstract class VoiceService {
    public static final int CHANNEL_TYPE_MONO = 1;
    public static final int CHANNEL_TYPE_STEREO = 2;

    protected VoiceServiceCallback callback;

    public abstract void init() throws VoiceServiceException;
    public abstract void release();
    public abstract void reset();
    public abstract void setMicMute(boolean mute);
    public abstract boolean isMicMute();
    public abstract int setPlayData(byte[] pcm, int length);
    public abstract void handleVolumeAction(NVAudioCodec codec, boolean isUp);

    public void setCallback(VoiceServiceCallback callback) {
        this.callback = callback;
    }
}
