/*
 * Holds one event's integer type, its alertTime as a long and a hasHuman flag, and prints them in
 * a compact brace form.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SimpleDeviceEvent {
    @JsonProperty("type")
    public int       type;
    @JsonProperty("alertTime")
    public long      alertTime;
    @JsonProperty("hasHuman")
    public boolean   hasHuman;

    @Override
    public String toString() {
		// For type 3, alertTime 1000 and hasHuman true, this yields {type:3, time:1000,
		// hasHuman:true}.
		return String.format("{type:%d, time:%d, hasHuman:%s}", type, alertTime, hasHuman);
	}
}
