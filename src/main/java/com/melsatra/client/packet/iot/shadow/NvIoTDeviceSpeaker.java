/*
 * Grouped packet carrying SPEAKER_VOLUME as a boxed Integer that stays null until set; the setter
 * takes a primitive int and so cannot clear it.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceSpeaker extends  NvIoTGroupedPacket {

    @INvIoTProperty(name = ENvIoTKeys.SPEAKER_VOLUME)
    private Integer volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public Integer getVolume() {
        return volume;
    }
}
