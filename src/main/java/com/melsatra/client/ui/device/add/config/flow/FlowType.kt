/*
 * Enumerates flow kinds with integer codes that Jackson writes and reads; parse maps any code
 * without a match, such as 7, to UNKNOWN.
 */
package com.melsatra.client.ui.device.add.config.flow

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class FlowType(@JsonValue val code: Int) {

    UNKNOWN(0),

    ADD_DEVICE(1), WIFI_CONFIG(2), HELP_DOCS(3), INSTRUCTIONS(4);

    companion object {

        @JvmStatic
        @JsonCreator
        fun parse(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
