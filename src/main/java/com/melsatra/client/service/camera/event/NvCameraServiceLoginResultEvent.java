/*
 * Event carrying the relay's answer to a client login, built with the login-result event type and
 * the config's connection details.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceLoginResultEvent extends NvCameraServiceEvent{
    private ENvRelayClientLoginResult result;
    public NvCameraServiceLoginResultEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.CAMERA_RELAY_LOGIN_RESULT);
    }

    public NvCameraServiceLoginResultEvent withResult(ENvRelayClientLoginResult result) {
        this.result = result;
        return this;
    }

    /**
     * Null until withResult is called with a result; the event type alone still marks this as a
     * login result.
     */
    public ENvRelayClientLoginResult getResult() {
        return result;
    }
}
