/*
 * Maps hang-up outcome codes to constants for Jackson, which serializes each constant as its
 * integer code. parse returns the first constant whose code matches, and UNKNOWN otherwise.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayHangUpResult {
    SUCCESS(0),
    ALREADY_ANSWERED(1),
    SESSION_CLOSED(2),
    INVALID_REQUEST(3),
    UNKNOWN(-1)
    ;
    private final int code;
    private ENvRelayHangUpResult(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvRelayHangUpResult parse(int failureReason) {
        for (ENvRelayHangUpResult r : ENvRelayHangUpResult.values()) {
            if (r.code == failureReason) {
                return r;
            }
        }
        return UNKNOWN;
    }
}
