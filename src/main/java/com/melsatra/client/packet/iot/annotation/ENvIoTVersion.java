/*
 * Holds the packet format versions and their codes. parse matches exactly and falls back to V1 for
 * null, empty or unknown input. It therefore never returns null, and isValid only fails for a null
 * argument.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum  ENvIoTVersion {
    V1 ("1"),
    V2 ("2"),
    ;

    private final String code;

    ENvIoTVersion(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return code;
    }

    @JsonCreator
    public static ENvIoTVersion parse(String version) {
        if(StringUtils.isNullOrEmpty(version)) {
            return V1;
        }

        for(ENvIoTVersion v : ENvIoTVersion.values()) {
            if(v.getCode().equals(version)) {
                return v;
            }
        }
        return V1;
    }

    public static boolean isValid(ENvIoTVersion version) {
        return version != null;
    }
}
