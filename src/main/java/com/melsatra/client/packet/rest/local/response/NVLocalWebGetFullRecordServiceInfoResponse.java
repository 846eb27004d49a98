/*
 * Wraps full-record service information read from the "serviceInfo" key. It has an empty
 * constructor for Jackson and one that takes the value directly.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVFullRecordServiceInfo;

public class NVLocalWebGetFullRecordServiceInfoResponse {
    @JsonProperty("serviceInfo")
    public NVFullRecordServiceInfo serviceInfo;

    public NVLocalWebGetFullRecordServiceInfoResponse() {
    }

    public NVLocalWebGetFullRecordServiceInfoResponse(NVFullRecordServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }
}
