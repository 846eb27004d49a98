/*
 * Callbacks through which a connection reports connect events, received and sent packets, lost or
 * failed connections, and errors flagged as fatal or not.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.packet.common.NvProtocolPacket;

public interface INvIoHandler {

    void onConnected(INvIoConnector connector);

    void messageReceived(final NvProtocolPacket message, final INvIoConnector connector) throws Exception;

    void messageSent(final NvProtocolPacket message);

    void exceptionCaught(final Throwable cause, INvIoConnector connector, boolean isFatal);

    void onConnectionLost();

    void onConnectionFailed();
}
