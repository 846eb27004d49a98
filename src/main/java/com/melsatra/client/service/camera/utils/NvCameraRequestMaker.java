/*
 * Static factory methods that turn client-side settings into camera command request objects.
 * Plugin settings become NvCameraPluginInfo units with their typed param filled in, and
 * makeSetPluginsUnit serializes a list of them into JSON arrays for one set-plugin request.
 * Channel selection reads task type, media type, quality and time range from
 * NvCameraServiceConfig, maps them to channel enums and per-media quality levels, and hands that
 * mapping to the config as well. Login, channel listing and closing, audio direction, discovery
 * and Wi-Fi config requests go straight to their request constructors.
 */
package com.melsatra.client.service.camera.utils;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamFlip;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamVolume;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastDeviceDiscoveryReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDBroadcastWifiConfigReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDClientLoginReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDCloseChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListChannelInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraRequestMaker {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraRequestMaker.class.getSimpleName());

    /**
     * Wraps a single volume unit in a one-element list, so the request carries exactly one JSON
     * config.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetSpeakerVolumeUnit(int speakerVolume) {
        List<NvCameraPluginInfo> infos = new ArrayList<>();
        infos.add(buildSpeakerVolumeUnit(speakerVolume));
        return makeSetPluginsUnit(infos);
    }

    /**
     * Same one-unit pattern, for the audio on/off plugin.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetAudioReq(boolean audioOn) {
        List<NvCameraPluginInfo> infos = new ArrayList<>();
        infos.add(buildAudioUnit(audioOn));
        return makeSetPluginsUnit(infos);
    }

    /**
     * Same one-unit pattern, for the time zone plugin.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetTimeZoneReq(int timeZone) {
        List<NvCameraPluginInfo> infos = new ArrayList<>();
        infos.add(buildTimeZoneUnit(timeZone));
        return makeSetPluginsUnit(infos);
    }

    /**
     * Creates the plugin info by type, then casts its param to the volume class. If create
     * returned any other param type, this would throw ClassCastException. The flip, audio and time
     * zone builders below follow the same pattern.
     */
    public static NvCameraPluginInfo buildSpeakerVolumeUnit(int speakerVolume) {
        NvCameraPluginInfo info = NvCameraPluginInfo.create(ENvCameraPluginType.VOLUME);
        ((NvCameraPluginParamVolume)info.param).volume = speakerVolume;
        return info;
    }

    public static NvCameraPluginInfo buildFlipUnit(boolean flipOn) {
        NvCameraPluginInfo info = NvCameraPluginInfo.create(ENvCameraPluginType.FLIP);
        ((NvCameraPluginParamFlip)info.param).flipOn = flipOn;
        return info;
    }

    public static NvCameraPluginInfo buildAudioUnit(boolean audioOn) {
        NvCameraPluginInfo info = NvCameraPluginInfo.create(ENvCameraPluginType.AUDIO);
        ((NvCameraPluginParamAudio)info.param).audioOn = audioOn;
        return info;
    }

    public static NvCameraPluginInfo buildTimeZoneUnit(int timeZone) {
        NvCameraPluginInfo info = NvCameraPluginInfo.create(ENvCameraPluginType.TIMEZONE);
        ((NvCameraPluginParamTimeZone)info.param).zone = timeZone;
        return info;
    }

    /**
     * Logs in as the device's owner name. A null or empty owner falls back to the default user in
     * the two-argument overload.
     */
    @Deprecated
    public static NvCameraCMDClientLoginReq makeLoginUnit(NVLocalDeviceNode localDeviceNode) {
        return makeLoginUnit(localDeviceNode, localDeviceNode.getOwnerName());
    }

    public static NvCameraCMDClientLoginReq makeLoginUnit(NVLocalDeviceNode localDeviceNode, String username) {
        // Null or empty names become "localUser", so the login request always carries a user name.
        if (StringUtils.isNullOrEmpty(username)) {
            username = "localUser";
        }
        // The device address string is split into host and port for the request.
        NvAddressPair pair = NvAddressPair.getInstance(localDeviceNode.address);
        // A non-null local key takes precedence over the general key.
        String key = localDeviceNode.localKey == null ? localDeviceNode.key: localDeviceNode.localKey;
        return new NvCameraCMDClientLoginReq(key, username, pair.host, pair.port);
    }

    public static NvCameraCMDListChannelInfoReq makeListChannelsUnit() {
        return new NvCameraCMDListChannelInfoReq();
    }

    public static NvCameraCMDSelectChannelReq makeSelectChannelUnit(ENvMediaChannelTaskType type, List<ENvMediaChannelMediaType> mediaTypes, long startTime,
                                                                    Long endTime) {
        return new NvCameraCMDSelectChannelReq(type, mediaTypes, startTime, endTime);
    }

    /**
     * Takes task type, media type and quality from the config itself.
     */
    public static NvCameraCMDSelectChannelReqV2 makeSelectChannel(NvCameraServiceConfig config) {
        return makeSelectChannel(config, config.getTaskType(), config.getMediaType(), config.getQuality());
    }

    public static NvCameraCMDSelectChannelReqV2 makeSelectChannel(NvCameraServiceConfig config, ENvCameraTaskType taskType,
            ENvConnectionMediaType mediaType, ENvMediaQuality quality) {
        // Config times are integer-divided by 1000, so the request carries whole seconds. For
        // example, 90500 ms becomes 90.
        long startTime = config.getStartTime() / 1000;
        long endTime = config.getEndTime() / 1000;
        ENvMediaChannelTaskType type = ENvMediaChannelTaskType.parse(taskType);
        Map<ENvMediaChannelMediaType, Integer> typeAndLevel = getMediaTypeAndLevel(mediaType, quality);
        NvCameraCMDSelectChannelReqV2 req = makeSelectChannelV2Unit(type, typeAndLevel, startTime, endTime);
        // The same type-to-level map goes into both the request and the config.
        config.withTypeAndLevel(typeAndLevel);
        LOG.info("time:{} ~ {}, task:{}, types:{}", startTime, endTime, type, typeAndLevel);
        return req;
    }

    public static Map<ENvMediaChannelMediaType, Integer> getMediaTypeAndLevel(ENvConnectionMediaType mediaType, ENvMediaQuality quality) {
        // A null quality falls back to AUTO. A null mediaType would throw NullPointerException at
        // the switch, since Java switches on enums dereference the value.
        if (quality == null) {
            quality = ENvMediaQuality.AUTO;
        }
        Map<ENvMediaChannelMediaType, Integer> typeAndLevel = new HashMap<>();
        switch (mediaType) {
            case AUDIO_ONLY:
                typeAndLevel.put(ENvMediaChannelMediaType.AUDIO, quality.LEVEL);
                break;
            case VIDEO_ONLY:
                typeAndLevel.put(ENvMediaChannelMediaType.VIDEO, quality.LEVEL);
                break;
            // Any media type other than audio-only or video-only requests both audio and video at
            // the same level.
            default:
                typeAndLevel.put(ENvMediaChannelMediaType.AUDIO,quality.LEVEL);
                typeAndLevel.put(ENvMediaChannelMediaType.VIDEO, quality.LEVEL);
                break;
        }
        return typeAndLevel;
    }

    public static NvCameraCMDSelectChannelReqV2 makeSelectChannelV2Unit(ENvMediaChannelTaskType type,
            Map<ENvMediaChannelMediaType, Integer> typeAndLevel, long startTime, long endTime) {
        return new NvCameraCMDSelectChannelReqV2(type, typeAndLevel, startTime, endTime);
    }

    public static NvCameraCMDCloseChannelReq makeCloseChannelUnit(ENvMediaChannelTaskType type, Map<ENvMediaChannelMediaType, Integer> typeAndLevel) {
        return new NvCameraCMDCloseChannelReq(type, typeAndLevel);
    }

    public static NvCameraCMDListPluginInfoReq makeListPluginsUnit(List<Integer> ids, Set<ENvCameraPluginType> plugins) {
        return new NvCameraCMDListPluginInfoReq(ids, plugins);
    }

    public static NvCameraCMDUpdateAudioDirectionReq makeUpdateAudioDirection(ENvCameraAudioDirection direction) {
        return new NvCameraCMDUpdateAudioDirectionReq(direction);
    }

    /**
     * A null list gives a request with no configs, and null entries are skipped.
     */
    public static NvCameraCMDSetPluginInfoReq makeSetPluginsUnit(List<NvCameraPluginInfo> infos) {
        List<JSONArray> configs = new ArrayList<>();
        if (infos != null) {
            for (NvCameraPluginInfo info : infos) {
                if (info != null) {
                    try {
                        configs.add(info.writeToJSON());
                    } catch (JSONException e) {
                        // A unit that fails to serialize is logged and left out, so the request
                        // can hold fewer configs than units supplied.
                        LOG.warn(Throwables.getStackTraceAsString(e));
                    }
                }
            }
        }
        return new NvCameraCMDSetPluginInfoReq(configs);
    }

    public static NvCameraCMDBroadcastDeviceDiscoveryReq makeBroadcastDiscovery(List<String> keys) {
        return new NvCameraCMDBroadcastDeviceDiscoveryReq(keys);
    }

    /**
     * Takes the same key list as the first discovery request but builds the V2 request type.
     */
    public static NvCameraCMDBroadcastDeviceDiscoveryReqV2 makeBroadcastDiscoveryV2(List<String> keys) {
        return new NvCameraCMDBroadcastDeviceDiscoveryReqV2(keys);
    }

    public static NvCameraCMDBroadcastWifiConfigReq makeClientBroadcastWifiConfig(String key, String action, String value) {
        return new NvCameraCMDBroadcastWifiConfigReq(key, action, value);
    }
}
