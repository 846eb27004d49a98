/*
 * Names the media a connection carries, exchanged with JSON as the integer code.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvConnectionMediaType {
    UNKNOWN(0),
    AUDIO_ONLY(1),
    VIDEO_ONLY(2),
    /**
     * The codes don't follow declaration order (AUDIO_VIDEO is 4, IMAGE is 3), so use getCode or
     * parse, not ordinal().
     */
    AUDIO_VIDEO(4),
    IMAGE(3);

    private final int code;

    ENvConnectionMediaType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvConnectionMediaType parse(int code) {
        for(ENvConnectionMediaType p : values()) {
            if(p.code == code) {
                return p;
            }
        }
        return UNKNOWN;
    }
}
