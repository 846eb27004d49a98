/*
 * Lists the actions that can appear as the third topic field, each mapped to its wire code.
 * Jackson serializes a constant as its code and deserializes through parse, which matches codes
 * case-insensitively. Null, empty or unmatched input gives UNKNOWN instead of an exception.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum  ENvIoTAction {
    UNKNOWN ("-"),
    CONTROL ("control"),
    PLAY ("play"),
    SHADOW ("shadow"),
    SHADOW_UPDATE ("shadow_update_document"),
    WIFI_LIST ("wifilist"),
    SYS_UPGRADE ("sysupgrade"),
    EXT_FORMAT ("extformat"),
    REBOOT ("reboot"),
    ERROR ("error"),
    ;

    private final String code;

    ENvIoTAction(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }

    @JsonCreator
    public static ENvIoTAction parse(String action) {
        if(StringUtils.isNullOrEmpty(action)) {
            return UNKNOWN;
        }

        for(ENvIoTAction e : ENvIoTAction.values()) {
            if(e.getCode().equalsIgnoreCase(action)) {
                return e;
            }
        }
        return UNKNOWN;
    }

    public static boolean isValid(ENvIoTAction action) {
        // UNKNOWN counts as invalid, matching what encodeTopic rejects.
        return action != null && UNKNOWN != action;
    }
}
