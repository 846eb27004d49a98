/*
 * Shares the relay flow for camera services that reach a device through a relay server.
 * prepareCameraService counts the attempt and sends an auth request built from the device's relay
 * key, relay server and provider. The auth response calls the subclass's prepared hook, which can
 * use createConnector and doConnect to pick a ticket, open a connector to that ticket's host and
 * port, and connect. After connecting, doLogin sends a relay login carrying a ticket, and the
 * relay's login ack, session and door bell packets are routed by head type. retryAuth is shared
 * state: it is raised on each auth request and reset on service start and on each successful
 * connect.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayClientLoginAck;
import com.melsatra.client.packet.relay.NvRelayClientLoginReqV2;
import com.melsatra.client.packet.relay.NvRelayDeviceSessionStopReq;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvCameraRelayServiceTpl extends NvCameraServiceTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraRelayServiceTpl.class.getSimpleName());
    /**
     * Passed to makeAuthRequest as the attempt number; it is protected so subclasses can report it
     * on errors.
     */
    protected int retryAuth = 0;

    public NvCameraRelayServiceTpl(NvCameraServiceConfig serviceConfig, ENvCameraConnectionType conType
            , ENvConnectionMediaType taskType) {
        super(serviceConfig, conType, taskType);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig serviceConfig) {
        retryAuth = 0;
    }

    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig serviceConfig, NvCameraAuthRequest request, NvCameraAuthResponse response) {
        // The call and media types come from the request, not the config, so the prepared hook
        // receives the values that were actually authorized.
        final ENvRelayCallType callType = request.callType();
        ENvConnectionMediaType media = request.mediaType();
        ENvCameraConnectionType connectionType = serviceConfig.getConnectionType();
        LOG.info("conn:{}, call:(cfg:{}->req:{}), media:{}->{}", connectionType, serviceConfig.getCallType()
                , callType, serviceConfig.getMediaType(), media);
        onCameraRelayServicePrepared(serviceConfig, connectionType, callType, media);
    }

    @Override
    public void messageReceived(NvProtocolPacket packet, INvIoConnector connector) throws Exception {
        super.messageReceived(packet, connector);
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig serviceConfig, NvProtocolPacket packet) {
        // Head types not listed here are logged as errors and dropped.
        int type = packet.head.getHeadType();
        switch (type) {
        case 200: // command packet
            handleCameraCommandPacket(packet);
            break;

        case 201: // data packet
            handleCameraDataPacket(packet);
            break;

        case 237: // relay login ack
            // Uses the media type stored in the config, which createConnector set from the auth
            // request.
            handleRelayLoginResponse(serviceConfig.getMediaType(), connector, packet);
            break;
        case 247: // session stop
            handleSessionStop(serviceConfig.getConnectionType(), packet);
            break;

        case 263: // door bell answered
            handleDoorBellAnswered(packet);
            break;

        case 246: // session started
            handleSessionStarted(packet);
            break;

        case 302: // door bell hang up
            handleDoorBellHangUp(packet);
            break;

        default:
            LOG.error("skip packetType: {}", type);
            break;
        }
    }

    void handleRelayLoginResponse(ENvConnectionMediaType media, INvIoConnector connector, NvProtocolPacket packet) {
        NvRelayClientLoginAck loginAck = new NvRelayClientLoginAck();
        // An ack that fails to decode counts as a login failure, not as a login result event.
        if(loginAck.decode(packet)) {
            ENvRelayClientLoginResult result = loginAck.failureReason;
            LOG.info("loginResult: {}, media:{}", result, media);
            handleRelayLoginResult(connector, result, media);
        } else {
            LOG.info("invalid packet(media: {})!", media);
            onCameraLoginFailed();
        }
    }

    void handleRelayLoginResult(INvIoConnector connector, ENvRelayClientLoginResult result, ENvConnectionMediaType media) {
        // ALREADY_LOGIN is treated the same as SUCCESS; every other value goes to the error event.
        switch (result) {
        case SUCCESS:
        case ALREADY_LOGIN:
            // success, wait Camera Login if you need.
            break;
        default:
            // error, reported as a login result event
            handleRelayLoginResultEvent(result, true);
            break;
        }
    }

    abstract void onCameraRelayServicePrepared(NvCameraServiceConfig serviceConfig, ENvCameraConnectionType connectionType
            , ENvRelayCallType callType, ENvConnectionMediaType mediaType);

    void prepareCameraService(final NvCameraServiceConfig serviceConfig, final ENvRelayCallType callType
            , final ENvConnectionMediaType media) throws NvAuthException {
        LOG.warn("auth retry times: {}, callType:{}/{}", retryAuth, callType, serviceConfig.getCallType());
        // Raised before the request is made, so the first request after a reset carries 1 and the
        // second carries 2; an exception thrown later in this method still leaves it raised.
        retryAuth += 1;

        NVLocalDeviceNode dev = serviceConfig.getDevice();
        // Devices without IoT version support that have an empty relay key are refreshed before
        // their relay key and server are read below.
        if (!dev.supportVersionIoT() && StringUtils.isNullOrEmpty(dev.getRelayKey())) {
            dev.refresh();
        }

        // Play V2 support selects the V2 relay provider, and any other device gets V1; the chosen
        // name is also stored in the config.
        ENvCameraAuthProvider provider = dev.supportPlayV2() ? ENvCameraAuthProvider.NV_RELAY_V2 : ENvCameraAuthProvider.NV_RELAY_V1;
        serviceConfig.setProvider(provider.name());
        makeAuthRequest(serviceConfig.getAuthManager(), retryAuth, new NvCameraAuthRequest()
                .withProvider(provider)
                .withCallType(callType)
                .withMediaType(media)
                .withSerialNumber(dev.getSerialNumber())
                .withServerInfo(dev.getRelayServer())
                .withKey(dev.getRelayKey())
                .withUserName(serviceConfig.getUserName())
                .withSSLSupport(serviceConfig.supportSSL())
        );
    }

    INvIoConnector createConnector(NvCameraServiceConfig serviceConfig, ENvRelayCallType callType, ENvConnectionMediaType media) {
        try {
            ENvCameraConnectionType connectionType = serviceConfig.getConnectionType();
            NvTicketManager ticketManager = serviceConfig.getTicketManager();
            LOG.debug("conn:{}, call:{}, media:{}, tickets:{}", connectionType, callType, media, ticketManager);
            // Stored before the ticket lookup because doLogin reads the call and media types back
            // from the config, so its ticket lookup uses the same types.
            serviceConfig.withCallType(callType)
                    .withMediaType(media);
            NvTicketInfo ticketInfo = getTicketInfo(ticketManager, callType, media);
            // With no usable ticket, a new auth request is started and null is returned; the
            // caller then skips connecting.
            if(ticketInfo == null) {
                LOG.info("without ticket: {}, {}", connectionType, media);
                prepareCameraService(serviceConfig, callType, media);
                return null;
            }

            boolean useSSL = serviceConfig.supportSSL();
            INvIoConnector connector;

            String host = ticketInfo.getHost();
            // The SSL flag decides both the port and the connector kind: with SSL, the ticket's
            // SSL port and an SSL connector are used.
            int port = useSSL ? ticketInfo.getSslPort() : ticketInfo.getPort();
            LOG.info("supportSSL:{}, host:{}, port:{}, media:{}", useSSL, host, port, media);

            // The tag is the connection type's tag, a colon and the media value, and it labels
            // both the connector and its codec.
            String tag = String.format("%s:%s", connectionType.getTag(), media);
            connector = NvIoConnectorFactory.create(useSSL);
            NvMINACodecFactory codecFactory = new NvMINACodecFactory(tag, ENvEncoder.TCP, ENvDecoder.TCP);
            connector.prepare(tag, host, port, this, codecFactory);
            return connector;
        } catch (Exception e) {
            LOG.error("connect failed: {}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
            return null;
        }
    }

    void doConnect(NvCameraServiceConfig serviceConfig, INvIoConnector connector) {
        try {
            // connect is called without a timeout here. retryAuth is reset only after a successful
            // connect on a running service, so a later restart counts from 1 again.
            if (connector.connect() && serviceConfig.isRunning()) {
                retryAuth = 0;
                onCameraConnected();
            } else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        } catch (IOException e) {
            LOG.error("connect failed: {}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    void doLogin(INvIoConnector connector, NvCameraServiceConfig serviceConfig) {
        try {
            ENvConnectionMediaType media = serviceConfig.getMediaType();
            NvTicketManager ticketManager = serviceConfig.getTicketManager();
            ENvRelayCallType callType = serviceConfig.getCallType();
            String clientID = serviceConfig.getUserName();

            // Uses the same lookup rules as createConnector on the types it stored, so the login
            // normally carries the ticket whose host was connected to.
            NvTicketInfo ticketInfo = getTicketInfo(ticketManager, callType, media);
            // A missing ticket at this point ends in a login failure, not in a new auth request.
            if(ticketInfo == null) {
                LOG.info("without ticket: user:{}, call:{}, media:{}", clientID, callType, media);
                onCameraLoginFailed();
                return;
            }
            LOG.warn("login: user:{}, call:{}, media:{}", clientID, callType, media);

            NvRelayClientLoginReqV2 loginReq = new NvRelayClientLoginReqV2();
            loginReq.clientID = serviceConfig.getUserName();
            loginReq.ticket = ticketInfo.getTicket();
            loginReq.callType = callType;

            sendPacket(connector, loginReq.encode());
        } catch (Exception e) {
            LOG.warn("Login to camera failed, {}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }

    INvIoConnector recreateConnector(NvCameraServiceConfig serviceConfig, INvIoConnector curConnector
            , ENvRelayCallType callType, ENvConnectionMediaType media) {
        // Closes the current connector before building a new one, even when the build fails and
        // null is returned.
        closeConnector(curConnector);
        return createConnector(serviceConfig, callType, media);
    }

    static void stopAndCloseRelaySession(INvIoConnector connector) {
        try {
            // When the connector is not connected there is no session to stop, so it is only
            // closed.
            if(!isConnected(connector)) {
                closeConnector(connector);
                return;
            }
            NvRelayDeviceSessionStopReq req = new NvRelayDeviceSessionStopReq();
            req.setReason(0);
            LOG.info("sending stop-session request...");
            sendPacket(connector, req.encode());
            // Pauses one second after sending, before the close at the end; an interrupt lands in
            // the catch and the connector is still closed.
            Thread.sleep(1000);
        } catch (Exception e) {
            LOG.error(com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
        }
        // Reached both after a successful send and after any exception, so every path closes the
        // connector; the early return closes it itself.
        closeConnector(connector);
    }

    private static NvTicketInfo getTicketInfo(NvTicketManager ticketManager, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        // A missing ticket manager yields null, which callers treat as having no ticket.
        if(ticketManager == null) {
            return null;
        }
        NvTicketInfo ticketInfo;
        // Example: a door bell call asking for AUDIO_VIDEO looks up an AUDIO_ONLY ticket, while a
        // door bell call asking for AUDIO_ONLY, or any other call type, looks up its own media
        // type.
        if (callType != ENvRelayCallType.DOOR_BELL_CALL || mediaType != ENvConnectionMediaType.AUDIO_VIDEO) { // when DoorBell call, I always try filter AUDIO_ONLY ticket at first.
            ticketInfo = ticketManager.getTicketByType(mediaType);
        } else {
            ticketInfo = ticketManager.getTicketByType(ENvConnectionMediaType.AUDIO_ONLY);
        }
        // When no ticket matches the chosen media type, any ticket the manager holds is used, and
        // the result is null only if tryGetTicket also finds none.
        if(ticketInfo == null) {
            LOG.warn("without media ticket, using any ticket!");
            ticketInfo = ticketManager.tryGetTicket();
        }
        return ticketInfo;
    }
}
