/*
 * Carries exposure coordinates as two doubles under the X and Y keys. The values are set once in
 * the constructor and have no accessors.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTControlUnitExposure extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.X)
    private double x;
    @INvIoTProperty(name = ENvIoTKeys.Y)
    private double y;

    public NvIoTControlUnitExposure(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
