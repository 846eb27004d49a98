/*
 * Carries a single light flag. The flag is placed in the PAYLOAD group by this grouped packet, and
 * NvIoTControl attaches it under GROUP_OBJECT.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitLight extends NvIoTGroupedPacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.LIGHT)
    private boolean light;

    public NvIoTControlUnitLight(boolean light) {
        this.light = light;
    }
}
