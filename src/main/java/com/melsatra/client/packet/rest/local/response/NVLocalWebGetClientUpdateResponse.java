/*
 * Wraps client version information read from the "client" key. It has an empty constructor for
 * Jackson and one that takes the version directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion;

public class NVLocalWebGetClientUpdateResponse {
    @JsonProperty("client")
    public NVClientVersion clientVersion;

    public NVLocalWebGetClientUpdateResponse() {
    }

    public NVLocalWebGetClientUpdateResponse(NVClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }
}
