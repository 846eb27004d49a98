/*
 * Opens and runs a media session with one vendor's cameras over one of three transports, and
 * carries media and settings both ways. On start, connect tries LAN, UDP punch and relay TCP in
 * that order and keeps the first channel that connects. Once connected, a filter pipeline is built
 * and this object is registered as the channel's sink; every reply then arrives through
 * onDataReceived. A channel-info reply (command 16) picks a channel, sends the select request and
 * reports login success. Only after that are video and audio packets passed to the pipeline, whose
 * assembled output returns through dataSunk to the base class. Settings, WiFi scans and outgoing
 * audio frames are written as vendor commands on the same dataChannel, which disconnect closes and
 * clears.
 */
package com.melsatra.client.service.camera;

import com.google.common.base.Throwables;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocol;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolPacket;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIVideoTime;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIWifiInfo;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.ii.NvCameraIILANSocket;
import com.melsatra.client.service.camera.ii.NvCameraIINATSocket;
import com.melsatra.client.service.camera.ii.NvCameraIIRelaySocket;
import com.melsatra.client.service.camera.ii.NvCameraIISocketTpl;
import com.melsatra.client.service.camera.ii.NvCameraIITransportChannel;
import com.melsatra.client.service.camera.ii.NvCameraIITransportSink;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIFramePacketAssemblerFilter;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterPipeline;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterSink;
import com.melsatra.client.service.camera.ii.media.NvCameraIIAudioData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIFramePacket;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoChannel;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraIIService extends NvCameraServiceTpl implements NvCameraIIVideoFilterSink, NvCameraIITransportSink {

    private final static Logger LOG = LoggerFactory.getLogger(NvCameraIIService.class.getSimpleName());
    /**
     * Stays null until handleVideoChannelInfo matches a channel; while it is null, onDataReceived
     * drops every video and audio packet.
     */
    private List<NvCameraChannelInfo>           channelInfos;
	protected NvCameraIITransportChannel        dataChannel;
    protected NvCameraIIVideoFilterPipeline     pipeline;
    /**
     * Starts at 2 and is replaced by the matched channel's generation; each incoming video packet
     * is built with this value.
     */
    private int                                 channelGeneration = 2;
    private final NvCameraServiceConfig config;
    /**
     * Both times are synced from the config in handleCameraLoginSuccess and go out with every
     * select request, including those sent later by selectChannel, which reuses whatever values
     * they hold then.
     */
    protected NvCameraIIVideoTime startVideoTime;
    protected NvCameraIIVideoTime endVideoTime;

    /**
     * Two worker threads, used only to switch audio in writePluginInfo; once onCameraDisconnected
     * shuts it down and sets it to null, audio switch requests are skipped without any error.
     */
    private ExecutorService executorService;


    /**
     * Registers with the base class for any connection type and for both audio and video.
     */
    public NvCameraIIService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.ANY, ENvConnectionMediaType.AUDIO_VIDEO);
        this.config = config;
        this.startVideoTime = new NvCameraIIVideoTime();
        this.endVideoTime = new NvCameraIIVideoTime();

        executorService = Executors.newFixedThreadPool(2);
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        // A null channel means no transport connected, or the attempt was interrupted; either way
        // it is reported as a connection failure. If the config stopped running while connecting,
        // the session is closed rather than reported as connected. Any exception is logged and
        // also reported as a connection failure.
        try {
            dataChannel = connect(config);
            if (dataChannel == null) {
                onCameraConnectionFailed();
                return;
            }
            if (config.isRunning()) {
                // Records the transport that actually connected, because onCameraConnected reads
                // the connection type back from the config to decide whether to ask for channel
                // info.
                config.withConnectionType(dataChannel.getConnectionType());
                onCameraConnected();
                onConnected(null);
            } else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        // Runs the full start sequence again, including a new transport attempt.
        onCameraServiceStart(config);
    }

    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest req, NvCameraAuthResponse resp) {

    }

    @Override
    void onCameraConnected(INvIoConnector conn, NvCameraServiceConfig config) {
        try {
            final ENvCameraConnectionType connectionType = config.getConnectionType();
            final ENvCameraTaskType taskType = config.getTaskType();
            LOG.info("setup pipeline && start sink: conn:{}, task:{}", connectionType, taskType);
            this.pipeline = new NvCameraIIVideoFilterPipeline(this);
            this.pipeline.add(new NvCameraIIFramePacketAssemblerFilter());
            // Registering as sink before start() means onDataReceived sees every reply, including
            // the channel-info answer requested just below.
            this.dataChannel.addSink(this);
            this.dataChannel.start();
            // Channel info (command 16, empty body) is asked for in every case except a live task
            // over relay TCP. For example, REPLAY over TCP_TRAN sends it and LIVE over TCP_LAN
            // sends it, but LIVE over TCP_TRAN does not.
            if (taskType!=ENvCameraTaskType.LIVE || connectionType != ENvCameraConnectionType.TCP_TRAN) {
                LOG.warn("get channel info...");
                byte [] packet = NvCameraIIProtocol.getCameraCommand(16, new byte[0]);
                dataChannel.send(packet);
            }
        } catch (Exception e) {
            // Any failure while building the pipeline, starting the channel or sending is reported
            // as a failed login.
            LOG.warn(Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }

    @Override
    void handleCameraLoginSuccess(NvCameraServiceConfig config) {
        boolean startPlay = false;
        int channelMode = 1;
        switch (config.getTaskType()) {
        case LIVE:
            // Must run before the times are synced, so the live start and end values come from
            // this call.
            config.withLivePlayTime();
            startVideoTime.syncBy(config.getStartTime());
            endVideoTime.syncBy(config.getEndTime());
            startPlay = true;
            channelMode = 0;
            break;
        case REPLAY:
            startPlay = true;
            startVideoTime.syncBy(config.getStartTime());
            endVideoTime.syncBy(config.getEndTime());
            break;
        case CONFIG:
        case DOWNLOAD:
            onConfigTaskStart(config);
            return;
        default:
            break;
        }
        if (startPlay) {
            // The request is skipped, not queued, when the channel is gone or no longer connected.
            if (dataChannel!=null && dataChannel.isConnected()) {
                final byte [] req = NvCameraIIProtocol.selectVideoChannel(channelMode, startVideoTime, endVideoTime);
                dataChannel.send(req);
            }
        }
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean closeAfterSend) throws Exception {
        LOG.debug("won't be here");
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... cmdUnits) throws Exception {
        LOG.debug("won't be here");
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config,
            NvProtocolPacket packet) {//won't be here
        LOG.debug("won't be here");
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {
        if (dataChannel!=null) {
            dataChannel.disconnect();
            dataChannel = null;
        }
        if (executorService!=null) {
            executorService.shutdownNow();
            executorService = null;
        }
    }

    @Override
    void onConfigTaskStart(NvCameraServiceConfig config) {
    }

    @Override
    @Deprecated
    public boolean writePluginInfo(final NvCameraPluginInfo pluginInfo) {
        try {
            LOG.warn("send plug info:{} to device:", pluginInfo.type);
            byte[] packet = null;
            switch (pluginInfo.type) {
            case PTZ:
                {
                    // A param that does not match its declared type throws ClassCastException,
                    // which the outer catch turns into false.
                    NvCameraPluginParamPTZ ptz = (NvCameraPluginParamPTZ) pluginInfo.param;
                    packet = NvCameraIIProtocol.makePTZCmd(ptz.up, ptz.upDegree, ptz.left, ptz.leftDegree);
                    break;
                }
            case WIFI:
                {
                    NvCameraPluginParamWiFi wifi = (NvCameraPluginParamWiFi) pluginInfo.param;
                    packet = NvCameraIIProtocol.configureWifi(wifi.ssid, wifi.password);
                    break;
                }
            case LIGHT:
                {
                    NvCameraPluginParamLight light = (NvCameraPluginParamLight) pluginInfo.param;
                    packet = NvCameraIIProtocol.makeSetNightLightCmd(light.lightOn ? 1 : 0);
                    break;
                }
                case AUDIO:
                    // Audio is switched on an executor thread, and the result is reported through
                    // handleCameraPluginAvailable. audioOn is captured before the task runs. If
                    // setAudioOn fails, the caller's param is flipped so the reported state is the
                    // unchanged one. For example, a request with audioOn=true that fails is
                    // reported back with audioOn=false.
                    NvCameraPluginParamAudio param = (NvCameraPluginParamAudio) pluginInfo.param;
                    Boolean audioOn = ((NvCameraPluginParamAudio) pluginInfo.param).audioOn;
                    if (executorService != null) {
                        executorService.execute(() -> {
                            if (dataChannel.setAudioOn(audioOn)) {
                                handleCameraPluginAvailable(pluginInfo);
                            } else {
                                param.audioOn = !param.audioOn;
                                handleCameraPluginAvailable(pluginInfo);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            // packet is still null for AUDIO and for unhandled types, so nothing is sent here for
            // them.
            if (packet != null) {
                dataChannel.send(packet);
            }
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Sends a new select request using the stored times: mode 1 for REPLAY and mode 0 for every
     * other task. Nothing happens when there is no channel.
     */
    public void selectChannel(NvCameraCMDSelectChannelReqV2 req) {
        if (dataChannel != null) {
            int channelMode = 1;
            switch (req.taskType) {
                case REPLAY:
                    break;
                default:
                    channelMode = 0;
                    break;
            }
            byte [] packet = NvCameraIIProtocol.selectVideoChannel(channelMode, startVideoTime, endVideoTime);
            dataChannel.send(packet);
        }
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType type) throws Exception {
        LOG.info("read plugin: type:{}", type);
        switch (type) {
            case WIFILIST:
                byte [] packet = NvCameraIIProtocol.getCameraCommand(48, new byte[0]);
                try {
                    dataChannel.send(packet);
                } catch (Exception e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
                break;
            default:
                LOG.info("read plugin type:{} not supported", type);
                break;
        }
    }

    /**
     * A null type list returns true without sending anything. Otherwise each WIFILIST entry sends
     * its own command 48, so duplicate entries send duplicate requests, and the method returns
     * false.
     */
    public boolean readPlugins(List<Integer> addressList, List<ENvCameraPluginType> typeList) {
        if (null == typeList) return true;
        for (ENvCameraPluginType type : typeList) {
            switch (type) {
                case WIFILIST:
                    try {
                        dataChannel.send(NvCameraIIProtocol.getCameraCommand(48, new byte[0]));
                    } catch (Exception e) {
                        LOG.warn(Throwables.getStackTraceAsString(e));
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void sendMediaFrame(NvCameraMediaFrame frame) throws Exception {
        try{
            if(!frame.isAudioFrame()){
                return;
            }

            // The header is one command byte, a two-byte big-endian length, two sub-command bytes
            // and eight timestamp bytes. The length counts everything after itself: 10 header
            // bytes plus the payload.
            int PROTOCAL_HEADER_LENGTH = 13;

            byte[] audioFrame = new byte[frame.getMediaData().length + PROTOCAL_HEADER_LENGTH];
            // set header
            // vendor ii, audio: cmd:0x05, subcmd:0x32
            audioFrame[0] = 5;
            // For example, a 320-byte payload gives 330 = 0x014A, so byte 1 is 0x01 and byte 2 is
            // 0x4A. Payloads over 65525 bytes do not fit in the 16-bit field and wrap around.
            audioFrame[1] = (byte)((frame.getMediaData().length +10) >>8 & 0xFF);
            audioFrame[2] = (byte)((frame.getMediaData().length + 10) & 0xFF);
            audioFrame[3] = 0x32;
            audioFrame[4] = 0x30;

            //pts
            audioFrame[5] = (byte)(frame.getPTS() >> 24);
            // Bytes 5 to 8 carry the low 32 bits of the PTS, big-endian.
            audioFrame[6] = (byte)(frame.getPTS() >> 16);

            audioFrame[7] = (byte)(frame.getPTS() >> 8);
            audioFrame[8] = (byte)(frame.getPTS() & 0xFF);

            //dts
            audioFrame[9] = (byte)(frame.getPTS() >> 24);
            // The DTS slot in bytes 9 to 12 is filled with the same PTS value.
            audioFrame[10] = (byte)(frame.getPTS() >> 16);

            audioFrame[11] = (byte)(frame.getPTS() >> 8);
            audioFrame[12] = (byte)(frame.getPTS() & 0xFF);

            // The audio payload follows directly after the 13 header bytes.
            System.arraycopy(frame.getMediaData(), 0, audioFrame, PROTOCAL_HEADER_LENGTH, frame.getMediaData().length);

            dataChannel.send(audioFrame);

        } catch (Exception e) {
            e.printStackTrace();
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void dataSunk(Object data) throws Exception {
        if (data instanceof NvCameraIIFramePacket) {
            NvCameraIIFramePacket frame = (NvCameraIIFramePacket)data;
            super.handleCameraIIMediaFrameAvailable(
                    new NvCameraMediaFrame(false, false, frame.getFrameIndex(), frame.getData()));
        } else if (data instanceof NvCameraIIVideoFrame) {
            NvCameraIIVideoFrame frame = (NvCameraIIVideoFrame)data;
            // Two passes: the first sums the packet sizes, and the second copies the packets in
            // list order. For example, packets of 1400, 1400 and 300 bytes give one 3100-byte
            // frame.
            int total = 0;
            for (NvCameraIIFramePacket pkt : frame.getPackets()) {
                total += pkt.getData().length;
            }
            byte [] bytes = new byte[total];
            int pos = 0;
            for (NvCameraIIFramePacket pkt : frame.getPackets()) {
                System.arraycopy(pkt.getData(), 0, bytes, pos, pkt.getData().length);
                pos += pkt.getData().length;
            }
            super.handleCameraIIMediaFrameAvailable(
                    new NvCameraMediaFrame(true, frame.isKeyFrame(), frame.getFrameIndex(), bytes));
        }
    }

    @Override
    public void exceptionCaught(Object data, Throwable t) {
        // Pipeline errors are only logged; the session is not stopped.
        LOG.info("{}", Throwables.getStackTraceAsString(t));
    }

    @Override
    public void onDataReceived(byte[] data, NvCameraIITransportChannel channel) {
        try {
            final NvCameraIIProtocolPacket packet = NvCameraIIProtocol.readPacket(data);
            final int type = packet.getType();
            byte[] payload = packet.getPayload();
            switch (type) {
            case 2:
                handleNPTCameraCommand(channel, payload);
                break;
            case 4:
                if (channelInfos == null) {
                    break;
                }
                final NvCameraIIVideoData videoData = new NvCameraIIVideoData(payload);
                // Header packets are skipped, so only non-header video data reaches the pipeline.
                // Each packet is tagged with the current channelGeneration.
                if (!videoData.isHeader()) {
                    final NvCameraIIFramePacket pkt = new NvCameraIIFramePacket(videoData, channelGeneration);
                    pipeline.handleVideoData(pkt);
                }
                break;
            case 5:
                if (channelInfos == null) {
                    break;
                }
                final NvCameraIIAudioData audioData = new NvCameraIIAudioData(payload);
                final NvCameraIIFramePacket audioPkt = new NvCameraIIFramePacket(audioData);
                pipeline.doAudioFilter(audioPkt);
                break;

            default:
                LOG.info("Unsupported protocol packet type: {}", packet.getType());
                break;
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    protected void handleNPTCameraCommand(NvCameraIITransportChannel channel, byte[] payload) {
        // The first payload byte is the command id. 16 and 48 are handled, 22 and 80 are only
        // logged, and any other id is ignored without logging. An empty payload throws an index
        // error, which onDataReceived catches and logs.
        final byte cmdType = payload[0];
        switch (cmdType) {
            case 16:
                LOG.info("channel info available");
                handleVideoChannelInfo(channel, payload);
                break;
            case 22:
                LOG.info("video end");
                break;
            case 48:
                LOG.info("wifi info available");
                handleWiFiPluginInfo(payload);
                break;
            case 80:
                LOG.info("control drive PTZ");
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void handleVideoChannelInfo(NvCameraIITransportChannel channel, byte[] payload) {
        try {
            final ENvCameraTaskType taskType = channel.getTaskType();
            final ENvCameraConnectionType connectionType = channel.getConnectionType();
            // The payload holds at least the command byte already read by the caller, so i is
            // never negative. channelId keeps 0 only when nothing matches, and is not used in that
            // case.
            int channelId = 0, i = payload.length - 1;
            byte [] bytes = new byte[i];
            System.arraycopy(payload, 1, bytes, 0, i);
            List<NvCameraIIVideoChannel> channels = NvCameraIIProtocol.readChannelInfo(bytes);
            NvCameraIIVideoChannel matched = null;
            if (channels != null) {
                for (NvCameraIIVideoChannel ch : channels) {
                    if (((ch.isLive() && taskType == ENvCameraTaskType.LIVE)
                            || (ch.isReplay() && taskType == ENvCameraTaskType.REPLAY)
                            || (ch.isDownload() && (taskType == ENvCameraTaskType.DOWNLOAD || taskType == ENvCameraTaskType.CONFIG)))
                        && chooseNewChannel(connectionType, ch, matched)) {
                        matched = ch;
                    }
                }
            }
            if (matched != null) {
                // The generation is saved before any media is accepted, so every video packet
                // built afterwards uses the matched channel's value.
                channelGeneration = matched.getGeneration();
                channelId = matched.getId();
                LOG.warn("select video channel: channelID:{}, task:{}, conn:{}", channelId, taskType, connectionType);
                // For live over relay no select request is sent here, matching onCameraConnected,
                // which also skips the channel-info request in that case.
                if (taskType==ENvCameraTaskType.LIVE && connectionType == ENvCameraConnectionType.TCP_TRAN) {
                    /** LIVE PLAY automatically */
                } else {
                    final byte[] msg = NvCameraIIProtocol.selectVideoChannel(channelId, this.startVideoTime, this.endVideoTime);
                    channel.send(msg);
                }
            }
            // Order matters: the login callbacks run, handleCameraLoginSuccess may send a second
            // select request for play tasks, and only then is channelInfos set. That assignment
            // opens the media gate in onDataReceived, so media that arrives earlier is dropped.
            // Only protocol exceptions are caught here; others go up to onDataReceived.
            if (matched == null) {
                super.handleCameraIIChannelsNotFound();
            } else {
                onCameraLoginSuccess();
                handleCameraLoginSuccess(config);
                channelInfos = matched.getInfoList();
                super.handleCameraSelectedChannels(channelInfos);
            }
        } catch (NvCameraIIProtocolException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    private void handleWiFiPluginInfo(byte[] payload) {
        // Removes the command byte, then turns each parsed entry into a WiFi param: SSID, password
        // and signal are copied, crypt type is set to AUTO and hidden to false. If the parser
        // returns null, nothing is reported. An empty list is still reported, as an empty list.
        int i = payload.length - 1;
        byte[] payloadData = new byte[i];
        System.arraycopy(payload, 1, payloadData, 0, i);
        List<NvCameraIIWifiInfo> wifiList = NvCameraIIProtocol.readWifiInfo(payloadData);
        List<NvCameraPluginParamWiFi> paramList;
        if (wifiList != null) {

            paramList = new ArrayList<>();
            for (NvCameraIIWifiInfo wifi: wifiList) {
                NvCameraPluginParamWiFi item = new NvCameraPluginParamWiFi();
                item.ssid = wifi.getSsid();
                item.password = wifi.getPassword();
                item.cryptType = ENvCameraWiFiCryptType.AUTO;
                item.hidden = false;
                item.level = wifi.getSignal();
                paramList.add(item);
            }

            NvCameraPluginParamWiFiList wifiPluginParamList = new NvCameraPluginParamWiFiList(paramList);
            super.handleCameraPluginAvailable(new NvCameraPluginInfo<>(0, wifiPluginParamList));
        }
    }

    /**
     * The first candidate is always taken. On TCP_LAN a candidate replaces the current one when it
     * is wider or has a higher bitrate; on any other transport, when it is narrower or has a lower
     * bitrate. Because either test is enough, the result depends on list order. For example, on
     * LAN with a current 1280-wide, 1000-bitrate channel, a 640-wide, 2000-bitrate candidate wins
     * on bitrate.
     */
    private boolean chooseNewChannel(ENvCameraConnectionType connectionType, NvCameraIIVideoChannel channel, NvCameraIIVideoChannel matched) {
        if (matched == null) return true;
        if (connectionType == ENvCameraConnectionType.TCP_LAN) {
            return channel.getWidth() > matched.getWidth() || channel.getBitrate() > matched.getBitrate();
        } else {
            return channel.getWidth() < matched.getWidth() || channel.getBitrate() < matched.getBitrate();
        }
    }

    /**
     * Returns null when the device's server address cannot be resolved. Transports are tried in a
     * fixed order, and the first connected channel is kept. An unconnected channel is dropped and
     * the next type is tried. A null from the inner connect happens only when the thread is
     * interrupted, and it ends the whole attempt at once.
     */
    private static NvCameraIITransportChannel connect(NvCameraServiceConfig config) {
        final NVLocalDeviceNode device = config.getDevice();
        NvAddressPair serverAddress = NvAddressPair.getInstance(device.serverAddr);
        if (serverAddress == null) {
            return null;
        }
        NvCameraIITransportChannel channel = null;
        ENvCameraConnectionType [] ca = new ENvCameraConnectionType [] {
                ENvCameraConnectionType.TCP_LAN, ENvCameraConnectionType.UDP_PUNCH, ENvCameraConnectionType.TCP_TRAN
        };
        for (ENvCameraConnectionType connectionType : ca) {
            channel = connect(config, serverAddress, connectionType);
            if (channel == null) {
                return null;
            } else if (channel.isConnected()) {
                LOG.info("Use {} for data transmission:{}", channel.getConnectionType(), device.serialNumber);
                break;
            } else {
                channel = null;
            }
        }
        if (channel == null) {
            LOG.warn("No data connection available.");
        }
        return channel;
    }

    private static NvCameraIITransportChannel connect(NvCameraServiceConfig config, NvAddressPair serverAddress,
                                                      ENvCameraConnectionType defaultConnType) {
        final NVLocalDeviceNode device = config.getDevice();
        final ENvCameraTaskType taskType = config.getTaskType();
        final NVUserCredential userCredential = config.getKeyManager().getUserCredential();
        LOG.info("Device({},{}) Trying {}({}:{}) connection...", device.serialNumber, device.deviceName,
                defaultConnType, serverAddress.host, serverAddress.port);
        final NvCameraIISocketTpl clientSocket = createSocket(userCredential, device, serverAddress, defaultConnType, taskType);
        final NvCameraIITransportChannel channel = new NvCameraIITransportChannel(config, clientSocket);
        boolean connected = channel.connect();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            if (connected) channel.disconnect();
            return null;
        }
        return channel;
    }

    private static NvCameraIISocketTpl createSocket(NVUserCredential userCredential, NVLocalDeviceNode device,
                                                    NvAddressPair connPair, ENvCameraConnectionType defaultConnType,
                                                    ENvCameraTaskType taskType) {
        if (null == defaultConnType) {
            LOG.warn("createSocket with null connectionType!");
            return null;
        } else switch (defaultConnType) {
            case TCP_LAN:
                return new NvCameraIILANSocket(userCredential, device, connPair, taskType);
            case TCP_TRAN:
                return new NvCameraIIRelaySocket(userCredential, device, connPair, taskType);
            case UDP_PUNCH:
                return new NvCameraIINATSocket(userCredential, device, connPair, taskType, 0);
            default:
                throw new IllegalArgumentException(String.format("%s is not supported!", defaultConnType));
        }
    }

}
