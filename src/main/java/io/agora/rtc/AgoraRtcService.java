/*
 * Static Java facade over the native agora-rtc-sdk library: loadLibs must succeed before any
 * native method here is called, since the JVM resolves native methods only against loaded
 * libraries and otherwise throws UnsatisfiedLinkError. The native methods exchange plain int
 * codes, and the nested classes hold either int constants or mutable int fields that are passed
 * into the native calls. The class keeps no Java-side state and cannot be instantiated.
 */
package io.agora.rtc;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgoraRtcService {
    public static final int    AGORA_RTC_USER_AUDIO_CODEC = 0xFF;
    public static final int    AGORA_RTC_USER_VIDEO_CODEC = 0xFF;

    /**
     * The logger category is the simple class name, "AgoraRtcService", not the fully qualified
     * one.
     */
    private static final Logger LOG = LoggerFactory.getLogger(AgoraRtcService.class.getSimpleName());

    // Loads the native 'agora-rtc-sdk' library.
    public static void loadLibs() throws Exception {
        // System.loadLibrary maps the bare name to the platform file name, such as
        // libagora-rtc-sdk.so on Linux, and searches java.library.path; any Exception caught here
        // is logged and rethrown unchanged, so the caller still sees the failure.
        try {
            LOG.debug("try load libagora-rtc-sdk:");
            System.loadLibrary("agora-rtc-sdk");
            LOG.info("libagora-rtc-sdk loaded.");
        } catch (Exception e) {
            LOG.error("load libagora-rtc-sdk failed.");
            throw e;
        }
    }

    public native static String getVersion();
    public native static String errToStr(int code);

    public native static  int configLog(int log_severity, int log_size);
    public native static int setLogLevel(int level);

    /**
     * init and initWithName are the only methods that accept an AgoraRtcEvents instance, so the
     * channel callbacks are registered through one of them.
     */
    public native static int init(String appId, int connectivityPollInterval, AgoraRtcEvents rtcEvents, String encryptKey);
    public native static int initWithName(String nameSpace, String logDir, AgoraRtcEvents rtcEvents, String key);
    public native static int fini();

    public native static String licenseGenCredential();
    public native static int licenseVerify(String credential, String certificate);

    /**
     * Subset of codes as int constants; 105, 107, 121 and 122 appear here but belong to
     * AgoraRTSAUtils.Warning, so AgoraRTSAUtils.getError(105) returns UNKNOWN while
     * getWarning(105) returns LOOKUP_CHANNEL_REJECTED.
     */
    public static class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_FAILED = 1;
        public static final int ERR_INVALID_APP_ID = 101;
        public static final int ERR_INVALID_CHANNEL_NAME = 102;
        public static final int ERR_LOOKUP_CHANNEL_REJECTED = 105;
        public static final int ERR_OPEN_CHANNEL_REJECTED = 107;
        public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
        public static final int ERR_NET_DOWN = 14;
        public static final int ERR_SET_CLIENT_ROLE_NOT_AUTHORIZED = 119;
        public static final int ERR_CLIENT_IS_BANNED_BY_SERVER = 123;
        public static final int ERR_TOKEN_EXPIRED = 109;
        public static final int ERR_INVALID_TOKEN = 110;
        public static final int ERR_OPEN_CHANNEL_INVALID_TICKET = 121;
        public static final int ERR_OPEN_CHANNEL_TRY_NEXT_VOS = 122;

    }
    public static class UserOfflineReason {
        public static final int USER_OFFLINE_QUIT = 0;
        public static final int USER_OFFLINE_DROPPED = 1;
    }

    public static class VideoCodecType {
        public static final int VIDEO_CODEC_H264 = 2;
        public static final int VIDEO_CODEC_GENERIC = 6;
    }

    public static class AudioCodecType {
        public static final int AUDIO_CODEC_OPUS = 1;
        public static final int AUDIO_CODEC_AACLC = 8;
        public static final int AUDIO_CODEC_HEAAC = 9;
        public static final int AUDIO_CODEC_G722 = 5;
        public static final int AUDIO_CODEC_GENERIC = 253;

    }

    public static class VideoFrameType {
        public static final int VIDEO_FRAME_KEY = 3;
        public static final int VIDEO_FRAME_DELTA = 4;
    }

    public static class VideoFrameRate {
        public static final int VIDEO_FRAME_RATE_FPS_1 = 1;
        public static final int VIDEO_FRAME_RATE_FPS_7 = 7;
        public static final int VIDEO_FRAME_RATE_FPS_10 = 10;
        public static final int VIDEO_FRAME_RATE_FPS_15 = 15;
        public static final int VIDEO_FRAME_RATE_FPS_24 = 24;
        public static final int VIDEO_FRAME_RATE_FPS_30 = 30;
        public static final int VIDEO_FRAME_RATE_FPS_60 = 60;
    }

    /**
     * The token is passed as a byte array rather than a String, and every ChannelOptions field is
     * an int, so flags such as autoSubscribeAudio are ints rather than booleans.
     */
    public native static int joinChannel(String channelId, byte[] tokenByte,ChannelOptions options);

    public native static int renewToken(String channelId, byte[] tokenKey);

    public native static int leaveChannel(String channelId);


    /**
     * Mutable holder passed with each sendAudioData call; codec is an int, so the AudioCodecType
     * constants fit it directly.
     */
    public static class AudioFrameInfo {
        public int codec;
    }

    public native static int sendAudioData(String channelId, byte[] data, AudioFrameInfo frameInfo);

    /**
     * Mutable holder passed with each sendVideoData call; its int fields fit the VideoFrameType,
     * VideoCodecType and VideoFrameRate constants.
     */
    public static class VideoFrameInfo {
        public int type;
        public int codec;
        public int frameRate;
    }

    public native static int sendVideoData(String channelId, int frameId, byte[] data, VideoFrameInfo frameInfo);

    public native static int muteLocalAudio(String channelId, boolean mute);
    public native static int muteRemoteAudio(String channelId, int uid, boolean mute);
    public native static int muteLocalVideo(String channelId, boolean mute);
    public native static int muteRemoteVideo(String channelId, int uid, boolean mute);

    public static class ChannelOptions {
        public int useAudioCodec;
        public int autoSubscribeAudio;
        public int autoSubscribeVideo;
        public int pcmSampleRate;
        public int pcmChannelNum;
    }

    public native static int setBweParam(int min, int default_val, int max);
    public native static int requestVideoKeyFrame(String channelId, int modifyId, byte uid);

    /**
     * loginRtm is the only method taking an AgoraRtmEvents, the callback set for onRtmEvent,
     * onRtmData and onSendRtmDataResult.
     */
    public native static int loginRtm(String account, String authToken, AgoraRtmEvents rtmEvent);
    public native static int logoutRtm();
    public native static int sendRtm(String token, int mid, byte[] content);

    /**
     * Private constructor: every member is static, so no instance is ever needed.
     */
    private AgoraRtcService() {}
}
