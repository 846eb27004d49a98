/*
 * Process-wide singleton that wraps the Agora RTC SDK and serves as its event listener. init must
 * run once, off the main looper, and registers this object with the SDK. joinChannel registers an
 * AgoraChannel in the manager and starts the join, and the success and rejoin callbacks later mark
 * that channel alive. The send methods find the channel by the device's serial number. Incoming
 * audio and video data is parsed into protocol packets and passed to the channel matched by name.
 * myUid is shared by every channel and can be replaced when the SDK reports a registration under
 * this client's uname.
 */
package com.melsatra.client.service.camera;

import android.content.Context;
import android.os.Looper;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.client.utils.UdidUtils;

import io.agora.rtc.AgoraRTSAUtils;
import io.agora.rtc.AgoraRtcEvents;
import io.agora.rtc.AgoraRtcService;

import java.io.IOException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum AgoraRTSA implements AgoraRtcEvents {
    API;
    private static final int PACKET_HEX_STR_LEN = 32;
    private static final Logger LOG = LoggerFactory.getLogger(AgoraRTSA.class.getSimpleName());

    private final AgoraChannelManager manager = new AgoraChannelManager();
    private volatile boolean  initialized = false;
    private int    myUid;
    private String uname;

    /**
     * Repeated calls return early once initialization has finished.
     */
    public void init(Context context) throws Exception{

        if (initialized) {
            LOG.warn("already initialized");
            return;
        }

        // On a thread without a looper, myLooper returns null, which differs from the main looper,
        // so such threads pass this check. Only the main thread is refused.
        final Looper myLooper = Looper.myLooper();
        final Looper mainLooper = Looper.getMainLooper();
        if (myLooper == mainLooper) {
            throw new IllegalThreadStateException("Please init agora in sub-thread");
        }

        AgoraRtcService.loadLibs();

        final String appId = NVAppConfig.getAgoraRTSAAppID();
        final String uname = String.format("%s/%s", NVAppConfig.getUCID(), UdidUtils.getUdid(context));
        final String directory = NVAppConfig.getLogDir(context, "agora.io.log");
        FileUtils.checkAndMkdirs(directory);

        this.uname = uname;
        // Derives a uid from the clock that falls between 100000000 and 1099999999, which fits in
        // an int. For example, a timestamp whose last nine digits are 123456789 gives 223456789.
        myUid = (int)(System.currentTimeMillis() % 1000000000) + 100000000;
        int ret = AgoraRtcService.init(appId, myUid, this, directory);

        LOG.info("rtcVer: {}, ret:{}, appId:{}, uname:{}, logDir:{}", AgoraRtcService.getVersion(), ret, appId, uname, directory);
        ret = AgoraRtcService.setLogLevel(6);
        LOG.info("setLogLevel: 6, ret:{}", ret);

        // Set last, so an exception from any earlier step leaves init open to a retry.
        this.initialized = true;
    }

    public String getUName() { return this.uname; }

    /**
     * Returns false without touching the SDK when the serial number, channel or token is missing.
     * Otherwise the channel is registered before the join request, so the success callback can
     * find it by name.
     */
    public boolean joinChannel(final NVLocalDeviceNode device, final String channel, final String token) {
        final String serialNumber = (null == device) ? null : device.getSerialNumber();
        // the token is a credential; only its presence is logged
        final String tokenInfo = StringUtils.isNullOrEmpty(token) ? token : "***";

        if (StringUtils.isNullOrEmpty(serialNumber)
                || StringUtils.isNullOrEmpty(channel)
                || StringUtils.isNullOrEmpty(token)) {
            LOG.error("s/n:{}, channel:{}, token:{}", serialNumber, channel, tokenInfo);
            return false;
        }

        final AgoraChannel info = this.manager.createChannel(serialNumber, channel);
        // Subscribes to remote audio and video automatically and configures mono PCM at 16000 Hz,
        // with useAudioCodec set to 0.
        final AgoraRtcService.ChannelOptions option = new AgoraRtcService.ChannelOptions();
        option.autoSubscribeAudio = 1;
        option.autoSubscribeVideo = 1;
        option.useAudioCodec = 0;
        option.pcmChannelNum = 1;
        option.pcmSampleRate = 16000;

        final AgoraRTSAUtils.Error error = AgoraRTSAUtils.getError(
                AgoraRtcService.joinChannel(channel, token.getBytes(), option));

        boolean success = false;
        // A JOIN_CHANNEL_REJECTED result marks the channel joined right away and then falls
        // through to the OK case. Both results return true, and every other error returns false.
        switch (error) {
            case JOIN_CHANNEL_REJECTED:
                info.onJoined();

            case OK:
                success = true;
        }
        LOG.info(" ch:{}, myUid:{}, token:{}, success:{}, ret:{}", channel, myUid, tokenInfo, success, error);
        return success;
    }

    /**
     * Leaves the channel bound to the device's serial number. The channel stays registered and can
     * be reused by a later joinChannel under the same name.
     */
    public void leaveChannel(final NVLocalDeviceNode device) {
        final AgoraChannel info = this.manager.getChannelByDevice(device);
        if (null == info) {
            LOG.warn("s/n:{}, channel not found", DeviceUtils.serialNumber(device));
            return;
        }

        info.leave(myUid);
    }

    /**
     * Wraps a single media frame in a camera data packet, so AgoraChannel.send routes it as audio
     * or video by the frame's type.
     */
    public void sendMediaFrame(final NVLocalDeviceNode device, final NvCameraMediaFrame frame) throws IOException {
        final AgoraChannel info = this.manager.getChannelByDevice(device);
        if (null == info) {
            LOG.warn("invalid channel: s/n:{}", DeviceUtils.serialNumber(device));
            return;
        }

        final NvCameraDataPacket packet = new NvCameraDataPacket();
        packet.mediaFrame = frame;

        info.send(packet);
    }

    /**
     * Other packets reach the SDK as generic video key frames, as chosen in AgoraChannel.send.
     */
    public void sendPacket(final NVLocalDeviceNode device, final NetviewAbstractPacket packet) throws IOException {
        final AgoraChannel info = this.manager.getChannelByDevice(device);
        if (null == info) {
            LOG.warn("invalid channel: s/n:{}", DeviceUtils.serialNumber(device));
            return;
        }

        info.send(packet);
    }

    public void rejoinChannelOnUserOffline(final String channelName, final int uid) {}

    /**
     * The first join and later rejoins both end in AgoraChannel.onJoined, which resets the
     * counters and reports the camera as connected.
     */
    @Override
    public void onJoinChannelSuccess(final String channel, final int elapsed) {
        final AgoraChannel info = this.manager.getChannel(channel);
        LOG.info("ch:{}, elapsed:{}, s/n:{}", channel, elapsed, AgoraChannel.serialNumber(info));

        if (null == info) {
            LOG.warn("invalid channel");
            return;
        }

        info.onJoined();
    }

    @Override
    public void onConnectionLost(final String channel) {
        final AgoraChannel info = this.manager.getChannel(channel);
        LOG.info("ch:{}, s/n:{}", channel, AgoraChannel.serialNumber(info));

        if (null == info) {
            LOG.warn("invalid channel");
            return;
        }

        info.onDisconnected();
    }

    @Override
    public void onRejoinChannelSuccess(final String channel, final int elapsed) {
        final AgoraChannel info = this.manager.getChannel(channel);
        LOG.info("ch:{}, elapsed:{}, s/n:{}", channel, elapsed, AgoraChannel.serialNumber(info));

        if (null == info) {
            LOG.warn("invalid channel");
            return;
        }

        info.onJoined();
    }

    @Override
    public void onError(final String channel, final int code, final String message) {
        final AgoraRTSAUtils.Warning warning = AgoraRTSAUtils.getWarning(code);
        LOG.info("ch:{}, err({}):{}, msg:{}", channel, code, warning, message);
    }

    @Override
    public void onUserJoined(final String channel, final int uid, final int elapsed) {
        LOG.info("ch:{}, uid:{}/{}, elapsed:{}", channel, myUid, uid, elapsed);
    }
    @Override
    public void onUserOffline(final String channel, final int uid, final int reason) {
        String r = "unknown";
        switch (reason) {
            case 0:
                r = "USER_OFFLINE_QUIT";
                break;
            case 1:
                r = "USER_OFFLINE_DROPPED";
                break;
        }
        LOG.info("ch:{}, uid:{}/{}, reason:{}", channel, myUid, uid, r);

        final AgoraChannel info = this.manager.getChannel(channel);
        if (null == info) {
            LOG.warn("ch:{}, channel not found", channel);
            return;
        }
        info.onUserOffline(uid);
    }
    @Override
    public void onUserMuteAudio(final String channel, final int uid, final boolean muted) {
        LOG.info("ch:{}, uid:{}/{}, muted:{}", channel, myUid, uid, muted);
    }
    @Override
    public void onUserMuteVideo(final String channel, final int uid, final boolean muted) {
        LOG.info("ch:{}, uid:{}/{}, muted:{}", channel, myUid, uid, muted);
    }
    @Override
    public void onKeyFrameGenReq(final String channel, final int requested_uid, final byte stream_id) {
        LOG.info("ch:{}, req:{}, stream:{}", channel, requested_uid, stream_id);
    }
    @Override
    public void onAudioData(final String channel, final int uid, final char sent_ts, byte codec, final byte[] data) {
        this.onDataRecv(channel, uid, -1, data, String.format(Locale.ENGLISH, "audio-%d", codec));
    }
    @Override
    public void onVideoData(final String channel, final int uid, final char sent_ts, final byte codec, final byte stream_id, final boolean is_key_frame, final byte[] data) {
        this.onDataRecv(channel, uid, -1, data, String.format(Locale.ENGLISH, "video-%d-%d:%s", stream_id, codec, (is_key_frame) ? "I" : "P"));
    }
    @Override
    public void onTargetBitrateChanged(final String channel, final int count) {
        LOG.info("ch:{}, count:{}", channel, count);
    }
    @Override
    public void onLocalUserRegistered(final String uname, final int uid) {
        LOG.info("uname:{}/{}, uid:{}/{}", this.uname, uname, myUid, uid);
    }
    @Override
    public void onRemoteUserRegistered(final String uname, final int uid) {
        if (StringUtils.isNullOrEmpty(this.uname) == false
                && StringUtils.isNullOrEmpty(uname) == false
                && this.uname.equals(uname)) {
            this.myUid = uid;
        }
        LOG.info("uname:{}/{}, uid:{}/{}", this.uname, uname, myUid, uid);
    }

    /**
     * Data that is empty or fails to parse is logged as a hex dump and dropped. Parsed packets are
     * logged with throttling and then passed to the channel matched by name. Exceptions from
     * receive are logged, not thrown back into the SDK.
     */
    private void onDataRecv(final String channel, final int uid, final int cmd, final byte[] data, final String tags) {
        NvProtocolPacket pkt = null;
        if (null != data && data.length > 0) {
            try {
                pkt = NvProtocolPacket.parseFromBytes(data);
            }
            catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        final String info = getPacketInfo(pkt, data);

        if (null == pkt) {
            LOG.warn("ch:{}, tag:{}, data:{}", channel, tags, info);
            return;
        }

        final AgoraChannel agoraChannel = this.manager.getChannel(channel);
        if (null == agoraChannel) {
            LOG.warn("invalid channel:{}, uid:{}, cmd:{}, data:{}", channel, uid, cmd, info);
            return;
        }

        // Counting happens here, before delivery, so the counters include packets that receive
        // later fails on.
        this.onDataRecv(agoraChannel, pkt, channel, tags, info);

        try {
            agoraChannel.receive(pkt);
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * For camera media packets, the matching audio or video counter is incremented, and a line is
     * logged only when that counter's isThreshold is true. Any other packet type, or a media
     * packet that is neither audio nor video, is always logged.
     */
    private void onDataRecv(final AgoraChannel agoraChannel, final NvProtocolPacket pkt, final String channel, final String tags, String info) {
        boolean show = true;
        // 201: camera media data packet
        if (pkt.head.getHeadType() == 201) {
            NVTMediaType mediaType = NvCameraMediaFrame.getType(pkt.bodyBuf);
            if (mediaType.isAudio()) {
                final long cnt = agoraChannel.countAudio();
                info += ",cnt=" + cnt;
                show = agoraChannel.isAudioThreshold();
            }
            else if (mediaType.isVideo()) {
                final long cnt = agoraChannel.countVideo();
                info += ",cnt=" + cnt;
                show = agoraChannel.isVideoThreshold();
            }
        }

        if (show) {
            LOG.info("ch:{}, tag:{}, data:{}", channel, tags, info);
        }
    }

    /**
     * A parsed packet is described by its head type. Otherwise the raw bytes are rendered as hex,
     * with PACKET_HEX_STR_LEN as the length argument.
     */
    private static String getPacketInfo(final NvProtocolPacket pkt, final byte[] data) {
        return (pkt != null)
                ? String.format(Locale.ENGLISH, "pkt.type:%d", pkt.head.getHeadType())
                : NetviewType.bytes2HexString(data, PACKET_HEX_STR_LEN);
    }
}
