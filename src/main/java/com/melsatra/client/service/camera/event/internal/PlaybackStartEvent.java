/*
 * Carries one startTime value as an internal camera-service event of type INTERNAL_PLAYBACK_START.
 * The value is fixed at construction, read through its getter and appended to the parent's
 * toString text, as in ",startTime=500".
 */
package com.melsatra.client.service.camera.event.internal;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;

public class PlaybackStartEvent extends NvCameraServiceEvent {
    final private long startTime;
    
    public PlaybackStartEvent(NvCameraServiceConfig config, final long startTime) {
        super(config, ENvCameraServiceEventType.INTERNAL_PLAYBACK_START);
        this.startTime = startTime;
    }
    
    public long getStartTime() {
        return startTime;
    }
    @Override
    public String toString() {
        return super.toString() + ",startTime=" + startTime;
    }
}
