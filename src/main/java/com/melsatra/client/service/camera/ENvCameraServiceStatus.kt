/*
 * Lists the camera service lifecycle states, which are serialized to JSON as the integer codes 0
 * through 5.
 */
package com.melsatra.client.service.camera

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ENvCameraServiceStatus (@get:JsonValue val code: Int) {
    ERROR(0),
    IDLE(1),
    STARTING(2),
    STARTED(3),
    STOP(4),
    RESTARTING(5)
    ;

    companion object {
        @JsonCreator
        fun parse(code: Int): ENvCameraServiceStatus {
            // An unmatched code yields IDLE rather than ERROR. For example, parse(9) returns IDLE.
            for (status in values()) {
                if (status.code == code) return status
            }
            return IDLE
        }
    }
}
