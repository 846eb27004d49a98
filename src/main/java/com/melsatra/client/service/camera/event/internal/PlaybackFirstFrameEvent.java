/*
 * Carries one firstFramePts value as an internal camera-service event of type
 * INTERNAL_PLAYBACK_FIRST_FRAME. The value is fixed at construction, read through its getter and
 * appended to the parent's toString text, as in ",firstFramePts=1200".
 */
package com.melsatra.client.service.camera.event.internal;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

public class PlaybackFirstFrameEvent extends NvCameraServiceEvent {
    final private long firstFramePts;
    
    public PlaybackFirstFrameEvent(NvCameraServiceConfig config, final long firstFramePts) {
        super(config, ENvCameraServiceEventType.INTERNAL_PLAYBACK_FIRST_FRAME);
        this.firstFramePts = firstFramePts;
    }
    
    public long getFirstFramePts() {
        return firstFramePts;
    }
    @Override
    public String toString() {
        return super.toString() + ",firstFramePts=" + firstFramePts;
    }
}
