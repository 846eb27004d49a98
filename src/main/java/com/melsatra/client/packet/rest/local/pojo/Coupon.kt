/*
 * Holds one coupon read from JSON and works out locally whether it can still be used.
 * getExpirationTime finds the expiry instant, remainingActivationTime subtracts the current clock
 * from it, and isValid combines that with the status string.
 */
package com.melsatra.client.packet.rest.local.pojo

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.math.min

class Coupon (@JsonProperty("templateId") var templateId: String?,
               @JsonProperty("username") var username: String?,
               @JsonProperty("source") var source: String?,
               @JsonProperty("id") var id: String?,
               @JsonProperty("type") var type: String?,
               @JsonProperty("value") var value: Int?,
               @JsonProperty("createdAt") var createdAt: Long?,
               @JsonProperty("expiration") var expiration: Int?,
               @JsonProperty("startTime") var startTime: Long?,
               @JsonProperty("endTime") var endTime: Long?,
               @JsonProperty("useFor") var useFor: String?,
               @JsonProperty("code") var code: String?,
               @JsonProperty("jumpTo") var jumpTo: String?,
               @JsonProperty("limit") var limit: CouponLimit?,
               @JsonProperty("status") var status: String?,
               @JsonProperty("isTrial") var isTrial: Boolean?,
               @JsonProperty("showDialog") var showDialog: Boolean?) {
    @JsonIgnore fun isValid(): Boolean{
        // A null status counts as unused, and the coupon must have more than 10 minutes (600,000
        // ms) left.
        return  "used" != (status ?: "unused") && remainingActivationTime > 10 * 60 * 1000
    }

    @JsonIgnore fun getExpirationTime(currentMills: Long = System.currentTimeMillis()): Long{
        // Expiry is the earlier of start plus expiration days and endTime, and each missing time
        // falls back to currentMills. For example, with start 0, 2 days and no endTime, this gives
        // min(172,800,000, now). With no times at all, the result equals currentMills.
        return min((startTime ?: currentMills) + (expiration ?: 0) * 24L * 3600 * 1000, (endTime ?: currentMills))
    }

    @get:JsonIgnore val remainingActivationTime: Long
        get() = System.currentTimeMillis().let {
            getExpirationTime(it) - it
        }

    /**
     * Nulls become 0 here, except id, which appears as "null".
     */
    @JsonIgnore fun getUniqueTag() = "$id:${createdAt ?: 0}:${expiration ?: 0}"
}
