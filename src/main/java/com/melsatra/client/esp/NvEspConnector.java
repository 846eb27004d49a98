/*
 * Manages one client TCP connection to a device using Apache MINA, moving each NvEspProtocolPacket
 * through NvEspEncoder and NvEspDecoder. The constructor checks host and port and builds the
 * connector. connect() then opens the session, write() queues packets, and close() or closeAsync()
 * ends the session. MINA I/O events arrive on an anonymous IoHandler, which records the session,
 * drops packets that fail the CRC check and forwards the rest to optional callbacks. A single
 * state field moves only forward from prepared to connected to disconnected, so each instance
 * serves one connection and cannot be reconnected.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.ssl.SslEvent;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvEspConnector {
    public interface OnSessionCreatedHandler {
        void onSessionCreated();
    }

    public interface OnErrorHandler {
        void onError(Throwable throwable);
    }

    public interface OnPacketReceivedHandler {
        void onPacketReceived(final NvEspProtocolPacket packet);
    }

    public interface OnCloseHandler {
        void onClose();
    }

    private static final Logger LOG = LoggerFactory.getLogger(NvEspConnector.class.getSimpleName());
    /**
     * The lifecycle states only advance: connect() moves prepared to connected, and close() or
     * closeAsync() moves connected to disconnected.
     */
    private static final int STATE_PREPARED = 1;
    private static final int STATE_CONNECTED = 2;
    private static final int STATE_DISCONNECTED = 3;
    /**
     * Milliseconds; it serves as the default connect timeout and also as the wait bound when a
     * session is closed.
     */
    private static final int CONNECT_TIMEOUT = 10000;

    private NioSocketConnector connector;
    /**
     * Set by the sessionCreated callback and cleared by closeSession(); write() and isConnected()
     * depend on it.
     */
    private IoSession ioSession;
    private String tag;
    private String host;
    private int port;
    private int state = STATE_PREPARED;
    private OnSessionCreatedHandler onSessionCreatedHandler;
    private OnErrorHandler onErrorHandler;
    private OnPacketReceivedHandler onPacketReceivedHandler;
    private OnCloseHandler onCloseHandler;
    private IoHandler handler;

    /**
     * Runs prepare() at once, so an empty host or an out-of-range port fails construction with
     * IllegalArgumentException.
     */
    public NvEspConnector(String tag, String host, int port) {
        this.tag = tag;
        this.host = host;
        this.port = port;
        prepare();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * Used as the log prefix; for example, tag "ota" with host "dev" and port 8080 gives
     * "ota(dev:8080)".
     */
    public String getTag() {
        return String.format("%s(%s:%d)", tag, host, port);
    }

    /**
     * Each setter returns this so calls can be chained; every callback may stay null, and the
     * handler checks for null before each call.
     */
    public NvEspConnector setOnSessionCreatedHandler(OnSessionCreatedHandler onSessionCreatedHandler) {
        this.onSessionCreatedHandler = onSessionCreatedHandler;
        return this;
    }

    public NvEspConnector setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
        return this;
    }

    public NvEspConnector setOnPacketReceivedHandler(OnPacketReceivedHandler onPacketReceivedHandler) {
        this.onPacketReceivedHandler = onPacketReceivedHandler;
        return this;
    }

    public NvEspConnector setOnCloseHandler(OnCloseHandler onCloseHandler) {
        this.onCloseHandler = onCloseHandler;
        return this;
    }

    /**
     * Validates the address, then builds the connector, applies the socket options and attaches
     * the I/O handler. Ports 1 to 65535 are accepted, so 0 and 65536 both throw.
     */
    private void prepare() {
        if (StringUtils.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("invalid argument host: " + host);
        }
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("invalid argument port: " + port);
        }

        // createConnector() is protected so subclasses can supply their own connector; the options
        // below are applied to whatever it returns.
        connector = createConnector();
        connector.getSessionConfig().setKeepAlive(true);
        connector.getSessionConfig().setReuseAddress(true);
        // The linger value is in seconds, so closing the socket may block for up to 10 seconds
        // while unsent data drains.
        connector.getSessionConfig().setSoLinger(10);
        handler = new IoHandler() {
            @Override
            public void event(IoSession ioSession, FilterEvent filterEvent) {
                // SSL events are logged by their enum name and any other event by its class name;
                // a null event is logged as "null".
                if (filterEvent != null && filterEvent instanceof SslEvent) {
                    LOG.info("{}: session event:{}", connector == null ? "null" : tag, ((SslEvent) filterEvent).name());
                } else {
                    LOG.info("{}: session event:{}", connector == null ? "null" : tag,
                            filterEvent == null ? "null" : filterEvent.getClass().getSimpleName());
                }
            }

            @Override
            public void sessionCreated(IoSession session) throws Exception {
                LOG.warn("{}: session created", tag);
                // Storing the session here is what lets write() send packets and isConnected()
                // report true.
                ioSession = session;
                if (onSessionCreatedHandler != null) {
                    onSessionCreatedHandler.onSessionCreated();
                }
            }

            @Override
            public void sessionOpened(IoSession session) throws Exception {
                LOG.warn("{}: session opened", tag);
            }

            @Override
            public void sessionClosed(IoSession session) throws Exception {
                LOG.warn("{}: session closed", tag);
                if (onCloseHandler != null) {
                    onCloseHandler.onClose();
                }
            }

            @Override
            public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
                LOG.warn("{}: session idle", tag);
            }

            @Override
            public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
                LOG.warn("{}: exception caught, {}", tag, cause.getMessage());
                if (onErrorHandler != null) {
                    onErrorHandler.onError(cause);
                }
                closeAsync();
            }

            @Override
            public void messageReceived(IoSession session, Object message) throws Exception {
                // The cast holds because the codec filter's decoder only emits NvEspProtocolPacket
                // objects.
                NvEspProtocolPacket pkt = (NvEspProtocolPacket) message;
                int msgType = pkt.head.getHeadType();
                int msgLen = pkt.head.getPayloadSize();
                LOG.info("{}: message received, type: {}, len: {}", tag, NvEspNetConstant.getTypeName(msgType), msgLen);
                // A packet whose CRC does not match is logged with the remote and local values and
                // then discarded; the packet callback never sees it.
                if (!pkt.verifyCrc()) {
                    LOG.warn("crc verify failed. remote: {}, local: {}", pkt.head.getHeadCrc(),
                            pkt.calculateCrc(pkt.bodyBuf));
                    return;
                }
                if (onPacketReceivedHandler != null) {
                    onPacketReceivedHandler.onPacketReceived(pkt);
                }
            }

            @Override
            public void messageSent(IoSession session, Object message) throws Exception {
                NvEspProtocolPacket pkt = (NvEspProtocolPacket) message;
                int msgType = pkt.head.getHeadType();
                int msgLen = pkt.head.getPayloadSize();
                LOG.info("{}: message sent, type: {}, len: {}", tag, NvEspNetConstant.getTypeName(msgType), msgLen);
            }

            @Override
            public void inputClosed(IoSession session) throws Exception {
                LOG.info("{}: input closed", tag);
            }
        };
        connector.setHandler(handler);
    }

    protected NioSocketConnector createConnector() {
        // One I/O processor thread handles every event for this connector, so callbacks run one
        // after another.
        NioSocketConnector connector = new NioSocketConnector(1);
        // The factory returns a new encoder and decoder each time MINA asks, so no codec state is
        // shared.
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProtocolCodecFactory() {
            @Override
            public ProtocolEncoder getEncoder(IoSession session) throws Exception {
                return new NvEspEncoder();
            }

            @Override
            public ProtocolDecoder getDecoder(IoSession session) throws Exception {
                return new NvEspDecoder();
            }
        }));
        return connector;
    }

    public void connect() throws IOException, IllegalStateException {
        connect(CONNECT_TIMEOUT);
    }

    /**
     * Synchronized and valid only from the prepared state. A timeout of 0 or less falls back to
     * 10000 ms, so connect(0) waits up to 10 seconds.
     */
    public synchronized void connect(long timeout) throws IOException, IllegalStateException {
        if (state != STATE_PREPARED) {
            throw new IllegalStateException("current state: " + state);
        }
        if (timeout <= 0) {
            timeout = CONNECT_TIMEOUT;
        }
        connector.setConnectTimeoutMillis(timeout);
        ConnectFuture connectFuture;
        try {
            connectFuture = connector.connect(new InetSocketAddress(host, port));
            try {
                // The wait is bounded by the same timeout given to the connector; an interrupt
                // during the wait becomes an IOException.
                connectFuture.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Connection timeout. err:{}", getTag(), Throwables.getStackTraceAsString(e));
                throw new IOException("Connection timeout.", e);
            }

            // Fails if the future has not finished in time, or if it finished without a
            // connection; the exception is logged, and the connector is disposed before throwing.
            if (!connectFuture.isDone() || !connectFuture.isConnected()) {
                LOG.warn("{}: Failed to connect. done:{}, connected: {}, exception: {}", getTag(), connectFuture.isDone(),
                        connectFuture.isConnected(), Throwables.getStackTraceAsString(connectFuture.getException()));
                connector.dispose();
                throw new IOException("Connection timeout.");
            }
        } catch (Exception e) {
            LOG.error("{}: Failed to connect.", getTag());
            connector.dispose();
            throw new IOException("Connection failed.", e);
        }
        LOG.info("{}: Connection isConnected.", getTag());
        // The state changes only after the future reports connected, so a failed connect never
        // reaches the connected state.
        state = STATE_CONNECTED;
    }

    /**
     * Marks the state disconnected at once, so later write() or close() calls throw right away.
     * The blocking flush-and-dispose work then runs on a new thread, and the caller returns
     * immediately.
     */
    public synchronized void closeAsync() {
        if (state != STATE_CONNECTED) {
            throw new IllegalStateException("current state: " + state);
        }
        state = STATE_DISCONNECTED;
        new Thread(() -> {
            closeSession();
            if (connector != null) {
                connector.dispose();
                connector = null;
            }
        }).start();
    }

    /**
     * Blocking form of closeAsync(); it can wait up to CONNECT_TIMEOUT for queued writes to flush
     * before disposing the connector.
     */
    public synchronized void close() {
        if (state != STATE_CONNECTED) {
            throw new IllegalStateException("current state: " + state);
        }
        state = STATE_DISCONNECTED;
        closeSession();
        if (connector != null) {
            connector.dispose();
            connector = null;
        }
    }

    /**
     * closeOnFlush lets queued packets go out before closing; if the wait is interrupted, the
     * session is closed immediately instead.
     */
    private void closeSession() {
        if (ioSession != null) {
            try {
                ioSession.closeOnFlush().await(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Close connection timeout.", tag);
                ioSession.closeNow();
            }
            ioSession = null;
        }
    }

    /**
     * Not synchronized; it checks the state, then rejects null. The write is queued by MINA and
     * completes asynchronously, so returning here does not mean the packet was sent.
     */
    public void write(NvEspProtocolPacket packet) throws IllegalStateException, IllegalArgumentException {
        if (state != STATE_CONNECTED) {
            LOG.warn("{}: send packet failed when not connected: st={}", getTag(), state);
            throw new IllegalStateException("current state: " + state);
        }
        if (packet == null) {
            LOG.warn("{}: send packet failed with null pkg!", getTag());
            throw new IllegalArgumentException("invalid argument packet: " + packet);
        }
        ioSession.write(packet);
    }

    public boolean isConnected() {
        // All three conditions must hold, so this returns false between sessionClosed and a later
        // close() even while the state still reads connected.
        return state == STATE_CONNECTED && ioSession != null && ioSession.isConnected();
    }
}
