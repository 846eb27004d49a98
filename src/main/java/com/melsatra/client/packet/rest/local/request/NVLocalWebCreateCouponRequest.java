/*
 * Coupon-creation body made of an activity ID and extra info.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONObject;

public class NVLocalWebCreateCouponRequest {
    @JsonProperty("activityId")
    public String activityId;

    @JsonProperty("otherInfo")
    public String otherInfo;

    /**
     * Keeps the object's text form, so otherInfo is sent as a string rather than as nested JSON; a
     * null o throws NullPointerException.
     */
    public NVLocalWebCreateCouponRequest(String activityId, JSONObject o) {
        this.activityId = activityId;
        this.otherInfo = o.toString();
    }
}
