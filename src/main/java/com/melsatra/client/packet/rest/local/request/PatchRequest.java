/*
 * Carries a patch request where only sourceVersion goes into the JSON body, while endpoint and
 * serialNumber are @JsonIgnore and held outside it. Instances start empty and are filled by
 * chained with-methods.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PatchRequest {
    @JsonIgnore public String endpoint;
    @JsonProperty public String sourceVersion;
    @JsonIgnore public String serialNumber;

    public PatchRequest() {
    }

    public PatchRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public PatchRequest withSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public PatchRequest withSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
        return this;
    }
}
