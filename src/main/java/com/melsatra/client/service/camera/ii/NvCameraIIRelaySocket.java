/*
 * Gets a relay session and then carries camera data over a relayed TCP connection. A login request
 * goes through the base class's one-shot request/response exchange to the server address. A valid
 * login ack supplies a session id plus a host and port. doConnect then opens a long-lived socket
 * to that host and port and sends a select-channel request with the session id. For non-live tasks
 * it also waits for and decodes the select-channel ack. After that, send and recv wrap and unwrap
 * payloads in type-41 packets on the same streams until close sets the interrupt flag and releases
 * them.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIIRelayLoginAck;
import com.melsatra.client.packet.camera.ii.NvCameraIIRelayLoginReq;
import com.melsatra.client.packet.camera.ii.NvCameraIIRelaySelectChannelAck;
import com.melsatra.client.packet.camera.ii.NvCameraIIRelaySelectChannelReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIRelaySocket extends NvCameraIISocketTpl{
    private final static Logger LOG  = LoggerFactory.getLogger(NvCameraIIRelaySocket.class.getSimpleName());
    /**
     * Timeouts in milliseconds: 10 s to establish the relay connection, and 30 s of silence before
     * a blocking read raises a timeout.
     */
    private final static int SOCKET_CONNECT_TIMEOUT = 10 * 1000;
    private final static int SOCKET_SO_TIMEOUT = 30 * 1000;

    /**
     * The socket and both streams stay null until doConnect opens the relay connection; close
     * tolerates nulls because doSafeClose skips them.
     */
    private Socket socket = null;
    private OutputStream out = null;
    private InputStream in = null;
    private String camIp = null;
    private int camPort = 0;
    /**
     * Session id taken from the login ack and echoed in the select-channel request.
     */
    private int sid = 0;
    /**
     * Set by close and checked once in doConnect before the relay socket is opened; in that case
     * doConnect returns true without creating a socket.
     */
    private boolean interrupt = false;

    public NvCameraIIRelaySocket(NVUserCredential userInfo, 
            NVLocalDeviceNode deviceInfo,
            NvAddressPair devAddr,
            ENvCameraTaskType taskType) {
        // The base class takes both its server and device address from devAddr, so the login
        // exchange goes to devAddr.
        super(userInfo, deviceInfo, devAddr, ENvCameraConnectionType.TCP_TRAN, taskType);
    }
    
    @Override
    NvCameraIIRelayLoginReq createLoginRequest() {
        // Reads the credential and serial fields of the base class; connect() sets the serial
        // before doLogin reaches this.
        final NvCameraIIRelayLoginReq loginReq = new NvCameraIIRelayLoginReq();
        loginReq.username = getUser();
        loginReq.password = getPassword();
        loginReq.cameraId = getSerialNumber();
        loginReq.taskType = getTaskType();
        return loginReq;
    }

    @Override
    NvCameraIIRelayLoginAck doLogin() {
        // The base exchange opens and closes its own short socket and returns null after a send,
        // receive or network failure, having already recorded a result code.
        final NvProtocolPacket pkt = sendAndReceive(createLoginRequest().encode());
        if (pkt == null) {
            LOG.warn("get no response on login");
            return null;
        }
        
        NvCameraIIRelayLoginAck info = null;
        final int headType = pkt.head.getHeadType();
        // Only the login-ack branch with a successful decode returns non-null, so every other
        // branch makes connect() stop before doConnect.
        switch (headType) {
        case 1: // relay error packet
            LOG.warn("II_RELAY_ERROR_PACKET: {}", headType);
            // Records result type 1 and an error code decoded from the packet.
            handleErrorResponse(pkt);
            break;
        case 17: // relay login ack
        	info = new NvCameraIIRelayLoginAck();
            if (info.decode(pkt)) {
                LOG.info("host:{}, sid:{}", info.addr, info.sid);
                // Result type 2, with the decoded ack kept as the returned data.
                setResultType(2);
                setRetData(info);
            } else {
                LOG.warn("get invalid packet on login response: {}", headType);
                setResultType(165);
                // Cleared so the caller sees a failed login rather than a half-decoded ack.
                info = null;
            }
            break;
        case 22: // no relay server available
            LOG.error("NO_RELAY_SERVER_AVAILABLE: {}", headType);
            // The result type is left as it was, either its initial value or whatever an earlier
            // step stored.
            break;
        default:
            setResultType(255);
            break;
        }
        
        return info;
    }

    @Override
    boolean doConnect(NvCameraIILoginAckTpl loginAck) {
        try {
            // connect() passes the object doLogin returned, so this cast holds; any other type
            // would raise ClassCastException, and the catch below turns that into false.
            NvCameraIIRelayLoginAck info = (NvCameraIIRelayLoginAck) loginAck;
            //get camera TCP_TRAN ip and port
            sid = info.sid;
            camIp = info.addr.host;
            camPort = info.addr.port;
            LOG.info("TCP-TRAN got SID:" + sid);

            if (interrupt) {
                return true;
            }
            socket = new Socket();
            final InetSocketAddress endpoint = new InetSocketAddress(camIp, camPort);
            // The read timeout is set before connect so every later read on this socket is
            // bounded.
            socket.setSoTimeout(SOCKET_SO_TIMEOUT);
            socket.connect(endpoint, SOCKET_CONNECT_TIMEOUT);
            out = socket.getOutputStream();
            in = socket.getInputStream();
            //send selectChannel to TCP-TRAN
            NvCameraIIRelaySelectChannelReq selectReq = new NvCameraIIRelaySelectChannelReq();
            selectReq.sid = sid;
            // The select request carries only the session id; the write's boolean result is not
            // examined.
            NvProtocolPacket.write(out, selectReq.encode());
            
            //always true if task type is live
            if(getTaskType() != ENvCameraTaskType.LIVE.getCode()) {
                NvProtocolPacket selectAckPkt = NvProtocolPacket.read(in);
                if (selectAckPkt == null) {
                    return false;
                }
                NvCameraIIRelaySelectChannelAck selectedAck = new NvCameraIIRelaySelectChannelAck();
                // For non-live tasks the connection counts as ready only if the ack packet
                // decodes.
                return selectedAck.decode(selectAckPkt);
            }else {
                return true;
            }
            
        }catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            // Releases whatever was opened before the exception and sets the interrupt flag.
            close();
            return false;
        }
    }

    @Override
    public void close() {
        // Flag first, then input, output and socket; each close is guarded separately, so one
        // failing close does not skip the others.
        interrupt = true;
        doSafeClose(in, LOG);
        doSafeClose(out, LOG);
        doSafeClose(socket, LOG);
    }

    @Override
    public int send(byte[] buff) {
        // Data frame: flag 0, type 41, the caller's bytes as body, with transport encryption
        // applied before writing. Returns the input length on success, for example 1200 for a
        // 1200-byte buffer, or -1 when the write reports failure.
        NvProtocolPacket pkt = new NvProtocolPacket().withEmptyHead();
        pkt.head.setHeadFlag(0);
        // channel data packet
        pkt.head.setHeadType(41);
        pkt.setBody(buff);
        pkt.doTransportEncrypt();
        return NvProtocolPacket.write(out, pkt) ? buff.length : -1;
    }

    @Override
    public byte[] recv() {
        NvProtocolPacket pkt = null;
        // Packets of any type other than 41 are read and dropped. Null from a failed read ends the
        // call, and the transport loop treats that as the connection ending.
        do {
            pkt = NvProtocolPacket.read(in);
            if (pkt == null) {
                return null;
            }
        } while (pkt.head.getHeadType() != 41);
        return pkt.bodyBuf;
    }
    
    
}
