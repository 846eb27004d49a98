/*
 * Runs a camera session through a relay server. Each start resets the auth retry count and asks
 * for relay auth with the config's call type and audio-video media. When the template delivers the
 * auth result, a fresh connector is built from a ticket and connected, and once connected the
 * relay login is sent. Restart closes the connector and asks for auth again with the config's
 * current media type, and disconnecting first asks the relay to stop the session before closing.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraRelayService extends NvCameraRelayServiceTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraRelayService.class.getSimpleName());
    /**
     * Replaced on every prepared callback; it is null when no ticket was found or the connector
     * could not be built.
     */
    private INvIoConnector connector;

    public NvCameraRelayService(NvCameraServiceConfig serviceConfig) {
        super(serviceConfig, ENvCameraConnectionType.TCP_TRAN, ENvConnectionMediaType.AUDIO_VIDEO);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig serviceConfig) {
        try {
            // Must run first: it zeroes retryAuth, so the request below goes out as attempt 1.
            super.onCameraServiceStart(serviceConfig);
            prepareCameraService(serviceConfig, serviceConfig.getCallType(), ENvConnectionMediaType.AUDIO_VIDEO);
        } catch (Exception e) {
            LOG.error(com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig serviceConfig, ENvCameraConnectionType conType, ENvRelayCallType callType, ENvConnectionMediaType media) {
        // recreateConnector closes the old connector before this field is overwritten.
        connector = recreateConnector(serviceConfig, connector, callType, media);
        // no connector: failure already reported or a new auth request is pending
        if (connector != null) {
            doConnect(serviceConfig, connector);
        }
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig serviceConfig) {
        doLogin(connector, serviceConfig);
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig serviceConfig) {
        closeConnector(connector);
        try {
            ENvRelayCallType callType = serviceConfig.getCallType();
            LOG.debug("task:{}, callType:{}, media:{}", serviceConfig.getTaskType(), callType, serviceConfig.getMediaType());
            // Unlike start, this keeps the media type the config last recorded instead of forcing
            // audio-video.
            prepareCameraService(serviceConfig, callType, serviceConfig.getMediaType());
        } catch (Exception e) {
            LOG.error(com.melsatra.client.utils.Throwables.getStackTraceAsString(e));
            // Reports the failure as an auth error together with the current retry count.
            handleRelayAuthError(ENvAuthError.REQUEST_FAILED, retryAuth);
        }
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
    void onCameraDisconnected(NvCameraServiceConfig serviceConfig) throws Exception {
        // Sends a stop-session request first if the connector is still connected, then closes it.
        stopAndCloseRelaySession(connector);
    }
}
