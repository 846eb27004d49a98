/*
 * Names the network path a camera connection uses; Jackson writes each as its integer code, and
 * NONE and ANY sit on negative codes.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraConnectionType {
    UNKNOWN                     (0),
    TCP_LAN                     (1),
    UDP_PUNCH                   (2),
    TCP_TRAN                    (3),
    TCP_TRAN_RING               (4),
    AWS_S3                      (5),
    AGORA_RTSA                  (6),
    NONE                        (-1),
    ANY                         (-2);

    private final int code;

    ENvCameraConnectionType(int code) {
        this.code = code;
    }

    /**
     * Returns the constant's name, for example "TCP_LAN", not its code.
     */
    public String getTag() {
        return this.name();
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Any code not listed, such as 7, yields UNKNOWN (code 0), never NONE or ANY.
     */
    @JsonCreator
    public static ENvCameraConnectionType parse(int    code) {
        for(ENvCameraConnectionType p : values()) {
            if(p.code == code) {
                return p;
            }
        }
        return UNKNOWN;
    }
}
