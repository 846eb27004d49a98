/*
 * JSON body pairing a code with an Api2ThirdPartyVendor, both set through chained setters that
 * return the same instance.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;
import com.melsatra.client.utils.StringUtils;

public class BindThirdPartyApi2Request {

    @JsonProperty("code")           public String code;
    @JsonProperty("vendor")         public Api2ThirdPartyVendor vendor;

    public BindThirdPartyApi2Request withCode(String code) {
        // Trims only when isNullOrEmpty is false, which keeps a null code from reaching trim();
        // for example " ab " becomes "ab".
        this.code = (!StringUtils.isNullOrEmpty(code)) ? code.trim() : code;
        return this;
    }

    public BindThirdPartyApi2Request withVendor(Api2ThirdPartyVendor vendor) {
        this.vendor = vendor;
        return this;
    }
}
