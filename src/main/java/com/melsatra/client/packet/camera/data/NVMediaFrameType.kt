/*
 * Maps media frame kinds to the byte codes Jackson reads and writes, and parses unmatched codes as
 * UNKNOWN.
 */
package com.melsatra.client.packet.camera.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class NVMediaFrameType constructor(
        @JsonValue val code: Byte,
) {
    UNKNOWN (-1),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3);


    companion object {
        @JvmStatic
        @JsonCreator
        fun parse(code: Byte) = NVMediaFrameType.values().firstOrNull { it.code == code } ?: UNKNOWN

        @JvmStatic
        fun isVideo(code: Byte) = VIDEO.code == code

        @JvmStatic
        fun isAudio(code: Byte) = AUDIO.code == code
    }

    /**
     * Puts the type code in the high nibble and ORs in origin, so VIDEO with 0x03 gives 0x13.
     */
    fun with(origin: Byte): Byte {
        return ((code.toInt() shl 4).toByte().toInt() or origin.toInt()).toByte()
    }
}
