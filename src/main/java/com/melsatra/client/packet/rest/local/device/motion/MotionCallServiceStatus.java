/*
 * Maps motion-call service states to the integer codes 1 to 5 for JSON, with static checks on raw
 * codes. canTrial and trialInit both test for INIT.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum MotionCallServiceStatus {
    INIT (1), IN_TRIAL (2), TRIAL_EXPIRED (3), PURCHASED (4), PURCHASE_EXPIRED (5);
    private final int value;

    private MotionCallServiceStatus(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return this.value;
    }

    public static boolean canTrial(int serviceStatus) {
        return serviceStatus == INIT.value;
    }

    public static boolean isInTrial(int serviceStatus) {
        return serviceStatus == IN_TRIAL.value;
    }

    public static boolean needPurchase(int serviceStatus) {
        // True for the two expired states, codes 3 and 5. An in-trial code of 2 or a purchased
        // code of 4 gives false.
        return serviceStatus == TRIAL_EXPIRED.value || serviceStatus == PURCHASE_EXPIRED.value;
    }

    public static boolean trialInit(int serviceStatus) {
        return serviceStatus == INIT.value;
    }

    public static boolean trialExpired(int serviceStatus) {
        return serviceStatus == TRIAL_EXPIRED.value;
    }

    @JsonCreator
    public static MotionCallServiceStatus valueOf(int value) {
        switch (value) {
        case 1:
            return INIT;
        case 2:
            return IN_TRIAL;
        case 3:
            return TRIAL_EXPIRED;
        case 4:
            return PURCHASED;
        case 5:
            return PURCHASE_EXPIRED;
        default:
            return PURCHASE_EXPIRED;
        }
    }
}
