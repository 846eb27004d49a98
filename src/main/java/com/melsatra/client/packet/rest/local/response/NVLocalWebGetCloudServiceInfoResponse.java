/*
 * Wraps cloud service information read from the "serviceInfo" key. It has an empty constructor for
 * Jackson and one that takes the value directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVServiceInfo;

public class NVLocalWebGetCloudServiceInfoResponse {
    @JsonProperty("serviceInfo")
    public NVServiceInfo serviceInfo;

    public NVLocalWebGetCloudServiceInfoResponse() {
    }

    public NVLocalWebGetCloudServiceInfoResponse(NVServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
