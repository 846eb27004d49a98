/*
 * JSON-mapped picture reference with its alert time. It defines no ordering or equality of its
 * own, so Object identity applies.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalDeviceAlbumEvent {
    @JsonProperty("pic")
    public String pic;
    @JsonProperty("alertTime")
    public long alertTime;

    public NVLocalDeviceAlbumEvent() {
    }

    public NVLocalDeviceAlbumEvent(String pic, long alertTime) {
        this.pic = pic;
        this.alertTime = alertTime;
    }
}
