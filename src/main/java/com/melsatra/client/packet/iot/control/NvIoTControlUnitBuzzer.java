/*
 * Carries a buzzer command: an on flag and a duration, written under the ON and DURATION keys.
 * Values are fixed at construction, since there are no setters.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitBuzzer extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.ON)
    private boolean on;
    @INvIoTProperty(name = ENvIoTKeys.DURATION)
    private int duration;

    public NvIoTControlUnitBuzzer(boolean on,int duration) {
        this.duration = duration;
        this.on = on;
    }
}
