/*
 * Does a single request/response exchange with a server on each call: it opens a plain or SSL
 * socket, writes one encoded NetviewPacket, reads one reply and closes the socket. The do* methods
 * fill a request packet and send it through sendAndRecv or sendAndRecvForSSL. They check the
 * reply's head type against the ack type they expect, decode it, and report the outcome through
 * the public retType, errCode and retData fields rather than through exceptions. A reply of head
 * type 1 goes to handleClientErrorAckPkt. These fields keep their values across calls on the same
 * instance, so read them right after the call of interest.
 */
package com.melsatra.clientj.camera.control.impl.v1.net;

import com.belvenix.business.BusinessConstants;
import com.belvenix.net.NetviewAddrPair;
import com.belvenix.net.packet.NetviewPacket;
import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_ACKPKT;
import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_REQPKT;
import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_V2_ACKPKT;
import com.belvenix.net.packet.app.CT2A_ALLOC_TRANSFER_V2_REQPKT;
import com.belvenix.net.packet.app.req.ClientSetCameraAudioOnReqPkt;
import com.belvenix.net.packet.app.req.ClientTCPLanReqPkt;
import com.belvenix.net.packet.app.req.ClientTCPTraReqPkt;
import com.belvenix.net.packet.app.req.ClientUDPNATReqPkt;
import com.belvenix.net.packet.app.resp.ClientErrorAckPkt;
import com.belvenix.net.packet.app.resp.ClientTCPLanAckPkt;
import com.belvenix.net.packet.app.resp.ClientTCPTraAckPkt;
import com.belvenix.net.packet.app.resp.ClientUDPNATAckPkt;
import com.belvenix.nvs.ssl.SSLClientContextGeneratorForAndroid;
import com.belvenix.util.common.ReturnResult;

import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Make single request, receive ACK and close connection  (立刻、即刻)
 *
 */
public class RequestMaker {
    /**
     * Starts as the ordinal of ReturnResult.OK. A successful decode sets it to 2, and each failure
     * path sets its own code.
     */
    public int retType = ReturnResult.OK.ordinal();
    /**
     * Stays -1 unless an error ack arrives.
     */
    public int errCode = -1;
    /**
     * Holds the decoded ack after a success. It is typed Object, so callers cast it to the ack
     * class of the method they called.
     */
    public Object retData;

    private String srvIp;
    private int srvPort;
    private static final int SOCKET_CONNECT_TIMEOUT = 10 * 1000;    // ms
    /**
     * Applied through setSoTimeout, so a server that never replies makes the read throw, which
     * ends with retType 164 and a null result.
     */
    private static final int SOCKET_READ_TIMEOUT    = 30 * 1000;

    public RequestMaker(String ip, int port) {
        srvIp   = ip;
        srvPort = port;
    }

    public RequestMaker(NetviewAddrPair addrPair) {
        this(addrPair.addr, addrPair.port);
    }

    /**
     * Sets retType to 1 and copies errCode from the decoded error ack. If the ack cannot be
     * decoded, errCode becomes 159 instead.
     */
    public void handleClientErrorAckPkt(NetviewPacket ack) {
        retType = 1;
        ClientErrorAckPkt clientErrorAckPkt = new ClientErrorAckPkt();
        if (clientErrorAckPkt.decode(ack)) {
            errCode = clientErrorAckPkt.errCode;
        } else {
            errCode = 159;
        }
    }

    /**
     * Returns the reply, or null on any failure. A null request returns null without touching
     * retType. A failed write sets 161, a null reply sets 162, and any exception during connect,
     * write or read sets 164. The finally block closes the socket on every path, including the
     * early returns.
     */
    public NetviewPacket sendAndRecv(NetviewPacket req) {
        if(req == null) {
            return null;
        }

        NetviewPacket ack = null;
        Socket clientSocket = null;
        try {
            clientSocket = new Socket();
            // The read timeout is set before connecting so that it covers the first read.
            clientSocket.setSoTimeout(SOCKET_READ_TIMEOUT);
            clientSocket.connect(new InetSocketAddress(srvIp, srvPort), SOCKET_CONNECT_TIMEOUT);
            if(NetviewPacket.write(clientSocket.getOutputStream(), req)) {
                ack = NetviewPacket.read(clientSocket.getInputStream());
                if(ack == null) {
                    retType = 162;
                    return null;
                }
            } else {
                retType = 161;
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retType = 164;
        } finally {
            if(clientSocket != null) {
                try {
                    clientSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ack;
    }
    
    /**
     * Unlike sendAndRecv, this throws IllegalArgumentException when either argument is null.
     * Otherwise it sets the same retType codes on failure.
     */
    public NetviewPacket sendAndRecvForSSL(NetviewPacket req, SSLClientContextGeneratorForAndroid sslContext) {
        if(req == null || sslContext == null) {
            throw new IllegalArgumentException();
        }

        NetviewPacket ack = null;
        SSLSocket clientSocket = null;
        try {
            SSLSocketFactory sf = sslContext.getSslContext().getSocketFactory();
            clientSocket = (SSLSocket) sf.createSocket(srvIp, srvPort);
            // Limits the session to the cipher suites listed in BusinessConstants.
            clientSocket.setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
            clientSocket.setUseClientMode(true);
            clientSocket.startHandshake();
            // Runs after the handshake so a peer session exists. If the certificate does not match
            // srvIp, SSLPeerUnverifiedException is thrown, caught below, and leads to retType 164
            // and a null result.
            if(!HttpsURLConnection.getDefaultHostnameVerifier().verify(srvIp, clientSocket.getSession())) {
                throw new SSLPeerUnverifiedException("Certificate does not match host " + srvIp);
            }
            if(NetviewPacket.write(clientSocket.getOutputStream(), req)) {
                ack = NetviewPacket.read(clientSocket.getInputStream());
                if(ack == null) {
                    retType = 162;
                    return null;
                }
            } else {
                retType = 161;
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retType = 164;
        } finally {
            if(clientSocket != null) {
                try {
                    clientSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ack;
    }

    /**
     * Expects head type 15. A decoded ack gives retType 2 and sets retData. A decode failure gives
     * 165, head type 1 fills the error fields, and any other type gives 255. If sendAndRecv
     * returns null, retType keeps the transport code and null is returned.
     */
    public ClientTCPLanAckPkt doTCPLan(String usrAuth, String passwordAuth, String camID, int taskType) {
        ClientTCPLanAckPkt ack = null;
        ClientTCPLanReqPkt req = new ClientTCPLanReqPkt();
        req.username = usrAuth;
        req.password = passwordAuth;
        req.cameraId = camID;
        req.taskType = taskType;

        NetviewPacket pkt = sendAndRecv(req.encode());
        if(pkt != null) {
            if(pkt.head.getHeadType() == 15) {
                ClientTCPLanAckPkt tmpAck = new ClientTCPLanAckPkt();
                if(tmpAck.decode(pkt)) {
                    ack         = tmpAck;
                    retType     = 2;
                    retData     = ack;
                } else {
                    retType = 165;
                }
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            } else {
                retType = 255;
            }
        }

        return ack;
    }

    /**
     * Same flow as doTCPLan, but it also sends natType and expects head type 7.
     */
    public ClientUDPNATAckPkt doUDPNAT(String usrAuth, String passwordAuth, String camID, int taskType, int natType) {
        ClientUDPNATAckPkt ack = null;
        ClientUDPNATReqPkt req = new ClientUDPNATReqPkt();
        req.username = usrAuth;
        req.password = passwordAuth;
        req.cameraId = camID;
        req.taskType = taskType;
        req.natType = natType;

        NetviewPacket pkt = sendAndRecv(req.encode());
        if(pkt != null) {
            if(pkt.head.getHeadType() == 7) {
                ClientUDPNATAckPkt tmpAck = new ClientUDPNATAckPkt();
                if(tmpAck.decode(pkt)) {
                    ack         = tmpAck;
                    retType     = 2;
                    retData     = ack;
                } else {
                    retType = 165;
                }
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            } else {
                retType = 255;
            }
        }

        return ack;
    }

    /**
     * Same flow as doTCPLan, but it expects head type 17.
     */
    public ClientTCPTraAckPkt doTCPTra(String usrAuth, String passwordAuth, String camID, int taskType) {
        ClientTCPTraAckPkt ack = null;
        ClientTCPTraReqPkt req = new ClientTCPTraReqPkt();
        req.username = usrAuth;
        req.password = passwordAuth;
        req.cameraId = camID;
        req.taskType = taskType;

        NetviewPacket pkt = sendAndRecv(req.encode());
        if(pkt != null) {
            if(pkt.head.getHeadType() == 17) {
                ClientTCPTraAckPkt tmpAck = new ClientTCPTraAckPkt();
                System.out.println("RequestMaker: " + tmpAck.toString());
                if(tmpAck.decode(pkt)) {
                    ack         = tmpAck;
                    retType     = 2;
                    retData     = ack;
                } else {
                    retType = 165;
                }
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            } else {
                retType = 255;
            }
        }

        return ack;
    }

    /**
     * The ticket travels in the request's key field. A non-null sslContext selects the SSL path,
     * and null sends over a plain socket. The reply must have head type 244.
     */
    public CT2A_ALLOC_TRANSFER_ACKPKT doTCPTran2(String username, String cameraID, int taskType, String ticket, SSLClientContextGeneratorForAndroid sslContext) {
        CT2A_ALLOC_TRANSFER_ACKPKT ack = null;
        CT2A_ALLOC_TRANSFER_REQPKT req = new CT2A_ALLOC_TRANSFER_REQPKT();
        req.username = username;
        req.cameraId = cameraID;
        req.taskType = taskType;
        req.key      = ticket;

        NetviewPacket pkt = null;
        // With the SSL path, failures are reported through retType rather than thrown, because
        // sendAndRecvForSSL only throws for null arguments.
        if(sslContext != null) {
            pkt = sendAndRecvForSSL(req.encode(), sslContext);
        } else {
            pkt = sendAndRecv(req.encode());
        }
        if(pkt != null) {
            if(pkt.head.getHeadType() == 244) {
                CT2A_ALLOC_TRANSFER_ACKPKT tmpAck = new CT2A_ALLOC_TRANSFER_ACKPKT();
                if(tmpAck.decode(pkt)) {
                    ack         = tmpAck;
                    retType     = 2;
                    retData     = ack;
                } else {
                    retType = 165;
                }
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            } else {
                retType = 255;
            }
        }

        return ack;
    }

    /**
     * Same as doTCPTran2, but it adds the transfer mode and expects head type 266.
     */
    public CT2A_ALLOC_TRANSFER_V2_ACKPKT doTCPTran3(String username, String cameraID, int taskType, String ticket, CT2A_ALLOC_TRANSFER_V2_REQPKT.TRANS_MODE mode, SSLClientContextGeneratorForAndroid sslContext) {
        CT2A_ALLOC_TRANSFER_V2_ACKPKT ack = null;
        CT2A_ALLOC_TRANSFER_V2_REQPKT req = new CT2A_ALLOC_TRANSFER_V2_REQPKT();
        req.username = username;
        req.cameraId = cameraID;
        req.taskType = taskType;
        req.key      = ticket;
        req.mode     = mode;

        NetviewPacket pkt = null;
        if(sslContext != null) {
            pkt = sendAndRecvForSSL(req.encode(), sslContext);
        } else {
            pkt = sendAndRecv(req.encode());
        }
        if(pkt != null) {
            if(pkt.head.getHeadType() == 266) {
                CT2A_ALLOC_TRANSFER_V2_ACKPKT tmpAck = new CT2A_ALLOC_TRANSFER_V2_ACKPKT();
                if(tmpAck.decode(pkt)) {
                    ack         = tmpAck;
                    retType     = 2;
                    retData     = ack;
                } else {
                    retType = 165;
                }
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            } else {
                retType = 255;
            }
        }

        return ack;
    }
    
    /**
     * Returns true only for a reply of head type 2, and it does not set retType on success. Head
     * type 1 fills the error fields, and any other reply returns false without changing them.
     */
    public boolean setAudioOn(String username, String passwordAuth, String camID, boolean audioOn) {
        ClientSetCameraAudioOnReqPkt req = new ClientSetCameraAudioOnReqPkt();
        req.username = username;
        req.password = passwordAuth;
        req.cameraID = camID;
        req.audioOn = audioOn;
        
        NetviewPacket pkt = sendAndRecv(req.encode());
        if(pkt != null) {
            if(pkt.head.getHeadType() == 2) {
                return true;
            } else if(pkt.head.getHeadType() == 1) {
                handleClientErrorAckPkt(pkt);
            }
        }
        return false;
    }

}
