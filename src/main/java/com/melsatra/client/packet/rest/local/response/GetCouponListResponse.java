/*
 * Wraps the coupon list that Jackson reads from the response's "data" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.Coupon;

import java.util.List;

public class GetCouponListResponse {
    @JsonProperty("data")
    public List<Coupon> coupons;
}
