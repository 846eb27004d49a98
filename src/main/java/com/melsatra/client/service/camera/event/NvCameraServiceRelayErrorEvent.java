/*
 * Event reporting an authentication error from the relay, with the specific ENvAuthError attached
 * through withError.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceRelayErrorEvent extends NvCameraServiceEvent{
    private ENvAuthError error;
    public NvCameraServiceRelayErrorEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.RELAY_AUTH_ERROR);
    }

    public NvCameraServiceRelayErrorEvent withError(ENvAuthError error) {
        this.error = error;
        return this;
    }

    /**
     * Null if withError was never called; the event type alone still marks this as a relay auth
     * error.
     */
    public ENvAuthError getError() {
        return error;
    }
}
