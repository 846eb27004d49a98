/*
 * Jackson holder for a coupon's nested limit object; every field is nullable and can be changed
 * after parsing.
 */
package com.melsatra.client.packet.rest.local.pojo

import com.fasterxml.jackson.annotation.JsonProperty

class CouponLimit (@JsonProperty("desc") var description: String?,
                   @JsonProperty("serviceKey") var serviceKey: String?,
                   @JsonProperty("planType") var planType: String?,
                   @JsonProperty("priceType") var priceType: String?,
                   @JsonProperty("onlyForUpgrade") var onlyForUpgrade: Boolean?)
