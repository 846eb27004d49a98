/*
 * Maps the integer media quality levels to constants, and Jackson reads and writes each constant
 * as its bare level number through parse and getLevel.
 */
package com.melsatra.client.packet.camera.cmd;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvMediaQuality {
    AUTO(0, "auto"),
    HD(1, "high-definition"),
    BALANCE(2, "balance"),
    SD(3, "smooth/standard-definition"),
    UNKNOWN(-1, "unknown");

    public final int    LEVEL;
    public final String DESC;

    ENvMediaQuality(int level, String desc) {
        this.LEVEL = level;
        this.DESC = desc;
    }

    @Override
    public String toString() {
        return String.format("[%s: name=%s, level=%d, %s]", ENvMediaQuality.class.getSimpleName(), name(), LEVEL, DESC);
    }

    @JsonCreator
    public static ENvMediaQuality parse(int level) {
        // Excludes the last constant, UNKNOWN, and indexes by ordinal, which matches LEVEL for the
        // first four: parse(2) gives BALANCE, while parse(4) or parse(-1) gives UNKNOWN.
        if(level >= 0 && level < values().length - 1) {
            return values()[level];
        } else {
            return UNKNOWN;
        }
    }

    @JsonValue
    public int getLevel() {
       return this.LEVEL;
    }
}
