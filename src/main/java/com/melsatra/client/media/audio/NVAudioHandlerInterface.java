/*
 * Contract for an audio handler: set it up with a codec and a callback for recorded audio, feed it
 * timestamped media data, adjust its volume and close it.
 */
package com.melsatra.client.media.audio;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;

public interface NVAudioHandlerInterface {
    void close();
    void init(NVAudioCodec audioCodec, NVAudioHandlerCallback callback) throws VoiceServiceException;
    void onAudioDataSunk(NVTMediaType streamType, byte[] data, long timestamp);
    void handleVolumeAction(boolean up);
    int getAndroidAudioStreamType();
}
