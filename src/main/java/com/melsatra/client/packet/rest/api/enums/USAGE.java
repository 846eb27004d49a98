/*
 * Usage kinds that Jackson writes and reads as integer codes. parse returns UNKNOWN, code -1, for
 * any code other than 0 or 1.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum USAGE {
    CLOUD_RECORDING(0),
    FULL_RECORD(1),
    UNKNOWN(-1),
    ;

    private final int code;

    USAGE(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static USAGE parse(int code) {
        for (USAGE mode : values()) {
            if (mode.code == code) return mode;
        }
        return UNKNOWN;
    }
}
