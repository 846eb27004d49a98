/*
 * Price entry for a plan; numeric fields start at 0 unless the JSON sets them.
 */
package com.melsatra.client.packet.rest.local.pojo

import com.fasterxml.jackson.annotation.JsonProperty

class PlanPrice {
    @JsonProperty("type") var type: String? = null
    @JsonProperty("price") var price: Int? = 0
    @JsonProperty("chargeCycle") var chargeCycle: Int? = 0
    @JsonProperty("originalPrice") var originalPrice: Int? = 0
}
