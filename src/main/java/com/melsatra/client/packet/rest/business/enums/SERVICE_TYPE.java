/*
 * Cloud service plans, each with an integer code, a validity period in days and a service group
 * that its own constant body supplies. valueOf turns a code back into a plan, and the static
 * getValidityPeriod turns a code straight into days. Several plans share one group; for example,
 * both monthly and yearly cloud recording map to RING_RECORDING.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;

public enum SERVICE_TYPE {
    /**
     * Regular plans use codes 1 to 11 with periods of 30, 365 or 730 days, and each constant
     * overrides group().
     */
    CLOUD_RECORD_MONTH(1, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.RING_RECORDING;
        }
    },
    CLOUD_RECORD_YEAR(2, 365) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.RING_RECORDING;
        }
    },
    FULL_RECORD_MONTH(3, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.FULL_RECORDING;
        }
    },
    FULL_RECORD_YEAR(4, 365) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.FULL_RECORDING;
        }
    },
    MOTION_CALL_MONTH_PACK_A(5, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.MOTION_CALL;
        }
    },
    MOTION_CALL_MONTH_PACK_B(6, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.MOTION_CALL;
        }
    },
    VIDEO_MOTION_MONTH(7, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.MOTION_RECORDING;
        }
    },
    VIDEO_MOTION_YEAR(8, 365) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.MOTION_RECORDING;
        }
    },
    FULL_RECORD_TWO_YEAR(9, 730) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.FULL_RECORDING;
        }
    },
    ADVANCED_HUMAN_DETECTION_MONTH(10, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.ADVANCED_MOTION_RECORDING;
        }
    },
    ADVANCED_HUMAN_DETECTION_YEAR(11, 365) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.ADVANCED_MOTION_RECORDING;
        }
    },
    /**
     * Trial plans use codes 99 and 100, outside the regular run; the full-recording trial lasts 14
     * days and the cloud-record trial lasts 30.
     */
    CLOUD_RECORD_TRIAL(99, 30) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.RING_RECORDING;
        }
    },
    FULL_RECORD_TRIAL(100, 14) {
        @Override
        public ECloudServiceGroup group() {
            return ECloudServiceGroup.FULL_RECORDING;
        }
    };

    /**
     * Both fields are ignored as JSON properties, so the plan is never written out as an object
     * holding them.
     */
    @JsonIgnore
    private final int value;
    @JsonIgnore
    private final int validityPeriod;

    SERVICE_TYPE(int value, int validityPeriod) {
        this.value = value;
        this.validityPeriod = validityPeriod;
    }

    /**
     * This is the code that valueOf compares against when reading a plan back.
     */
    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonValue
    public int getValidityPeriod() {
        return validityPeriod;
    }

    @JsonCreator
    public static SERVICE_TYPE valueOf(int value) {
        // Linear scan over all constants; an unmatched code such as 12 returns null.
        for (SERVICE_TYPE type : SERVICE_TYPE.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns 0 days when the code is unknown, so callers get a number instead of a null. For
     * example, code 9 gives 730 and code 50 gives 0.
     */
    public static int getValidityPeriod(int type) {
        SERVICE_TYPE serviceType = valueOf(type);
        if (null == serviceType) {
            return 0;
        }
        return serviceType.getValidityPeriod();
    }

    /**
     * Abstract, so every constant must declare its group; it is ignored by Jackson and so never
     * appears in JSON.
     */
    @JsonIgnore
    abstract public ECloudServiceGroup group();
}
