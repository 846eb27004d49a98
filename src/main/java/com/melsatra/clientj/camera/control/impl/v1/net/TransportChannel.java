/*
 * Wraps a NetViewSocket as a receive channel. connect() asks the socket to connect by id, and
 * start() launches one reader thread that loops on socket.recv(). That thread forwards each chunk
 * to the single registered TransportSink and counts the bytes. disconnect() is the shared
 * teardown: it clears the loop flag, interrupts and drops the thread, closes the socket and tells
 * the sink the connection was lost. It runs when connect throws, when recv returns null, and when
 * the loop ends. Address, port and localId are used here only in log messages.
 */
package com.melsatra.clientj.camera.control.impl.v1.net;

import java.util.logging.Logger;

/**
 * The stream channel to Camera.
 *
 */
public class TransportChannel {
    static Logger     LOG             = Logger.getLogger( TransportChannel.class.getName() );
    private String    address         = null;
    private int       port            = 0;
    private String    id              = null;
    private String    localId         = null;
    /**
     * Reset to 0 each time start launches a new reader thread.
     */
    private long      bytesReceived   = 0;

    public NetViewSocket   socket          = null;
    public boolean                 isInterrupted   = false;

    private TransportSink sink = null;
    /**
     * Set to true inside the new thread rather than in start(), so isActive() turns true only once
     * that thread is running.
     */
    private boolean       running = false;
    private Thread        thread  = null;

    public TransportChannel(NetViewSocket socket, String addr, int port, String id, String localId) {
        this.address = addr;
        this.port    = port;
        this.id      = id;
        this.localId = localId;
        this.socket = socket;
    }

    public boolean  connect() {
        boolean res = false;
        LOG.info(String.format("Connecting to %s:%d  for %s with local id %s ", getAddress(), getPort(),  getId(), getLocalId()));

        try {
            if (!socket.connect(getId())) {
                LOG.severe("Unable to connect");
                res = false;
            } else {
                LOG.info("Connected");
                res = true;
            }
        } catch (Exception e) {
            LOG.info(String.format("Unable to connect to %s:%d, reason: %s ", getAddress(), getPort(), e.getMessage()));
            // On an exception, disconnect also closes the socket and notifies the sink.
            disconnect();
            res = false;
        }

        return res;
    }

    public void     disconnect()
    {
        System.out.println("TransportChannel disconnect, socket: " + socket);
        // Clearing the flag first makes runLoop exit at its next check.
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
    }

    protected void  onDataReceived(byte[] data)
    {
        if (sink != null) {
            // The sink sees each chunk before the byte counter is updated.
            sink.onDataReceived(data, this);
        }

        bytesReceived += data.length;
    }

    protected void  runLoop()
    {
        while (running) {
            // The interrupt sent by disconnect stops the loop at the start of the next pass.
            // Thread.interrupted also clears the interrupt flag.
            if (Thread.interrupted()) {
                break;
            }

            byte[] data = socket.recv();
            // A null from recv is treated as a socket error and ends the loop, which leads to
            // disconnect.
            if (null == data) {
                LOG.severe("error happend on socket.. closing..");
                break;
            }

            onDataReceived(data);
        }

        disconnect();
    }

    public void     send(byte[] data)
    {
        if (null == socket) {
            LOG.severe("Can't send on data on an uninitialized channel, please connect it first");
            return;
        }

        // A short send is only logged, with no retry and nothing reported to the caller.
        if (socket.send(data) != data.length)
            LOG.severe("send error");
    }

    /**
     * Starting the channel worker
     */
    public void     start()
    {
        // Start the normal reader thread
        if (!isActive()) {
            thread = new Thread() {
                public void run() {
                    running = true;
                    // Reset stats
                    bytesReceived = 0;
                    runLoop();
                }
            };
            
            thread.start();
        }
    }

    public boolean isActive()
    {
        // True only while the loop flag is set and the reader thread is still alive.
        return running && thread != null && thread.isAlive();
    }

    public long    getByteReceived() { return bytesReceived; }

    public void     addSink(TransportSink newListener)
    {
        // Only one sink is kept, so adding a new one replaces the previous sink.
        sink = newListener;
    }

    public void removeSink(TransportSink listener) {
        // Clears whichever sink is currently set, whatever listener is passed in.
        sink = null;
    }

    public String   getAddress() { return address; }
    public int      getPort()    { return port; }
    public String   getId()      { return id; }
    public String   getLocalId() { return localId; }
}
