/*
 * Holds battery state: a charge percent and a charging flag, each tagged with its key.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDevicePower extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.PERCENT)
    private Integer percent;
    @INvIoTProperty(name = ENvIoTKeys.CHARGING)
    private Boolean charging;

    public NvIoTDevicePower() {
    }

    /**
     * There is no range check, so values outside 0 to 100 are kept as given.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    /**
     * Returns the boxed flag, which is null when unset, so callers should not unbox it directly.
     */
    public Boolean isCharging() {
        return this.charging;
    }

    public Integer getPercent() {
        return this.percent;
    }
}
