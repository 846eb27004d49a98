/*
 * Error kinds carried as integer codes 0 to 5. parse returns the constant whose code matches, and
 * any other code, such as 9 or -1, falls back to UNKNOWN, whose own code is 0.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVRestAPIReturnErrorCode {
    UNKNOWN(0),
    TOKEN_INVALID(1),
    CREDENTIAL_INVALID(2),
    NETWORK_ERROR(3),
    BUSINESS_ERROR(4),
    SEVER_BUSY(5),
    ;

    private final int code;

    NVRestAPIReturnErrorCode(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVRestAPIReturnErrorCode parse(int code) {
        for (NVRestAPIReturnErrorCode mode : values()) {
            if (mode.code == code) return mode;
        }
        return UNKNOWN;
    }
}
