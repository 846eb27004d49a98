/*
 * Base connector that enforces a three-state lifecycle around transport hooks supplied by
 * subclasses. prepare validates and stores the target and moves INIT to PREPARED. connect moves to
 * CONNECTED on success, close returns to PREPARED, and release returns to INIT from any state. The
 * lifecycle methods synchronize on the instance, while write and isConnected read state without
 * locking. Subclasses can also push state changes through setState.
 */
package com.melsatra.client.connection.camera;

import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AbsNvIoConnector implements INvIoConnector {

    private final static Logger LOG = LoggerFactory.getLogger(AbsNvIoConnector.class.getSimpleName());

    /**
     * Holds one of the INvIoConnector STATE_ constants.
     */
    private int state = STATE_INIT;
    private String tag;
    private String host;
    private int port;

    abstract void doPrepare(INvIoHandler ioHandler, NvMINACodecFactory codecFactory);
    abstract boolean doConnect(String host, int port, long timeout) throws IOException, IllegalStateException;
    abstract void doClose();
    abstract void doRelease(boolean connected);
    abstract void doWrite(NvProtocolPacket packet) throws IOException, IllegalStateException, IllegalArgumentException;

    /**
     * Lets subclasses change state outside the lifecycle methods; NvIoConnectorTpl wires its
     * session handler's listener to this.
     */
    void setState(int state) {
        this.state = state;
    }

    public final String getTag() {
        return String.format(Locale.ENGLISH, "%s(%s:%d)", tag, host, port);
    }

    public final synchronized void prepare(String tag, String host, int port, INvIoHandler ioHandler,
                                           NvMINACodecFactory codecFactory)
            throws IllegalArgumentException, IllegalStateException {
        // Allowed only from INIT, so preparing twice without release throws.
        if (state != STATE_INIT) {
            throw new IllegalStateException("current state: " + state);
        }
        if (StringUtils.isNullOrEmpty(host)) {
            throw new IllegalArgumentException("invalid argument host: " + host);
        }
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("invalid argument port: " + port);
        }
        if (ioHandler == null) {
            throw new IllegalArgumentException("invalid argument handler: " + null);
        }
        if (codecFactory == null) {
            throw new IllegalArgumentException("invalid argument codecFactory: " + null);
        }

        this.tag = tag;
        this.host = host;
        this.port = port;

        // State becomes PREPARED only after doPrepare returns; if it throws, state stays INIT.
        doPrepare(ioHandler, codecFactory);
        this.state = STATE_PREPARED;
    }

    public boolean connect() throws IOException, IllegalStateException {
        // Zero selects the default timeout in connect(long).
        return connect(0L);
    }

    public synchronized boolean connect(long timeout) throws IOException, IllegalStateException {
        if (state != STATE_PREPARED) {
            throw new IllegalStateException("current state: " + state);
        }

        // A non-positive timeout becomes CONNECT_TIMEOUT, so connect(-5) waits up to 10000 ms.
        if (timeout <= 0) {
            timeout = CONNECT_TIMEOUT;
        }

        final boolean result = doConnect(host, port, timeout);
        // State becomes CONNECTED only when doConnect succeeds; a false result or an exception
        // leaves it in PREPARED.
        state = result ? STATE_CONNECTED : STATE_PREPARED;
        return result;
    }

    public final synchronized void close() {
        // Only a connected instance may be closed; any other state throws.
        if (state != STATE_CONNECTED) {
            throw new IllegalStateException("current state: " + state);
        }

        doClose();
        state = STATE_PREPARED;
    }

    public final synchronized void release() {
        // Captured before the state is reset, so doRelease knows whether a live session must be
        // torn down.
        final boolean connected = (state == STATE_CONNECTED);
        doRelease(connected);
        state = STATE_INIT;
    }

    /**
     * Checks state first, then the packet, and only then delegates to doWrite.
     */
    public void write(NvProtocolPacket packet)
            throws IOException, IllegalStateException, IllegalArgumentException {
        if (state != STATE_CONNECTED) {
            LOG.warn("{}: send packet failed when not connected: st={}", getTag(), state);
            throw new IllegalStateException("current state: " + state);
        }
        if (packet == null) {
            LOG.warn("{}: send packet failed with null pkg!", getTag());
            throw new IllegalArgumentException("invalid argument packet: " + packet);
        }
        doWrite(packet);
    }

    public void write(BasicCMDUnitReq... cmds)
            throws IOException, IllegalStateException, IllegalArgumentException {
        // The commands are wrapped into one camera command packet and encoded, so the
        // single-packet checks apply to them too.
        write(NvCameraCommandPacket.wrapCommand(cmds).encode());
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }
}
