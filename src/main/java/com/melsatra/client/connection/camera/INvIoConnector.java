/*
 * Contract for a camera connection: a lifecycle of prepare, connect, close and release, packet
 * writes, and state queries. It also holds the state constants and the default timeout that
 * implementations share.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;

import java.io.IOException;

public interface INvIoConnector {

    /**
     * Lifecycle states in the order a connection passes through them.
     */
    int STATE_INIT = 0;
    int STATE_PREPARED = 1;
    int STATE_CONNECTED = 2;

    /**
     * Milliseconds; used when connect receives a timeout of zero or less.
     */
    int CONNECT_TIMEOUT = 10 * 1000;

    void prepare(String tag, String host, int port, INvIoHandler ioHandler,
                 NvMINACodecFactory codecFactory) throws IllegalArgumentException, IllegalStateException;

    boolean connect(long timeout) throws IOException, IllegalStateException;
    boolean connect() throws IOException, IllegalStateException;
    @Deprecated void close();
    void release();

    void write(NvProtocolPacket packet) throws IOException, IllegalStateException, IllegalArgumentException;
    void write(BasicCMDUnitReq... cmds) throws IOException, IllegalStateException, IllegalArgumentException;
    boolean isConnected();
    String getTag();

    /**
     * Callback that receives a new STATE_ value.
     */
    interface StateListener {

        void onStateChanged(int state);
    }
}
