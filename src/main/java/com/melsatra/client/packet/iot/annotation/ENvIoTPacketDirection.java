/*
 * Maps each packet direction to the two-letter code used as the first topic field. Jackson
 * serializes through getCode and deserializes through parse. Matching is case-insensitive, and
 * null, empty or unmatched codes give UNKNOWN, which encodeTopic later refuses to encode.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum ENvIoTPacketDirection {
    UNKNOWN ("-"),
    SERVER_TO_CLIENT ("cs"),        // server send to client
    CLIENT_TO_SERVER ("sc"),        // client send to server
    CLIENT_TO_DEVICE ("dc"),        // client send to device
    DEVICE_TO_CLIENT ("cd"),        // device send to client
    ;

    private final String code;

    ENvIoTPacketDirection(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }

    @JsonCreator
    public static ENvIoTPacketDirection parse(String code) {
        if(StringUtils.isNullOrEmpty(code)) {
            return UNKNOWN;
        }

        for(ENvIoTPacketDirection e : ENvIoTPacketDirection.values()) {
            if(e.getCode().equalsIgnoreCase(code)) {
                return e;
            }
        }

        return UNKNOWN;
    }
}
