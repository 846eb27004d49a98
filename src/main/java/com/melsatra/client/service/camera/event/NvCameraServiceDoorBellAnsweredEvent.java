/*
 * Event raised when a relayed doorbell call is answered, optionally carrying a message attached by
 * chaining withMessage.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceDoorBellAnsweredEvent extends NvCameraServiceEvent{
    private String message;
    public NvCameraServiceDoorBellAnsweredEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.RELAY_DOORBELL_ANSWERED);
    }


    public NvCameraServiceDoorBellAnsweredEvent withMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Null unless withMessage was called after construction.
     */
    public String getMessage() {
        return message;
    }
}
