/*
 * Currency enum that Jackson writes as its integer code and rebuilds from that code, using 1 for
 * USD and 2 for CNY.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CURRENCY {
    USD(1), CNY(2);

    private int value;

    CURRENCY(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static CURRENCY valueOf(int value) {
        // Any code other than 1 or 2 returns null rather than throwing.
        switch (value) {
            case 1:
                return USD;
            case 2:
                return CNY;
            default:
                return null;
        }
    }
}
