/*
 * Implements the transport hooks on a MINA NioSocketConnector that the subclass builds in
 * createConnector. doPrepare creates the connector and a new session handler, and routes the
 * handler's state reports into setState. doConnect waits on the connect future. doClose, doRelease
 * and doWrite delegate to the session handler, and doRelease also disposes the connector.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvIoConnectorTpl extends AbsNvIoConnector {
    private final static Logger LOG = LoggerFactory.getLogger(NvIoConnectorTpl.class.getSimpleName());

    private NioSocketConnector connector;
    private NvIoSessionHandler sessionHandler;

    abstract protected NioSocketConnector createConnector(NvMINACodecFactory codecFactory);

    void doPrepare(INvIoHandler ioHandler, NvMINACodecFactory codecFactory) {
        // The handler left from an earlier prepare is detached from the field before it is
        // released.
        NvIoSessionHandler oldHandler = sessionHandler;
        sessionHandler = null;
        if (oldHandler != null) {
            oldHandler.release();
        }
        connector = createConnector(codecFactory);
        // A configuration failure is only logged, so prepare still completes.
        try {
            NvIoConnectorFactory.configureDefaultSession(connector);
        } catch (Exception e) {
            LOG.error("{}: err:{}", getTag(), Throwables.getStackTraceAsString(e));
        }
        sessionHandler = new NvIoSessionHandler(this, ioHandler);
        // Session events update the base class's state directly.
        sessionHandler.setListener(this::setState);
        connector.setHandler(sessionHandler);
    }

    boolean doConnect(String host, int port, long timeout) throws IOException, IllegalStateException {
        // One timeout value serves both MINA's connect timeout and the wait below.
        connector.setConnectTimeoutMillis(timeout);

        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
            try {
                // await returns when the timeout expires even if the attempt is unfinished; the
                // checks below decide the result.
                future.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Connection timeout. err:{}", getTag(), Throwables.getStackTraceAsString(e));
                throw new IOException("Connection timeout.", e);
            }
            // Success needs the future both done and connected. Otherwise the connector is
            // disposed and the session handler receives a LOCAL_OP_FAILED exception before false
            // is returned.
            if (future.isDone() && future.isConnected()) {
                LOG.info("{}: Connection isConnected.", getTag());
                return true;
            } else {
                LOG.warn("{}: Failed to connect. done:{}, connected: {}", getTag(),
                        future.isDone(), future.isConnected());
                connector.dispose();
                sessionHandler.exceptionCaught(sessionHandler.getIoSession(),
                        new NvCameraControlException(ENvCameraControlError.LOCAL_OP_FAILED));
                return false;
            }
        } catch (Exception e) {
            LOG.error("{}: Failed to connect: {}", getTag(), Throwables.getStackTraceAsString(e));
            connector.dispose();
            throw new IOException(String.format(Locale.ENGLISH, "Connection failed, remote:%s, %d", host, port), e);
        }
    }

    void doClose() {
        NvIoSessionHandler sessionHandler = this.sessionHandler;
        if (sessionHandler != null) {
            sessionHandler.close();
        }
    }

    void doRelease(boolean connected) {
        // The session handler is released only for a connection that was live; the connector is
        // always disposed and cleared.
        if (connected) {
            NvIoSessionHandler sessionHandler = this.sessionHandler;
            if (sessionHandler != null) {
                sessionHandler.release();
            }
        }
        NioSocketConnector connector = this.connector;
        if (connector != null) {
            connector.dispose();
            this.connector = null;
        }
    }

    void doWrite(NvProtocolPacket packet) throws IOException, IllegalStateException, IllegalArgumentException {
        // The base write has already checked state and null before this runs.
        sessionHandler.write(packet);
    }
}
