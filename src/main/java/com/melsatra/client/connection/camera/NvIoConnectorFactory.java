/*
 * Chooses a connector implementation and applies shared socket session settings. create returns
 * the SSL variant built on SSLContextFactory's context, or the plain one. configureDefaultSession
 * enables address reuse and sets a reader idle time. It accepts either a MINA connector or its
 * session config directly.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.ssl.socket.SSLContextFactory;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.transport.socket.DefaultSocketSessionConfig;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoConnectorFactory {

    private static final Logger LOG = LoggerFactory.getLogger(NvIoConnectorFactory.class.getSimpleName());
    private static final int WRITE_TIMEOUT = 8;
    /**
     * Seconds, as MINA's setIdleTime takes them; MINA marks the session reader-idle after this
     * long without incoming data.
     */
    private static final int READ_TIMEOUT = 30;

    public static INvIoConnector create(boolean sslEnabled) {
        return sslEnabled ? new NvIoSSLConnector(SSLContextFactory.getSslContext()) : new NvIoSimpleConnector();
    }

    /**
     * Each missing or wrongly typed piece logs a warning and returns, so a connector whose config
     * is not a DefaultSocketSessionConfig keeps its own settings.
     */
    public static void configureDefaultSession(NioSocketConnector connector) {
        if (connector == null) {
            LOG.warn("ignore without connector");
            return;
        }
        SocketSessionConfig socketSessionConfig = connector.getSessionConfig();
        if (socketSessionConfig == null) {
            LOG.warn("ignore without session config");
            return;
        }
        if (!(socketSessionConfig instanceof DefaultSocketSessionConfig)) {
            LOG.warn("ignore with wrong type: {}", socketSessionConfig.getClass().getSimpleName());
            return;
        }
        configureDefaultSession((DefaultSocketSessionConfig) socketSessionConfig);
    }

    public static void configureDefaultSession(DefaultSocketSessionConfig sessionConfig) {
        if (sessionConfig == null) {
            LOG.warn("ignore without session config");
            return;
        }
        sessionConfig.setReuseAddress(true);
        sessionConfig.setIdleTime(IdleStatus.READER_IDLE, READ_TIMEOUT);
    }
}
