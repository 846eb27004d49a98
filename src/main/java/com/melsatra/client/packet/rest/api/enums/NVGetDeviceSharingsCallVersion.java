/*
 * Call versions that Jackson writes as their string key. parse matches case-sensitively, so null,
 * "V1" or any key other than "v1" or "-" gives UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVGetDeviceSharingsCallVersion {
    v1("v1"),
    UNKNOWN("-"),
    ;

    public final String key;

    NVGetDeviceSharingsCallVersion(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return this.key;
    }



    @JsonCreator
    public static NVGetDeviceSharingsCallVersion parse(String key) {
        if (key == null) return UNKNOWN;
        for (NVGetDeviceSharingsCallVersion e : values()) {
            if (e.key.equals(key)) return e;
        }
        return UNKNOWN;
    }
}
