/*
 * Ties each plugin type to its numeric code and to the parameter class that carries its data.
 * NvCameraPluginInfo uses getMapClass to create the parameter object for a type. It uses
 * parse(INvCameraPluginParam) to find the type of an existing parameter object from its exact
 * class.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

public enum ENvCameraPluginType {
    /**
     * UNKNOWN has no parameter class, so a plugin created with this type gets no parameter object.
     */
    UNKNOWN(null, 0),
    AUDIO(NvCameraPluginParamAudio.class, 1),
    FLIP(NvCameraPluginParamFlip.class, 2),
    LIGHT(NvCameraPluginParamLight.class, 3),
    SDCARD(NvCameraPluginParamSDCard.class, 4),
    WIFI(NvCameraPluginParamWiFi.class, 5),
    TH(NvCameraPluginParamTH.class, 6),
    PTZ(NvCameraPluginParamPTZ.class, 7),
    LULLABY(NvCameraPluginParamLullaby.class, 8),
    WIFILIST(NvCameraPluginParamWiFiList.class, 9),
    SYNCTIME(NvCameraPluginParamSyncTime.class, 10),
    TIMEZONE(NvCameraPluginParamTimeZone.class, 11),
    LOCK(NvCameraPluginParamLock.class, 12),
    VOLUME(NvCameraPluginParamVolume.class, 13),
    DYNAMIC_EXPOSURE(NvCameraPluginParamDynamicExposure.class, 14),
    ;
    final Class<? extends INvCameraPluginParam> mapClass;
    private final int code;

    ENvCameraPluginType(Class<? extends INvCameraPluginParam> mapClass, int code) {
        this.mapClass = mapClass;
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    public static List<ENvCameraPluginType> getAll() {
        return Arrays.asList(ENvCameraPluginType.values());
    }

    /**
     * Picks from values() by position instead of comparing codes. This works because each code
     * equals its constant's ordinal, from UNKNOWN at 0 to DYNAMIC_EXPOSURE at 14. Reordering
     * constants, or adding one out of sequence, changes the decoding. Input outside the range,
     * such as -1 or 15, gives UNKNOWN.
     */
    @JsonCreator
    public static ENvCameraPluginType parse(int ordinal) {
        if (ordinal < 0 || ordinal >= ENvCameraPluginType.values().length) {
            return UNKNOWN;
        }
        return ENvCameraPluginType.values()[ordinal];
    }

    public static ENvCameraPluginType parse(INvCameraPluginParam mapObject) {
        if (mapObject == null) {
            return UNKNOWN;
        }
        return parse(mapObject.getClass());
    }

    /**
     * Compares classes by identity, so a subclass of a mapped parameter class is not recognized
     * and yields UNKNOWN.
     */
    private static ENvCameraPluginType parse(Class<? extends INvCameraPluginParam> mapClass) {
        if (mapClass == null) {
            return UNKNOWN;
        }
        for (ENvCameraPluginType type : ENvCameraPluginType.values()) {
            if (type.mapClass == mapClass) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public Class<? extends INvCameraPluginParam> getMapClass() {
        return mapClass;
    }
}
