/*
 * Carries a countdown switch command: an on flag plus a long value written under the TIME key.
 * Both are set only through the constructor.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitSwitchCountDown extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.ON)
    private boolean on;
    @INvIoTProperty(name = ENvIoTKeys.TIME)
    private long timestamp;

    public NvIoTControlUnitSwitchCountDown(boolean on,long timestamp) {
        this.on = on;
        this.timestamp = timestamp;
    }
}
