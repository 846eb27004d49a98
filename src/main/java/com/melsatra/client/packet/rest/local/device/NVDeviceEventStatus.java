/*
 * Event recording status codes exchanged as integers in JSON.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVDeviceEventStatus {

    NORMAL(0),          //正常事件
    UPLOADING(1),       //正在上传事件
    NO_RECORD(2),       //没有录像事件
    ;

    NVDeviceEventStatus(int c) {
        this.code = c;
    }

    /**
     * This public code is the JSON value, so writing and parse use the same number.
     */
    @JsonValue
    public final int code;

    /**
     * Unknown codes, e.g. 5, fall back to NORMAL rather than raising an error.
     */
    @JsonCreator
    public static NVDeviceEventStatus parse(int code) {
        for (NVDeviceEventStatus s : NVDeviceEventStatus.values()) {
            if(code == s.code) {
                return s;
            }
        }
        return NORMAL;
    }
}
