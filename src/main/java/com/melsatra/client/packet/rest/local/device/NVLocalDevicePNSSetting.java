/*
 * Push notification switches and a motion call period, mapped to JSON, with a default factory and
 * fluent setters. Each withX method assigns its field and returns this, so calls chain, e.g.
 * getDefault().withMobileOn(false).withMotionCall(false). The getters are plain reads of the
 * public fields.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalDevicePNSSetting {

    /**
     * Booleans read as false when absent from JSON. Only getDefault turns them on.
     */
    @JsonProperty("motionEvent")
    public boolean motionEvent;
    @JsonProperty("mobileOn")
    public boolean mobileOn;
    @JsonProperty("onlyHumanOn")
    public boolean onlyHumanOn;
    @JsonProperty("motionCall")
    public boolean motionCall;
    @JsonProperty("motionCallPeriod")
    public String motionCallPeriod;
    @JsonProperty("bellEvent")
    public boolean bellEvent;

    @Override
    public String toString() {
        return "NVLocalDevicePNSSetting{" +
                "motionCallPeriod='" + motionCallPeriod + '\'' +
                ", motionCall=" + motionCall +
                ", mobileOn=" + mobileOn +
                ", motionEvent=" + motionEvent +
                ", onlyHumanOn=" + onlyHumanOn +
                ", bellEvent=" + bellEvent +
                '}';
    }

    /**
     * Turns all five switches on and sets the period to "100-2300", returning a new instance on
     * each call.
     */
    public static NVLocalDevicePNSSetting getDefault() {
        NVLocalDevicePNSSetting set = new NVLocalDevicePNSSetting();
        set.motionEvent = true;
        set.mobileOn = true;
        set.onlyHumanOn = true;
        set.bellEvent = true;
        set.motionCall = true;
        set.motionCallPeriod = "100-2300";
        return set;
    }

    public String getMotionCallPeriod() {
        return motionCallPeriod;
    }

    /**
     * Changes this instance rather than a copy, so every holder of a shared setting sees the new
     * value.
     */
    public NVLocalDevicePNSSetting withMotionCallPeriod(String motionCallPeriod) {
        this.motionCallPeriod = motionCallPeriod;
        return this;
    }

    public boolean isMotionCall() {
        return motionCall;
    }

    public NVLocalDevicePNSSetting withMotionCall(boolean motionCall) {
        this.motionCall = motionCall;
        return this;
    }

    public boolean isMobileOn() {
        return mobileOn;
    }

    public NVLocalDevicePNSSetting withMobileOn(boolean mobileOn) {
        this.mobileOn = mobileOn;
        return this;
    }

    public boolean isMotionEvent() {
        return motionEvent;
    }

    public NVLocalDevicePNSSetting withMotionEvent(boolean motionEvent) {
        this.motionEvent = motionEvent;
        return this;
    }

    public boolean isOnlyHumanOn() {
        return onlyHumanOn;
    }

    public NVLocalDevicePNSSetting withOnlyHumanOn(boolean onlyHumanOn) {
        this.onlyHumanOn = onlyHumanOn;
        return this;
    }

    public boolean isBellEvent() {
        return bellEvent;
    }

    public NVLocalDevicePNSSetting withBellEvent(boolean bellEvent) {
        this.bellEvent = bellEvent;
        return this;
    }
}
