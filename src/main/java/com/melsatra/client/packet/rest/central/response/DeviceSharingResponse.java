/*
 * Reply to a sharing request that holds the sharingid; ignoreUnknown lets Jackson skip any other
 * keys in the reply instead of failing.
 */
package com.melsatra.client.packet.rest.central.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeviceSharingResponse {
    @JsonProperty("sharingid") public long sharingID;

    public DeviceSharingResponse() {
    }

    public DeviceSharingResponse(long sharingID) {
        this.sharingID = sharingID;
    }
}
