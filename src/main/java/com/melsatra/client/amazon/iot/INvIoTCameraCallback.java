package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;

/**
 * Callback for iot camera requests.
 * @param <Response> Proper response packet.
 */
public interface INvIoTCameraCallback<Response extends NvIoTPacket> {
    /**
     * Called with the response packet type the request was typed for.
     */
    void onIoTCameraCallbackSuccess(Response response);
    /**
     * Called with the failure result reported for the request.
     */
    void onIoTCameraCallbackFailed(NvIoTReturnResult err);
    void onIoTCameraCallbackTimeout();
}
