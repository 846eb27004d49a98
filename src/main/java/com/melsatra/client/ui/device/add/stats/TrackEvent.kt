/*
 * Builds one tracking record: a CSV line of time from StatsReport.dateTimeOf, key and pipe-joined
 * arguments, with toString prefixing raw milliseconds.
 */
package com.melsatra.client.ui.device.add.stats

class TrackEvent(val key: String, vararg args: String) {
    val timestamp = System.currentTimeMillis()
    val dateTime = StatsReport.dateTimeOf(timestamp)
    val params = args.joinToString("|")
    val line = arrayOf(dateTime, key, params).joinToString(",") + "\n"

    override fun toString(): String {
        return "$timestamp,$line"
    }
}
