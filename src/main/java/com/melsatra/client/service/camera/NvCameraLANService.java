/*
 * Opens a direct TCP connection to a camera over the local network and logs in to it with a
 * command unit. Start reads the server address pair and the device from the config, builds a plain
 * connector with a TCP codec tagged "LAN", and connects with a bounded wait. Once connected, the
 * login command goes out through the shared connector field, and incoming packets are split into
 * command and data handling. Restart closes the connector and runs start again, and a lost
 * connection that may still be retried is reported as a connection failure instead of taking the
 * base handling.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraLANService extends NvCameraServiceTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraLANService.class.getSimpleName());
    /**
     * Passed to connect, so a LAN attempt stops waiting at this bound; the relay path calls
     * connect with no argument.
     */
    private static final long CONN_LAN_TIMEOUT = 2000L;
    private INvIoConnector connector ;
    private boolean isRestart = false;

    public NvCameraLANService(NvCameraServiceConfig serviceConfig) {
        super(serviceConfig, ENvCameraConnectionType.TCP_LAN, ENvConnectionMediaType.AUDIO_VIDEO);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig serviceConfig) {
        try {
            NvAddressPair remoteServer = serviceConfig.getP2PServer();
            NVLocalDeviceNode dev = serviceConfig.getDevice();
            // A missing address or device fails the connection before a new connector is created,
            // so the connector field keeps whatever it held before.
            if(remoteServer == null || dev == null) {
                LOG.warn("invalid args: addressPair:{}, device:{}", remoteServer, dev == null? "null":dev.getSerialNumber());
                onCameraConnectionFailed();
                return;
            }
            LOG.info("dev:{}, remote:{}", dev.getSerialNumber(), remoteServer);
            // The relay template passes its SSL flag to this same factory; the LAN path always
            // passes false.
            connector = NvIoConnectorFactory.create(false);
            serviceConfig.setProvider("LAN");
            NvMINACodecFactory codecFactory = new NvMINACodecFactory("LAN", ENvEncoder.TCP, ENvDecoder.TCP);
            connector.prepare("LAN", remoteServer.host, remoteServer.port, this, codecFactory);
            // A failed connect and a service stopped during the connect both go to the
            // close-on-connected path, not the failure path; from here only an exception reaches
            // the failure path.
            if(connector.connect(CONN_LAN_TIMEOUT) && serviceConfig.isRunning()) {
                onCameraConnected();
            } else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        } catch (Exception e) {
            LOG.error("connect failed: {}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    /**
     * LAN start never issues an auth request, so there is no response to act on.
     */
    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig serviceConfig, NvCameraAuthRequest request, NvCameraAuthResponse response) {
        // DEFAULT IMPL DO NOTHING
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig serviceConfig) {
        doLogin(serviceConfig);
    }

    @Override
    public void onConnectionLost() {
        // While a retry is still allowed, the drop is reported as a connection failure instead of
        // a lost connection; otherwise the base class handles the loss.
        if(canReconnect()) {
            LOG.warn("play via LAN failed(local key may be invalid), try TRAN instead...");
            onCameraConnectionFailed();
        } else {
            super.onConnectionLost();
        }
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig serviceConfig) {
        // Closes the old connector before start overwrites the field with a new one.
        closeConnector(connector);
        onCameraServiceStart(serviceConfig);
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean isDataPacket) throws Exception {
        sendPacket(connector, packet);
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... units) throws Exception {
        sendCommandUnits(connector, units);
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig serviceConfig, NvProtocolPacket packet) throws Exception {
        // Any other head type is logged and dropped.
        int headType = packet.head.getHeadType();
        switch (headType) {
        case 200: // command packet
            handleCameraCommandPacket(packet);
            break;

        case 201: // data packet
            handleCameraDataPacket(packet);
            break;

        default:
            LOG.warn("You should never be here: {}", headType);
            break;
        }
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig serviceConfig) {
        closeConnector(connector);
    }

    /**
     * Builds the login unit from the device and the configured user name and sends it on the
     * connector field; any exception, including a null device read from the config, ends in a
     * login failure.
     */
    private void doLogin(NvCameraServiceConfig serviceConfig) {
        try {
            NVLocalDeviceNode dev = serviceConfig.getDevice();
            String clientID = serviceConfig.getUserName();
            LOG.info("user:{}, owner:{}, target:{}", clientID, dev.getOwnerName(), dev.address);
            sendCommandUnits(NvCameraRequestMaker.makeLoginUnit(dev, clientID));
        } catch (Exception e) {
            LOG.warn("Login to camera failed, {}", com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }
}
