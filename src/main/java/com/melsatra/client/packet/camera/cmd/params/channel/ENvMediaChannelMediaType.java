/*
 * Maps media type codes found in channel JSON to constants and back. Jackson writes a constant
 * through getCode and reads a code back through parse.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvMediaChannelMediaType {
    UNKNOWN(0),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3),;
    private final int code;

    ENvMediaChannelMediaType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Scans values in order and returns the first constant with that code; any code without a
     * match, such as 7, yields UNKNOWN instead of an exception.
     */
    @JsonCreator
    public static ENvMediaChannelMediaType parse(int code) {
        for (ENvMediaChannelMediaType type : values()) {
            if (code == type.code){
                return type;
            }
        }
        return UNKNOWN;
    }
}
