/*
 * Jackson-mapped reply that carries a client version object under the JSON key "client" and
 * ignores any other fields. The empty constructor lets Jackson create the object before filling
 * it.
 */
package com.melsatra.client.packet.rest.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NVRestAPIGetClientUpdateResponse {

    @JsonProperty("client")
    public NVClientVersion clientVersion;

    public NVRestAPIGetClientUpdateResponse() {

    }

    public NVRestAPIGetClientUpdateResponse(NVClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }

}
