/*
 * Lets a video player component be handed an NVVideoPlayerCallback.
 */
package com.melsatra.client.media.video;

public interface INVVideoPlayer {
    void setCallback(NVVideoPlayerCallback callback);
}
