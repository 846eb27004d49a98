/*
 * Carries integer X and Y values for a PTZ command. Both are fixed in the constructor, which
 * checks no range.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitPTZ extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.X)
    private int x;
    @INvIoTProperty(name = ENvIoTKeys.Y)
    private int y;

    public NvIoTControlUnitPTZ(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
