/*
 * JSON body naming only an Api2ThirdPartyVendor, set through withVendor, which returns the same
 * instance for chaining.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;

public class UnbindThirdPartyApi2Request {
    @JsonProperty("vendor") public Api2ThirdPartyVendor vendor;

    public UnbindThirdPartyApi2Request withVendor(Api2ThirdPartyVendor vendor) {
        this.vendor = vendor;
        return this;
    }
}
