/*
 * Drives one camera connection from login to data delivery. connect checks that the serial is
 * non-empty and exactly 16 characters, then runs the socket's login-and-connect sequence. start
 * launches a worker thread whose loop pulls payloads from the socket's recv and hands each one to
 * the single sink while counting bytes. The loop ends when recv returns null, running is cleared
 * or the thread is interrupted, and then calls disconnect. disconnect closes the socket and
 * notifies the sink. The running, connected, thread and byte-count fields are shared between the
 * caller's thread and the worker.
 */
package com.melsatra.client.service.camera.ii;

import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIITransportChannel {
    private final static Logger LOG  = LoggerFactory.getLogger(NvCameraIITransportChannel.class.getSimpleName());

    private NvCameraServiceConfig config;
    /**
     * Holds one listener at most; addSink replaces it and removeSink clears it whatever argument
     * is passed.
     */
    private NvCameraIITransportSink sink = null;

    private NvCameraIISocketTpl socket;
    /**
     * Copied from the socket at construction, so later changes to the socket's server or serial
     * are not seen here.
     */
    private String address;
    private String user;
    private String serialNumber;
    
    private Thread  thread = null;
    /**
     * Reset to 0 each time a worker thread starts.
     */
    private long    bytesReceived = 0;

    private int port = 0;
    private boolean running = false;
    private boolean connected = false;
    private boolean isInterrupted = false;
    
    public NvCameraIITransportChannel(NvCameraServiceConfig nvCameraServiceConfig, NvCameraIISocketTpl socket) {
        this.config = nvCameraServiceConfig;
        this.socket = socket;
        this.address = socket.getServerHost();
        this.port = socket.getServerPort();
        this.user = socket.getUser();
        this.serialNumber = socket.getSerialNumber();
    }

    public ENvCameraConnectionType getConnectionType() {
        if (null == socket) {
            return ENvCameraConnectionType.UNKNOWN;
        } else {
            return socket.getConnectionType();
        }

    }

    public ENvCameraTaskType getTaskType() {
        // Taken from the service config rather than from the socket.
        return this.config.getTaskType();
    }

    public boolean isConnected() {
        return connected;
    }
    
    public boolean setAudioOn(boolean audioOn) {
        if(socket == null) {
            return false;    
        }

        return socket.setAudioOn(audioOn);
    }

    public boolean connect() {
        try {
            LOG.info("Connecting ({}:{},{}) for {} with {}", address,port, getConnectionType(), serialNumber, user);

            // The serial must be exactly 16 characters; a 15-character serial fails here before
            // any network I/O.
            if (StringUtils.isNullOrEmpty(serialNumber) || serialNumber.length() != 16) {
                LOG.error("invalid serialNumber:{}, {}", serialNumber, getConnectionType());
                return false;
            }

            // Runs the socket's login and connect steps with the serial captured at construction.
            if (!socket.connect(serialNumber)) {
                LOG.info("Unable to connect: {}, {}",  serialNumber, getConnectionType());
                connected = false;
                return false;
            }

            LOG.info("Connected: {}:{}, {}, {}", address,port, getConnectionType(), serialNumber);
            connected = true;
        } catch (Exception e) {
            LOG.warn("Unable to connect to {}:{}, err:{}",  address,port, Throwables.getStackTraceAsString(e));
            // disconnect also notifies the sink of a lost connection, even though this attempt
            // never connected.
            disconnect();
            connected = false;
        }

        return connected;
    }

    /**
     * Order: clear running so the loop stops, interrupt and drop the worker thread, close the
     * socket, then notify the sink. The loop also calls this when it exits.
     */
    public void disconnect() {
        LOG.info("TransportChannel disconnect, socket:{} ", socket.getConnectionType());

        running = false;
        if (null != thread) {
            thread.interrupt();
            thread = null;
        }

        if (null != socket) {
            socket.close();
        }

        if (null != sink) {
            sink.onConnectionLost();
        }
        connected = false;
    }

    protected void runLoop() {
        while (true) {
            // Thread.interrupted clears the interrupt flag as it checks it.
            if (!running || Thread.interrupted()) {
                break;
            }
            byte[] data = socket.recv();
            // Null from recv means the socket read failed, so the loop ends.
            if (data == null) {
                LOG.info("Error occurs, {} closing...", getConnectionType());
                break;
            } else {
                onDataReceived(data);
            }
        }
        // Reached on every loop exit, so the socket is closed and the sink notified whatever the
        // reason for stopping.
        disconnect();
    }

    public void send(final byte[] data) {
        if (null == socket) {
            LOG.info(" TransSckect Can't send on data on an uninitialized channel, please connect it first");
        }

        // A short count or the relay socket's -1 is logged but not reported to the caller.
        int count = socket.send(data);
        if (count != data.length) {
            LOG.info("TransSckect send error");
        }
    }

    /**
     * Does nothing while a live worker is running; otherwise it starts a new one.
     */
    public void start() {
        if (isActive()) {
            return;
        }
        thread = new Thread("Transport-start-"+ System.currentTimeMillis()) {
            @Override
            public void run() {
                // running is set on the worker thread itself, just before the loop starts.
                running = true;
                bytesReceived = 0;
                runLoop();
            }
        };
        thread.start();
    }

    public boolean isActive() {
        // Active only if running is set and a worker thread exists and is alive.
        if (!running || null == thread || !thread.isAlive()) {
            return false;
        }
        return true;
    }

    protected void onDataReceived(byte[] data) {
        if (null != sink) {
            sink.onDataReceived(data, this);
        }
        
        // Counted after the sink callback, on the worker thread.
        bytesReceived += data.length;
    }

    public long getByteReceived() {
        return bytesReceived;
    }

    public void addSink(NvCameraIITransportSink l) {
        sink = l;
    }

    public void removeSink(NvCameraIITransportSink r) {
        sink = null;
    }

    public String getAddress() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }
}
