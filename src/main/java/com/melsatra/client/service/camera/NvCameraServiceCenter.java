/*
 * Coordinates one camera session by choosing a transport service, wiring it to a shared internal
 * callback, and switching transports when needed. Public calls such as live, playback, config and
 * playDoorBell stop the current service and start a new one picked from the config flags, or hand
 * cloud playback to the INvCloudStorage controller. Every service event and frame passes through
 * internalServiceCallback, which updates shared state (activeService, isCloudStorageReplaying,
 * recentRecord, configCallback), may trigger a fallback, and then forwards to the callback held in
 * config. Channel-selection commands run on a single-thread executor, so they leave the caller's
 * thread and execute in submission order.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.service.camera.control.INvCameraControlServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.service.camera.utils.NvCameraMediaFrameCounter;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.utils.CallbackManager;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraServiceCenter {
    private static final Logger                                     LOG                 = LoggerFactory.getLogger(NvCameraServiceCenter.class.getSimpleName());
    private final NvCameraServiceConfig                             config;
    private final PTSHandler                                        pTSHandler;
    private final NvCameraMediaFrameCounter                         audioCounter        = new NvCameraMediaFrameCounter(30); // 音频
    private final NvCameraMediaFrameCounter                         videoCounter        = new NvCameraMediaFrameCounter(100); // 视频
    private final ExecutorService                                   controlService;
    /**
     * Delivers plugin-info results to callers of readPluginInfo, keyed by the plugin type's name;
     * the matching rule is set up in the constructor.
     */
    private final CallbackManager<INvCameraControlServiceCallback, ENvCameraPluginType, String, NvCameraPluginInfo> callbackManager;
    /**
     * Optional injected service, chosen only for LIVE tasks when the config reports both PlayerV2
     * and RTSA support; while it is null those paths always use a new relay service.
     */
    private INvCameraService                                        agoraService        = null;
    /**
     * One-shot listener from config(); cleared after the first CAMERA_LOGIN_SUCCESS delivers it.
     */
    private INvCameraServiceConfigCallback                          configCallback;
    /**
     * The service currently started; null after stop() and also during cloud playback, because the
     * AWS_S3 switch calls stop() before handing off to cloudStorage.
     */
    private INvCameraService                                        activeService;
    /**
     * Set by playback and playbackSeek; selectPlaybackChannel switches on it.
     */
    private PlaybackType                                            playbackType        = null;
    private INvCloudStorage                                         cloudStorage;
    /**
     * True only after a CAMERA_CONNECTED or CAMERA_CONNECTING event whose connection type is
     * AWS_S3; any such event with another type, or stopCloudStorageController, clears it.
     */
    private boolean                                                 isCloudStorageReplaying = false;
    /**
     * Created on each INTERNAL_PLAYBACK_START and then fed the PTS of each delivered frame.
     */
    private RecentRecord                                            recentRecord;

    /**
     * Single sink for events and frames from every service and from cloudStorage; it reacts to an
     * event first and then forwards it to the config's callback unless a branch returns early.
     */
    private final INvCameraServiceCallback                          internalServiceCallback = new INvCameraServiceCallback() {

        @Override
        public void onCameraServiceEvent(NvCameraServiceEvent newEvent) {
            ENvCameraServiceEventType eventType = newEvent.getType();
            ENvCameraConnectionType type        = newEvent.getConnectionType();
            ENvCameraTaskType task              = newEvent.getTaskType();
            ENvConnectionMediaType media        = newEvent.getMediaType();
            switch (eventType) {
            case CAMERA_CONNECTED:
            case CAMERA_CONNECTING:
                // Assigned on both connected and connecting events, so a CAMERA_CONNECTING
                // synthesized with connection NONE in selectChannelImpl resets the flag to false.
                isCloudStorageReplaying = type == ENvCameraConnectionType.AWS_S3;
                if (isCloudStorageReplaying) {
                    LOG.info("update 7x24h playing state.");
                }
                break;
            case CAMERA_LOGIN_SUCCESS:
                // Fires the pending config listener once; nulling it keeps a later login success
                // from repeating the call.
                if (configCallback != null) {
                    configCallback.onCameraServiceConfigReady();
                    configCallback = null;
                }
                LOG.warn("type:{}, event:{}, task:{}, media:{}", type, eventType, task, media);
                break;
            case CAMERA_CONNECTION_FAILED:
                // Falls back to relay only for LAN or RTSA failures when relay is allowed.
                // Example: a TCP_LAN failure with supportRelay() true disables LAN in config and
                // restarts on TCP_TRAN, and the return keeps this failure from reaching the
                // external callback; without relay support the error is logged and forwarded.
                if ((ENvCameraConnectionType.TCP_LAN == type || ENvCameraConnectionType.AGORA_RTSA == type) && config.supportRelay()) {
                    LOG.warn("connection changed: TCP_LAN -> TCP_TRAN, event:{}, task:{}, media:{}", newEvent.getType(), task, media);
                    config.disableLAN();
                    changeConnectionType(ENvCameraConnectionType.TCP_TRAN);
                    return;
                } else if (ENvCameraConnectionType.NONE == type) {
                    LOG.warn("type:{}, event:{}, task:{}, media:{}", type, eventType, task, media);
                } else {
                    LOG.error("type:{}, event:{}, task:{}, media:{}", type, eventType, task, media);
                }
                break;
            case CAMERA_PLUGIN_AVAILABLE:
                NvCameraServicePluginEvent pluginEvent = (NvCameraServicePluginEvent)newEvent;
                NvCameraPluginInfo pluginInfo = pluginEvent.getPlugin();
                // A plugin event without content is dropped here and is not forwarded either.
                if (pluginInfo == null) {
                    LOG.warn("invalid content: conn:{}, type:{}", pluginEvent.getConnectionType(), pluginEvent.getTaskType());
                    return;
                }

                ENvCameraPluginType pluginType = pluginInfo.type;
                LOG.warn("type:{}, event:{}, task:{}, media:{}, plugin-available:{}", type, eventType, task, media, pluginType);
                // Completes any readPluginInfo request registered under this type's name.
                callbackManager.notifyCallbacks(pluginType, pluginInfo);
                break;
            case PLAYBACK_FILE_NOT_FOUND:
                // Stops the cloud controller and clears the replay flag; the event is still
                // forwarded afterwards.
                stopCloudStorageController();
                break;
            case CAMERA_CHANNELS_AVAILABLE:
                handleChannelInfo((NvCameraServiceChannelEvent)newEvent);
                break;
            case INTERNAL_PLAYBACK_START:
                LOG.debug("event: {}", newEvent);
                handlePlaybackStart((PlaybackStartEvent)newEvent);
                break;
            case INTERNAL_PLAYBACK_FIRST_FRAME:
                LOG.debug("event: {}", newEvent);
                handlePlaybackFirstFrame((PlaybackFirstFrameEvent)newEvent);
                break;
            default:
                LOG.warn("type:{}, event:{}, task:{}, media:{}", type, eventType, task, media);
            }

            // Events reach the outside only if a callback is set in config; a missing callback is
            // tolerated quietly during CONFIG tasks, while other tasks log the skip.
            INvCameraServiceCallback callback = config == null ? null : config.getServiceCallback();
            if (callback == null) {
                if (ENvCameraTaskType.CONFIG != task) {
                    LOG.warn("skip event without callback: conn:{}, event:{}", type, eventType);
                }
                return;
            }

            callback.onCameraServiceEvent(newEvent);
        }

        @Override
        public void onCameraServiceData(NvCameraMediaFrame mediaFrame) {
            // Without an external callback the frame is dropped before PTS handling and counting,
            // so pTSHandler and recentRecord see only frames that are actually delivered.
            INvCameraServiceCallback callback = config == null ? null : config.getServiceCallback();
            if (callback == null) {
                LOG.warn("skip media data without callback: type:{}", mediaFrame.isVideoFrame() ? "V" : "A");
                return;
            }
            // PTS handling runs before the frame is forwarded; recentRecord gets the frame's PTS
            // with false here, while the first-frame path passes true.
            pTSHandler.handleFrame(mediaFrame);
            if (recentRecord != null) {
                recentRecord.notifyWhenSkipped(config, mediaFrame.getPTS(), false);
            }
            callback.onCameraServiceData(mediaFrame);
            // The counters only throttle logging: key frames are always logged at debug, other
            // video frames only when the counter reports its threshold.
            if (mediaFrame.isVideoFrame()) {
                videoCounter.count();
                if (mediaFrame.isKeyFrame()) {
                    LOG.debug("video-frame(I): {}", videoCounter.getCount());
                } else if (videoCounter.isThreshold()) {
                    LOG.debug("video-frame: {}", videoCounter.getCount());
                }
            } else {
                audioCounter.count();
                if (audioCounter.isThreshold()) {
                    LOG.error("audio-frame: {}", audioCounter.getCount());
                }
            }
        }
        // Passes the video parameters of each usable channel to pTSHandler; null entries or ones
        // lacking media type or parameters are skipped, and any exception, including a failed
        // cast, is logged instead of thrown so the event is still forwarded.
        private void handleChannelInfo(NvCameraServiceChannelEvent newEvent) {
            try {
                for (NvCameraChannelInfo info : newEvent.getChannelList()) {
                    if (info == null || info.mediaType == null || info.param == null) {
                        continue;
                    }
                    if (info.mediaType == ENvMediaChannelMediaType.VIDEO) {
                        pTSHandler.handleChannelInfo((NvCameraChannelParamVideo)info.param);
                    }
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        private void handlePlaybackStart(PlaybackStartEvent newEvent) {
            // Replaces any previous record; the record emits its events through this same
            // callback, so they get the same handling and forwarding.
            recentRecord = new RecentRecord(NvCameraServiceCenter.this, newEvent.getStartTime(), this::onCameraServiceEvent);
        }
        private void handlePlaybackFirstFrame(PlaybackFirstFrameEvent newEvent) {
            recentRecord.notifyWhenSkipped(config, newEvent.getFirstFramePts(), true);
        }
    };
    
    /**
     * Builds the PTS handler from the same config and a one-thread executor for channel selection.
     * The callback manager matches plugin results by comparing the result type's name with the
     * identifier registered in readPluginInfo; on timeout the waiting callback receives null
     * instead of plugin info.
     */
    public NvCameraServiceCenter(NvCameraServiceConfig config) {
        super();
        this.config         = config;
        this.pTSHandler     = new PTSHandlerImpl(config);
        controlService      = Executors.newFixedThreadPool(1);
        callbackManager     = new CallbackManager<>(
            Arrays.asList(ENvCameraPluginType.values()),
            new CallbackManager.Matcher<INvCameraControlServiceCallback, String, NvCameraPluginInfo>() {
    
                @Override
                public boolean match(String identifier, NvCameraPluginInfo params) {
                    // Example: a result of type X matches only a registration made with identifier
                    // X.name(); a result with a null type or null params matches nothing.
                    return params != null
                           && params.type != null
                           && params.type.name().equals(identifier);
                }
    
                @Override
                public void doIfMatch(INvCameraControlServiceCallback callback, NvCameraPluginInfo params) {
                    if (callback != null) {
                        callback.onCameraPluginAvailable(params);
                    }
                }
    
                @Override
                public void doOnTimeout(INvCameraControlServiceCallback callback, String identifier) {
                    LOG.warn("timeout: {}", identifier);
                    if (callback != null) {
                        callback.onCameraPluginAvailable(null);
                    }
                }
            });
    }
    /**
     * Must be set before start() or a TCP_TRAN switch for agoraService to be considered.
     */
    public void setAgoraService(INvCameraService agoraService) {
        this.agoraService = agoraService;
    }
    public INvCameraService getAgoraService() {
        return agoraService;
    }
    /**
     * Quality is stored before start() so the newly chosen service reads it; start() first stops
     * any previous service and cloud playback.
     */
    public void live(ENvMediaQuality quality) {
        config.withQuality(quality);
        start(ENvCameraTaskType.LIVE);
    }
    /**
     * Remembers the type for later seeks; CLOUD_RECORDING does nothing when there is no cloud
     * controller or the device lacks full recording, and other types only log.
     */
    public void playback(PlaybackType type, long startTime, long endTime) {
        playbackType = type;
        LOG.info("{}: {}, {}~{}", config.getSerialNumber(), type, startTime, endTime);
        switch (type) {
        case SD_CARD:
            playLocalStorage(startTime, endTime);
            break;
        case CLOUD_RECORDING:
            if (supportCloudStoragePlayback()) {
                playCloudStorage(startTime, endTime);
            }
            break;
        default:
            LOG.warn("playbackType:{} not supported yet", type);
            break;
        }
    }
    /**
     * Acts only on cloud playback; device-side sessions are neither paused nor resumed here.
     */
    public void resume() {
        if (cloudStorage != null && isCloudStorageReplaying) {
            cloudStorage.resume();
        } else {
            LOG.debug("cloudStorage:{}, isCloudStorageReplaying:{}", StringUtils.check(cloudStorage), isCloudStorageReplaying);
        }
    }
    public void pause() {
        if (cloudStorage != null && isCloudStorageReplaying) {
            cloudStorage.pause();
        } else {
            LOG.debug("cloudStorage:{}, isCloudStorageReplaying:{}", StringUtils.check(cloudStorage), isCloudStorageReplaying);
        }
    }
    /**
     * The time range is stored in config even when the request is rejected. On success the switch
     * stops the active service and hands the range to cloudStorage.
     */
    public void playCloudStorage(long startTime, long endTime) {
        config.withStartTime(startTime).withEndTime(endTime);
        if (!supportCloudStoragePlayback()) {
            LOG.error("invalid play request!");
            return;
        }
        changeConnectionType(ENvCameraConnectionType.AWS_S3);
    }
    /**
     * Local replay always uses AUTO quality and a freshly started service.
     */
    public void playLocalStorage(long startTime, long endTime) {
        config.withStartTime(startTime).withEndTime(endTime).withQuality(ENvMediaQuality.AUTO);
        start(ENvCameraTaskType.REPLAY);
    }
    /**
     * With no active service this starts a CONFIG task; with a started service the listener is
     * called at once, and while the service is still starting it waits for CAMERA_LOGIN_SUCCESS.
     * Active services that are not NvCameraServiceTpl raise UnsupportedOperationException.
     */
    public void config(INvCameraServiceConfigCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Failed to config without callback");
        }
        this.configCallback = callback;
        if (activeService != null) {
            if (activeService instanceof NvCameraServiceTpl) {
                NvCameraServiceTpl nvActiveService = (NvCameraServiceTpl)activeService;
                if (nvActiveService.isStarted()) {
                    callback.onCameraServiceConfigReady();
                } else if (nvActiveService.isStartingOrStarted()) {
                    /*
                     * 启动已开始，等待启动完成，onCameraServiceConfigReady会在收到CAMERA_LOGIN_SUCCESS事件时触发
                     */
                }
            } else {
                throw new UnsupportedOperationException("no implementation yet!");
            }
        } else {
            start(ENvCameraTaskType.CONFIG);
        }
    }
    public void playDoorBell() {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        // The door bell path stops any previous active service before replacing it.
        stop();
        // stop() cleared running, so it is set again before the doorbell service starts.
        config.setRunning(true);      
        activeService = new NvCameraDoorBellService(config);
        activeService.setCallback(internalServiceCallback);
        activeService.start(ENvCameraTaskType.DOORBELL_CALL);
    }
    public void answerDoorBell(ENvConnectionMediaType type) {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        // A missing service is only logged, but a service of another kind is an error thrown to
        // the caller.
        if (activeService == null) {
            LOG.error("no activeService!");
            return;
        }
        if (!(activeService instanceof NvCameraDoorBellService)) {
            String msg = String.format("Answer is not permitted when not playing door bell: %s", config.getConnectionType());
            LOG.error(msg);
            throw new IllegalStateException(msg);
        }
        NvCameraDoorBellService service = (NvCameraDoorBellService)activeService;
        service.answer(config, type);
    }
    public void hangUpDoorBell(String errMsg) {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        if (activeService == null) {
            LOG.error("no activeService!");
            return;
        }
        if (!(activeService instanceof NvCameraDoorBellService)) {
            String msg = String.format("Hangup is not permitted when not playing door bell: %s, msg: %s", 
                config.getConnectionType(), errMsg);
            LOG.error(msg);
            throw new IllegalStateException(msg);
        }
        NvCameraDoorBellService service = (NvCameraDoorBellService)activeService;
        service.hangUp(config, errMsg);
    }
    private void start(ENvCameraTaskType taskType) {
        start(taskType, true);
    }
    private void start(ENvCameraTaskType taskType, boolean isStop) {
        if (isStop) {
            stop();
        }

        // Picks the service by priority: camera II, then P2P (LAN), then relay. Example: a
        // relay-only device asked for LIVE with PlayerV2 and RTSA support and an agoraService set
        // gets agoraService with connection type AGORA_RTSA; the same device asked for REPLAY gets
        // a new relay service.
        if (config.isCameraII()) {
            activeService = new NvCameraIIService(config);
        } else if (config.supportP2P()) {
            activeService = new NvCameraLANService(config);
        } else if (config.supportRelay()) {
            boolean supportPlayerV2 = config.isPlayerV2Supported();
            boolean supportRTSA     = config.isRTSASupported();
            if (taskType == ENvCameraTaskType.LIVE 
                && supportPlayerV2
                && supportRTSA
                && agoraService != null) {
                config.withConnectionType(ENvCameraConnectionType.AGORA_RTSA);
                activeService = agoraService;
            } else {
                activeService = new NvCameraRelayService(config);
            }
        } else {
            activeService = null;
        }

        // With no usable transport a CAMERA_DISCONNECTED event is synthesized and passes through
        // internalServiceCallback to the external callback.
        if (activeService == null) {
            LOG.warn("device({}) seems to be offline! online:{}, reachable:{}", config.getSerialNumber(), config.isOnline(), config.getReachable());
            notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_DISCONNECTED);
        } else {
            config.setRunning(true);
            // The callback is attached before start() so events raised while starting already
            // reach internalServiceCallback.
            activeService.setCallback(internalServiceCallback);
            activeService.start(taskType);
        }
    }
    @Deprecated
    public boolean writePluginInfo(NvCameraPluginInfo param) throws Exception {
        // Returns false without writing while no service has finished starting.
        if (isNotConnected()) {
            LOG.debug("skip set pluginInfo({}, {}) when not connected!", param.type, param.param.writeToJSON().toString());
            return false;
        }
        LOG.info("try set plugin: {}, {}", param.type, param.param.writeToJSON().toString());
        return activeService.writePluginInfo(param);
    }
    @Deprecated
    public void readPluginInfo(ENvCameraPluginType type, INvCameraControlServiceCallback callback) throws Exception  {
        if (isNotConnected()) {
            LOG.warn("skip set pluginInfo({}) when not connected!", type);
            return;
        }
        // Arguments are checked only after the connection check, so a call made while disconnected
        // returns quietly even with null arguments.
        if (type == null || callback == null) {
            throw new IllegalArgumentException(String.format("register control callback with invalid args: type:%s, callback:%s", type == null ? "N" : "Y", callback != null ? "Y" : "N"));
        }
        // Registration precedes the read request so that a fast reply finds its callback waiting.
        callbackManager.register(callback, type.name(), type);
        activeService.readPluginInfo(type);
    }
    public void sendMediaFrame(NvCameraMediaFrame frame) throws Exception {
        // Frames are dropped silently while no service has finished starting.
        if (isNotConnected()) {
            return;
        }
        activeService.sendMediaFrame(frame);
    }
    public void stop() {
        stop(true);
    }
    /**
     * force also stops cloud playback and clears the replay flag. running is cleared and the
     * service marked silent before it is stopped, and activeService ends up null in every case.
     */
    private void stop(boolean force) {
        LOG.info("running->false, silent:true");
        config.setRunning(false);
        if (force) {
            stopCloudStorageController();
        }
        if (activeService != null) {
            activeService.setSilent(true);
            activeService.stop();
        }
        activeService = null;
    }
    /**
     * Updates config only; the live channel changes only if config's task type is already LIVE, as
     * selectLiveChannel checks.
     */
    public void selectChannel(ENvMediaQuality quality) {
        config
            .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
            .withQuality(quality)
            .withLivePlayTime();
        selectLiveChannel();
    }
    public void playbackSeek(PlaybackType type, long startTime, long endTime) {
        // A null type is resolved from device support, cloud first.
        playbackType = type == null ? getSupportedPlaybackType() : type;
        // Setting task REPLAY here is what lets selectPlaybackChannel pass its task check.
        config
            .withQuality(ENvMediaQuality.AUTO)
            .withTaskType(ENvCameraTaskType.REPLAY)
            .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
            .withPlayTime(startTime, endTime);
        selectPlaybackChannel();
    }
    public void setServiceCallback(INvCameraServiceCallback callback) {
        config.withServiceCallback(callback);
    }
    public boolean isConnected() {
        // Cloud playback counts as connected even though activeService is null then;
        // isNotConnected has no such case.
        if (isCloudStorageReplaying && supportCloudStoragePlayback()) {
            return true;
        }
        if (activeService == null) {
            return false;
        }
        if (activeService instanceof NvCameraServiceTpl) {
            return ((NvCameraServiceTpl)activeService).isStarted();
        } else {
            throw new UnsupportedOperationException("no implementation yet!");
        }
    }
    /**
     * Checks only activeService, so it returns true during cloud playback.
     */
    public boolean isNotConnected() {
        if (activeService == null) {
            return true;
        }
        if (activeService instanceof NvCameraServiceTpl) {
            return !((NvCameraServiceTpl)activeService).isStarted();
        } else {
            throw new UnsupportedOperationException("no implementation yet!");
        }
    }
    /**
     * Unlike isNotConnected, a service that is still starting counts as prepared.
     */
    boolean isNotPrepared() {
        if (activeService == null) {
            return true;
        }
        if (activeService instanceof NvCameraServiceTpl) {
            return !((NvCameraServiceTpl)activeService).isStartingOrStarted();
        } else {
            throw new UnsupportedOperationException("no implementation yet!");
        }
    }
    public boolean isPlayback() {
        return config.getTaskType() == ENvCameraTaskType.REPLAY;
    }
    public void setupCloudStorageController(INvCloudStorage cloudStorage) {
        this.cloudStorage = cloudStorage;
        LOG.error("cloud storage service:{}",  cloudStorage == null ? "N" : "Y");
    }
    public boolean hasCloudStorageController() {
        return cloudStorage != null;
    }
    public String getInfo() {
        if (activeService == null) {
            return isCloudStorageReplaying ? "playing with 7x24H" : "no active service";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("service: st:").append(activeService.getStatus()).append("\n");
        builder.append("reachable:").append(config.getReachable()).append("\n");
        builder.append("quality:").append(config.getQuality()).append("\n");
        builder.append("p2p:").append(config.getP2PServer()).append("\t");
        builder.append("relay:").append(config.getRelayServer()).append("\n");
        builder.append("provider:").append(config.getProvider()).append("\n");
        String ticket;
        // The ticket is shown as its serialized JSON, as the stack trace if serialization fails,
        // or as "N" when there is no ticket manager.
        if (config.getTicketManager() != null) {
            try {
                ticket = config
                    .getTicketManager()
                    .writeToTarget()
                    .toString();
            } catch (JSONException e) {
                ticket = Throwables.getStackTraceAsString(e);
                LOG.error("err:{}", ticket);
            }
        } else {
            ticket = "N";
        }
        builder.append("ticket:").append(ticket).append("\n");
        return builder.toString();
    }
    /**
     * Requires the config task to already be LIVE; otherwise the request is dropped with a
     * warning.
     */
    private void selectLiveChannel() {
        ENvCameraTaskType taskType = config.getTaskType();
        if (taskType != ENvCameraTaskType.LIVE) {
            LOG.warn("invalid type:{}", taskType);
            return;
        }
        ENvMediaQuality quality = config.getQuality();
        LOG.info("select-channel: 7x24h-playing:{}, quality:{}",  isCloudStorageReplaying, quality);
        // Leaving cloud playback means a full restart: ANY calls start(LIVE), whose stop() also
        // stops cloud storage.
        if (isCloudStorageReplaying) {
            LOG.info("7x24H -> live");
            changeConnectionType(ENvCameraConnectionType.ANY);
        } else {
            // Example: with no service the status is IDLE, so a CAMERA_CONNECTION_FAILED is
            // synthesized; a service still STARTING only logs, and this request is dropped.
            if (isNotPrepared()) {
                ENvCameraServiceStatus status;
                if (activeService == null) {
                    status = ENvCameraServiceStatus.IDLE;
                } else {
                    status = activeService.getStatus();
                }
                LOG.warn("skip set quality({}) when not connected, st:{}!", quality, status);
                if (status != ENvCameraServiceStatus.STARTING) {
                    notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED);
                }
            } else {
                selectChannelImpl(config);
            }
        }
    }
    private void selectPlaybackChannel() {
        ENvCameraTaskType taskType = config.getTaskType();
        if (taskType != ENvCameraTaskType.REPLAY) {
            LOG.warn("invalid type:{}", taskType);
            return;
        }
        switch (playbackType) {
        case CLOUD_RECORDING:
            if (supportCloudStoragePlayback()) {
                LOG.info("change task to AWS_S3 (7x24h)");
                changeConnectionType(ENvCameraConnectionType.AWS_S3);
            } else {
                LOG.warn("AWS_S3 playback failed: not supported or disabled");
            }
            break;
        case SD_CARD:
            // Switching from cloud to SD card restarts a REPLAY service, which uses the time range
            // playbackSeek already wrote into config.
            if (isCloudStorageReplaying) {
                LOG.info("playback: 7x24H -> sdcard");
                start(ENvCameraTaskType.REPLAY);
            } else {
                ENvMediaQuality quality = config.getQuality();
                LOG.info("select-channel: task: {}, 7x24h-supported:{}, 7x24h-playing:{}, quality:{}", 
                    taskType, supportCloudStoragePlayback(), isCloudStorageReplaying, quality);
                if (isNotPrepared()) {
                    ENvCameraServiceStatus status;
                    if (activeService == null) {
                        status = ENvCameraServiceStatus.IDLE;
                    } else {
                        status = activeService.getStatus();
                    }
                    LOG.warn("skip set quality({}) when not connected, st:{}!", quality, status);
                    if (status != ENvCameraServiceStatus.STARTING) {
                        notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED);
                    } 
                } else {
                    selectChannelImpl(config);
                }
            }
            break;
        default:
            LOG.warn("invalid playbackType:{}", playbackType);
        }
    }
    /**
     * Runs on controlService; the task reads config and activeService when it executes, not when
     * it is submitted, so it sends whatever values are current then. Failures, including
     * unsupported service kinds, are only logged.
     */
    private void selectChannelImpl(NvCameraServiceConfig serviceConfig) {
        controlService.submit(() -> {
            try {
                ENvCameraTaskType taskType = serviceConfig.getTaskType();
                ENvConnectionMediaType mediaType = serviceConfig.getMediaType();
                ENvMediaQuality quality = serviceConfig.getQuality();
                NvCameraCMDSelectChannelReqV2 req = NvCameraRequestMaker.makeSelectChannel(serviceConfig);
                LOG.info("select-channel: time:{}~{}, task:{}, media:{}, quality:{}", serviceConfig.getStartTime(), serviceConfig.getEndTime(), taskType, mediaType, quality);
                // NvCameraIIService is checked first so it gets its own selectChannel call rather
                // than sendCommandUnits.
                if (activeService instanceof NvCameraIIService) {
                    ((NvCameraIIService)activeService).selectChannel(req);
                } else if (activeService instanceof NvCameraServiceTpl) {
                    ((NvCameraServiceTpl)activeService).sendCommandUnits(req);
                    if (taskType == ENvCameraTaskType.REPLAY) {
                        // For replay a CAMERA_CONNECTING with connection NONE is synthesized; in
                        // internalServiceCallback it also sets isCloudStorageReplaying to false.
                        notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING);
                    }
                } else {
                    throw new UnsupportedOperationException("no implementation yet!");
                }
            } catch (Exception e) {
                LOG.error("select-channel: err:{}", Throwables.getStackTraceAsString(e));
            }
        });
    }
    /**
     * Marks the old service silent before any teardown. ANY restarts live, TCP_TRAN swaps to a
     * relay-side service when relay is allowed, AWS_S3 stops the device service and starts cloud
     * playback, and other types do nothing.
     */
    private void changeConnectionType(ENvCameraConnectionType newType) {
        LOG.info("onCameraServiceEvent: switch connection: {} -> {}", config.getConnectionType(), newType);
        if (activeService != null) {
            activeService.setSilent(true);
        }
        switch (newType) {
        case ANY:
            start(ENvCameraTaskType.LIVE);
            break;
        case TCP_TRAN:
            ENvCameraTaskType taskType  = config.getTaskType();
            boolean supportRelay        = config.supportRelay();
            LOG.info("switch camera service: conn:{}, task:{}, relay:{}", newType, taskType, supportRelay);
            if (supportRelay) {
                // The replacement is chosen before stop() because getTranService compares it
                // against the current activeService; after stop() that would be null and a failed
                // agoraService could be chosen again.
                INvCameraService tranService = getTranService(taskType);
                stop();
                // stop() cleared running, so it is set again before the new service starts.
                config.setRunning(true);
                activeService = tranService;
                activeService.setCallback(internalServiceCallback);
                activeService.start(taskType);
            }
            break;
        case AWS_S3:
            stop();
            config.withConnectionType(ENvCameraConnectionType.AWS_S3);
            // Cloud playback reports through internalServiceCallback, where a connected or
            // connecting event with type AWS_S3 sets isCloudStorageReplaying.
            cloudStorage.play(config.getStartTime(), config.getEndTime(), internalServiceCallback);
            break;
        default:
            break;
        }
    }
    /**
     * Example: after agoraService fails on a LIVE task, activeService is still agoraService here,
     * so the last condition fails and a new relay service is returned instead.
     */
    private INvCameraService getTranService(ENvCameraTaskType taskType) {
        if (taskType == ENvCameraTaskType.LIVE
            && this.config.isPlayerV2Supported()
            && this.config.isRTSASupported()
            && agoraService != null
            && activeService != agoraService) {
            config.withConnectionType(ENvCameraConnectionType.AGORA_RTSA);
            return agoraService;
        } else {
            return new NvCameraRelayService(config);
        }
    }
    /**
     * Clears the flag even when no controller is set.
     */
    private void stopCloudStorageController() {
        if (cloudStorage != null) {
            cloudStorage.stop();
        }
        isCloudStorageReplaying = false;
    }
    /**
     * Prefers cloud, then SD card; if neither is supported or a check throws, it still returns
     * CLOUD_RECORDING, which selectPlaybackChannel then rejects with a warning.
     */
    private PlaybackType getSupportedPlaybackType() {
        try {
            if (supportCloudStoragePlayback()) {
                return PlaybackType.CLOUD_RECORDING;
            } else if (supportSDCardPlayback()) {
                return PlaybackType.SD_CARD;
            } 
        } catch (Exception e) {
            LOG.debug("{}", Throwables.getStackTraceAsString(e));
        }
        return PlaybackType.CLOUD_RECORDING;
    }
    /**
     * Requires a cloud controller and full-record support on the device; any exception during the
     * check counts as unsupported.
     */
    private boolean supportCloudStoragePlayback() {
        boolean supported = false;
        try {
            supported = cloudStorage != null
                        && config.getDevice().supportFullRecord();
        } catch (Exception e) {
            LOG.error("cannot playback via cloud storage: {}", Throwables.getStackTraceAsString(e));
            supported = false;
        }
        return supported;
    }
    /**
     * Requires both TF card support and the device's sdcard flag; any exception counts as
     * unsupported.
     */
    private boolean supportSDCardPlayback() {
        boolean supported = false;
        try {
            supported = config.getDevice().supportTFCard()
                        && config.getDevice().sdcard;
        } catch (Exception e) {
            LOG.error("cannot playback via sdcard: {}", Throwables.getStackTraceAsString(e));
            supported = false;
        }
        return supported;
    }
    /**
     * Defaults to connection NONE, AUDIO_VIDEO and LIVE; NONE keeps a synthesized
     * CAMERA_CONNECTION_FAILED out of the relay fallback, and LIVE makes a missing external
     * callback get logged.
     */
    private void notifyInternalEventTriggered(ENvCameraServiceEventType event) {
        notifyInternalEventTriggered(
            ENvCameraConnectionType.NONE,
            ENvConnectionMediaType.AUDIO_VIDEO,
            ENvCameraTaskType.LIVE, 
            event
        );
    }
    private void notifyInternalEventTriggered(
            ENvCameraConnectionType connection, 
            ENvConnectionMediaType media, 
            ENvCameraTaskType task,
            ENvCameraServiceEventType event) {
        // Routed through internalServiceCallback so synthesized events get the same state handling
        // and forwarding as events from real services.
        internalServiceCallback.onCameraServiceEvent(new NvCameraServiceEvent(null, event)
            .withConnectionType(connection)
            .withMediaType(media)
            .withTaskType(task));
    }
}
