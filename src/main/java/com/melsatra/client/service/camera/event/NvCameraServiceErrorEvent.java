/*
 * Event carrying a camera control error reported as camera feedback; the error is set by chaining
 * withError after construction.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;

public class NvCameraServiceErrorEvent extends NvCameraServiceEvent {
    private ENvCameraControlError error;
    public NvCameraServiceErrorEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR);
    }

    public NvCameraServiceErrorEvent withError(ENvCameraControlError error) {
        this.error = error;
        return this;
    }

    /**
     * Null if withError was never called or was given null.
     */
    public ENvCameraControlError getError() {
        return error;
    }
}
