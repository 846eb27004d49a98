/*
 * Wraps Android audio APIs so that callers have one entry point per task whatever the platform
 * level. On newer levels it builds AudioRecord and AudioTrack objects through builders or
 * attribute-based constructors, and on older levels through legacy constructors; it also requests
 * audio focus, sets track volume, and turns mode, source, stream and SCO codes into names for
 * logs. Recorder and track creation share createAudioFormat, and track creation and focus requests
 * share createAudioAttributes, which maps a legacy stream type to a usage and a content type.
 * Several diagnostics reach hidden AudioManager, AudioDeviceInfo and AudioSystem methods by
 * reflection, and fall back to defaults or logging when those calls throw. Every member is static
 * and the class keeps no mutable state.
 */
package com.melsatra.client.media.audio;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

import com.google.common.base.Throwables;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioCompat {
    private static final Logger LOGGER = LoggerFactory.getLogger(AudioCompat.class.getSimpleName());

    /**
     * Gain factors on the 0 to 1 scale that setVolumeInternal passes to the track; 0.2 plays at a
     * fifth of full level.
     */
    public static final float VOLUME_DUCK                       = 0.2f;
    public static final float VOLUME_NORMAL                     = 1.0f;

    // Treats an O preview build that still reports API 25 as API 26.
    static final int SDK_INT;
    static {
        int apiLevel = Build.VERSION.SDK_INT;
        // Release builds report the codename REL, so only a pre-release build whose codename
        // starts with O and still reports 25 is bumped. createAudioRecordCompat,
        // createAudioTrackCompat and setVolumeInternal branch on this value, while the other
        // methods read Build.VERSION.SDK_INT directly.
        if (apiLevel == 25 && Build.VERSION.CODENAME.charAt(0) == 'O')
            apiLevel = 26;
        SDK_INT = apiLevel;
    }

    /**
     * Uses the builder API from level 23 and the five-argument constructor below it. The recorder
     * is returned only once it reports STATE_INITIALIZED; otherwise it is released and
     * VoiceServiceException is thrown, so a caller never gets a recorder that is not initialized.
     */
    public static AudioRecord createAudioRecordCompat(
            int audioSource,
            int sampleRateInHz,
            int channelConfig,
            int audioFormat,
            int bufferSizeInBytes) throws VoiceServiceException {
        AudioRecord audioRecord;
        if (AudioCompat.SDK_INT >= 23) {
            audioRecord = createAudioRecordV23(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        } else {
            audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        }
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            return  audioRecord;
        } else {
            // Errors from release are swallowed, so the VoiceServiceException below is what the
            // caller sees.
            try {
                audioRecord.release();
            } catch (Exception e) {
            }
            throw new VoiceServiceException("no permission to init recorder");
        }
    }

    /**
     * Returns null below level 23, so callers must check for null, as printAudioDeviceInfo does.
     */
    public static AudioDeviceInfo[] getDevices(AudioManager audioManager, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return audioManager.getDevices(flags);
        }
        return null;
    }

    /**
     * Calls the hidden getDevicesForStream by reflection. Any failure, such as a missing method or
     * refused access, is logged and reported as AudioManager.ERROR.
     */
    public static int getDevicesForStream(AudioManager audioManager, int streamType) {
        try {
            Method method = audioManager.getClass().getDeclaredMethod("getDevicesForStream", int.class);
            method.setAccessible(true);
            return (int) method.invoke(audioManager, streamType);
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
        return AudioManager.ERROR;
    }

    /**
     * Gives a line such as "volume(1, 15): 7". Values read before a failure are kept and the rest
     * stay 0. If the reflective min lookup throws after max 15 and volume 7 were read, the result
     * is "volume(0, 15): 7", and the exception is dropped without logging.
     */
    public static String getVolumeInfo(AudioManager audioManager, int streamType) {
        int minVolume = 0;
        int maxVolume = 0;
        int volume = 0;
        try {
            maxVolume = audioManager.getStreamMaxVolume(streamType);
            volume = audioManager.getStreamVolume(streamType);
            Method method = audioManager.getClass().getDeclaredMethod("getStreamMinVolume", int.class);
            method.setAccessible(true);
            minVolume = (int) method.invoke(audioManager, streamType);
        } catch (Exception e) {
        }
        return String.format("volume(%d, %d): %d", minVolume, maxVolume, volume);
    }

    /**
     * Returns null for a null device. Otherwise it returns one line of text, which is empty below
     * level 23. Array entries each keep a trailing comma, so channel counts 1 and 2 print as
     * "channel: [1,2,]".
     */
    public static String getAudioDeviceInfo(AudioDeviceInfo info) {
        if (null == info) return null;
        StringBuilder builder = new StringBuilder();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int type = info.getType();
                String typeName = getAudioDeviceInfoTypeName(type);
                builder.append("id: ").append(info.getId()).append(", type: ").append(type)
                        .append(";").append(typeName)
                        .append(", sink: ").append(info.isSink()).append(", source: ").append(info.isSource());

                int[] channels = info.getChannelCounts();
                if (null != channels) {
                    builder.append(", channel: [");
                    for (int i = 0; i < channels.length; i++) {
                        builder.append(channels[i]).append(",");
                    }
                    builder.append("]");
                }

                int[] sampleRates = info.getSampleRates();
                if (null != sampleRates) {
                    builder.append(", sampleRate: [");
                    for (int i = 0; i < sampleRates.length; i++) {
                        builder.append(sampleRates[i]).append(",");
                    }
                    builder.append("]");
                }

                // If getAddress is absent, getDeclaredMethod throws; the catch below logs it and
                // the text appended so far is still returned.
                Method getAddressMethod =  info.getClass().getDeclaredMethod("getAddress");
                if (null != getAddressMethod) {
                    getAddressMethod.setAccessible(true);
                    String address = (String)getAddressMethod.invoke(info);
                    builder.append(", address: ").append(address);
                }
            }
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
        return builder.toString();
    }

    /**
     * Reached only from level 23 and up, where AudioRecord.Builder exists; the format comes from
     * the same helper the track path uses.
     */
    private static AudioRecord createAudioRecordV23(int audioSource, int sampleRateInHz, int channelConfig,
            int audioFormat, int bufferSizeInBytes) {
        AudioFormat format = createAudioFormat(sampleRateInHz, channelConfig, audioFormat);
        return new AudioRecord.Builder()
                .setAudioSource(audioSource)
                .setAudioFormat(format)
                .setBufferSizeInBytes(bufferSizeInBytes)
                .build();
    }

    /**
     * Each call generates a fresh audio session id, so each track built here gets its own session;
     * the attributes are derived from the legacy stream type.
     */
    private static AudioTrack createAudioTrackV21(AudioManager audioManager, int streamType, int sampleRateInHz,
            int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) {
        int sessionId = audioManager.generateAudioSessionId();
        int flags = getDefaultAudioAttributesFlags();
        AudioAttributes attributes = createAudioAttributes(streamType, flags);
        AudioFormat format = createAudioFormat(sampleRateInHz, channelConfig, audioFormat);
        return new AudioTrack(attributes, format, bufferSizeInBytes, mode, sessionId);
    }

    /**
     * Picks the attribute-based constructor from level 21 and the stream-type constructor below
     * it. As in createAudioRecordCompat, a track that fails to initialize is released and turned
     * into VoiceServiceException.
     */
    public static AudioTrack createAudioTrackCompat(AudioManager audioManager, int streamType, int sampleRateInHz,
            int channelConfig, int audioFormat, int bufferSizeInBytes, int mode) throws VoiceServiceException {
        AudioTrack audioTrack;
        if (AudioCompat.SDK_INT >= 21) {
            audioTrack = createAudioTrackV21(audioManager, streamType, sampleRateInHz,
                    channelConfig, audioFormat, bufferSizeInBytes, mode);
        } else {
            audioTrack = new AudioTrack(streamType, sampleRateInHz,
                            channelConfig, audioFormat, bufferSizeInBytes, mode);
        }
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            return audioTrack;
        } else {
            try {
                audioTrack.release();
            } catch (Exception e) {
            }
            throw new VoiceServiceException("no permission to create audio track");
        }
    }

    /**
     * Applies one gain to every channel, for example VOLUME_DUCK, and ignores a null track. From
     * level 21 it uses setVolume; below that it calls setStereoVolume with the same value for left
     * and right.
     */
    public static void setVolumeInternal(AudioTrack audioTrack, float volume) {
        if (null != audioTrack) {
            if (AudioCompat.SDK_INT >= 21) {
                setVolumeInternalV21(audioTrack, volume);
            } else {
                setVolumeInternalV3(audioTrack, volume);
            }
        }
    }

    private static void setVolumeInternalV21(AudioTrack audioTrack, float volume) {
        audioTrack.setVolume(volume);
    }

    private static void setVolumeInternalV3(AudioTrack audioTrack, float volume) {
        audioTrack.setStereoVolume(volume, volume);
    }

    /**
     * Returns AUDIOFOCUS_REQUEST_FAILED without asking the system when the manager or the listener
     * is null. From level 26 the request always asks for AUDIOFOCUS_GAIN and ignores durationHint;
     * it accepts a delayed gain and keeps playing when ducked. Older levels pass streamType and
     * durationHint to the legacy call.
     */
    public static int requestAudioFocus(AudioManager audioManager,
            AudioManager.OnAudioFocusChangeListener afChangeListener, int streamType, int durationHint) {
        if (null == audioManager || null == afChangeListener) return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int focusGain = AudioManager.AUDIOFOCUS_GAIN;
            AudioAttributes attributes = createAudioAttributes(streamType, getDefaultAudioAttributesFlags());
            // new Handler() binds the listener callbacks to the Looper of the calling thread, so
            // this must run on a thread that has one.
            AudioFocusRequest request =  new AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(attributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(false)
                    .setOnAudioFocusChangeListener(afChangeListener, new Handler())
                    .build();
            return audioManager.requestAudioFocus(request);
        } else {
            return audioManager.requestAudioFocus(afChangeListener, streamType, durationHint);
        }
    }

    /**
     * Below level 21 this reports false, so the volume is treated as adjustable.
     */
    public static boolean isVolumeFixed(AudioManager audioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return audioManager.isVolumeFixed();
        }
        return false;
    }

    // Private

    private static AudioAttributes createAudioAttributes(int streamType, int flags) {
        // For example, STREAM_VOICE_CALL yields usage VOICE_COMMUNICATION with content type
        // SPEECH, and an unmapped stream falls back to MEDIA with MUSIC.
        int usage = getAudioUsageForStreamType(streamType);
        int contentType = getAudioContentTypeForStreamType(streamType);
        return new AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage)
                .build();
    }

    /**
     * Tries the hidden platform path first: it converts the public type to an internal device
     * code, then asks AudioSystem for the output and input names of that code. Only when a
     * reflective step throws does it use the fixed table below, where any unlisted type gives
     * "UNKNOWN".
     */
    private static String getAudioDeviceInfoTypeName(int type) {
        try {
            Method method = AudioDeviceInfo.class.getDeclaredMethod("convertDeviceTypeToInternalDevice", int.class);
            method.setAccessible(true);
            int internalDevice = (int) method.invoke(null, type);
            Class clazz = Class.forName("android.media.AudioSystem");
            method = clazz.getDeclaredMethod("getOutputDeviceName", int.class);
            method.setAccessible(true);
            int outNameId = (int) method.invoke(null, internalDevice);
            method = clazz.getDeclaredMethod("getInputDeviceName", int.class);
            method.setAccessible(true);
            int inNameId = (int) method.invoke(null, internalDevice);
            return String.format("[t:%d,d:%d]: in:%s, out:%s.", type, internalDevice, inNameId, outNameId);
        } catch (Exception e) {
            switch (type) {
                case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                    return "Earphone Speaker";
                case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                    return "Speaker";
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    return "Headphones+Microphone";
                case AudioDeviceInfo.TYPE_LINE_ANALOG:
                    return "AnalogLine";
                case AudioDeviceInfo.TYPE_FM_TUNER:
                    return "FMTuner";
                case AudioDeviceInfo.TYPE_IP:
                    return "Ip";
                case AudioDeviceInfo.TYPE_TELEPHONY:
                    return "Telephony";
                case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                    return "BuiltInMic";
                case AudioDeviceInfo.TYPE_DOCK:
                    return "Dock";
                case AudioDeviceInfo.TYPE_USB_DEVICE:
                    return "UsbDevice";
                case AudioDeviceInfo.TYPE_USB_ACCESSORY:
                    return "UsbAccessory";
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    return "UsbHeadset";
                case AudioDeviceInfo.TYPE_FM:
                    return "FM";
                case AudioDeviceInfo.TYPE_HDMI:
                    return "HDMI";
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    return "PairedWiredHeadphones";
                case AudioDeviceInfo.TYPE_TV_TUNER:
                    return "TVTuner";
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                    return "BluetoothA2DP";
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    return "BluetoothSCO";
                case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                    return "DigitalLine";
                case AudioDeviceInfo.TYPE_HDMI_ARC:
                    return "HDMIARC";
                case AudioDeviceInfo.TYPE_AUX_LINE:
                    return "AuxLine";
                case AudioDeviceInfo.TYPE_BUS:
                    return "Usb";
                default:
                    return "UNKNOWN";
            }
        }
    }

    /**
     * channelConfig is passed as the channel mask and audioFormat as the encoding.
     */
    private static AudioFormat createAudioFormat(int sampleRateInHz, int channelConfig, int audioFormat) {
        return new AudioFormat.Builder()
                .setSampleRate(sampleRateInHz)
                .setChannelMask(channelConfig)
                .setEncoding(audioFormat)
                .build();
    }

    /**
     * Alarm, DTMF, notification, ring and system streams map to SONIFICATION and voice calls map
     * to SPEECH. Music, accessibility and any unlisted stream map to MUSIC.
     */
    private static int getAudioContentTypeForStreamType(int streamType) {
        switch (streamType) {
            case AudioManager.STREAM_ACCESSIBILITY:
                return AudioAttributes.CONTENT_TYPE_MUSIC;
            case AudioManager.STREAM_ALARM:
                return AudioAttributes.CONTENT_TYPE_SONIFICATION;

            case AudioManager.STREAM_DTMF:
                return AudioAttributes.CONTENT_TYPE_SONIFICATION;
            case AudioManager.STREAM_MUSIC:
                return AudioAttributes.CONTENT_TYPE_MUSIC;
            case AudioManager.STREAM_NOTIFICATION:
                return AudioAttributes.CONTENT_TYPE_SONIFICATION;
            case AudioManager.STREAM_RING:
                return AudioAttributes.CONTENT_TYPE_SONIFICATION;
            case AudioManager.STREAM_SYSTEM:
                return AudioAttributes.CONTENT_TYPE_SONIFICATION;
            case AudioManager.STREAM_VOICE_CALL:
                return AudioAttributes.CONTENT_TYPE_SPEECH;
            default:
                return AudioAttributes.CONTENT_TYPE_MUSIC;
        }
    }

    /**
     * Pairs with the content-type mapping above. Unlisted streams default to USAGE_MEDIA;
     * STREAM_DTMF, for example, gives VOICE_COMMUNICATION_SIGNALLING.
     */
    private static int getAudioUsageForStreamType(int streamType) {
        switch (streamType) {
            case AudioManager.STREAM_ACCESSIBILITY:
                return AudioAttributes.USAGE_MEDIA;
            case AudioManager.STREAM_ALARM:
                return AudioAttributes.USAGE_ALARM;
            case AudioManager.STREAM_DTMF:
                return AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING;
            case AudioManager.STREAM_MUSIC:
                return AudioAttributes.USAGE_MEDIA;
            case AudioManager.STREAM_NOTIFICATION:
                return AudioAttributes.USAGE_NOTIFICATION;
            case AudioManager.STREAM_RING:
                return AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
            case AudioManager.STREAM_SYSTEM:
                return AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
            case AudioManager.STREAM_VOICE_CALL:
                return AudioAttributes.USAGE_VOICE_COMMUNICATION;
            default:
                return AudioAttributes.USAGE_MEDIA;
        }
    }

    /**
     * The same flags go into both the track attributes and the focus-request attributes, so a
     * change here affects both.
     */
    private static int getDefaultAudioAttributesFlags() {
        return 1;
    }

    /**
     * A code that matches nothing gives text such as "unknown mode (7)".
     */
    public static String getModeName(int mode) {
        switch(mode) {
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_CURRENT:
                return "MODE_CURRENT";
        }
        if (mode == AudioManager.MODE_INVALID)
            return "MODE_INVALID";
        return "unknown mode (" + mode + ")";
    }

    /**
     * Any code that is not listed returns "unknown source" followed by the number.
     */
    public static final String getAudioSourceName(int source) {
        switch (source) {
            case MediaRecorder.AudioSource.DEFAULT:
                return "DEFAULT";
            case MediaRecorder.AudioSource.MIC:
                return "MIC";
            case MediaRecorder.AudioSource.VOICE_COMMUNICATION:
                return "VOICE_COMMUNICATION";
            case MediaRecorder.AudioSource.VOICE_CALL:
                return "VOICE_CALL";
            case MediaRecorder.AudioSource.VOICE_UPLINK:
                return "VOICE_UPLINK";
            case MediaRecorder.AudioSource.VOICE_DOWNLINK:
                return "VOICE_DOWNLINK";
            case MediaRecorder.AudioSource.VOICE_RECOGNITION:
                return "VOICE_RECOGNITION";
            case MediaRecorder.AudioSource.CAMCORDER:
                return "CAMCORDER";
            case MediaRecorder.AudioSource.REMOTE_SUBMIX:
                return "REMOTE_SUBMIX";
            case 1998:
                return "RADIO_TUNER";
            case MediaRecorder.AudioSource.UNPROCESSED:
                return "UNPROCESSED";
            case 1999:
                return "HOTWORD";
            case -1:
                return "AUDIO_SOURCE_INVALID";
            default:
                break;
        }
        return "unknown source " + source;
    }

    /**
     * The array index is the stream constant, so 3 returns "STREAM_MUSIC". Negative or larger
     * values other than USE_DEFAULT_STREAM_TYPE give "UNKNOWN_STREAM_n"; -1, for example, gives
     * "UNKNOWN_STREAM_-1".
     */
    public static String getStreamName(int stream) {
        final String names[] = {
                "STREAM_VOICE_CALL",
                "STREAM_SYSTEM",
                "STREAM_RING",
                "STREAM_MUSIC",
                "STREAM_ALARM",
                "STREAM_NOTIFICATION",
                "STREAM_BLUETOOTH_SCO",
                "STREAM_SYSTEM_ENFORCED",
                "STREAM_DTMF",
                "STREAM_TTS",
                "STREAM_ACCESSIBILITY"
        };
        if (stream >= 0 && stream < names.length) {
            return names[stream];
        } else if (stream == AudioManager.USE_DEFAULT_STREAM_TYPE) {
            return "USE_DEFAULT_STREAM_TYPE";
        }
        return "UNKNOWN_STREAM_" + stream;
    }

    /**
     * Any other value reports "ERROR", including the -1 that AudioStateChangeReceiver uses when an
     * extra is absent.
     */
    public static String getSCOAudioStateName(int state) {
        switch (state) {
            case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                return "DISCONNECTED";
            case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                return "CONNECTED";
            case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                return "CONNECTING";
            default:
                return  "ERROR";
        }
    }

    /**
     * Logs one warn line with the fixed-volume status, the getVolumeInfo text and four output
     * properties. getProperty returns null for a property the device does not report, and that
     * null is logged as is. Exceptions are logged rather than thrown.
     */
    public static void printAudioProperties(AudioManager audioManager, int audioStreamType) {
        try {
            boolean isVolumeFixed = isVolumeFixed(audioManager);
            String sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            String samplesPerBuffer = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            String hasMicNear = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_MIC_NEAR_ULTRASOUND);
            String hasSpeakerNear = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_SPEAKER_NEAR_ULTRASOUND);
            LOGGER.warn("isVolumeFixed:{}, {}, near-ultrasound:(mic:{}, speaker:{}), sampleRate:{}, samplePerBuffer:{}",
                    isVolumeFixed,
                    AudioCompat.getVolumeInfo(audioManager, audioStreamType),
                    hasMicNear,
                    hasSpeakerNear,
                    sampleRate,
                    samplesPerBuffer);
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Logs each input device, then each output device; below level 23 getDevices returns null and
     * both loops are skipped. It then logs the raw getDevicesForStream result, which is
     * AudioManager.ERROR when the reflective call fails.
     */
    public static void printAudioDeviceInfo(AudioManager audioManager, int audioStreamType) {
        AudioDeviceInfo[] inputs = AudioCompat.getDevices(audioManager, AudioManager.GET_DEVICES_INPUTS);
        if (null != inputs) {
            for (int i = 0; i < inputs.length; i++) {
                LOGGER.info("input: {}", AudioCompat.getAudioDeviceInfo(inputs[i]));
            }
        }
        AudioDeviceInfo[] outputs = AudioCompat.getDevices(audioManager, AudioManager.GET_DEVICES_OUTPUTS);
        if (null != outputs) {
            for (int i = 0; i < outputs.length; i++) {
                LOGGER.info("output: {}", AudioCompat.getAudioDeviceInfo(outputs[i]));
            }
        }
        int ret = AudioCompat.getDevicesForStream(audioManager, audioStreamType);
        LOGGER.warn("devs4stream: {}", ret);
    }
}
