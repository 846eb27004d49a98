/*
 * Runs one auth exchange with the master server over a connection that NvMasterHelper opens. Once
 * connected it sends a login built from the auth request; the reply is either an error packet,
 * mapped to an auth error, or a ticket ack, whose ticket is decrypted with the request's key and
 * turned into an NvCameraAuthResponse for the callback. After a handled reply the connection is
 * released. hasGotTicket, set once a ticket decodes, keeps later connection errors from reaching
 * the callback after a success.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.INvIoHandler;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.master.NvMasterErrorResponse;
import com.melsatra.client.packet.master.NvMasterLoginRequest;
import com.melsatra.client.packet.master.NvMasterLoginResponse;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NetviewDes;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvMasterIoHandler implements INvIoHandler {
    private final static Logger LOG = LoggerFactory.getLogger(NvMasterIoHandler.class.getSimpleName());

    private volatile boolean isTimeout = false;
    /**
     * Set only in messageReceived after a ticket decodes; callbackWithError checks it so a caller
     * that got a result does not also get an error.
     */
    private boolean hasGotTicket = false;


    final private NvCameraAuthRequest authRequest;
    final private INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback;

    NvMasterIoHandler(NvCameraAuthRequest request,
                      final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        this.authRequest = request;
        this.callback = callback;
    }

    @Override
    public void messageReceived(NvProtocolPacket pkt, final INvIoConnector connector) {
        // A missing packet or head counts as a broken reply: the connection is released and
        // PACKET_INVALID reported.
        if (null == pkt || null == pkt.head) {
            disconnect(connector);
            callbackWithError(ENvAuthError.PACKET_INVALID);
            return;
        }

        switch (pkt.head.getHeadType()) {
            case 1: // master server error packet
                handleMasterServerErrorPacket(pkt);
                break;
            case 244: // ticket ack packet
                NvMasterLoginResponse packet = new NvMasterLoginResponse();
                if (!packet.decode(pkt)) {
                    LOG.error("{}: invalid ticket-ack packet!", getTag(connector));
                    callbackWithError(ENvAuthError.PACKET_INVALID);
                    return;
                }
                NvCameraAuthResponse token = decodeTicket(packet);
                if (token == null) {
                    LOG.error("{}: invalid ticket!", getTag(connector));
                    callbackWithError(ENvAuthError.TICKET_INVALID);
                } else {
                    // Set before the result is delivered and the connection released, so errors
                    // from the disconnect that follows are not passed on.
                    hasGotTicket = true;
                    LOG.warn("{}: got ticket for callType: {}", getTag(connector), authRequest.callType());
                    callbackWithResult(token);
                }
                break;
            default:
                LOG.warn("{}: invalid packetType: {}!", getTag(connector), pkt.head.getHeadType());
                callbackWithError(ENvAuthError.PACKET_INVALID);
                break;
        }

        // One reply ends the exchange; no further packets are waited for.
        disconnect(connector);
    }

    @Override
    public void messageSent(NvProtocolPacket pkt) {
        if (pkt == null) {
            LOG.error("null pkt!!!");
        } else if (pkt.head.getHeadType() == 201) {
            LOG.error("cannot send data packet!");
        } else {
            LOG.debug("type={}, bodyBuf: {}", pkt.head.getHeadType(), new String(pkt.bodyBuf));
        }
    }

    @Override
    public void onConnected(INvIoConnector connector) {
        try {
            // The login carries the user name, the serial number as cameraId, the task code
            // derived from the call type and the key; the reply arrives later in messageReceived.
            NvMasterLoginRequest request = new NvMasterLoginRequest();
            ENvRelayCallType callType = authRequest.callType();
            ENvCameraTaskType taskType = ENvCameraTaskType.parse(callType);
            LOG.info("{}: request ticket: callType:{}, taskType:{}", getTag(connector), callType, taskType);
            request.username = authRequest.userName();
            request.cameraId = authRequest.serialNumber();
            request.taskType = taskType.getCode();
            request.key = authRequest.getKey();
            connector.write(request.encode());
        } catch (IOException e) {
            // A failed write is reported as REQUEST_FAILED.
            LOG.error("{}: Failed to request ticket. {}", getTag(connector), Throwables.getStackTraceAsString(e));
            callbackWithError(ENvAuthError.REQUEST_FAILED);
        }
    }

    @Override
    public void onConnectionFailed() { callbackWithError(ENvAuthError.CONNECT_FAILED); }

    @Override
    public void onConnectionLost() { LOG.warn("disconnected");
    }

    @Override
    public void exceptionCaught(Throwable cause, INvIoConnector connector, boolean disconnected) {
        // The trace is logged only before a ticket arrived, since after that the exchange is
        // already done.
        if (!hasGotTicket) {
            LOG.warn("{}: exceptionCaught: {}", getTag(connector), Throwables.getStackTraceAsString(cause));
        }

        // An error is reported only while the connection is still up, and callbackWithError also
        // drops it once a ticket was received.
        if (!disconnected) {
            callbackWithError(ENvAuthError.REQUEST_FAILED);
        }
    }

    //////////////////////
    ////// private methods
    private void disconnect(INvIoConnector connector) {
        try {
            // Release failures are logged and swallowed, so they do not reach the caller of
            // messageReceived.
            connector.release();
        } catch(Exception e) {
            LOG.error("{}; app server closed with null pkt: {}", getTag(connector), Throwables.getStackTraceAsString(e));
        }
    }

    private NvCameraAuthResponse decodeTicket(NvMasterLoginResponse packet) {
        // The same key sent in the login request is the decryption key, turned into bytes with the
        // platform default charset.
        byte[] rootkey   = authRequest.getKey().getBytes();
        String ticketstr = packet.ticket;
        String ticket;
        try {
            // Any failure in Base64 decoding or decryption makes the ticket invalid: null is
            // returned and the caller reports TICKET_INVALID.
            ticket = decodeTicket(ticketstr, rootkey);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }

        // Host, port and SSL port come from the server's public fields; the type is always
        // AUDIO_VIDEO, whatever the call type.
        NvTicketInfo ticketInfo = new NvTicketInfo()
                .withTicket(ticket)
                .withHost(packet.publicHost)
                .withPort(packet.publicPort)
                .withSSLPort(packet.publicSSLPort)
                .withType(ENvTicketType.AUDIO_VIDEO);

        // The call type comes from the server's reply, not from the request.
        return new NvCameraAuthResponse()
                .buildWith(packet.callType, ticketInfo);
    }

    private void handleMasterServerErrorPacket(NvProtocolPacket packet) {
        NvMasterErrorResponse response = new NvMasterErrorResponse();
        int errCode = 159; // fallback error code when the packet cannot be decoded
        // Only a packet that decodes replaces the fallback code with the server's errCode.
        if (response.decode(packet)) {
            errCode = response.errCode;
        }

        ENvReturnResult result = ENvReturnResult.parse(errCode);
        LOG.warn("response error: {}, {}", errCode, result);
        // A code that ENvReturnResult.parse does not map gives UNKNOWN_ERROR.
        if (null == result) {
            callbackWithError(ENvAuthError.UNKNOWN_ERROR);
            return;
        }

        switch (result) {
            // ERR_NO_TRAN_SERVER_AVAILABLE and ERR_DEVICE_NOT_ONLINE both map to SERVER_REJECTED,
            // a device and user mismatch to PERMISSION_DENIED, and every other known code to
            // UNKNOWN_ERROR.
            case ERR_NO_TRAN_SERVER_AVAILABLE:
            case ERR_DEVICE_NOT_ONLINE:
                callbackWithError(ENvAuthError.SERVER_REJECTED);
                break;
            case ERR_DEVICE_USER_NOT_MATCH:
                callbackWithError(ENvAuthError.PERMISSION_DENIED);
                break;
            default:
                callbackWithError(ENvAuthError.UNKNOWN_ERROR);
                break;
        }
    }

    private void callbackWithResult(NvCameraAuthResponse response) {
        if (null != callback && !isTimeout) {
            callback.onAsyncAuthResponse(authRequest, response);
        }
    }

    private void callbackWithError(ENvAuthError error) {
        // After a ticket was delivered no error reaches the callback; before that, each call here
        // is passed on.
        if (hasGotTicket) {
            return;
        }
        if (null != callback) {
            callback.onAsyncAuthThrows(error);
        }
    }

    ////// encrypt methods
    private String encodeTicket(String ticket, byte[] rootkey) {
        NetviewDes des = new NetviewDes(rootkey);
        return Base64.encodeBase64String(des.encrypt(ticket.getBytes()));
    }

    private String decodeTicket(String ticket, byte[] rootkey) {
        // Base64-decodes the text, decrypts it with NetviewDes and builds a String from the bytes
        // with the default charset.
        NetviewDes des = new NetviewDes(rootkey);
        return new String(des.decrypt(Base64.decodeBase64(ticket.getBytes())));
    }

    private static String getTag(INvIoConnector connector) {
        // A null connector gives a placeholder tag in log lines.
        return null == connector ? "---" : connector.getTag();
    }
}
