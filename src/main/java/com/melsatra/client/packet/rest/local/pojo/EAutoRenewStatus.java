package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Auto-renew state, sent and read as an int code; UNKNOWN uses 100 so it cannot clash with the
 * server codes 1 to 4.
 */
public enum EAutoRenewStatus {
    UNKNOWN(100),                 // Returned by parse for unrecognised codes.
    NORMAL(1),                    // Auto renewal is normal.
    PAY_FAILED(2),                 // Auto renewal is on but payment failed.
    MANUAL_CLOSED(3),               // Auto renewal was turned off by hand.
    UNBIND_DEVICE(4),               // The device was unbound.
    ;
    private final int code;
    private EAutoRenewStatus(int code) {
        this.code = code;
    }
    
    @JsonValue()
    public int getCode() {
        return code;
    }
    
    /**
     * Any code with no match, including 0, gives UNKNOWN instead of an error.
     */
    @JsonCreator
    public static EAutoRenewStatus parse(int code) {
        for (EAutoRenewStatus status : values()) {
            if (code == status.code) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
