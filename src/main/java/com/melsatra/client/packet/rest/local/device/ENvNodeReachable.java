/*
 * Reachability codes for a device node, mapped to and from integers for JSON.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvNodeReachable {

    UNKNOWN(0),
    CLOUD(1),
    LOCAL(2),
    BOTH_CLOUD_LOCAL(3),
    ;

    private final int code;

    ENvNodeReachable(int code) {
        this.code = code;
    }

    /**
     * Jackson writes the enum as this integer code.
     */
    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Searches values linearly. Any code not listed, e.g. 7, maps to UNKNOWN instead of failing
     * deserialization.
     */
    @JsonCreator
    public static ENvNodeReachable parse(int code) {
        for (ENvNodeReachable reachable : ENvNodeReachable.values()) {
            if(code == reachable.code) {
                return reachable;
            }
        }
        return UNKNOWN;
    }
}
