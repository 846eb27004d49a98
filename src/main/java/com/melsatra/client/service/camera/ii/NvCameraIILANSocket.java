/*
 * Connects to a camera over TCP on the local network through a transfer server. A login request
 * built from the user credential and device node goes out through the parent's sendAndReceive, and
 * an accepted ack carries a sid and the server's host and port. doConnect takes that ack, opens a
 * TCP socket to the address and writes the sid as its first bytes. After that, send and recv move
 * payloads wrapped in head-type 41 packets. The socket, its two streams and the interrupt flag are
 * shared between doConnect, the data methods and close.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIILANLoginAck;
import com.melsatra.client.packet.camera.ii.NvCameraIILANLoginReq;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NetviewType;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIILANSocket extends NvCameraIISocketTpl {
    final static private Logger LOG = LoggerFactory.getLogger(NvCameraIILANSocket.class.getSimpleName());
    /**
     * Connecting waits at most 5000 ms, and each blocking read on the connected socket gives up
     * after 30000 ms.
     */
    static private final int SOCKET_CONNECT_TIMEOUT = 5000;
    static private final int SOCKET_SO_TIMEOUT = 30000;

    private Socket       socket        = null;
    private OutputStream outputStream  = null;
    private InputStream  inputStream   = null;
    private String       deviceHost    = null;
    private int          devicePort    = 0;
    private int          sid           = 0;
    /**
     * Set by close; any doConnect that runs afterwards returns before opening a socket.
     */
    private boolean      interrupt     = false;

    public NvCameraIILANSocket(NVUserCredential userCredential, NVLocalDeviceNode localDeviceNode, NvAddressPair deviceAddress, ENvCameraTaskType taskType) {
        super(userCredential, localDeviceNode, deviceAddress, ENvCameraConnectionType.TCP_LAN, taskType);
    }

    @Override
    NvCameraIILANLoginReq createLoginRequest() {
        NvCameraIILANLoginReq request = new NvCameraIILANLoginReq();
        request.username = getUser();
        request.password = getPassword();
        request.cameraId = getSerialNumber();
        request.taskType = getTaskType();
        return request;
    }

    /**
     * Returns the decoded ack only for a head-type 15 reply that decodes, and also records result
     * type 2 and the ack for the parent. A null reply returns null without setting a result type.
     * Type 1 goes to handleErrorResponse, a failed decode sets 165, and any other type sets 255.
     */
    @Override
    NvCameraIILANLoginAck doLogin() {
        NvCameraIILANLoginAck ack = null;
        NvProtocolPacket contentBuf = createLoginRequest().encode();
        NvProtocolPacket retPack = this.sendAndReceive(contentBuf);
        if (retPack == null) {
            // send timeout
            return ack;
        }
        if (retPack.head.getHeadType() == 15) {
            NvCameraIILANLoginAck decodedAck = new NvCameraIILANLoginAck();
            if (decodedAck.decode(retPack)) {
                this.setResultType(2); // ACK_OK
                this.setRetData(decodedAck);
                ack = decodedAck;
            } else {
                this.setResultType(165); // login ack decode error
            }
        } else if (retPack.head.getHeadType() == 1) {
            this.handleErrorResponse(retPack);
        } else {
            this.setResultType(255); // unknown ack code
        }
        return ack;
    }

    /**
     * Expects the ack that doLogin returned; a different ack type fails the cast and is caught
     * below as false. If close already ran, it returns true without opening a socket.
     */
    @Override
    boolean doConnect(NvCameraIILoginAckTpl loginAck) {
        try {
            NvCameraIILANLoginAck ack = (NvCameraIILANLoginAck)loginAck;
            sid = ack.sid;
            deviceHost = ack.addr.host;
            devicePort = ack.addr.port;

            LOG.info("TCP-LAN app server got SID:" + sid + " tran server IP:" + deviceHost + " port:" + devicePort);
    
            if (interrupt) {
                return true;
            }
    
            InetSocketAddress addr = null;
    
            try {
                addr = new InetSocketAddress(deviceHost, devicePort);
                LOG.debug("create socket: {}:{}", deviceHost, devicePort);

                socket = new Socket();
                socket.setSoTimeout(SOCKET_SO_TIMEOUT); // read block timeout
                socket.connect(addr, SOCKET_CONNECT_TIMEOUT);
            } catch (Exception e) {
                LOG.warn(Throwables.getStackTraceAsString(e));
                this.close();
                return false;
            }
    
            // Streams are taken only after connect succeeds, and the sid written next is the first
            // data the server receives on this connection.
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
    
            // send sid
            outputStream.write(NetviewType.int2byte(sid));
        } catch(Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            return false;
        }
        return true;
    }

    /**
     * Wraps the payload in a packet with flag 0 and head type 41, the same type recv accepts.
     * Returns the payload length when the write succeeds and -1 otherwise.
     */
    @Override
    public int send(byte[] buff) {
        NvProtocolPacket packet = new NvProtocolPacket().withEmptyHead();
        packet.head.setHeadFlag(0);
        packet.head.setHeadType(41);
        packet.setBody(buff);
        return NvProtocolPacket.write(outputStream, packet)? buff.length : -1;
    }

    /**
     * Reads whole packets and discards any whose head type is not 41, returning the body of the
     * first data packet. A null from read ends the loop and returns null.
     */
    @Override
    public byte[] recv() {
        // skip packets until a data packet arrives
        while(true) {
            NvProtocolPacket packet = NvProtocolPacket.read(inputStream);
            if (null == packet) {
                return null;    
            }
            if (packet.head.getHeadType() == 41) {
                return packet.bodyBuf;
            }
        }
    }
    
    /**
     * Sets interrupt before closing anything. Then the input stream, output stream and socket are
     * closed in that order through doSafeClose, and fields still null are passed as they are.
     */
    @Override
    public void close() {
        LOG.info("close socket: in:{}, out:{}, socket:{}", inputStream, outputStream, socket);

        interrupt = true;
        
        doSafeClose(inputStream,    LOG);
        doSafeClose(outputStream,   LOG);
        doSafeClose(socket,         LOG);
        
    }
}
