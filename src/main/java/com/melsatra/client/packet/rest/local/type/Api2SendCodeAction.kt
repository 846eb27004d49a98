/*
 * Enumerates send-code actions and converts them to and from their JSON strings.
 */
package com.melsatra.client.packet.rest.local.type

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class Api2SendCodeAction @JsonCreator constructor(@JsonValue val code: String) {
    LOGIN("login"),
    IDENTIFY("identify"),
    BIND("bind") ;

    companion object {

        @JsonCreator
        @JvmStatic
        fun parse(code: String): Api2SendCodeAction {
            // Any string other than login or bind, including an unknown one, becomes IDENTIFY
            // instead of failing.
            return when (code) {
                LOGIN.code -> LOGIN
                BIND.code  -> BIND
                else       -> IDENTIFY
            }
        }
    }
}
