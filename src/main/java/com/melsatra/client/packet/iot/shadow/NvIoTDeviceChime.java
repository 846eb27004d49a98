/*
 * Carries two integer chime settings, a type and a shortcut time, each tagged with its key.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceChime extends NvIoTPacket {

    /**
     * Fields are boxed and start null, while the setters take primitives. Once a field is set it
     * can't be cleared back to null through them.
     */
    @INvIoTProperty(name = ENvIoTKeys.TYPE)
    private Integer type;
    @INvIoTProperty(name = ENvIoTKeys.SHORTCUT_TIME)
    private Integer shortcutTime;

    public NvIoTDeviceChime() {
    }

    public Integer getShortcutTime() {
        return shortcutTime;
    }

    public void setShortcutTime(int shortcutTime) {
        this.shortcutTime = shortcutTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
