/*
 * Abstract base for a camera connection service: it keeps the service status, retry and error
 * counters, and a shared NvCameraServiceConfig, and it turns transport callbacks into
 * NvCameraServiceEvent notifications and media frames for one INvCameraServiceCallback. start
 * hands off to the subclass through onCameraServiceStart; the subclass then reports back through
 * the INvIoHandler methods and the package-private handle* methods. A successful login on a
 * command unit or a session-start packet moves the status to STARTED and sends task-specific
 * commands: select channel, set and read plugins. Exceptions and refused auth lead to
 * onCameraReconnecting, which sleeps with a growing delay and calls onCameraServiceRestart, up to
 * a fixed number of attempts. Subclasses supply the transport through the abstract send and
 * lifecycle hooks.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.INvIoHandler;
import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListChannelInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSendErrorToClientAck;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSendErrorToClientReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayClientSessionStartAck;
import com.melsatra.client.packet.relay.NvRelayClientSessionStopAck;
import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageAck;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellAnsweredEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceLoginResultEvent;
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceRelayErrorEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements both the public service API and the IO handler, so one object is the control surface
 * for callers and the receiver of connector callbacks.
 */
abstract class NvCameraServiceTpl implements INvCameraService, INvIoHandler {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraServiceTpl.class.getSimpleName());

    /**
     * onCameraReconnecting allows a retry while the counter is at most this value, so four retries
     * (counts 0 to 3); canReconnect and handleRelayAuthError compare with a strict less-than.
     */
    private static final int MAX_RETRY_CONNECT_COUNT = 3;
    /**
     * CAMERA_UNKNOWN control errors are counted silently until the count would exceed this, so the
     * sixth one in a row is reported and the counter is reset.
     */
    private static final int UNKNOWN_ERROR_MAX_TRIGGER_TIMES = 5;

    /**
     * Seconds to wait before each reconnect, indexed by retryConnectCount and clamped to the last
     * entry; with the retry limit above, attempts wait 2, 4, 4 and 6 seconds.
     */
    private static final int[] RETRY_DELAY = { 2, 4, 4, 6, 4, 4 };

    /**
     * Reconnect attempts since the last successful onConnected; it is reset there and increased
     * after each backoff sleep.
     */
    private volatile int retryConnectCount;

    private final NvCameraServiceConfig config;
    private final ENvCameraConnectionType connectionType;
    private final NvCameraCMDPacketFactory cmdFactory;
    private INvCameraServiceCallback serviceCallback;
    private volatile ENvCameraServiceStatus status = ENvCameraServiceStatus.IDLE;
    /**
     * Atomic counter for consecutive CAMERA_UNKNOWN errors; onConnected and the reporting branch
     * of ignoreOrThrowsControlError reset it.
     */
    private final AtomicInteger unknownErrorTriggerCounter = new AtomicInteger(0);
    /**
     * When set, non-forced events and all media frames are dropped; forced events such as
     * connecting, disconnected and connection failed still go out.
     */
    private volatile boolean isSilent = false;

    /**
     * Caller-side run flag, set by start and cleared by stop; reconnect logic needs both this and
     * config.isRunning() to be true.
     */
    private volatile boolean isRunning = false;

    /**
     * Armed by onConnected for REPLAY tasks so that the next decoded data packet reports its PTS
     * once as a PlaybackFirstFrameEvent.
     */
    private volatile boolean checkFirstFramePts = false;

    NvCameraServiceTpl(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvConnectionMediaType mediaType) {
        this.connectionType = connectionType;
        // The config stored here is the one returned by the with-calls, stamped with this
        // service's connection and media type.
        this.config = config.withConnectionType(connectionType).withMediaType(mediaType);
        cmdFactory = new NvCameraCMDPacketFactory();
    }

    @Override
    public ENvCameraServiceStatus getStatus() {
        return status;
    }

    protected void setStatus(ENvCameraServiceStatus status){
        this.status = status;
    }

    boolean isStarted() {
        return ENvCameraServiceStatus.STARTED == status;
    }

    boolean isStartingOrStarted() {
        return ENvCameraServiceStatus.STARTING == status || ENvCameraServiceStatus.STARTED == status;
    }

    @Override
    public void setCallback(INvCameraServiceCallback callback) {
        serviceCallback = callback;
    }

    @Override
    public void setSilent(boolean silent) {
        isSilent = silent;
        LOG.warn("silent:{}, {}", isSilent, getClass().getSimpleName());
    }

    @Override
    public boolean isSilent() {
        // A missing callback counts as silent, so every non-forced notification is skipped until
        // setCallback gives a non-null callback.
        return isSilent || serviceCallback == null;
    }

    @Override
    public void start(ENvCameraTaskType type) {
        // The run flag is set before the status check, so a repeated start on a running service
        // still marks it as running while returning early.
        isRunning = true;
        if (isStartingOrStarted()) {
            LOG.warn("{}: already start: {}", config.getConnectionType(), status);
            return;
        }
        LOG.info("[{}] reachable:{}, conn:{}, task:{}->{}", connectionType, config.getReachable(), config.getConnectionType(), config.getTaskType(), type);
        // The return value is discarded, so the task type reaches config only if these calls
        // update it in place.
        config.withConnectionType(connectionType).withTaskType(type);
        // Status becomes STARTING and a forced CAMERA_CONNECTING event goes out before the
        // subclass starts connecting.
        onCameraConnecting();
        onCameraServiceStart(config);
    }

    @Override
    public boolean writePluginInfo(NvCameraPluginInfo pluginInfo) throws Exception {
        List<NvCameraPluginInfo> plugins = new ArrayList<>();
        plugins.add(pluginInfo);
        NvCameraCMDSetPluginInfoReq cmdSP = NvCameraRequestMaker.makeSetPluginsUnit(plugins);
        LOG.debug("write plugin: {}", pluginInfo.type);
        sendCommandUnits(cmdSP);
        return true;
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType pluginType) throws Exception {
        Set<ENvCameraPluginType> configPlugins = new HashSet<>();
        configPlugins.add(pluginType);

        NvCameraCMDListPluginInfoReq cmdLP = NvCameraRequestMaker.makeListPluginsUnit(null, configPlugins);
        LOG.debug("read plugin: {}", pluginType);
        sendCommandUnits(cmdLP);
    }

    @Override
    public void sendMediaFrame(NvCameraMediaFrame frame) throws Exception {
        NvCameraDataPacket dataPacket = new NvCameraDataPacket();
        dataPacket.mediaFrame = frame;
        NvProtocolPacket protocolPacket = dataPacket.encode();
        // Media frames go through the subclass sendPacket with isMedia true; command units use
        // sendCommandUnits instead.
        sendPacket(protocolPacket, true);
    }

    @Override
    public void stop() {
        // Clearing the flag first makes any reconnect already sleeping in onCameraReconnecting
        // give up instead of restarting.
        isRunning = false;
        doDisconnect();
    }

    /// NvIoHandler
    @Override
    public void onConnected(INvIoConnector connector) {
        // A successful connection clears both the unknown-error streak and the retry count, so a
        // later failure starts the backoff again at 2 seconds.
        resetUnknownErrorCounter();
        retryConnectCount = 0;
        NvCameraServiceTpl.this.onCameraConnected(connector, config);
        // Replay connections report their requested start time at once and arm the first-frame PTS
        // check for handleCameraDataPacket.
        if (config.getTaskType() == ENvCameraTaskType.REPLAY) {
            checkFirstFramePts = true;
            notifyEventTriggered(new PlaybackStartEvent(config, config.getStartTime()));
        }
    }

    @Override
    public void messageSent(NvProtocolPacket request) {
        if(request == null || request.head == null){
            LOG.error("{}: invalid pkt!!!", config.getConnectionType());
            return;
        }
        int type = request.head.getHeadType();
        // Packets whose header type is 201 are not logged; every other sent packet has its body
        // logged as text in the platform default charset.
        if(type != 201) {
            LOG.info("type:{}, bodyBuf: {}", type, new String(request.bodyBuf));
        }
    }

    @Override
    public void messageReceived(NvProtocolPacket packet, INvIoConnector connector) throws Exception {
        if(packet == null || packet.head == null){
            LOG.error("{}: invalid packet!!!", config.getConnectionType());
            return;
        }
        onCameraPacketReceived(connector, config, packet);
    }

    @Override
    public void exceptionCaught(Throwable cause, INvIoConnector connector, boolean fromClose) {
        ENvCameraConnectionType connType = config.getConnectionType();
        ENvConnectionMediaType mediaType = config.getMediaType();
        ENvRelayCallType callType = config.getCallType();
        LOG.warn("{}:{}, callType:{}, onClose:{}, err:{}", connType, mediaType, callType, fromClose, Throwables.getStackTraceAsString(cause));
        // Exceptions raised while a connection is closing are only logged, so closing a connector
        // does not start a reconnect.
        if (fromClose) {
            LOG.info("skip onClose exception");
            return;
        }
        // Any other IO exception goes into the reconnect path; this is also how
        // handleRelayAuthError asks for a retry.
        NvCameraServiceTpl.this.onCameraReconnecting();
    }

    /// Camera Service Interface In/Out
    void onCameraReconnecting() {
        ENvCameraConnectionType connType = config.getConnectionType();
        ENvConnectionMediaType mediaType = config.getMediaType();
        ENvNodeReachable reachable = config.getReachable();
        // Both the service flag and the config flag must still be set; otherwise the attempt is
        // reported as a forced connection failure and status becomes STOP.
        if (config.isRunning() && isRunning) {
            // The index is clamped so counts beyond the table reuse its last delay; for example,
            // count 2 gives index 2 and a 4-second wait.
            int index = Math.min(retryConnectCount, RETRY_DELAY.length - 1);
            int delayed = RETRY_DELAY[index];
            LOG.info("{}:{}, reachable:{}, reconnecting... retry count:{}, delayed:{}, {}", connType, mediaType, reachable, retryConnectCount, delayed, this);
            // Counts 0 to 3 retry and count 4 stops; after the fourth retry the counter is 4, so
            // the next failure calls stop().
            if (retryConnectCount <= MAX_RETRY_CONNECT_COUNT) {
                // RESTARTING is set and then overwritten with STARTING by onCameraConnecting, so
                // callers watching status see STARTING during the wait.
                status = ENvCameraServiceStatus.RESTARTING;
                onCameraConnecting();
                try {
                    long millSeconds = delayed * 1000L;
                    // The wait runs on the calling thread, which is blocked for the whole delay;
                    // an interrupt ends the wait early and the retry goes on.
                    Thread.sleep(millSeconds);
                } catch (InterruptedException ignore) {
                }

                // The count is raised after the sleep, so the log line above shows the count from
                // before this attempt.
                retryConnectCount++;
                // The flags are checked again after the sleep, because stop() may have run during
                // the wait; in that case the attempt becomes a forced failure instead of a
                // restart.
                if (!config.isRunning() || !isRunning) {
                    LOG.warn("{}:{}, reconnecting... ignore the {}th retry on stop", connType, mediaType, retryConnectCount);
                    onCameraConnectionFailed();
                } else {
                    LOG.debug("call:{}, task:{}, media:{}", config.getCallType(), config.getTaskType(), config.getMediaType());
                    onCameraServiceRestart(config);
                }
            } else {
                LOG.info("camera service stop on reach max retry");
                // stop() clears the run flag and disconnects, which sends a forced
                // CAMERA_DISCONNECTED and sets status to STOP.
                stop();
            }
        } else {
            LOG.warn("{}:{}, reachable:{}, reconnecting... ignore the {}th retry on stop", connType, mediaType, reachable, retryConnectCount);
            onCameraConnectionFailed();
        }
    }

    @Override
    public void onConnectionFailed() {
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED, true);
    }

    @Override
    public void onConnectionLost() {
        // While a reconnect is still possible the lost connection is ignored and left to the
        // exception path; once three retries are used up it disconnects.
        if (canReconnect()) {
            LOG.warn("ignore connection lost callback, wait for reconnect later");
        } else {
            LOG.info("disconnect on connection lost");
            doDisconnect();
        }
    }

    boolean canReconnect() {
        // This uses a strict less-than, so at retry count 3 canReconnect is already false even
        // though onCameraReconnecting would still try once more.
        return isRunning && config.isRunning() && retryConnectCount < MAX_RETRY_CONNECT_COUNT;
    }

    protected void onCameraConnecting() {
        // Forced event, so listeners see connecting even while the service is silent.
        status = ENvCameraServiceStatus.STARTING;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING, true);
    }

    void handleCameraLoginSuccess(NvCameraServiceConfig config) {
        final ENvCameraTaskType taskType = config.getTaskType();
        final ENvConnectionMediaType mediaType = config.getMediaType();
        final ENvMediaQuality quality = config.getQuality();
        switch (taskType) {
            case LIVE:
                // Live tasks stamp their play time in config before selecting a channel; replay
                // keeps the start time it already has.
                config.withLivePlayTime();
                doSelectChannelAndReadPlugins(config, taskType, mediaType, quality);
                break;
            case REPLAY:
                doSelectChannelAndReadPlugins(config, taskType, mediaType, quality);
                break;
            case DOORBELL_CALL:
                LOG.info("nothing todo after login:{}, media:{}", taskType, mediaType);
                break;
            // Config and download tasks skip channel selection and only read the plugins listed in
            // config.
            case CONFIG:
            case DOWNLOAD:
                onConfigTaskStart(config);
                break;
            default:
                break;
        }
    }

    void onConfigTaskStart(NvCameraServiceConfig config) {
        try {
            // A null first argument with config's plugin set asks for just those plugins; failures
            // are logged and no event is sent.
            NvCameraCMDListPluginInfoReq cmdLP = NvCameraRequestMaker.makeListPluginsUnit(null, config.getConfigPlugins());
            LOG.info("read plugins for config task.");
            sendCommandUnits(cmdLP);
        } catch (Exception e) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }
    }

    void doDisconnect() {
        try {
            // The subclass teardown may throw; the finally block still sends the forced
            // disconnected event and sets STOP, so callers always see the service end.
            onCameraDisconnected(config);
        } catch (Exception e) {
            LOG.error("error on do disconnect: {}", Throwables.getStackTraceAsString(e));
        } finally {
            notifyEventTriggered(ENvCameraServiceEventType.CAMERA_DISCONNECTED, true);
            status = ENvCameraServiceStatus.STOP;
        }
    }

    void doSelectChannelAndReadPlugins(NvCameraServiceConfig config, ENvCameraTaskType taskType, ENvConnectionMediaType mediaType, ENvMediaQuality quality) {
        try {
            boolean isLiveTask = taskType == ENvCameraTaskType.LIVE;
            NvCameraCMDSetPluginInfoReq cmdSP = makeDefaultSettings(config, taskType);
            // Channel selection is left out only for DOORBELL_CALL; in that case the slot is
            // passed as null.
            NvCameraCMDSelectChannelReqV2 cmdSC = taskType != ENvCameraTaskType.DOORBELL_CALL ? NvCameraRequestMaker.makeSelectChannel(config, taskType, mediaType, quality) : null;
            // With both arguments null this asks for the full plugin list, unlike the light-only
            // request built for live tasks below.
            NvCameraCMDListPluginInfoReq cmdLP = NvCameraRequestMaker.makeListPluginsUnit(null, null);
            NvCameraCMDListPluginInfoReq cmdLPLigth = null;
            // Only live tasks also ask for the LIGHT plugin on its own.
            if (isLiveTask) {
                Set<ENvCameraPluginType> configPlugins = new HashSet<>();
                configPlugins.add(ENvCameraPluginType.LIGHT);
                cmdLPLigth = NvCameraRequestMaker.makeListPluginsUnit(null, configPlugins);
            }
            LOG.info("select-channel: with default unit && read plugins");
            // The units are passed in this order: default settings, channel selection, full plugin
            // list, then the light plugin.
            sendCommandUnits(cmdSP, cmdSC, cmdLP, cmdLPLigth);
        } catch (Exception e) {
            // Any failure building or sending these commands is reported as a non-forced
            // UNKNOWN_ERROR event.
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_ERROR);
        }
    }

    private void notifyEventTriggered(ENvCameraServiceEventType type) {
        notifyEventTriggered(type, false);
    }

    private void notifyEventTriggered(ENvCameraServiceEventType type, boolean force) {
        notifyEventTriggered(new NvCameraServiceEvent(config, type), force);
    }

    private void notifyEventTriggered(final NvCameraServiceEvent event) {
        notifyEventTriggered(event, false);
    }

    private void notifyEventTriggered(final NvCameraServiceEvent event, boolean force) {
        // Non-forced events are dropped while silent or while no callback is set; force is used
        // for lifecycle events that must always reach the listener.
        if (!force && isSilent()) {
            LOG.warn("skip event: silent:{}, type:{}, conn:{}, task:{}, media:{}", isSilent, event.getType(), event.getConnectionType(), event.getTaskType(), event.getMediaType());
            return;
        }

        // The callback is read into a local once, so a setCallback(null) from another thread
        // cannot cause a null call between the check and the call.
        INvCameraServiceCallback callback = serviceCallback;
        if (callback != null) {
            callback.onCameraServiceEvent(event);
        }
    }

    private void notifyMediaFrameAvailable(NvCameraMediaFrame mediaFrame) {
        // Frames have no force option; silent mode always drops them.
        if (isSilent()) {
            return;
        }
        INvCameraServiceCallback callback = serviceCallback;
        if (callback != null) {
            callback.onCameraServiceData(mediaFrame);
        }
    }

    /// Service Interface In
    void onCameraConnected() {
        // Marks the config as allowed to reconnect before listeners are told of the connection.
        config.setCanReconnect(true);
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTED);
    }

    void onCameraCloseOnConnected() {
        doDisconnect();
    }

    void onCameraConnectionFailed() {
        // Unlike doDisconnect, this does not call the subclass teardown; it only sets STOP and
        // sends the forced failure event.
        status = ENvCameraServiceStatus.STOP;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED, true);
    }

    void onCameraLoginFailed() {
        doDisconnect();
    }

    void onCameraLoginSuccess() {
        // Status is STARTED before the event goes out, so listeners that query getStatus from the
        // callback already see it.
        status = ENvCameraServiceStatus.STARTED;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS);
    }

    void handleCameraCommandPacket(NvProtocolPacket packet) {
        NvCameraCommandPacket cmdPkt = new NvCameraCommandPacket();
        // The packet must decode and carry a JSON array; otherwise a non-forced
        // UNKNOWN_COMMAND_PACKET event is sent.
        if(cmdPkt.decode(packet) && cmdPkt.jsonArray != null ){
            final int size = cmdPkt.jsonArray.length();
            for (int i = 0; i < size; ++i) {
                JSONObject json;
                // Each array entry is decoded and handled on its own; a JSON error is logged with
                // its index and the loop goes on with the next entry.
                try {
                    json = cmdPkt.jsonArray.getJSONObject(i);
                    INvPacket<JSONObject, JSONException> cmdUnit = cmdFactory.decodePacket(json);
                    handleCameraCommandUnit(cmdUnit);
                } catch (JSONException e) {
                    LOG.error("invalid command: {}, {}", i, Throwables.getStackTraceAsString(e));
                }
            }
        } else {
            LOG.warn("invalid cmd packet!!!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    void handleCameraDataPacket(NvProtocolPacket packet) {
        NvCameraDataPacket dataPkt = new NvCameraDataPacket();
        // The frame is handed to the callback before the first-frame check, so listeners get the
        // frame ahead of its PlaybackFirstFrameEvent.
        if (dataPkt.decode(packet) && dataPkt.mediaFrame != null) {
            NvCameraMediaFrame mediaFrame = dataPkt.mediaFrame;
            notifyMediaFrameAvailable(mediaFrame);

            // The flag is cleared before the event, so only the first frame after a replay connect
            // is reported; the event is forced past silent mode.
            if (checkFirstFramePts) {
                checkFirstFramePts = false;
                // first frame PTS as carried by the frame
                long firstFramePts = mediaFrame.getPTS();
                notifyEventTriggered(new PlaybackFirstFrameEvent(config, firstFramePts), true);
            }
        } else {
            LOG.warn("invalid data packet!!!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_DATA_PACKET);
        }
    }

    private void handleCameraCommandUnit(INvPacket<JSONObject, JSONException> cmdUnit) {
        if(cmdUnit == null) return;
        // Both login ack versions count as a successful login: status becomes STARTED, a
        // login-success event is sent, and the task-specific follow-up commands are issued.
        if (cmdUnit instanceof NvCameraCMDLoginToCameraAck || cmdUnit instanceof NvCameraCMDLoginToCameraAckV2) {
            LOG.debug("login success! {}", cmdUnit.getClass().getSimpleName());
            onCameraLoginSuccess();
            handleCameraLoginSuccess(config);
        } else if(cmdUnit instanceof NvCameraCMDListChannelInfoAck) {
            // A channel list ack is only logged; no event is sent for it.
            LOG.error("received list channel");
        } else if(cmdUnit instanceof NvCameraCMDSelectChannelAck) {
            LOG.info("notifyChannelSelected");
            handleCameraSelectedChannels(((NvCameraCMDSelectChannelAck) cmdUnit).channels);
        } else if (cmdUnit instanceof NvCameraCMDSelectChannelAckV2) {
            LOG.info("notifyChannelSelected");
            handleCameraSelectedChannels(((NvCameraCMDSelectChannelAckV2) cmdUnit).channels);
        } else if(cmdUnit instanceof NvCameraCMDListPluginInfoAck){
            LOG.info("notifyPluginInfoAvailable");
            NvCameraCMDListPluginInfoAck cmdLPAck = (NvCameraCMDListPluginInfoAck) cmdUnit;
            // Each plugin in the ack becomes its own non-forced NvCameraServicePluginEvent.
            for (NvCameraPluginInfo plugin : cmdLPAck.plugins) {
                handleCameraPluginAvailable(plugin);
            }
        } else if(cmdUnit instanceof NvCameraCMDSendErrorToClientReq) {
            NvCameraCMDSendErrorToClientReq cmd = (NvCameraCMDSendErrorToClientReq) cmdUnit;
            // Error requests and error acks are handled alike: the code is mapped to
            // ENvCameraControlError and then dropped, counted or reported as an event; nothing is
            // thrown.
            ENvCameraControlError err = ENvCameraControlError.parseFromCA2CTErrorCode(cmd.error);
            LOG.info("received error: {}, {}", cmd.error, err);
            ignoreOrThrowsControlError(err);
        } else if(cmdUnit instanceof NvCameraCMDSendErrorToClientAck) {
            NvCameraCMDSendErrorToClientAck cmd = (NvCameraCMDSendErrorToClientAck) cmdUnit;
            ENvCameraControlError err = ENvCameraControlError.parseFromCA2CTErrorCode(cmd.error);
            LOG.info("received error: {}, {}", cmd.error, err);
            ignoreOrThrowsControlError(err);
        }  else if(cmdUnit instanceof NvCameraCMDHeartBeatReq){
            LOG.info("heartbeat");
        } else {
            LOG.info("unknown cmd type from device: {}", cmdUnit.getClass().getSimpleName());
        }
    }

    void handleCameraSelectedChannels(List<NvCameraChannelInfo> channels) {
        // The channel event is sent first, even for a null or empty list.
        notifyEventTriggered(new NvCameraServiceChannelEvent(config, channels));
        if(channels != null && !channels.isEmpty()) {
            try {
                for (NvCameraChannelInfo c : channels) {
                    // A two-way audio direction request is sent once for each audio channel; an
                    // exception from one send ends the loop and is only logged.
                    if(c != null && c.mediaType == ENvMediaChannelMediaType.AUDIO) {
                        NvCameraCMDUpdateAudioDirectionReq audioAck = new NvCameraCMDUpdateAudioDirectionReq();
                        audioAck.status = ENvCameraAudioDirection.TWOWAY;
                        LOG.debug("audio direction: two-way");
                        sendCommandUnits(audioAck);
                    }
                }
            } catch (Exception e) {
                LOG.error("audio direction: err:{}", Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Disconnects when channels are missing, which sends the forced disconnected event and sets
     * STOP.
     */
    void handleCameraIIChannelsNotFound() {
        LOG.warn("channel cannot be found, do disconnect");
        doDisconnect();
    }

    void handleCameraPluginAvailable(NvCameraPluginInfo plugin) {
        notifyEventTriggered(new NvCameraServicePluginEvent(config).withPlugin(plugin));
    }

    void handleCameraIIMediaFrameAvailable(NvCameraMediaFrame mediaFrame) {
        notifyMediaFrameAvailable(mediaFrame);
    }

    void handleDoorBellAnswered(NvProtocolPacket packet) {
        // The whole body is decoded as text in the platform default charset and attached to the
        // answered event.
        String message = new String(packet.bodyBuf);
        notifyEventTriggered(new NvCameraServiceDoorBellAnsweredEvent(config).withMessage(message));
    }

    void handleDoorBellHangUp(NvProtocolPacket packet) {
        NvRelayHangUpWithMessageAck hangUpAck = new NvRelayHangUpWithMessageAck();
        // The body must decode as a hang-up ack; otherwise UNKNOWN_COMMAND_PACKET is sent instead
        // of the hang-up event.
        if(hangUpAck.decode(packet)) {
            LOG.info("Hang up with message success:" + new String(packet.bodyBuf));
            notifyEventTriggered(new NvCameraServiceDoorBellHangUpEvent(config).withResult(hangUpAck));
        } else {
            LOG.error("Hang up with message parse error.");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    /**
     * Listeners get the timeout event before disconnect sends the forced CAMERA_DISCONNECTED.
     */
    private void handleDoorBellTimeout() {
        notifyEventTriggered(ENvCameraServiceEventType.RELAY_DOORBELL_TIMEOUT);
        doDisconnect();
    }

    void handleDoorBellConnectionLost() {
        notifyEventTriggered(ENvCameraServiceEventType.RELAY_DOORBELL_CONNECTION_LOST);
    }

    private void handleCameraControlErrorOccurred(ENvCameraControlError err) {
        notifyEventTriggered(new NvCameraServiceErrorEvent(config).withError(err));
    }

    private void ignoreOrThrowsControlError(ENvCameraControlError err) {
        ENvCameraConnectionType type = config.getConnectionType();
        // A null error means the code was not mapped; it is logged and dropped.
        if(err == null) {
            LOG.error("{}: null error!!!", type);
            return;
        }

        switch (err) {
            case CAMERA_UNKNOWN:
                // Example: with the counter at 5, curTimes becomes 6, which is over the limit of
                // 5, so the error is reported and the counter goes back to 0; at 2 it just becomes
                // 3.
                int curTimes = unknownErrorTriggerCounter.get();
                LOG.warn("{}: unknown packets count: {}, err:{}", type, curTimes, err);
                curTimes += 1;
                if (curTimes > UNKNOWN_ERROR_MAX_TRIGGER_TIMES) {
                    LOG.error("{}, trigger max unknown error limit!!!", type);
                    resetUnknownErrorCounter();
                    handleCameraControlErrorOccurred(err);
                } else {
                    unknownErrorTriggerCounter.set(curTimes);
                }
                break;
            // A missing replay file gets its own event type instead of a generic error event.
            case CAMERA_REPLAY_FILE_NOT_FOUND:
                notifyEventTriggered(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
                break;
            // Every other mapped error is sent as a non-forced NvCameraServiceErrorEvent without
            // changing the connection.
            default:
                handleCameraControlErrorOccurred(err);
                break;
        }
    }

    private void resetUnknownErrorCounter() {
        unknownErrorTriggerCounter.set(0);
    }

    void handleRelayAuthResponse(NvCameraAuthRequest request, NvCameraAuthResponse resp, int authTime) {
        try {
            // An invalid token is treated as a login failure and disconnects right away, with no
            // retry.
            if (!config.getAuthManager().isValidAuthToken(resp)) {
                LOG.error("invalid auth({}) token!", authTime);
                onCameraLoginFailed();
            } else {
                NvTicketManager ticketManager = resp.getTicketManager();
                // The ticket manager from the response is stored in config, where it may be null,
                // before the subclass uses the response.
                config.withTicketManager(ticketManager);
                // If the service was stopped while auth was pending, the connection is closed
                // instead of being continued with the new token.
                if (config.isRunning()) {
                    LOG.debug("auth({}) connect with ticket:{}", authTime, ticketManager == null ? "N" : "Y");
                    onCameraServiceAuthResponse(config, request, resp);
                } else {
                    LOG.warn("auth({}) interrupted before connection!", authTime);
                    onCameraCloseOnConnected();
                }
            }
        } catch (Exception e) {
            // Any exception during this handling also ends in a login failure and disconnect.
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }

    void handleRelayAuthError(ENvAuthError error, int authTime) {
        LOG.error("auth({}) err:{}, retry:{}", authTime, error, retryConnectCount);
        // These two errors refresh the device info in config before any retry, so the next attempt
        // uses updated data.
        if (ENvAuthError.PERMISSION_DENIED == error || ENvAuthError.IOT_CLIENT_DISCONNECTED == error) {
            config.updateDeviceInfo();
        }
        notifyEventTriggered(new NvCameraServiceRelayErrorEvent(config).withError(error));
        IOException exception = new IOException(String.format(Locale.ENGLISH, "Auth(%d) reject by remote: %s, retry:%d", authTime, error, retryConnectCount));
        // Attempts 0 to 2 go through the reconnect path; from attempt 3 on the service
        // disconnects. The limit checked is the auth attempt number, not retryConnectCount.
        if (authTime < MAX_RETRY_CONNECT_COUNT) {
            exceptionCaught(exception, null, false);
        } else {
            doDisconnect();
        }
    }

    void handleRelayLoginResultEvent(ENvRelayClientLoginResult result, boolean closeConnection) {
        notifyEventTriggered(new NvCameraServiceLoginResultEvent(config).withResult(result));
        // The login result event is always sent; the connection is dropped only if the caller asks
        // for it.
        if (closeConnection) {
            doDisconnect();
        }
    }

    void handleRelayStop() {
        doDisconnect();
    }

    void handleSessionStarted(NvProtocolPacket packet) {
        LOG.warn("session started!");
        NvRelayClientSessionStartAck sessStartAck = new NvRelayClientSessionStartAck();
        if(sessStartAck.decode(packet)) {
            // The start ack may carry a JSON array of command units in its raw data; each entry is
            // dispatched like a command packet entry, and a bad entry is skipped.
            if(sessStartAck.rawdata != null && sessStartAck.rawdata.length > 0) {
                try {
                    String data = new String(sessStartAck.rawdata);
                    JSONArray cmdArray = new JSONArray(data);
                    final int size = cmdArray.length();
                    for (int i = 0; i < size; ++i) {
                        JSONObject json;
                        try {
                            json = cmdArray.getJSONObject(i);
                            INvPacket<JSONObject, JSONException> cmdUnit = cmdFactory.decodePacket(json);
                            handleCameraCommandUnit(cmdUnit);
                        } catch (JSONException e) {
                            LOG.error("invalid command: {}, {}", i, Throwables.getStackTraceAsString(e));
                        }
                    }
                } catch (JSONException e) {
                    LOG.error("c2t json parse error: {}",  Throwables.getStackTraceAsString(e));
                }
            }

            // A decoded start ack always counts as login success, whether or not its raw data held
            // any commands.
            onCameraLoginSuccess();
            handleCameraLoginSuccess(config);
        } else {
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    void handleSessionStop(ENvCameraConnectionType type, NvProtocolPacket packet) {
        NvRelayClientSessionStopAck sessStopAck = new NvRelayClientSessionStopAck();
        if(sessStopAck.decode(packet)) {
            int reason = sessStopAck.getReason();
            LOG.warn("type:{}, SESSION_STOP, reason: {}", type, getSessionStopReason(reason));
            // On a TCP_TRAN_RING connection, every stop reason, whether 1 (doorbell timeout) or
            // any other, ends in doorbell timeout handling and a disconnect.
            if (type == ENvCameraConnectionType.TCP_TRAN_RING) {
                if (reason == 1) {
                    handleDoorBellTimeout();
                } else {
                    if (ENvCameraConnectionType.TCP_TRAN_RING == type) {
                        handleDoorBellTimeout();
                    } else {
                        handleRelayStop();
                    }
                }
            } else {
                // Other connection types treat a session stop as a dropped link and go through the
                // retry and backoff path.
                onCameraReconnecting();
            }
        } else {
            LOG.info("door bell timeout invalid packet!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    private NvCameraCMDSetPluginInfoReq makeDefaultSettings(NvCameraServiceConfig config, ENvCameraTaskType taskType) {
        boolean isLiveTask = taskType == ENvCameraTaskType.LIVE;
        List<NvCameraPluginInfo> cpl = new ArrayList<>();
        // Every default settings unit turns audio on; the extra units below are added only for
        // live tasks on configs where isCameraII() is false.
        cpl.add(NvCameraRequestMaker.buildAudioUnit(true));
        if (isLiveTask && !config.isCameraII()) {
            // Volume 100 and flip off are sent only when config says these were reset to factory
            // values.
            if (config.factoryResetVolume()) {
                cpl.add(NvCameraRequestMaker.buildSpeakerVolumeUnit(100));
            }
            if (config.factoryResetFlip()) {
                cpl.add(NvCameraRequestMaker.buildFlipUnit(false));
            }
        }
        return NvCameraRequestMaker.makeSetPluginsUnit(cpl);
    }

    void makeAuthRequest(NvCameraAuthManagerTpl authManager, int authCount, final NvCameraAuthRequest req) {
        AuthResultHandler authCallback = new AuthResultHandler(authCount);
        // The request starts first; the callback may fire before handleResult runs or later on
        // another thread.
        authManager.asyncGetAuthToken(req, authCallback);

        // handleResult may block this thread until auth ends, and then runs the success or error
        // handler with this call's attempt number.
        authCallback.handleResult(res -> {
            if (res.isSuccess()) {
                handleRelayAuthResponse(res.request, res.response, authCount);
            } else {
                handleRelayAuthError(res.error, authCount);
            }
        });
    }

    /// Connector Interface Out
    abstract void sendPacket(final NvProtocolPacket packet, boolean isMedia) throws Exception;

    abstract void sendCommandUnits(BasicCMDUnitReq... cmdUnits) throws Exception;

    abstract void onCameraServiceStart(NvCameraServiceConfig config);

    abstract void onCameraServiceRestart(NvCameraServiceConfig config);

    abstract void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest request, NvCameraAuthResponse response);

    abstract void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config);

    abstract void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket packet) throws Exception;

    abstract void onCameraDisconnected(NvCameraServiceConfig config) throws Exception;

    /**
     * Shared helpers for subclasses: when the connector is null or not connected the write is
     * skipped with a warning, and no exception is thrown.
     */
    static void sendPacket(INvIoConnector connector, NvProtocolPacket packet) throws Exception {
        if (isConnected(connector)) {
            connector.write(packet);
        } else {
            LOG.warn("no connector ready!");
        }
    }

    static void sendCommandUnits(INvIoConnector connector, BasicCMDUnitReq... cmdUnits) throws Exception {
        if (isConnected(connector)) {
            connector.write(cmdUnits);
        } else {
            LOG.warn("no connector ready!");
        }
    }

    static boolean isConnected(INvIoConnector connector) {
        return connector != null && connector.isConnected();
    }

    /**
     * Releasing a null connector does nothing, so subclasses can call this on a connector that was
     * never created.
     */
    static void closeConnector(INvIoConnector connector) {
        if (connector != null) {
            connector.release();
        }
    }

    /**
     * Gives readable names for the reasons 1 and 2 used in the session stop log; any other value
     * logs as UNKNOWN.
     */
    private static String getSessionStopReason(int reason) {
        switch (reason) {
            case 1:
                return "DOORBELL_TIMEOUT";
            case 2:
                return "DEVICE_OFFLINE";
            default:
                return "UNKNOWN";
        }
    }

    interface AuthResultCallback {
        void onAuthResultCallback(AuthResult result);
    }

    /**
     * Holds the outcome of one async auth call: request and response on success, or an error.
     */
    static class AuthResult {
        NvCameraAuthRequest request = null;
        NvCameraAuthResponse response = null;
        ENvAuthError error = null;

        /**
         * Complete once an error is set or both request and response are present; handleResult
         * uses this to decide whether to wait.
         */
        boolean isValid() {
            return error != null || isSuccess();
        }

        boolean isSuccess() {
            return request != null && response != null;
        }
    }

    /**
     * Bridges the async auth callback to a blocking wait: whichever callback fires stores its
     * values and releases the latch once.
     */
    static class AuthResultHandler implements INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> {
        private final AuthResult result = new AuthResult();
        private final CountDownLatch latch = new CountDownLatch(1);
        private final int authTime;

        AuthResultHandler(int authCount) {
            this.authTime = authCount;
        }

        @Override
        public void onAsyncAuthResponse(NvCameraAuthRequest request, NvCameraAuthResponse response) {
            result.request = request;
            result.response = response;
            latch.countDown();
        }

        @Override
        public void onAsyncAuthThrows(ENvAuthError error) {
            result.error = error;
            latch.countDown();
        }

        void handleResult(AuthResultCallback resultCallback) {
            // If the result arrived before this call, the handler runs right away on this thread;
            // otherwise this thread waits on the latch.
            if (result.isValid()) {
                resultCallback.onAuthResultCallback(result);
            } else {
                try {
                    // The await returns at once if the latch was already released, for example by
                    // a response with a null part; an interrupt logs and skips the handler, so
                    // neither success nor error handling runs.
                    latch.await();
                    resultCallback.onAuthResultCallback(result);
                } catch (InterruptedException e) {
                    LOG.error("Interrupted when waiting for auth response[{}]: {}", authTime, Throwables.getStackTraceAsString(e));
                }
            }
        }
    }
}
