/*
 * Holds a sharing ID that @JsonIgnore keeps out of Jackson output, so this object serializes with
 * no fields and any use of the ID happens outside serialization.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPIDeleteDeviceSharingRequest {
    @JsonIgnore public long sharingID;

    public NVRestAPIDeleteDeviceSharingRequest() {}

    public NVRestAPIDeleteDeviceSharingRequest(long sharingID) {
        this.sharingID = sharingID;
    }
}
