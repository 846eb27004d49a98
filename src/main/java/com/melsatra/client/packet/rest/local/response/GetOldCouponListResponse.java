/*
 * Wraps the list of old-format coupons that Jackson reads from the "coupons" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.OldCoupon;

import java.util.List;

public class GetOldCouponListResponse {
    @JsonProperty("coupons")
    public List<OldCoupon> coupons;
}
