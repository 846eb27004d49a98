/*
 * Three alarm time modes, ALL_DAY, DAY_TIME and CUSTMISE, in declaration order.
 */
package com.melsatra.client.packet.rest.local;

public enum ALARM_TIME_MODE {
    ALL_DAY,
    DAY_TIME,
    CUSTMISE
}
