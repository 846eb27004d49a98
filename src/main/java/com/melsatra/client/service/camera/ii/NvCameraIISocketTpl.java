/*
 * Base for camera connections. It holds the credentials, the device serial, the server address and
 * a shared result state made of a result type, error code and result data. connect(serial) runs a
 * fixed sequence: store the serial, let the subclass log in (normally through one of the one-shot
 * exchange helpers here), then let the subclass connect using the returned ack. Exchange failures
 * record numeric result codes instead of throwing. Subclasses provide send, recv and close for the
 * data phase. setAudioOn reuses the same one-shot exchange.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIIAudioControlReq;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginReqTpl;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.NvMasterErrorResponse;
import com.melsatra.client.packet.rest.business.util.BusinessConstants;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvCameraIISocketTpl {
    private final static Logger LOG  = LoggerFactory.getLogger(NvCameraIISocketTpl.class.getSimpleName());
    private final static int SOCKET_CONNECT_TIMEOUT = 10 * 1000;
    /**
     * Read timeout of 30 s, applied to each plain one-shot exchange.
     */
    private final static int SOCKET_READ_TIMEOUT = 30 *  1000;
    /**
     * The device and server pairs start from the same devAddr. Only the server pair has setters,
     * so the device pair keeps the original address after a redirect.
     */
    private String deviceHost;
    private int devicePort = 0;
    private String serverHost;
    private int serverPort = 0;
    private String user;
    private String password;
    private String serialNumber;
    /**
     * Starts as the ordinal of OK and is overwritten by failed exchanges, error responses and
     * subclass outcomes.
     */
    private int retType = ENvReturnResult.OK.ordinal();
    private Object retData;
    /**
     * Stays -1 until an error response has been handled.
     */
    private int errCode = -1;
    private int taskType = 0;
    private int headType = 0;
    private ENvCameraConnectionType connectionType;
    
    public NvCameraIISocketTpl(NVUserCredential userInfo, 
                                NVLocalDeviceNode deviceInfo,
                                NvAddressPair devAddr,
                                ENvCameraConnectionType connectionType,
                                ENvCameraTaskType taskType){
    	
        this.connectionType = connectionType;
        this.user = userInfo.getUserName();
        // The credential's token is what gets sent as the password.
        this.password = userInfo.getToken();
        this.serialNumber = deviceInfo.getSerialNumber();
        this.deviceHost = devAddr.host;
        this.devicePort = devAddr.port;
        this.serverHost = devAddr.host;
        this.serverPort = devAddr.port;
        // Stored as the enum's integer code; subclasses compare it against codes such as LIVE's.
        this.taskType = taskType.getCode();
    }
    public ENvCameraConnectionType getConnectionType() {
        return connectionType;
    }
    
    public int getTaskType() {
        return taskType;
    }

    public String getDeviceHost() {
        return deviceHost;
    }
    public int getDevicePort() {
        return devicePort;
    }
    public void setSerialNumber(String info) {
        this.serialNumber = info;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setServerHost(String host) {
        this.serverHost = host;
    }

    public String getServerHost() {
        return serverHost;
    }
    
    public void setServerPort(int port) {
        this.serverPort = port;
    }
    
    public int getServerPort() {
        return serverPort;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setResultType(int type) {
        this.retType = type;
    }

    public void setRetData(Object data) {
        this.retData = data;
    }

    /**
     * The serial must be set before doLogin because the login request reads it. The method returns
     * false when login yields null, and otherwise returns whatever doConnect reports.
     */
    public boolean connect(String serialNumber) {
        setSerialNumber(serialNumber);

        NvCameraIILoginAckTpl loginInfo = doLogin();
        if (loginInfo == null) {
            return false;
        }
        return doConnect(loginInfo);
    }

    /**
     * Each call opens a fresh plain socket to the current server host and port, writes one packet,
     * reads one reply and closes the socket in finally, including on the early returns. It returns
     * null for a null packet (result type untouched), a failed write (161), a failed read (162) or
     * any exception (164).
     */
    NvProtocolPacket sendAndReceive(NvProtocolPacket pkt) {
        if (pkt == null) {
            return null;
        }
        Socket socket = null;
        NvProtocolPacket recv = null;
        try {
            // A packet with a null body throws here, inside the try, and ends as result type 164.
            LOG.info("Request: {} bytes, socket({}:{}, {}) to get ticket info", pkt.bodyBuf.length, serverHost ,serverPort, connectionType);
            socket = new Socket();
            InetSocketAddress endpoint = new InetSocketAddress(serverHost, serverPort);
            // The timeout is set before connecting so the single reply read cannot block longer
            // than 30 s.
            socket.setSoTimeout(SOCKET_READ_TIMEOUT);
            socket.connect(endpoint , SOCKET_CONNECT_TIMEOUT);
            if (!NvProtocolPacket.write(socket.getOutputStream(), pkt)) {
                this.retType = 161;
                LOG.warn("Login MasterSvr error:{}, LOCAL_ERR_SEND_FAILED!", connectionType);
                return null;
            }

            recv = NvProtocolPacket.read(socket.getInputStream());
            if (recv == null) {
                this.retType = 162;
                LOG.warn("Login MasterSvr error:{}, LOCAL_ERR_RECV_FAILED!", connectionType);
                return null;
            }

            // On success the reply body is logged as text decoded with the platform default
            // charset.
            LOG.warn("Login MasterSvr success: conn:{}, {}!", connectionType, recv.bodyBuf == null ? "null" : new String(recv.bodyBuf));
        } catch (Exception e) {
            this.retType = 164;
            LOG.warn("Login MasterSvr err: LOCAL_ERR_NETWORK_EXCEPTION! err:{}", Throwables.getStackTraceAsString(e));
        } finally {
            try {
            	if(null != socket) {
            		socket.close();
            	}
            } catch (Exception e2) {
            	LOG.warn("{}, {}", connectionType, Throwables.getStackTraceAsString(e2));
            }
        }
        return recv;
    }

    /**
     * Same one-shot exchange over TLS, but a null packet or context throws
     * IllegalArgumentException instead of returning null. The factory call both creates and
     * connects the socket, and the handshake starts with the first write. Failure codes match the
     * plain version.
     */
    NvProtocolPacket sendAndReceiveBySSL(NvProtocolPacket pkt, SSLContext sslCxt) {
        if (pkt == null || sslCxt == null) {
            throw new IllegalArgumentException();
        }

        SSLSocket socket = null;
        NvProtocolPacket recv = null;
        try {
            LOG.info("Request: {} bytes, sslSocket({}:{}, {}) to get ticket info", pkt.bodyBuf.length, serverHost ,serverPort, connectionType);
            socket = (SSLSocket) sslCxt.getSocketFactory().createSocket(serverHost ,serverPort);
            // Restricts the offered cipher suites to the configured list before any I/O triggers
            // the handshake.
            socket.setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
            socket.setUseClientMode(true);

            if (!NvProtocolPacket.write(socket.getOutputStream(), pkt)) {
                this.retType = 161;
                LOG.warn(" login app sever error LOCAL_ERR_SEND_FAILED!");
                return null;
            }

            recv = NvProtocolPacket.read(socket.getInputStream());
            if (recv == null) {
                this.retType = 162;
                LOG.warn(" login app sever error LOCAL_ERR_RECV_FAILED!");
                return null;
            }

        } catch (Exception e) {
            this.retType = 164;
            LOG.warn(" login app sever error LOCAL_ERR_NETWORK_EXCEPTION! {}", Throwables.getStackTraceAsString(e));
        } finally {
            try {
            	if(null != socket) {
            		socket.close();
            	}
            } catch (Exception e2) {
            	LOG.warn(Throwables.getStackTraceAsString(e2));
            }
        }
        return recv;
    }

    /**
     * Always sets result type 1. The error code comes from the decoded response, or is 159 when
     * decoding fails.
     */
    void handleErrorResponse(NvProtocolPacket pkt) {
        this.retType = 1;
        NvMasterErrorResponse response  = new NvMasterErrorResponse();
        if(response.decode(pkt)) {
            this.errCode = response.errCode;
        }else {
            this.errCode = 159;
        }
        LOG.warn("login app server error code:" + this.errCode);
    }

    /**
     * Sends a one-shot audio request carrying the credentials and serial. It returns true only for
     * a reply of type 2. An error reply updates the result state, while a null reply or any other
     * type simply returns false.
     */
    public boolean setAudioOn(boolean audioOn) {
        NvCameraIIAudioControlReq req = new NvCameraIIAudioControlReq();
        req.username = getUser();
        req.password = getPassword();
        req.cameraID = getSerialNumber();
        req.audioOn = audioOn;
        
        boolean success = false;
        NvProtocolPacket respPacket = sendAndReceive(req.encode());
        if(respPacket != null) {
            // 2: control ack, 1: error packet
            if (respPacket.head.getHeadType() == 2) {
                success = true;
                
            }else if(respPacket.head.getHeadType() == 1) {
                handleErrorResponse(respPacket);
            }
        }
            
        return success;
    }
    
    /**
     * Subclass hooks called by connect(); the generic returns let a subclass declare its concrete
     * request and ack types.
     */
    abstract <T extends NvCameraIILoginReqTpl> T createLoginRequest();
    abstract boolean doConnect(NvCameraIILoginAckTpl loginAck);
    abstract <T extends NvCameraIILoginAckTpl> T doLogin();
    
    //data we want will be in packet's body. 
    public abstract byte[] recv();
    
    /**
     * Returns the number of bytes accepted; the relay subclass returns the full length or -1.
     */
    public abstract int send(byte[] buff);
    
    /**
     * Null-safe close; exceptions are swallowed and logged only when a logger is given.
     */
    static void doSafeClose(Closeable obj, Logger logger) {
        if (null != obj) {
          try {
              obj.close(); //maybe throw ex
          } catch (Exception e) {
              if (logger != null) {
                  logger.warn(Throwables.getStackTraceAsString(e));
              }
          }
        }
    }
    /**
     * Releases the data-phase connection; subclasses also use it to clean up after a failed
     * connect.
     */
    public abstract void close();
}
