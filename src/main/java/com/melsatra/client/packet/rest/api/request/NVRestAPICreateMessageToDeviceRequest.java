/*
 * Request holding a device ID and an org.json JSONArray body, both Jackson properties under their
 * field names. Unknown JSON properties are ignored when reading.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONArray;

@JsonIgnoreProperties(ignoreUnknown=true)
public class NVRestAPICreateMessageToDeviceRequest {
    @JsonProperty public long deviceID;
    @JsonProperty public JSONArray body;

    public NVRestAPICreateMessageToDeviceRequest() {}

    public NVRestAPICreateMessageToDeviceRequest(long deviceID, JSONArray body) {
        this.deviceID = deviceID;
        this.body = body;
    }
}
