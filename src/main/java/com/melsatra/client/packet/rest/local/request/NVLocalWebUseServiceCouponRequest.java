/*
 * Holds a coupon code and a device serial number, which Jackson writes as JSON properties of the
 * same names.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebUseServiceCouponRequest {
    @JsonProperty("couponCode") public String couponCode;
    @JsonProperty("serialNumber") public String serialNumber;

    public NVLocalWebUseServiceCouponRequest(String couponCode, String serialNumber) {
        this.couponCode = couponCode;
        this.serialNumber = serialNumber;
    }
}
