/*
 * Service periods with integer codes that Jackson uses through getCode and parse. An unlisted code
 * such as 2 parses to UNKNOWN, whose own code is -1.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SERVICE_PERIOD {
    MONTHLY(0),
    YEARLY(1),
    UNKNOWN(-1),
    ;

    private final int code;

    SERVICE_PERIOD(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static SERVICE_PERIOD parse(int code) {
        for (SERVICE_PERIOD mode : values()) {
            if (mode.code == code) return mode;
        }
        return UNKNOWN;
    }
}
