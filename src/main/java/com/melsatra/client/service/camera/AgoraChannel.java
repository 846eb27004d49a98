/*
 * Holds the per-channel state for one device's Agora real-time session and connects it to that
 * device's camera service. Join, rejoin and offline events from the SDK callbacks set the volatile
 * alive flag and notify the AgoraCameraService. send turns outgoing packets into Agora audio or
 * video frames, and receive passes parsed incoming packets to the same service. The device node
 * and service are looked up lazily from the serial number and cached in fields. Only onJoined sets
 * alive to true, so send transmits nothing until a join has been reported for the current channel
 * name.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.utils.NvCameraMediaFrameCounter;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import io.agora.rtc.AgoraRtcService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgoraChannel {
    /**
     * Codec, frame-rate and frame-type identifiers for the Agora frame info structures. send uses
     * only the generic audio and video codecs and the key and delta frame types.
     */
    public static final int VIDEO_CODEC_GENERIC_JPEG = 20;
    public static final int VIDEO_CODEC_GENERIC = 6;
    public static final int AUDIO_CODEC_GENERIC = 253;
    public static final int VIDEO_FRAME_RATE_FPS_60 = 60;
    public static final int VIDEO_FRAME_RATE_FPS_30 = 30;
    public static final int VIDEO_FRAME_RATE_FPS_24 = 24;
    public static final int VIDEO_FRAME_RATE_FPS_15 = 15;
    public static final int VIDEO_FRAME_RATE_FPS_10 = 10;
    public static final int VIDEO_FRAME_RATE_FPS_7 = 7;
    public static final int VIDEO_FRAME_RATE_FPS_1 = 1;
    public static final int VIDEO_FRAME_KEY = 3;
    public static final int VIDEO_FRAME_DELTA = 4;
    public static final int AUDIO_CODEC_PCM = 100;
    public static final int AUDIO_CODEC_G722 = 5;
    public static final int AUDIO_CODEC_HEAAC = 9;
    public static final int AUDIO_CODEC_AACLC = 8;
    public static final int AUDIO_CODEC_OPUS = 1;

    private static final Logger  LOG = LoggerFactory.getLogger(AgoraChannel.class.getSimpleName());

    private String               serialNumber;
    /**
     * Written from SDK callback threads and read by senders. It is true only between onJoined and
     * the next updateChannel or leave.
     */
    private volatile boolean     alive;
    private volatile boolean     rdtAvailable;
    private String               channel;

    private NVLocalDeviceNode    device;
    private AgoraCameraService   service;
    /**
     * Counters for incoming audio and video frames. AgoraRTSA reads count and isThreshold from
     * them to decide whether a received-frame log line is printed.
     */
    private final NvCameraMediaFrameCounter audioCounter = new NvCameraMediaFrameCounter(30);
    private final NvCameraMediaFrameCounter videoCounter = new NvCameraMediaFrameCounter(100);


    public AgoraChannel(final String serialNumber, final String channel) {
        this.serialNumber = serialNumber;
        this.updateChannel(channel);
    }

    /**
     * Binds this object to a channel name and clears alive and rdtAvailable, so send drops packets
     * until the SDK reports a join on the new name. Returns this so calls can be chained.
     */
    public AgoraChannel updateChannel(final String channel) {
        this.channel = channel;
        rdtAvailable = false;
        alive = false;
        return this;
    }

    /**
     * Runs on the first join and on every rejoin. It marks the channel usable and restarts both
     * counters so receive logging starts fresh. It then takes the camera service out of silent
     * mode and reports the camera as connected. Service failures are logged, not thrown to the SDK
     * callback caller, and alive stays true even when no service is found.
     */
    public void onJoined() {
        this.alive = true;
        audioCounter.reset();
        videoCounter.reset();

        final AgoraCameraService service = service(this);
        if (service == null) {
            LOG.warn("invalid service, ch:{}, s/n:{}", this.channel, this.serialNumber);
            return;
        }
        try {
            service.setSilent(false);
            service.onCameraConnected(null, null);
        } catch (Exception e) {
            LOG.error("ch:{}, s/n:{}, err:{}", this.channel, this.serialNumber, Throwables.getStackTraceAsString(e));
        }
    }

    public void onRdtAvailabilityChanged(final boolean available) {
        this.rdtAvailable = available;
    }

    /**
     * Any remote user going offline is reported to the camera service as a connection failure. The
     * uid is not examined.
     */
    public void onUserOffline(final int uid) {
        final AgoraCameraService service = service(this);
        if (service == null) {
            LOG.warn("invalid service, ch:{}, s/n:{}", this.channel, this.serialNumber);
            return;
        }
        service.onCameraConnectionFailed();
    }

    public void onDisconnected() {

    }

    boolean isAudioThreshold() {
        return  this.audioCounter.isThreshold();
    }
    boolean isVideoThreshold() {
        return  this.videoCounter.isThreshold();
    }
    long countAudio() {
        return  this.audioCounter.count();
    }
    long countVideo() {
        return  this.videoCounter.count();
    }

    /**
     * Drops the packet with only a warning, and no exception, when the channel has not joined or
     * has no name. The name is copied to a local so the send and the error message use the same
     * value.
     */
    public void send(final NetviewAbstractPacket packet) throws IOException {
        if (alive == false || StringUtils.isNullOrEmpty(channel)) {
            LOG.warn("s/n:{}, alive:{}, ch:{}", serialNumber, alive, channel);
            return;
        }

        final String ch = channel;
        // Every branch sends the packet's full encoding as its payload, tagged with the generic
        // codec identifiers.
        final byte[] bytes = packet.encode().getAllBytes();

        int ret = 0;
        if (packet instanceof NvCameraDataPacket) {
            final NvCameraMediaFrame frame = ((NvCameraDataPacket)packet).mediaFrame;
            if (frame.isAudioFrame()) {
                final AgoraRtcService.AudioFrameInfo info = new AgoraRtcService.AudioFrameInfo();
                info.codec = AUDIO_CODEC_GENERIC;
                ret = AgoraRtcService.sendAudioData(ch, bytes, info);
            }
            else if (frame.isVideoFrame()) {
                final AgoraRtcService.VideoFrameInfo info = new AgoraRtcService.VideoFrameInfo();
                info.codec = VIDEO_CODEC_GENERIC;
                info.type = (frame.isKeyFrame()) ? VIDEO_FRAME_KEY : VIDEO_FRAME_DELTA;
                ret = AgoraRtcService.sendVideoData(ch, 0, bytes, info);
            }
            else {
                // A data packet whose frame is neither audio nor video is only logged. ret stays
                // 0, so no IOException follows.
                LOG.warn("unknown packet: {}", DeviceUtils.serialNumber(device));
            }
        }
        else {
            // Packets that are not camera data packets are sent as generic-codec video key frames.
            final AgoraRtcService.VideoFrameInfo info = new AgoraRtcService.VideoFrameInfo();
            info.codec = VIDEO_CODEC_GENERIC;
            info.type = VIDEO_FRAME_KEY;
            ret = AgoraRtcService.sendVideoData(ch, 0, bytes, info);
        }

        // Any nonzero SDK return code becomes an IOException that names the channel.
        if (0 != ret) {
            throw new IOException(String.format("AgoraRTSA send data failed: ch:%s", ch));
        }
    }

    public void receive(final NvProtocolPacket packet) throws Exception {
        final AgoraCameraService service = service(this);
        if (service == null) {
            LOG.warn("invalid service, ch:{}, s/n:{}", this.channel, this.serialNumber);
            return;
        }
        service.messageReceived(packet, null);
    }

    /**
     * alive is cleared before leaving, so later send calls stop. When there is no channel name to
     * leave, the log shows ret as -1. The object itself stays in the manager's map.
     */
    public void leave(final int myUid) {
        this.alive = false;

        int ret = -1;
        if (!StringUtils.isNullOrEmpty(channel)) {
            ret = AgoraRtcService.leaveChannel(channel);
        }

        LOG.debug("ch:{}, myUid:{}, ret:{}", channel, myUid, ret);
    }

    /**
     * Both serial numbers must be non-empty, so two empty values never match.
     */
    boolean matchDevice(final String serialNumber) {
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return false;
        }
        else if (StringUtils.isNullOrEmpty(this.serialNumber)) {
            return false;
        }

        return (serialNumber.equals(this.serialNumber)) ? true : false;
    }

    static String serialNumber(final AgoraChannel info) {
        return (null == info) ? null : info.serialNumber;
    }

    /**
     * Looks up the device node once by serial number through the node manager and caches it. A
     * null result is also stored, and because the cache check skips null, the lookup is retried on
     * the next call.
     */
    static NVLocalDeviceNode device(final AgoraChannel info) {
        if (null == info) {
            return null;
        }
        if (null != info.device) {
            return info.device;
        }

        final String serialNumber = info.serialNumber;
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return null;
        }
        final DeviceNodeManager manager = NvManagers.SERVICE.node();
        return info.device = (manager == null) ? null : manager.getNode(serialNumber);
    }

    /**
     * Goes from the device to its camera service center to the Agora service. It returns null if
     * any step is missing or the service is not an AgoraCameraService. Only a successful result is
     * cached, so a null answer is recomputed on every call.
     */
    static AgoraCameraService service(final AgoraChannel info) {
        if (null == info) {
            return null;
        }
        if (info.service != null) {
            return info.service;
        }

        final NVLocalDeviceNode d = device(info);
        final NvCameraServiceCenter center = (d == null) ? null : d.getCameraService();
        final INvCameraService service = (center == null) ? null : center.getAgoraService();
        if (service instanceof AgoraCameraService == false) {
            return null;
        }

        info.service = (AgoraCameraService)service;
        return (AgoraCameraService)service;
    }
}
