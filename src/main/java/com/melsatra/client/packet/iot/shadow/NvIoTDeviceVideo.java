/*
 * Grouped packet with a single FLIP flag, the same key NvIoTDeviceShadowInfo also maps directly;
 * the Boolean is null until setFlip runs, and setFlip cannot reset it to null.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceVideo extends NvIoTGroupedPacket {
    @INvIoTProperty(name = ENvIoTKeys.FLIP)
    private Boolean flip;

    public Boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean filp) {
        this.flip = filp;
    }
}
