/*
 * Wraps a list of NVDeviceSharing entries under the JSON key sharings; the no-argument constructor
 * lets Jackson build the object, and the second constructor sets the list directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing;

import java.util.List;

public class NVLocalWebGetSharingsResponse {
    @JsonProperty("sharings")
    public List<NVDeviceSharing> sharings;

    public NVLocalWebGetSharingsResponse() {
    }

    public NVLocalWebGetSharingsResponse(List<NVDeviceSharing> sharings) {
        this.sharings = sharings;
    }
}
