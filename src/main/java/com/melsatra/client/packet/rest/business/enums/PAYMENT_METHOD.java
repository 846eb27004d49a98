/*
 * Payment method enum that Jackson writes as its integer code (0, 2 or 3) and reads back by
 * matching that code.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PAYMENT_METHOD {
    CARDS(0), ALIPAY(2), WXPAY(3);

    private int value;

    PAYMENT_METHOD(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static PAYMENT_METHOD valueOf(int value) {
        // Linear scan over all constants; a code with no match, such as 1, returns null.
        for (PAYMENT_METHOD channel : PAYMENT_METHOD.values()) {
            if (channel.getValue() == value) {
                return channel;
            }
        }
        return null;
    }
}
