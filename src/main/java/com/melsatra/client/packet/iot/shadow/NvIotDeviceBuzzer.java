/*
 * Carries a buzzer command whose single duration value is marked with the DURATION property key;
 * it stays null until setDuration is called.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIotDeviceBuzzer extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.DURATION)
    private Integer duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getDuration() {
        return duration;
    }
}
