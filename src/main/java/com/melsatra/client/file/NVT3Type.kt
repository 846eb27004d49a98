/*
 * Classifies keys such as file names into NVT3 kinds by a case-insensitive suffix, and lets
 * Jackson write each kind as its suffix and read any key ending in one back through
 * getTypeFromKey. The companion's is* checks and the instance's matched and is* members all
 * compare lowercased strings with endsWith. The private match helper never accepts UNKNOWN, so
 * only the four real suffixes count there.
 */
package com.melsatra.client.file

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.utils.StringUtils
import java.util.Locale
import kotlin.jvm.JvmStatic

enum class NVT3Type(@field:JsonValue private val suffix: String) {
    CLIENT_AUDIO("ca.nvt3"),
    DEVICE_AUDIO("da.nvt3"),
    DEVICE_VIDEO("dv.nvt3"),
    AUDIO_VIDEO("av.nvt3"), UNKNOWN("UNKNOWN");

    fun suffix(): String {
        return suffix
    }

    /**
     * These apply the companion checks to the constant's own suffix, so UNKNOWN is false for all
     * three.
     */
    val isVideo: Boolean
        get() = isVideo(suffix)
    val isAudio: Boolean
        get() = isAudio(suffix)
    val isAVMixed: Boolean
        get() = isAVMixed(suffix)

    fun matched(key: String): Boolean {
        if (StringUtils.isNullOrEmpty(key)) {
            return false
        }
        // Unlike match, this does not exclude UNKNOWN, so UNKNOWN.matched("a.unknown") is true.
        return key.lowercase(Locale.getDefault()).endsWith(suffix.lowercase(Locale.getDefault()))
    }

    companion object {
        fun isAVMixed(key: String): Boolean {
            return match(key, AUDIO_VIDEO)
        }

        fun isClientAudio(key: String): Boolean {
            return match(key, CLIENT_AUDIO)
        }

        fun isVideo(key: String): Boolean {
            return match(key, DEVICE_VIDEO)
        }

        fun isAudio(key: String): Boolean {
            // Client and device audio both count, while AUDIO_VIDEO is neither audio nor video,
            // only AV mixed.
            return match(key, DEVICE_AUDIO, CLIENT_AUDIO)
        }

        fun match(key: String): Boolean {
            return match(key, *values())
        }

        @JsonCreator
        @JvmStatic
        fun getTypeFromKey(key: String): NVT3Type {
            if (StringUtils.isNullOrEmpty(key)) {
                return UNKNOWN
            }
            for (t in values()) {
                // The first match in declaration order wins; for example, "clip_DV.NVT3" gives
                // DEVICE_VIDEO.
                if (key.lowercase(Locale.getDefault()).endsWith(t.suffix.lowercase(Locale.getDefault()))) {
                    return t
                }
            }
            return UNKNOWN
        }

        private fun match(key: String?, vararg types: NVT3Type): Boolean {
            if (StringUtils.isNullOrEmpty(key) || types.isEmpty()) {
                return false
            }
            val lowerKey = key!!.lowercase(Locale.getDefault())
            for (type in types) {
                if (type != UNKNOWN && lowerKey.endsWith(type.suffix.lowercase(Locale.getDefault()))) {
                    return true
                }
            }
            return false
        }
    }
}
