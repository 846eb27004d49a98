/*
 * Names what a camera session is for, converts between these task types and relay call types, and
 * is written to JSON as the integer code.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.relay.ENvRelayCallType;

public enum ENvCameraTaskType {
    UNKNOWN             (0),
    LIVE                (1),
    REPLAY              (2),
    CONFIG              (3),
    DOWNLOAD            (4),
    UPDATE_FIRMWARE     (5),
    NVRFS               (6),
    NVR_TRANSPORT       (7),
    DOORBELL_CALL       (8);

    private final int code;

    ENvCameraTaskType(int code) {
        this.code = code;
    }

    @JsonValue
    public final int getCode() {
        return code;
    }

    /**
     * Linear lookup by code; an unknown value such as 42 gives UNKNOWN.
     */
    public static ENvCameraTaskType getByCode(int value) {
        for(ENvCameraTaskType v : values()) {
            if(v.code == value) {
                return v;
            }
        }
        return UNKNOWN;
    }

    /**
     * Client calls and doorbell calls both become LIVE, so the mapping can't be reversed exactly:
     * toCallType turns that LIVE back into CLIENT_CALL. A null callType throws
     * NullPointerException from the switch.
     */
    public static ENvCameraTaskType parse(ENvRelayCallType callType) {
        switch (callType) {
            case CLIENT_CALL:
            case DOOR_BELL_CALL:
                return LIVE;
            case REPLAY:
                return REPLAY;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Only REPLAY maps to something other than the default; null and every other type,
     * DOORBELL_CALL included, give CLIENT_CALL.
     */
    public static ENvRelayCallType toCallType(ENvCameraTaskType type) {
        if (type == null) {
            return ENvRelayCallType.CLIENT_CALL;
        }
        switch (type) {
            case LIVE:
                return ENvRelayCallType.CLIENT_CALL;
            case REPLAY:
                return ENvRelayCallType.REPLAY;
            default:
                return ENvRelayCallType.CLIENT_CALL;
        }
    }

    public static boolean isValid(ENvCameraTaskType type) {
        return type != null && type != UNKNOWN;
    }
}
