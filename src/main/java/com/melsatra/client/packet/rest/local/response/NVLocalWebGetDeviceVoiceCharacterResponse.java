/*
 * Carries the device's voice character as a string under the "voiceCharacter" key. It has an empty
 * constructor for Jackson and one that sets the value directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDeviceVoiceCharacterResponse {
    @JsonProperty("voiceCharacter")
    public String voiceCharacter;

    public NVLocalWebGetDeviceVoiceCharacterResponse() {

    }

    public NVLocalWebGetDeviceVoiceCharacterResponse(String voiceCharacter) {
        this.voiceCharacter = voiceCharacter;
    }
}
