/*
 * Lists the audio flow directions, with Jackson reading and writing each one as its integer code.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraAudioDirection {
    OFF(0),
    DEVICE2CLIENT(1),
    CLIENT2DEVICE(2),
    TWOWAY(3);

    private final int code;

    ENvCameraAudioDirection(int code) {
        this.code = code;
    }
    
    @JsonValue
    public int getCode() {
        return code;
    }
    
    /**
     * An unmatched code falls back to TWOWAY rather than failing, so parse(9) gives TWOWAY.
     */
    @JsonCreator
    public static ENvCameraAudioDirection parse(int direction) {
        for(ENvCameraAudioDirection d : values()) {
            if(direction == d.code) {
                return d;
            }
        }
        return TWOWAY;
    }
}
