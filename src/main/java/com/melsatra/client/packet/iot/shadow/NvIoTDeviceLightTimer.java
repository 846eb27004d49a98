/*
 * Holds light-timer settings: three integer modes (pir, PIR trigger type and manual) and a
 * scheduler string, each tagged with its key.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceLightTimer extends NvIoTPacket {

    /**
     * The integer fields are boxed and start null, but their setters take int. A null getter
     * result therefore means no value has been set, and a set value can't be cleared back to null.
     */
    @INvIoTProperty(name = ENvIoTKeys.PIR)
    private Integer                 pir;
    @INvIoTProperty(name = ENvIoTKeys.PIR_TRIGGER_TYPE)
    private Integer                 pirTriggerType;
    @INvIoTProperty(name = ENvIoTKeys.MANUAL)
    private Integer                 manual;
    /**
     * The scheduler string is stored and returned unparsed. Its format is not checked here.
     */
    @INvIoTProperty(name = ENvIoTKeys.SCHEDULER)
    private String                  scheduler;

    public NvIoTDeviceLightTimer() {
    }

    public void setPir(int pir) {
        this.pir = pir;
    }
    public Integer getPir() {
        return this.pir;
    }

    public void setPirTriggerType(int type) {
        this.pirTriggerType = type;
    }

    public Integer getPirTriggerType() {
        return this.pirTriggerType;
    }

    public void setManual(int manual) {
        this.manual = manual;
    }

    public Integer getManual() {
        return this.manual;
    }

    public void setScheduler(String scheduler) {
        this.scheduler = scheduler;
    }

    public String getScheduler() {
        return this.scheduler;
    }
}
