/*
 * Maps feedback kinds to integer codes for JSON. The enum is written as its code and read back
 * from a code.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FeedbcakType {
    UNKNOWN(0),
    MOTIONCALL(1);
    
    private final int  code;
    
    private FeedbcakType(int code) {
        this.code = code;
    }
    
    @JsonValue
    public int getCode() {
        return this.code;
    }
    
    @JsonCreator
    public static FeedbcakType parse(int code) {
        // Scans the constants in declaration order. Any code with no match, such as 7, becomes
        // UNKNOWN instead of failing deserialization.
        for(FeedbcakType ft : FeedbcakType.values()) {
            if (ft.code == code) {
                return ft;
            }
        }
        return UNKNOWN;
    }
}
