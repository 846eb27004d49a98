/*
 * Groups cloud service types into product families, each keyed by an int code that serves as its
 * JSON value. Every constant overrides four abstract getters for its trial, monthly, yearly and
 * extra SERVICE_TYPE. getServiceTypes builds a list from the last three and leaves out the trial.
 * parse maps an int back to a constant and falls back to UNKNOWN.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ECloudServiceGroup {
    /**
     * Code 100 sits outside the 0 to 4 range of the other groups. Every getter here returns null
     * or an empty list, so getServiceTypes returns an empty list.
     */
    UNKNOWN(100) {
        @Override
        public SERVICE_TYPE getTrial() {
            return null;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return null;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return null;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.emptyList();
        }
    },
    RING_RECORDING(0) {
        @Override
        public SERVICE_TYPE getTrial() {
            return SERVICE_TYPE.CLOUD_RECORD_TRIAL;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return SERVICE_TYPE.CLOUD_RECORD_MONTH;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return SERVICE_TYPE.CLOUD_RECORD_YEAR;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.emptyList();
        }
    },
    /**
     * This is the only group with an extra type. getServiceTypes gives [FULL_RECORD_MONTH,
     * FULL_RECORD_YEAR, FULL_RECORD_TWO_YEAR], and FULL_RECORD_TRIAL is not included.
     */
    FULL_RECORDING(1) {
        @Override
        public SERVICE_TYPE getTrial() {
            return SERVICE_TYPE.FULL_RECORD_TRIAL;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return SERVICE_TYPE.FULL_RECORD_MONTH;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return SERVICE_TYPE.FULL_RECORD_YEAR;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.singletonList(SERVICE_TYPE.FULL_RECORD_TWO_YEAR);
        }
    },
    /**
     * This group has no trial type. getServiceTypes gives [MOTION_CALL_MONTH_PACK_A,
     * MOTION_CALL_MONTH_PACK_B], because getYearly returns the PACK_B type.
     */
    MOTION_CALL(2) {
        @Override
        public SERVICE_TYPE getTrial() {
            return null;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.emptyList();
        }
    },
    MOTION_RECORDING(3) {
        @Override
        public SERVICE_TYPE getTrial() {
            return null;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return SERVICE_TYPE.VIDEO_MOTION_MONTH;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return SERVICE_TYPE.VIDEO_MOTION_YEAR;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.emptyList();
        }
    },
    ADVANCED_MOTION_RECORDING(4) {
        @Override
        public SERVICE_TYPE getTrial() {
            return null;
        }
        @Override
        public SERVICE_TYPE getMonthly() {
            return SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_MONTH;
        }
        @Override
        public SERVICE_TYPE getYearly() {
            return SERVICE_TYPE.ADVANCED_HUMAN_DETECTION_YEAR;
        }
        @Override
        public List<SERVICE_TYPE> getExtras() {
            return Collections.emptyList();
        }
    },
    
    ;
    /**
     * getCode writes this value and parse matches it. Keep codes distinct, because parse returns
     * the first constant in declaration order whose code matches.
     */
    private final int code;
    private ECloudServiceGroup(int code) {
        this.code = code;
    }
    
    /**
     * The list order is monthly, yearly, then extras, and null slots are skipped. The null check
     * on extras lets an override return null. Each call returns a new ArrayList, so callers can
     * change it without affecting the enum.
     */
    @JsonIgnore
    public List<SERVICE_TYPE> getServiceTypes() {
        List<SERVICE_TYPE> list = new ArrayList<>();
        if (getMonthly() != null) {
            list.add(getMonthly());
        }
        if (getYearly() != null) {
            list.add(getYearly());
        }
        List<SERVICE_TYPE> extras = getExtras();
        if (extras != null && !extras.isEmpty()) {
            list.addAll(extras);
        }
        return list;
    }
    
    @JsonValue()
    public int getCode() {
        return code;
    }
    
    @JsonCreator()
    public static ECloudServiceGroup parse(int code) {
        for (ECloudServiceGroup value : values()) {
            if (code == value.code) {
                return value;
            }
        }
        return ECloudServiceGroup.UNKNOWN;
    }

    /**
     * Each constant must override these four getters. It returns null for a slot the group lacks,
     * and getServiceTypes skips that slot.
     */
    @JsonIgnore
    public abstract SERVICE_TYPE getTrial();
    @JsonIgnore
    public abstract SERVICE_TYPE getMonthly();
    @JsonIgnore
    public abstract SERVICE_TYPE getYearly();
    @JsonIgnore
    public abstract List<SERVICE_TYPE> getExtras();
}
