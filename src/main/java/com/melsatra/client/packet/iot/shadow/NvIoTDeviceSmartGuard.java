/*
 * Grouped packet holding one SMART_GUARD flag, which NvIoTDeviceShadowInfo keeps under
 * GROUP_OBJECT; the primitive boolean reads false until it is set.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceSmartGuard  extends NvIoTGroupedPacket {

    @INvIoTProperty(name = ENvIoTKeys.SMART_GUARD)
    private boolean smartGuard;

    public boolean isSmartGuard() {
        return smartGuard;
    }

    public void setSmartGuard(boolean smartGuard) {
        this.smartGuard = smartGuard;
    }
}
