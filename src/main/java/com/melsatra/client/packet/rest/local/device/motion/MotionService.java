/*
 * Holds a motion service's start and end times and its remaining and total counts, as read from
 * JSON.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MotionService {
    @JsonProperty("startTime")
    public long startTime;

    @JsonProperty("endTime")
    public long endTime;

    @JsonProperty("remainCount")
    public int  remainCount;

    @JsonProperty("totalCount")
    public int  totalCount;
}
