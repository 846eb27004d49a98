/*
 * Pairs a country code with a phone prefix for motion-call regions, as read from JSON.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MotionCallCountryCodePhonePrefix {
    @JsonProperty("countryCode")
    public String       countryCode;
    @JsonProperty("phonePrefix")
    public String   phonePrefix;

    /**
     * The no-argument constructor lets Jackson create the object before filling its fields.
     */
    public MotionCallCountryCodePhonePrefix() {
    }

    public MotionCallCountryCodePhonePrefix(String countryCode, String phonePrefix) {
        this.countryCode = countryCode;
        this.phonePrefix = phonePrefix;
    }

    @Override
    public String toString() {
        // Returns only the country code, and null when it is unset, so display lists show
        // countries by code alone.
        return this.countryCode;
    }
}
