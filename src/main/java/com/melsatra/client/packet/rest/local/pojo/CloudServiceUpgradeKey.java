/*
 * Maps upgrade-service keys in JSON to enum constants. Jackson writes the code string, and parse
 * reads it back case-insensitively. Parse returns UNKNOWN for input that StringUtils.isNullOrEmpty
 * flags and for any code not listed.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum CloudServiceUpgradeKey {
    UNKNOWN("unknown"),
    FULL_RECORD("full_record"),
    RING_RECORD("ring_record"),
    MOTION_VIDEO("motion_video"),
    AI_MOTION("ai_motion"),
    EVENT_RECORD("event_record"),
    HUMAN_DETECTION_AWS("human_detection_aws"),
    ;

    @JsonValue
    public final String code;
    private CloudServiceUpgradeKey(String code) {
        this.code = code;
    }

    @JsonCreator
    public static CloudServiceUpgradeKey parse(String code) {
        if (StringUtils.isNullOrEmpty(code)) {
            return UNKNOWN;
        }
        // This scans all seven constants in order. UNKNOWN's own code "unknown" also matches here,
        // which gives the same result as the fallback.
        for (CloudServiceUpgradeKey value : values()) {
            if (value.code.equalsIgnoreCase(code)) {
               return value; 
            }
        }
        return UNKNOWN;
    }
}
