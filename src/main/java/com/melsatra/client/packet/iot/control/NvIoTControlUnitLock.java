/*
 * Carries a single unlock flag. The flag is placed in the PAYLOAD group by this grouped packet,
 * and NvIoTControl attaches it under GROUP_OBJECT.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitLock extends NvIoTGroupedPacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.UNLOCK)
    private boolean unlock;

    public NvIoTControlUnitLock(boolean unlock) {
        this.unlock = unlock;
    }
}
