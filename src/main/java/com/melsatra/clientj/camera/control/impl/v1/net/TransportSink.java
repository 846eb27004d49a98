/*
 * Callback for a TransportChannel's received data and connection loss.
 */
package com.melsatra.clientj.camera.control.impl.v1.net;

public interface TransportSink {
    void onDataReceived(byte[] data, TransportChannel channel);
    void onConnectionLost();
}
