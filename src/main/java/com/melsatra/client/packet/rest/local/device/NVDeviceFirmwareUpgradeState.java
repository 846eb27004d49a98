/*
 * Firmware upgrade progress codes, written as integers, with helpers that classify a state as in
 * progress or failed.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVDeviceFirmwareUpgradeState {
    NO_UPDATE(0),
    DOWNLOADING(1),
    RESTARTING_1(2),
    UPGRADING(3),
    RESTARTING_2(4),
    CHECKING(5),
    UPGRADE_REBOOT(6),


    /**
     * The negative codes sit apart from the progress sequence 0 to 6.
     */
    UPGRADE_FAILED(-1),

    UNKNOWN(-100),
    ;

    private final int code;

    NVDeviceFirmwareUpgradeState(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVDeviceFirmwareUpgradeState parse(int code) {
        for (NVDeviceFirmwareUpgradeState s : NVDeviceFirmwareUpgradeState.values()) {
            if(code == s.code) {
                return s;
            }
        }
        return UNKNOWN;
    }

    /**
     * Any state other than NO_UPDATE, UPGRADE_FAILED and UNKNOWN counts as upgrading, so
     * DOWNLOADING through UPGRADE_REBOOT return true. Null returns false.
     */
    public static boolean isUpgrading(NVDeviceFirmwareUpgradeState s) {
        return null != s &&
                s.code != NO_UPDATE.code &&
                s.code != UPGRADE_FAILED.code &&
                s.code != UNKNOWN.code
                ;
    }

    /**
     * Uses an identity comparison, so null or any other state gives false.
     */
    public static boolean isFailed(NVDeviceFirmwareUpgradeState s) {
        return s == UPGRADE_FAILED;
    }
}
