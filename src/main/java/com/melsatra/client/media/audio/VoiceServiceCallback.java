package com.melsatra.client.media.audio;

public interface VoiceServiceCallback {
    /**
     * Called when a chunk of PCM data has been recorded.
     * @param pcm   chunk of the pcm data.
     */
    void onChunkRec(byte[] pcm);

    /**
     * Called when the service is released.
     */
    void onServiceRelease();
}
