/*
 * Encodes the camera WiFi encryption modes as integer codes for JSON, and parse turns codes back
 * into constants.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraWiFiCryptType {
    UNKNOWN(-1),
    AUTO(0),
    OPEN(1),
    WEP64(2),
    WEP128(3),
    WPA(4),
    WPA2(5),
    WPAWPA2(6),
    ;
    private final int code;

    ENvCameraWiFiCryptType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * AUTO and OPEN both count as open; null and every other mode count as not open.
     */
    static boolean isOpen(ENvCameraWiFiCryptType cryptType) {
        return cryptType != null && (ENvCameraWiFiCryptType.AUTO == cryptType || ENvCameraWiFiCryptType.OPEN == cryptType);
    }

    /**
     * UNKNOWN owns code -1, so parse(-1) and any unmatched code both return UNKNOWN.
     */
    @JsonCreator
    public static ENvCameraWiFiCryptType parse(int code) {
        for (ENvCameraWiFiCryptType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
