/*
 * Device-list call types that Jackson writes as their string key ("owned", "shared", "all"). parse
 * matches case-sensitively and returns UNKNOWN for null or any other string, such as "Owned".
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVGetDevicesCallType {
    owned("owned"),
    shared("shared"),
    all("all"),
    UNKNOWN("-"),
    ;

    public final String key;

    NVGetDevicesCallType(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return this.key;
    }



    @JsonCreator
    public static NVGetDevicesCallType parse(String key) {
        if (key == null) return UNKNOWN;
        for (NVGetDevicesCallType v : values()) {
            if (v.key.equals(key)) return v;
        }
        return UNKNOWN;
    }
}
