/*
 * Connects a camera session through an Agora RTSA channel, not a relay socket. Start and restart
 * send an auth request. When the relay layer is prepared with a media ticket, the service joins
 * the channel named in that ticket and reports the connection. A per-service HandlerThread then
 * sends select-channel commands every second until the camera reports its selected channels. After
 * that it sends heartbeats every ten seconds, and each received packet re-arms an eight-second
 * timeout whose expiry fails the connection. Stop, failure and close all release the handler
 * thread and leave the channel.
 */
package com.melsatra.client.service.camera;

import android.os.Handler;
import android.os.HandlerThread;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgoraCameraService extends NvCameraRelayServiceTpl {
    private static final Logger LOG = LoggerFactory.getLogger(AgoraCameraService.class.getSimpleName());

    /**
     * Holds the service only through a weak reference, so a pending auth result does not keep the
     * service reachable. If the service is gone when the result arrives, the result is only
     * logged. time is the retry counter given at creation and is passed unchanged to the service
     * handlers.
     */
    static class NvAsyncAuthCallback implements INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> {
        private final WeakReference<AgoraCameraService> reference;
        private final int time;

        NvAsyncAuthCallback(AgoraCameraService service, int time) {
            reference = new WeakReference<>(service);
            this.time = time;
        }

        @Override
        public void onAsyncAuthResponse(NvCameraAuthRequest req, NvCameraAuthResponse resp) {
            AgoraCameraService service = reference.get();
            if (null == service) {
                LOG.warn("auth({}) done {} without service!", time, req.toString());
                return;
            }
            service.handleRelayAuthResponse(req, resp, time);
        }

        @Override
        public void onAsyncAuthThrows(ENvAuthError e) {
            AgoraCameraService service = reference.get();
            if (null == service) {
                LOG.warn("auth({}) throws {} without service!", time, e);
                return;
            }
            service.handleRelayAuthError(e, time);
        }
    }

    /**
     * Gives the service its own thread and looper, and the three runnables below share it. Each
     * start method first clears every pending callback on h, so at most one of the select-channel
     * and heartbeat loops is queued at a time. Once running is false, nothing is posted again.
     */
    static class TaskHandler extends HandlerThread {
        private final WeakReference<AgoraCameraService> reference;
        private final SelectChannel selectChannel;
        private final HeartBeat heartBeat;
        private final ResetByPeer resetByPeer;
        private final Handler h;
        private volatile boolean running;

        TaskHandler(AgoraCameraService service, String channelName) {
            // The thread name holds the channel name and the current milliseconds mod 1000 (0 to
            // 999), for example select_channel:abc:417.
            super(String.format(Locale.ENGLISH, "select_channel:%s:%d", channelName, System.currentTimeMillis() % 1000));
            reference = new WeakReference<>(service);
            running = true;
            selectChannel = new SelectChannel();
            heartBeat = new HeartBeat();
            resetByPeer = new ResetByPeer();
            // start() must come before getLooper(), because HandlerThread.getLooper() returns null
            // for a thread that has not been started and otherwise waits until the looper is
            // ready.
            start();
            h = new Handler(getLooper());
        }

        /**
         * Posts the select-channel loop to run at once and arms the read timeout. Any heartbeat
         * loop or timeout already pending is dropped first.
         */
        void selectChannel() {
            clearTasks();
            LOG.debug("running:{}", running);
            if (running) {
                h.post(selectChannel);
                startResetByPeerCheck();
            }
        }

        /**
         * Replaces the select-channel loop with the heartbeat loop and re-arms the read timeout
         * from zero.
         */
        void startHeartBeat() {
            clearTasks();
            LOG.debug("running:{}", running);
            if (running) {
                h.post(heartBeat);
                startResetByPeerCheck();
            }
        }

        void startResetByPeerCheck() {
            markRemoteAlive(true);
        }

        /**
         * Cancels the pending timeout and posts it again READ_TIMEOUT (8000 ms) later. ResetByPeer
         * therefore fires only after 8 s with no call here. For example, packets at t=0 and t=5 s
         * move the deadline to t=13 s. The alive argument does not change this.
         */
        void markRemoteAlive(boolean alive) {
            h.removeCallbacks(resetByPeer);
            if (running) {
                h.postDelayed(resetByPeer, READ_TIMEOUT);
            }
        }

        /**
         * removeCallbacksAndMessages(null) removes everything queued on h, which already covers
         * the three explicit removals before it.
         */
        private void clearTasks() {
            h.removeCallbacks(selectChannel);
            h.removeCallbacks(heartBeat);
            h.removeCallbacks(resetByPeer);
            h.removeCallbacksAndMessages(null);
        }

        /**
         * Sets running to false before clearing, so a task already executing on the handler thread
         * sees the flag in its finally block and does not post itself again. Clearing the
         * reference makes later tasks return early without a service, and quitting the looper
         * ends the thread.
         */
        void release() {
            running = false;
            clearTasks();
            reference.clear();
            quit();
        }

        /**
         * Builds the request from the service config on each run. If sending throws, the error is
         * logged and the loop still re-posts itself 1000 ms later while running. The inner try
         * keeps a failure to serialize the request for the debug log from being treated as a send
         * failure.
         */
        final class SelectChannel implements Runnable {
            @Override
            public void run() {
                AgoraCameraService service = ReferenceUtils.get(reference);
                if (null == service || !running) {
                    return;
                }

                NvCameraCMDSelectChannelReqV2 req = NvCameraRequestMaker.makeSelectChannel(service.agoraConfig);
                try {
                    service.sendCommandUnits(req);
                    try {
                        LOG.debug("messageSent: {}", req.writeToTarget().toString());
                    } catch (Exception e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                } finally {
                    if (running) {
                        h.postDelayed(this, SELECT_CHANNEL_INTERVAL);
                    }
                }
            }
        }

        /**
         * Same pattern as SelectChannel but with a fixed heartbeat request, repeated every 10000
         * ms. Sending a heartbeat does not re-arm the read timeout; only the start methods and
         * received packets do.
         */
        final class HeartBeat implements Runnable {
            @Override
            public void run() {
                AgoraCameraService service = ReferenceUtils.get(reference);
                if (null == service || !running) {
                    return;
                }

                NvCameraCMDHeartBeatReq req = new NvCameraCMDHeartBeatReq();
                try {
                    service.sendCommandUnits(req);
                    try {
                        LOG.debug("messageSent: {}", req.writeToTarget().toString());
                    } catch (Exception e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                } finally {
                    if (running) {
                        h.postDelayed(this, HEARTBEAT_INTERVAL);
                    }
                }
            }
        }

        /**
         * Runs once per arming. The failure callback it calls leads to internalStop in this class,
         * which releases this handler, so the timeout does not repeat on the same thread.
         */
        final class ResetByPeer implements Runnable {
            @Override
            public void run() {
                AgoraCameraService service = ReferenceUtils.get(reference);
                if (null != service && running) {
                    for (int i=0; i<3; ++i) {
                        LOG.error("===============> reset by peer <===================");
                    }
                    service.onCameraConnectionFailed();
                }
            }
        }
    }

    /**
     * All three are milliseconds, since they are passed to Handler.postDelayed.
     */
    private static final long SELECT_CHANNEL_INTERVAL   = 1000L;
    private static final long HEARTBEAT_INTERVAL        = 10000L;
    private static final long READ_TIMEOUT              = 8000L;
    private final NvCameraServiceConfig agoraConfig;
    private String channelName;
    private TaskHandler taskHandler;
    /**
     * True only between a successful joinChannel and the matching leaveChannel. It is checked so
     * that leaving happens at most once per join.
     */
    private volatile boolean hasJoinedChannel;

    public AgoraCameraService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.AGORA_RTSA, ENvConnectionMediaType.AUDIO_VIDEO);
        this.agoraConfig = config;
    }

    /**
     * Any exception from the base start or from preparing the auth request becomes a connection
     * failure, which also runs internalStop.
     */
    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            super.onCameraServiceStart(config);
            prepareCameraService(config, config.getCallType(), ENvConnectionMediaType.AUDIO_VIDEO);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void prepareCameraService(NvCameraServiceConfig config, ENvRelayCallType callType, ENvConnectionMediaType mediaType) throws NvAuthException {
        final NVLocalDeviceNode device = config.getDevice();
        ++retryAuth;
        if (!device.supportVersionIoT() && StringUtils.isNullOrEmpty(device.getRelayKey())) {
            device.refresh();
        }
        ENvCameraAuthProvider provider = ENvCameraAuthProvider.AGORA_RTSA;
        config.setProvider(provider.name());
        makeAuthRequest(config.getAuthManager(), retryAuth, new NvCameraAuthRequest()
                .withProvider(provider)
                .withCallType(ENvRelayCallType.CLIENT_CALL)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                .withSerialNumber(device.getSerialNumber())
                .withServerInfo(device.getRelayServer())
                .withKey(device.getRelayKey())
                .withUserName(config.getUserName())
                .withSSLSupport(config.supportSSL())
        );
    }

    /**
     * A failure while rebuilding the request is reported as a REQUEST_FAILED auth error tagged
     * with the current retry count.
     */
    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        try {
            ENvRelayCallType callType = config.getCallType();
            LOG.info("task:{}, callType:{}, media:{}", config.getTaskType(), callType, config.getMediaType());
            prepareCameraService(config, callType, config.getMediaType());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            handleRelayAuthError(ENvAuthError.REQUEST_FAILED, retryAuth);
        }
    }

    @Override
    void handleRelayAuthResponse(NvCameraAuthRequest req, NvCameraAuthResponse resp, int time) {
        LOG.info("resp.ticket:{}", resp.getTicketManager());
        super.handleRelayAuthResponse(req, resp, time);
    }

    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest req, NvCameraAuthResponse resp) {
        LOG.info("ticket:{}", resp.getTicketManager());
        super.onCameraServiceAuthResponse(config, req, resp);
    }

    /**
     * Needs a media ticket. Without one the connection fails at once. channelName is kept so later
     * handler threads can use it in their names. The join result decides between reporting
     * connected and closing.
     */
    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        NVLocalDeviceNode device = config.getDevice();
        NvTicketInfo mediaTicket = config.getTicketManager().getMediaTicket();
        if (null == mediaTicket) {
            onCameraConnectionFailed();
            return;
        }
        channelName = mediaTicket.getChannel();
        hasJoinedChannel = AgoraRTSA.API.joinChannel(device, mediaTicket.getChannel(), mediaTicket.getToken());
        if (hasJoinedChannel) {
            onConnected(null);
        } else {
            onCameraCloseOnConnected();
        }
    }

    @Override
    void handleRelayAuthError(ENvAuthError e, int time) {
        LOG.error("[{}] err:{}", time, e);
        super.handleRelayAuthError(e, time);
    }

    @Override
    public void exceptionCaught(Throwable t, INvIoConnector connector, boolean onClose) {
        LOG.warn("onClose:{}, err:{}", onClose, t.getMessage());
        super.exceptionCaught(t, connector, onClose);
    }

    @Override
    protected void onCameraConnecting() {
        LOG.info("connecting");
        super.onCameraConnecting();
    }

    /**
     * getTaskHandler may create a new handler thread here. It returns null when the config is no
     * longer running, in which case no select loop starts but the status is still set to STARTED.
     */
    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        LOG.info("connected");
        TaskHandler taskHandler = getTaskHandler();
        if (null != taskHandler) {
            taskHandler.selectChannel();
        }
        setStatus(ENvCameraServiceStatus.STARTED);
    }

    @Override
    public boolean writePluginInfo(NvCameraPluginInfo plugin) throws Exception {
        throw new UnsupportedOperationException("Write plugin info is not supported in an Agora stream.");
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType type) throws Exception {
        throw new UnsupportedOperationException("Read plugin info is not supported in an Agora stream.");
    }

    /**
     * Frames go straight to the Agora API for the configured device. No protocol packet is built.
     */
    @Override
    public void sendMediaFrame(NvCameraMediaFrame mediaFrame) throws Exception {
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        AgoraRTSA.API.sendMediaFrame(device, mediaFrame);
    }

    /**
     * The running flag is cleared before stopping, so any later getTaskHandler call returns null
     * instead of starting a new thread.
     */
    @Override
    public void stop() {
        LOG.debug("running -> false");
        agoraConfig.setRunning(false);
        internalStop();
    }

    /**
     * The taskHandler field is released but not nulled. getTaskHandler replaces a released handler
     * because its running flag is false. The join flag is reset after leaving, so a second call
     * does not leave again.
     */
    private void internalStop() {
        setStatus(ENvCameraServiceStatus.IDLE);
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        if (null != taskHandler) {
            taskHandler.release();
        }
        if (hasJoinedChannel) {
            AgoraRTSA.API.leaveChannel(device);
            hasJoinedChannel = false;
        }
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean isDataPacket) throws Exception {
        throw new UnsupportedOperationException("Send protocol packet is not supported in an Agora stream.");
    }

    /**
     * All requests are wrapped in one command packet and sent through the Agora API rather than a
     * socket.
     */
    @Override
    void sendCommandUnits(BasicCMDUnitReq... reqs) throws Exception {
        NvCameraCommandPacket packet = NvCameraCommandPacket.wrapCommand(reqs);
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        AgoraRTSA.API.sendPacket(device, packet);
    }

    /**
     * Every received packet, of any type, re-arms the read timeout before the base class handles
     * it.
     */
    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket packet) {
        logPacketInfo(packet);
        TaskHandler taskHandler = getTaskHandler();
        if (null != taskHandler) {
            taskHandler.markRemoteAlive(true);
        }
        super.onCameraPacketReceived(connector, config, packet);
    }

    /**
     * The camera's channel list ends the one-second select loop. startHeartBeat clears it and
     * starts the ten-second heartbeat on the same thread.
     */
    @Override
    void handleCameraSelectedChannels(List<NvCameraChannelInfo> channels) {
        onCameraConnected();
        TaskHandler taskHandler = getTaskHandler();
        if (null != taskHandler) {
            taskHandler.startHeartBeat();
        }
        super.handleCameraSelectedChannels(channels);
    }

    /**
     * Creates the handler thread lazily. If the config has stopped running, any existing handler
     * is released and null is returned. For example, after a read timeout released the old thread
     * while the config is still running, the next call starts a new thread named with the current
     * channelName.
     */
    private TaskHandler getTaskHandler() {
        if (!agoraConfig.isRunning()) {
            if (null != taskHandler) {
                taskHandler.release();
            }
            return null;
        }
        if (null == taskHandler || !taskHandler.running) {
            taskHandler = new TaskHandler(this, channelName);
        }
        return taskHandler;
    }

    /**
     * type stays -1 when the packet has no head and is then logged with that value. Type 201 is
     * skipped. Bodies are logged as text in the platform default charset. Any error is logged and
     * swallowed so packet handling continues.
     */
    private void logPacketInfo(NvProtocolPacket packet) {
        int type = -1;
        try {
            if (null != packet.head) {
                type = packet.head.getHeadType();
            }
            switch (type) {
                // header type 201 is not logged
                case 201:
                    break;
                default:
                    if (null == packet.bodyBuf) {
                        break;
                    }
                    LOG.warn("{}: messageRecv: type={}, body={}", channelName, type, new String(packet.bodyBuf));
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * These relay-protocol hooks throw UnsupportedOperationException in this Agora-based service.
     */
    @Override
    void handleRelayLoginResponse(ENvConnectionMediaType mediaType, INvIoConnector connector, NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleSessionStarted(NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleSessionStop(ENvCameraConnectionType connectionType, NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellAnswered(NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellHangUp(NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellConnectionLost() {
        throw new UnsupportedOperationException("Should be ignored");
    }

    /**
     * The base class handles the failure first, then the local thread and channel are torn down.
     */
    @Override
    void onCameraConnectionFailed() {
        super.onCameraConnectionFailed();
        internalStop();
    }

    /**
     * The base class handles the close first, then local teardown follows. This path is also taken
     * when joining the channel fails.
     */
    @Override
    void onCameraCloseOnConnected() {
        super.onCameraCloseOnConnected();
        internalStop();
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {

    }
}
