/*
 * Payment result enum that Jackson writes as its integer code and reads back by code: 1 means
 * waiting, 2 closed, 3 success.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PAY_RESULT {

    WAIT_BUYER_PAY(1), TRADE_CLOSED(2), TRADE_SUCCESS(3);

    private final int value;

    PAY_RESULT(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static PAY_RESULT valueOf(int value) {
        // The switch has no default, so any code outside 1 to 3 falls through to the null below.
        switch (value){
            case 1:
                return WAIT_BUYER_PAY;
            case 2:
                return TRADE_CLOSED;
            case 3:
                return TRADE_SUCCESS;
        }
        return null;
    }

}
