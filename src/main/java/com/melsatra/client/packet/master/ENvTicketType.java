/*
 * Enumerates ticket types with fixed integer codes. Jackson writes each type as its code and reads
 * codes through parse, which scans values in declaration order and maps any unmatched code to
 * UNKNOWN.
 */
package com.melsatra.client.packet.master;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvTicketType {
    UNKNOWN(-1),
    AUDIO(0),
    VIDEO(1),
    COMMAND(2),
    AUDIO_VIDEO(3);

    ENvTicketType(int code) {
        this.code  = code;
    }

    private final int code;

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static final ENvTicketType parse(int code) {
        for(ENvTicketType type : values()) {
            if(type.code == code) return type;
        }
        return ENvTicketType.UNKNOWN;
    }
}
