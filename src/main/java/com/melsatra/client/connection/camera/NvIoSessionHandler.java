/*
 * Connects MINA session events to an INvIoHandler and to an optional INvIoConnector.StateListener
 * for one connection. The session is stored only when sessionOpened fires, and write drops packets
 * until then. Closing runs on a new thread that flushes the session and then waits. The
 * handlerCallback flag, set by close() or release(), decides whether later close and error events
 * still reach the handler. The listener is told 2 when a session opens and 1 when it closes or
 * fails, and received packets are logged, apart from head type 201, before being passed on with
 * the connector.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.service.camera.exception.NvCameraControlException;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.FilterEvent;
import org.apache.mina.filter.ssl.SslEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvIoSessionHandler implements IoHandler {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoSessionHandler.class.getSimpleName());
    private final INvIoConnector connector;
    private final INvIoHandler ioHandler;
    private IoSession ioSession;
    private INvIoConnector.StateListener listener;
    /**
     * Starts true. close() keeps it true and release() sets it false, which stops sessionClosed
     * and exceptionCaught from calling back into ioHandler.
     */
    private boolean handlerCallback = true;

    NvIoSessionHandler(INvIoConnector connector, INvIoHandler ioHandler) {
        this.connector = connector;
        this.ioHandler = ioHandler;
    }

    void release() {
        // Clearing the listener first means the close that follows reports no state changes.
        setListener(null);
        close(false);
    }

    public NvIoSessionHandler setListener(INvIoConnector.StateListener listener) {
        this.listener = listener;
        return this;
    }

    void write(NvProtocolPacket pkt) {
        // ioSession is only set once sessionOpened has run and is reset to null after an async
        // close, so writes outside that window are logged and dropped.
        if (pkt == null || ioSession == null) {
            LOG.warn("{}: invalid args: session:{}, pkt:{}", connector.getTag(),
                    (ioSession == null ? "N" : "Y"),
                    (pkt == null ? "N" : "Y"));
            return;
        }
        ioSession.write(pkt);
    }

    void close() {
        close(true);
    }

    private void close(boolean handle) {
        // Set before the thread starts, so close events that arrive while it runs already see the
        // chosen mode.
        handlerCallback = handle;
        String threadName = connector == null ? "session-close-thread" : connector.getTag();
        // Runs on its own thread so the caller does not block for up to the 10 second flush wait.
        new Thread(() -> doCloseAsync(handle), threadName).start();
    }

    private void doCloseAsync(boolean handler) {
        if (ioSession != null) {
            try {
                // Waits up to 10 seconds for pending writes to flush. Only an interrupt leads to
                // the error report and the forced closeNow below.
                ioSession.closeOnFlush().await(10000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                LOG.error("{}: Close connection timeout.", connector.getTag());
                if (handler) {
                    ioHandler.exceptionCaught(new Exception("Close connection timeout.", e), connector, true);
                }
                ioSession.closeNow();
            }
            // Cleared on both paths, so later write calls are dropped and getIoSession returns
            // null.
            ioSession = null;
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        LOG.info("{}: session created", connector.getTag());
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        LOG.info("{}: session opened, local:{}, remote:{}", connector.getTag(),
                getAddressInfo(session.getLocalAddress()),
                getAddressInfo(session.getRemoteAddress()));

        // The listener is told before ioSession is stored, so getIoSession called from inside the
        // listener still returns the earlier value.
        notifySessionStateChanged(2);
        this.ioSession = session;
        ioHandler.onConnected(connector);
    }

    private String getAddressInfo(SocketAddress address) {
        return address == null ? null : address.toString();
    }

    @Override
    public void event(IoSession session, FilterEvent event) {
        // SSL events are logged by name, and anything else, including null, by its class name.
        if (event == null || !(event instanceof SslEvent)) {
            LOG.info("{}: session event:{}", (connector == null ? "null" : connector.getTag()),
                    (event == null ? "null" : event.getClass().getSimpleName()));
        } else {
            LOG.info("{}: session event:{}", (connector != null ? connector.getTag() : "null"),
                    ((SslEvent) event).name());
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        LOG.warn("{}: session closed", connector.getTag());
        notifySessionStateChanged(1);
        // Fires for remote and local closes alike. After release() the handler is not told.
        if (handlerCallback) {
            ioHandler.onConnectionLost();
        }
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        LOG.info("{}: session idle", connector.getTag());
        // Idle is reported as an IOException with the flag false, even after release(), and the
        // session is left open here.
        ioHandler.exceptionCaught(new IOException("Idle with status: " + status), connector, false);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        LOG.debug("{}: session:{}, err:{}", connector.getTag(),
                (session == null ? "N" : "Y"),
                Throwables.getStackTraceAsString(cause));
        // The listener gets 1 here and can get it again from sessionClosed once closeNow below
        // takes effect.
        notifySessionStateChanged(1);

        if (handlerCallback) {
            // A camera control exception counts as a failed connection, and any other cause goes
            // to the handler's general error path.
            if (cause instanceof NvCameraControlException) {
                ioHandler.onConnectionFailed();
            } else {
                ioHandler.exceptionCaught(cause, connector, false);
            }
        }
        if (session != null) {
            try {
                session.closeNow();
            } catch (Exception e) {
                LOG.error("{}: {}", connector.getTag(), Throwables.getStackTraceAsString(e));
            }
        }
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        if (message == null) {
            LOG.warn("{}: skip null message!", connector.getTag());
            return;
        }
        // The cast relies on the codec filter emitting NvProtocolPacket objects.
        NvProtocolPacket pkt = (NvProtocolPacket) message;
        logPacketInfo(pkt);
        ioHandler.messageReceived(pkt, connector);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        ioHandler.messageSent((NvProtocolPacket) message);
    }

    @Override
    public void inputClosed(IoSession session) throws Exception {
        LOG.info("{}: input closed", connector.getTag());
        // Closing makes MINA fire sessionClosed, which notifies the listener and, unless released,
        // the handler.
        session.closeNow();
    }

    private void logPacketInfo(NvProtocolPacket pkt) {
        int headType = -1;
        try {
            if (pkt.head != null) { headType = pkt.head.getHeadType(); }
            // Head type 201 is never logged. With no head, headType stays -1 and the body is still
            // logged.
            if (201 == headType) { return; }
            if (pkt.bodyBuf != null) {
                // Body bytes become text with the platform default charset. Failures here are only
                // logged, so messageReceived still dispatches the packet.
                LOG.warn("{}: messageRecv: type={}, body={}", connector.getTag(), headType, new String(pkt.bodyBuf));
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public IoSession getIoSession() {
        return ioSession;
    }

    private void notifySessionStateChanged(int state) {
        // Read into a local once, so a setListener(null) from another thread between the check and
        // the call cannot cause a NullPointerException.
        INvIoConnector.StateListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
