/*
 * Enumerates send-code delivery channels, which are serialized as their code strings.
 */
package com.melsatra.client.packet.rest.local.type

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class Api2SendCodeChannel(@JsonValue val code: String) {
    SMS("sms"),
    EMAIL("email");

    companion object {
        @JsonCreator
        @JvmStatic
        fun parse(code: String): Api2SendCodeChannel {
            // Only email maps to EMAIL, and every other string falls back to SMS.
            return when (code) {
                EMAIL.code -> EMAIL
                else -> SMS
            }
        }
    }
}
