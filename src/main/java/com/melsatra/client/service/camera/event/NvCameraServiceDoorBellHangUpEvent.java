/*
 * Event reporting the outcome of a doorbell hang-up over the relay, filled either from an
 * acknowledgement or from explicit values.
 */
package com.melsatra.client.service.camera.event;

import com.melsatra.client.packet.relay.ENvRelayHangUpResult;
import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageAck;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.NvCameraServiceConfig;

public class NvCameraServiceDoorBellHangUpEvent extends NvCameraServiceEvent{
    private ENvRelayHangUpResult result;
    private boolean success;

    public NvCameraServiceDoorBellHangUpEvent(NvCameraServiceConfig info) {
        super(info, ENvCameraServiceEventType.RELAY_DOORBELL_HANGUP_RESULT);
    }

    /**
     * A null ack changes nothing, leaving result null and success false; otherwise the ack's
     * failureReason and success are copied through the two-argument overload.
     */
    public NvCameraServiceDoorBellHangUpEvent withResult(NvRelayHangUpWithMessageAck ack) {
        if(ack == null) {
            return this;
        }
        return withResult(ack.failureReason, ack.success);
    }

    public NvCameraServiceDoorBellHangUpEvent withResult(ENvRelayHangUpResult result, boolean success) {
        this.result     = result;
        this.success    = success;
        return this;
    }

    public ENvRelayHangUpResult getResult() {
        return result;
    }

    /**
     * False until withResult sets it, so a bare event reads as an unsuccessful hang-up.
     */
    public boolean isSuccess() {
        return success;
    }
}
