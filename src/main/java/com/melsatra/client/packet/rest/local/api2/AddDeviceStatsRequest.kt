/*
 * Holds device statistics fields whose Jackson property names form the request body. Each field
 * starts empty, zero or false until it is set.
 */
package com.melsatra.client.packet.rest.local.api2

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.client.utils.JSONCompatUtils

open class AddDeviceStatsRequest {
    /**
     * The Kotlin name differs from the wire name, so startTime is sent as timestamp.
     */
    @JsonProperty("timestamp")
    var startTime: Long = 0

    @JsonProperty("success")
    var success: Boolean = false

    @JsonProperty("totalTime")
    var totalTime: Long = 0

    @JsonProperty("serialNumber")
    var serialNumber: String = ""

    @JsonProperty("username")
    var username: String = ""

    @JsonProperty("endOps")
    var endOps: String = ""

    @JsonProperty("detail")
    var detail: String = ""

    @JsonProperty("region")
    var region: String = ""

    override fun toString(): String {
        return JSONCompatUtils.toJSONString(this)
    }
}
