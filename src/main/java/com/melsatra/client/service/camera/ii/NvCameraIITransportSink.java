package com.melsatra.client.service.camera.ii;

/**
 * Callbacks run on the channel's receive thread. onConnectionLost can also come from any thread
 * that calls disconnect.
 */
public interface NvCameraIITransportSink {
    /**
     * <p>call back when data received</p>
     * @param data
     * @param sender
     */
    void onDataReceived(byte[] data, NvCameraIITransportChannel sender);

    /**
     * <p>call back when connection lost</p>
     */
    void onConnectionLost();
}
