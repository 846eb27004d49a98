/*
 * Versioned configuration entry holding a string list read from the JSON value field.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class VoiceCharacters extends BaseValue {
    @JsonProperty("value")
    public List<String> voiceCharactersList;
}
