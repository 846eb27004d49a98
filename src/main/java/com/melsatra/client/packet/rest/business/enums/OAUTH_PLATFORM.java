/*
 * OAuth platform enum that Jackson writes as an integer code and reads back through valueOf, with
 * a fallback constant for unrecognised codes.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum OAUTH_PLATFORM {

    UNKNOWN(-1), WECHAT(1), FACEBOOK(2);

    private final int value;

    OAUTH_PLATFORM(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static OAUTH_PLATFORM valueOf(int oauth) {
        // Unknown codes map to UNKNOWN instead of null, and -1 also lands here through the default
        // branch, so callers need no null check.
        switch (oauth) {
            case 1:
                return WECHAT;
            case 2:
                return FACEBOOK;
            default:
                return UNKNOWN;
        }
    }

}
