/*
 * Maps integer error codes to named constants both ways; Jackson writes a constant as its code and
 * reads it back through parse.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraCMDError {
    UNKNOWN_ERROR(0),
    TOKEN_INVALID(1),
    PLAYBACK_FILE_NOT_FOUND(2),
    CODEC_ERROR(3),
    SESSIONS_LIMIT_EXCESS(4);

    private final int code;
    private ENvCameraCMDError(int code) { this.code = code; }

    @JsonValue
    public int getCode() { return code; }

    @JsonCreator
    public static ENvCameraCMDError parse(int code) {
        for(ENvCameraCMDError e : values()) {
            if(code == e.code) {
                return e;
            }
        }
        // Unmatched codes, such as 9 or -1, fall back to UNKNOWN_ERROR, so parse never returns
        // null.
        return UNKNOWN_ERROR;
    }
}
