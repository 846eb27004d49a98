/*
 * Holds the voiceMessages list of plain strings, filled by Jackson from the JSON key of the same
 * name.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NVLocalWebGetUserVoiceMessagesResponse {
    @JsonProperty("voiceMessages")
    public List<String> voiceMessages;
}
