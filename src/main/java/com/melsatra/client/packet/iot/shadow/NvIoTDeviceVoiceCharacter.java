/*
 * Grouped packet wrapping one VOICE_CHARACTER string, which is null until the key arrives or the
 * setter runs; the accessors pass it through unchanged.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceVoiceCharacter extends  NvIoTGroupedPacket {

    @INvIoTProperty(name = ENvIoTKeys.VOICE_CHARACTER)
    private String voiceCharacter;

    public String getVoiceCharacter() {
        return voiceCharacter;
    }

    public void setVoiceCharacter(String voiceCharacter) {
        this.voiceCharacter = voiceCharacter;
    }
}
