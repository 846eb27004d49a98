/*
 * Log kinds with integer codes that Jackson writes through getCode and reads through parse, which
 * maps any unlisted code to UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVClientLogType {
    DAILY(0),
    CRASH(1),
    UNKNOWN(-1);

    private final int code;

    NVClientLogType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVClientLogType parse(int code) {
        for (NVClientLogType v : values()) {
            if (v.code == code) return v;
        }
        return UNKNOWN;
    }
}
