/*
 * Voice-character update in which only voiceCharacter goes into JSON; serialNumber is kept on the
 * object but excluded.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUpdateDeviceVoiceCharacterRequest {
    @JsonIgnore
    public String serialNumber;
    @JsonProperty("voiceCharacter")
    public String voiceCharacter;
    
    /**
     * Leaves both fields null until assigned.
     */
    public NVLocalWebUpdateDeviceVoiceCharacterRequest() {
    }
    
    public NVLocalWebUpdateDeviceVoiceCharacterRequest(String serialNumber, String voiceCharacter) {
        this.serialNumber = serialNumber;
        this.voiceCharacter = voiceCharacter;
    }
}
