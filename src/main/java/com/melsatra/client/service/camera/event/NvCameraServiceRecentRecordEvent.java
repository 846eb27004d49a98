/*
 * Event about recent playback recordings, carrying a next start time, a blocked flag and a
 * message, each set by its own chainable with-method.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceRecentRecordEvent extends NvCameraServiceEvent{
    /**
     * Until their with-methods run, nextStartTime stays 0, blocked stays false and message stays
     * null.
     */
    private long nextStartTime;
    private boolean blocked;
    private String message;
    public NvCameraServiceRecentRecordEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.PLAYBACK_RECENTLY_RECORD);
    }

    public NvCameraServiceRecentRecordEvent withNextStartTime(long nextStartTime) {
        this.nextStartTime = nextStartTime;
        return this;
    }

    public long getNextStartTime() {
        return nextStartTime;
    }

    /**
     * Each with-method here returns this subclass, so they can be chained in any order after the
     * constructor.
     */
    public NvCameraServiceRecentRecordEvent withBlocked(boolean blocked) {
        this.blocked = blocked;
        return this;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public NvCameraServiceRecentRecordEvent withMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }
}
