/*
 * Jackson-mapped holder whose signature field starts at 2 unless set otherwise.
 */
package com.melsatra.client.packet.rest.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVHttpHeaderVersion {
    @JsonProperty("signature") public int signature = 2;

    public NVHttpHeaderVersion() {}
}
