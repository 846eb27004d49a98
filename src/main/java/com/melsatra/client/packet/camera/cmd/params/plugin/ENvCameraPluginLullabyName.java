/*
 * Numbers the built-in lullaby songs for the plugin parameter. A song is serialized through
 * getCode and parsed back with parse.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraPluginLullabyName {
    SONG1(0),
    SONG2(1),
    SONG3(2),;

    private final int code;
    ENvCameraPluginLullabyName(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Unknown codes map to SONG1 instead of failing, so parse(5) selects the first song.
     */
    @JsonCreator
    public static ENvCameraPluginLullabyName parse(int code) {
        for (ENvCameraPluginLullabyName type : values()) {
            if (code == type.code){
                return type;
            }
        }
        return SONG1;
    }
}
