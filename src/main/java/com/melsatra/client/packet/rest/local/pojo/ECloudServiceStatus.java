package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Cloud service lifecycle state, sent and read as an int code.
 */
public enum ECloudServiceStatus {
    UNKNOWN(100),        // Returned by parse for unrecognised codes.
    BEFORE_TRIAL(1),    // Trial not started yet.
    IN_TRIAL(2),         // In trial.
    TRIAL_EXPIRED(3),    // Trial expired.
    NO_TRIAL(4),         // No trial available.
    IN_PLAN(5),          // In a paid plan.
    PLAN_EXPIRED(6),     // Paid plan expired.
    ;
    private final int code;
    private ECloudServiceStatus(int code) {
        this.code = code;
    }
    
    @JsonValue()
    public int getCode() {
        return code;
    }
    
    /**
     * Any code outside 1 to 6 gives UNKNOWN; 100 is also matched, as UNKNOWN's own code.
     */
    @JsonCreator
    public static ECloudServiceStatus parse(int code) {
        for (ECloudServiceStatus status : values()) {
            if (code == status.code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
