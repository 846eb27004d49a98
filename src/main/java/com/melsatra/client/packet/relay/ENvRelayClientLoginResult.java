/*
 * Maps login outcome codes to constants for Jackson, which serializes each constant as its integer
 * code. parse scans values in declaration order and returns UNKNOWN for codes without a match,
 * such as 9.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayClientLoginResult {
    SUCCESS(0),
    ALREADY_LOGIN(1),
    BAD_REQUEST(2),
    SESSION_CLOSED(3),
    /**
     * Declared after the real outcomes, and parse(-1) matches it directly.
     */
    UNKNOWN(-1),
    ;
    private final int code;
    private ENvRelayClientLoginResult(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvRelayClientLoginResult parse(int code) {
        for (ENvRelayClientLoginResult r : ENvRelayClientLoginResult.values()) {
            if (r.code == code) {
                return r;
            }
        }
        return UNKNOWN;
    }
}
