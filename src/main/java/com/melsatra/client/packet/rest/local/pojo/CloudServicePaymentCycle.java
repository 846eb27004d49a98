/*
 * Maps payment-cycle codes in JSON to enum constants and back. Jackson writes the code string, and
 * parse reads it case-insensitively. Parse returns UNKNOWN for input that
 * StringUtils.isNullOrEmpty flags and for any code not listed.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum CloudServicePaymentCycle {
    UNKNOWN("unknown"),
    MONTHLY("month"),
    YEARLY("year"),
    ;

    @JsonValue
    public final String code;
    private CloudServicePaymentCycle(String code) {
        this.code = code;
    }

    @JsonCreator
    public static CloudServicePaymentCycle parse(String code) {
        if (StringUtils.isNullOrEmpty(code)) {
            return UNKNOWN;
        }
        // For example, "MONTH" and "Month" both give MONTHLY, but "monthly" gives UNKNOWN because
        // it is not an exact code.
        for (CloudServicePaymentCycle value : values()) {
            if (value.code.equalsIgnoreCase(code)) {
               return value; 
            }
        }
        return UNKNOWN;
    }
    
}
