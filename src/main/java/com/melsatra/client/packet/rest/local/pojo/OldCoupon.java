/*
 * Jackson-mapped coupon record carrying concession amounts, thresholds for taking effect, device
 * binding and validity window. Each field is bound to a JSON name equal to its own name, so
 * renaming a field leaves the wire name unchanged while the annotation stays. Every field keeps
 * the Java default (0, false or null) when the JSON omits it.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OldCoupon {

    //time and cash/discount concession for purchased service planning
    @JsonProperty("concessionalDays")
    public int concessionalDays;
    @JsonProperty("concessionalCashInCents")
    public int concessionalCashInCents;
    @JsonProperty("discount")
    public float discount;

    //cash amount
    @JsonProperty("currency")
    public int currency;
    @JsonProperty("couponType")
    public int couponType;
    @JsonProperty("minCentsForCashToTakeEffect")
    public int minCentsForCashToTakeEffect;

    //discount amount
    @JsonProperty("minCentsForDiscountToTakeEffect")
    public int minCentsForDiscountToTakeEffect;

    //service time
    @JsonProperty("minDaysForServiceTakeEffect")
    public int minDaysForServiceTakeEffect;

    //usage related
    @JsonProperty("deviceBind")
    public boolean deviceBind;
    @JsonProperty("deviceId")
    public long deviceId;
    @JsonProperty("couponCode")
    public String couponCode;
    @JsonProperty("couponStatus")
    public int couponStatus;
    @JsonProperty("purchaseRestrictionType")
    public int purchaseRestrictionType;
    /**
     * No ordering between the start and end times is enforced here; Jackson copies whatever values
     * the JSON holds.
     */
    @JsonProperty("availableStartTime")
    public long availableStartTime;
    @JsonProperty("availableEndTime")
    public long availableEndTime;
    @JsonProperty("cumulativeUse")
    public boolean cumulativeUse;

}
