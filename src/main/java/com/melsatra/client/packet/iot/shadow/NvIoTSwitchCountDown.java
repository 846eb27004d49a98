/*
 * Packet with an ON flag and a TIME value, held by NvIoTDeviceShadowInfo as switchCountDown; both
 * fields are boxed and the setters accept null, so either can be cleared, and unset fields read as
 * null.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTSwitchCountDown extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.ON)
    private Boolean on;

    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private Long time;

    public Boolean getOn() {
        return on;
    }

    public void setOn(Boolean on) {
        this.on = on;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
