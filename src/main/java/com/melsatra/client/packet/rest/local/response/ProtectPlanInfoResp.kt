/*
 * Mutable Jackson target for a protection product's details and its list of ProtectPlan entries.
 * Keys missing from the JSON keep the defaults declared here.
 */
package com.melsatra.client.packet.rest.local.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.client.packet.rest.local.pojo.ProtectPlan

class ProtectPlanInfoResp  {
    @JsonProperty("cover") var cover: String? = null
    @JsonProperty("introductionPageUrl") var introductionPageUrl: String? = null
    @JsonProperty("key") var key: String? = null
    @JsonProperty("name") var name: String? = null
    @JsonProperty("plans") var plans: List<ProtectPlan>? = null
    @JsonProperty("summarize") var summarize: String? = null
    @JsonProperty("trialDays") var trialDays: Int? = null
    @JsonProperty("version") var version: String? = null
    /**
     * Starts at 0 instead of null, so a missing key can't be told apart from a price of zero.
     */
    @JsonProperty("minPrice") var minPrice: Int? = 0
    /**
     * Starts as an empty list; elements may still be null.
     */
    @JsonProperty("supportDevices") var supportDevices: List<String?>? = emptyList()
}
