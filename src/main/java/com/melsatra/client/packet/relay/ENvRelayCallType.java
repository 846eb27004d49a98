/*
 * Maps relay call kinds to integer wire codes for Jackson. getCode serializes each constant as its
 * number, and parse turns a number back into a constant by scanning values in declaration order.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayCallType {
    UNKNOWN(-1),
    CLIENT_CALL(0),
    DOOR_BELL_CALL(1),
    REPLAY(2),
    SMART_GUARD(3)
    ;
    private final int code;
    private ENvRelayCallType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvRelayCallType parse(int code) {
        for (ENvRelayCallType t : ENvRelayCallType.values()) {
            if (t.code == code) {
                return t;
            }
        }
        // Any unlisted code, such as 7, lands here instead of throwing, so callers check the
        // result with isValid.
        return UNKNOWN;
    }

    /**
     * Rejects both null and UNKNOWN; only the four listed call kinds pass.
     */
    public static boolean isValid(ENvRelayCallType type) {
        return type != null && type != UNKNOWN;
    }
}
