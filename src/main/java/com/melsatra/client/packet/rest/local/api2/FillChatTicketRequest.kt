/*
 * Carries a serial number and ROM version as Jackson properties. chatId is marked ignored, so it
 * stays out of anything Jackson serializes.
 */
package com.melsatra.client.packet.rest.local.api2

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.client.utils.JSONCompatUtils

class FillChatTicketRequest {
    @JsonProperty("serialNumber")
    var serialNumber: String = ""

    @JsonProperty("romVersion")
    var romVersion: String = ""

    @JsonIgnore
    var chatId: String = ""

    override fun toString(): String {
        return JSONCompatUtils.toJSONString(this)
    }
}
