/*
 * Extends the recorder callbacks with start and stop notices for audio and video playback; each
 * start notice carries a success flag.
 */
package com.melsatra.client.player;

public interface NVCameraPlayerCallback extends OnMediaRecorderCallback {
    void onAudioPlayerStart(boolean success);
    void onAudioPlayerStop();
    void onVideoPlayerStart(boolean success);
    void onVideoPlayerStop();
}
