/*
 * Turns channel task codes into constants, and converts the service-level camera task type into
 * this smaller channel task set. Jackson serializes a constant through getCode and deserializes a
 * code through parse(int).
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

public enum ENvMediaChannelTaskType {
    UNKNOWN(0),
    LIVE(1),
    REPLAY(2),
    DOWNLOAD(3),;
    private final int code;

    ENvMediaChannelTaskType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Unmatched codes fall back to UNKNOWN, so parse(9) returns UNKNOWN.
     */
    @JsonCreator
    public static ENvMediaChannelTaskType parse(int code) {
        for (ENvMediaChannelTaskType type : values()) {
            if (code == type.code){
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Several camera tasks collapse onto one channel task: CONFIG and DOWNLOAD both give DOWNLOAD,
     * and DOORBELL_CALL and LIVE both give LIVE. Null or any other task gives UNKNOWN.
     */
    public static ENvMediaChannelTaskType parse(ENvCameraTaskType task) {
        if (task == null) {
            return UNKNOWN;
        }
        switch (task) {
            case REPLAY:
                return REPLAY;
            case LIVE:
                return LIVE;
            case CONFIG:
                return DOWNLOAD;
            case DOORBELL_CALL:
                return LIVE;
            case DOWNLOAD:
                return DOWNLOAD;
            default:
                return UNKNOWN;
        }
    }
}
