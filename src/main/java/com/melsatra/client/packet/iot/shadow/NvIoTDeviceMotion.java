/*
 * Holds motion-detection settings: a set of zone numbers, PIR and human-detection flags,
 * sensitivity, a time string, an on flag, and a second zone and time pair. Each field is tagged
 * with its key. All getters return the stored field except getZone2, which goes through a
 * base-class helper.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.Set;

public class NvIoTDeviceMotion extends NvIoTPacket {

    /**
     * The set is kept by reference, so changes the caller makes to it after setZone show through
     * getZone.
     */
    @INvIoTProperty(name = ENvIoTKeys.ZONE)
    private Set<Integer>            zone;
    @INvIoTProperty(name = ENvIoTKeys.PIR)
    private Boolean                 pir;
    /**
     * The field name differs from its key, BODY_DETECTION. The annotation ties the field to the
     * key, not to the field name.
     */
    @INvIoTProperty(name = ENvIoTKeys.BODY_DETECTION)
    private Boolean                 humanDetectionEnabled;
    @INvIoTProperty(name = ENvIoTKeys.SENSITIVITY)
    private Integer                 sensitivity;
    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private String                  time;
    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean                 on;
    @INvIoTProperty(name = ENvIoTKeys.ZONE2)
    private Integer                 zone2;
    @INvIoTProperty(name = ENvIoTKeys.TIME2)
    private String                  time2;


    public NvIoTDeviceMotion() {
    }

    public void setZone(Set<Integer> zone) {
        this.zone = zone;
    }

    public Set<Integer> getZone() {
        return this.zone;
    }

    public void setPir(boolean pir) {
        this.pir = pir;
    }

    /**
     * The Boolean getters return the boxed field, which is null when unset. Unboxing it directly,
     * as in if (isPir()), would then throw NullPointerException.
     */
    public Boolean isPir() {
        return this.pir;
    }

    public void setHumanDetectionEnabled(boolean enabled) {
        this.humanDetectionEnabled = enabled;
    }

    public Boolean isHumanDetectionEnabled() {
        return this.humanDetectionEnabled;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public Integer getSensitivity() {
        return this.sensitivity;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public Boolean isOn() {
        return this.on;
    }

    /**
     * Unlike the other getters, this passes the field through the base class's
     * getIntegerWithDefault instead of returning it directly. A caller may therefore get a value
     * other than what setZone2 stored when that was null.
     */
    public Integer getZone2() {
        return getIntegerWithDefault(this.zone2);
    }

    public void setZone2(Integer zone2) {
        this.zone2 = zone2;
    }

    public String getTime2() {
        return this.time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }
}
