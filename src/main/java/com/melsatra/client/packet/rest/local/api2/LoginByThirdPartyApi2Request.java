/*
 * Login body with a code, an Api2ThirdPartyVendor and a locale, each set by a chained setter that
 * returns the same instance.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;
import com.melsatra.client.utils.StringUtils;

public class LoginByThirdPartyApi2Request {

    @JsonProperty("code")           public String code;
    @JsonProperty("vendor")         public Api2ThirdPartyVendor vendor;
    @JsonProperty("locale")         public String locale;

    public LoginByThirdPartyApi2Request withCode(String code) {
        // Non-empty codes are trimmed; a null code stays null instead of reaching trim().
        this.code = (!StringUtils.isNullOrEmpty(code)) ? code.trim() : code;
        return this;
    }

    public LoginByThirdPartyApi2Request withLocale(String locale) {
        // The locale is stored exactly as given, with no trimming.
        this.locale = locale;
        return this;
    }

    public LoginByThirdPartyApi2Request withVendor(Api2ThirdPartyVendor vendor) {
        this.vendor = vendor;
        return this;
    }
}
