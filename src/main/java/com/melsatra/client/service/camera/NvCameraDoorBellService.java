/*
 * Runs a door bell call over up to two relay connections, one for video and one for audio. The
 * call starts video-only in onCameraServiceStart, and answer later adds or keeps audio. Each
 * connection is opened either straight from tickets already in the config or after the relay is
 * asked first, in which case onCameraRelayServicePrepared connects the connectors the media type
 * needs. Each connection logs in as soon as it connects. Login results from the video connector go
 * to the base class, while audio ones are handled here. Outgoing packets prefer the audio
 * connector and fall back to video.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.data.NVMediaFrameType;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageReq;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraDoorBellService extends NvCameraRelayServiceTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraDoorBellService.class.getSimpleName());
    
    /**
     * Created when the service starts, or when the relay is prepared for video; hangUp always
     * sends on this connector.
     */
    private INvIoConnector videoConnector;
    /**
     * Stays null until answer or onCameraRelayServicePrepared creates it for audio.
     */
    private INvIoConnector audioConnector;
    
    public NvCameraDoorBellService(NvCameraServiceConfig config) {
        // A ring connection that begins with video only.
        super(config, ENvCameraConnectionType.TCP_TRAN_RING, ENvConnectionMediaType.VIDEO_ONLY);
    }
    
    @Override
    boolean isStarted() {
        // After an audio-only answer the video connector is closed, so a connected audio connector
        // alone still counts as started.
        return super.isStarted() || isConnected(audioConnector);
    }
    
    /**
     * The requested type decides whether video is closed. The config's current media type then
     * decides whether anything new is connected.
     */
    void answer(NvCameraServiceConfig config, ENvConnectionMediaType type) {
        try {
            if (type == ENvConnectionMediaType.AUDIO_ONLY) {
                // close video connection
                closeConnector(videoConnector);
            }
            
            ENvConnectionMediaType currentType = config.getMediaType();
            // Once the config is already audio plus video, only the video close above takes effect
            // and no audio connector is opened.
            if (currentType == ENvConnectionMediaType.AUDIO_VIDEO) {
                LOG.info("AUDIO_VIDEO -> AUDIO_ONLY: close video only");
            } else if (config.hasAnyTicket()) {
                // use tickets directly
                audioConnector = createConnector(config, ENvRelayCallType.DOOR_BELL_CALL, type);
                doConnect(config, audioConnector);
            } else {
                // get tickets from relay first
                prepareCameraService(config, ENvRelayCallType.DOOR_BELL_CALL, type);
            }
        } catch (Exception e) {
            // Any failure, including one from closing video, is logged and reported as a failed
            // camera connection.
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }
    
    void hangUp(NvCameraServiceConfig nvCameraServiceConfig, String message) {
        try {
            NvRelayHangUpWithMessageReq hangUp = new NvRelayHangUpWithMessageReq();
            hangUp.setMessage(message);
            NvProtocolPacket pkt = hangUp.encode();
            // The hang-up message goes out on the video connector only, whatever the audio state,
            // and a send failure is only logged.
            sendPacket(videoConnector, pkt);
        } catch (Exception e) {
            LOG.error(com.google.common.base.Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            super.onCameraServiceStart(config);
            // Without tickets, the relay is asked with the same call type and VIDEO_ONLY, and this
            // method does not connect anything itself.
            if (config.hasAnyTicket()) {
                // use tickets directly
                videoConnector = createConnector(config, ENvRelayCallType.DOOR_BELL_CALL, ENvConnectionMediaType.VIDEO_ONLY);
                doConnect(config, videoConnector);
            } else {
                // get tickets from relay first
                prepareCameraService(config, ENvRelayCallType.DOOR_BELL_CALL, ENvConnectionMediaType.VIDEO_ONLY);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }
    
    @Override
    public void messageSent(NvProtocolPacket packet) {
        // only log what was sent
        
        if(packet == null || packet.head == null) {
            LOG.error("{}: invalid pkt!!!");
            return;
        }
        
        int type = packet.head.getHeadType();
        // 201: camera media data packet
        if (type != 201) {
            // Non-media bodies are logged as text in the platform default charset.
            String command = new String(packet.bodyBuf);
            LOG.info("type:{}, bodyBuf: {}", type, command);
        } else {
            // If decoding fails or the packet has no frame, the log shows UNKNOWN with length 0.
            NVMediaFrameType frameType = NVMediaFrameType.UNKNOWN;
            int len = 0;
            NvCameraDataPacket dataPacket = new NvCameraDataPacket();
            if (dataPacket.decode(packet) && dataPacket.mediaFrame != null) {
                frameType = dataPacket.mediaFrame.getFrameType();
                len = dataPacket.mediaFrame.getMediaDataLength();
            }
            LOG.info("frame: type:{}, len:{}", frameType, len);
        }
    }

    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvRelayCallType callType,
                                      ENvConnectionMediaType mediaType) {
        boolean connectVideo = false;
        boolean connectAudio = false;
        
        // For example, AUDIO_VIDEO sets both flags, so both connectors are rebuilt and connected,
        // audio first.
        switch (mediaType) {
        case VIDEO_ONLY:
            connectVideo = true;
            break;
        case AUDIO_ONLY:
            connectAudio = true;
            break;
        case AUDIO_VIDEO:
            connectVideo = true;
            connectAudio = true;
            break;
        default:
            LOG.error("Should not be here!");
            break;
        }
        
        if (connectAudio) {
            // The previous connector, possibly null, is handed to recreateConnector, and the field
            // takes whatever it returns.
            audioConnector = recreateConnector(config, audioConnector, callType, mediaType);
            doConnect(config, audioConnector);
        }
        if (connectVideo) {
            videoConnector = recreateConnector(config, videoConnector, callType, mediaType);
            doConnect(config, videoConnector);
        }
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        // Every connector, audio or video, logs in right after connecting.
        doLogin(connector, config);
    }
    
    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        // No reconnect is tried: the restart is handled as a lost door bell connection, followed
        // by a disconnect.
        LOG.error("Should not restart door bell connections????");
        handleDoorBellConnectionLost();
        doDisconnect();
    }

    @Override
    void handleRelayLoginResult(INvIoConnector connector, ENvRelayClientLoginResult loginResult, ENvConnectionMediaType mediaType) {
        LOG.info("loginResult: {}, media:{}", loginResult, mediaType);
        // Matched by reference, so a result from any connector other than these two throws.
        if (videoConnector == connector) {
            super.handleRelayLoginResult(connector, loginResult, mediaType);
        } else if(audioConnector == connector){
            // A successful audio login raises no event. ALREADY_LOGIN raises one with false, and
            // every other result raises one with true.
            switch (loginResult) {
            case SUCCESS:
                break;
            case ALREADY_LOGIN:
                handleRelayLoginResultEvent(loginResult, false);
                break;
            default:
                handleRelayLoginResultEvent(loginResult, true);
                break;
            }
        } else {
            throw new IllegalStateException("no connector match to handle with login result: " + loginResult + ", media: " + mediaType);
        }
    }
    
    @Override
    void sendPacket(NvProtocolPacket pkt, boolean isDataChannelRequired) throws Exception {
        sendPacket(getAnyConnector(isDataChannelRequired), pkt);
    }
    
    private INvIoConnector getAnyConnector(boolean isDataChannelRequired) {
        INvIoConnector connector = null;
        
        // When a data channel is required the audio connector is returned even if it is not
        // connected or still null.
        if (isDataChannelRequired) {
            connector = audioConnector;
        } else {
            // Otherwise a connected audio connector wins over video, and if neither is connected,
            // null is returned after a warning.
            if (isConnected(audioConnector)) {
                connector = audioConnector;
            } else if ( isConnected(videoConnector)) {
                connector= videoConnector;
            } else {
                LOG.warn("no connector available");
            }
        }
        
        return connector;
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... reqs) throws Exception {
        // Command units never demand the data channel, so they follow the audio-then-video
        // preference.
        sendCommandUnits(getAnyConnector(false), reqs);
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {
        ENvConnectionMediaType mediaType = config.getMediaType();
        boolean closeAudioConnection = false;
        boolean closeVideoConnection = false;
        
        // AUDIO_ONLY falls into default and stops there, so only audio is closed, while VIDEO_ONLY
        // closes only video.
        switch (mediaType) {
        case VIDEO_ONLY:
            closeVideoConnection = true;
            break;
        case AUDIO_ONLY:
            closeAudioConnection = true;
        default:
            break;
        case AUDIO_VIDEO:
            closeAudioConnection = true;
            closeVideoConnection = true;
            break;
        }
        
        // With AUDIO_VIDEO, the audio session is stopped before the video one.
        if (closeAudioConnection) {
            stopAndCloseRelaySession(audioConnector);
        }
        
        if (closeVideoConnection) {
            stopAndCloseRelaySession(videoConnector);
        }
    }
}
