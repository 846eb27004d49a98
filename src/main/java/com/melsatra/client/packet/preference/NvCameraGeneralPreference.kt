/*
 * Groups a camera's general settings, a nullable ROM version string plus integer and boolean
 * flags, into one mutable value. Equality and hashing cover all eleven fields, and clone is a
 * shallow copy. Only speakerVolume and flip are plain Java fields; the rest reach Java through
 * getters and setters.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraGeneralPreference(
        var romVersion: String? = null,
        @JvmField var speakerVolume: Int = 0,
        @JvmField var flip: Boolean = false,
        var ldc: Boolean = false,
        var sleep: Boolean = false,
        var statusLight: Boolean = false,
        var startUpTone: Boolean = false,
        var humanDetectionEnabled: Boolean = false,
        var tfCardStatus: Int = 0,
        var videoCodec: Int = 0,
        var nightVisionMode: Int = 0): INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        // Treats a null ROM version as an empty string when hashing, without changing the object.
        val rom = romVersion ?: ""
        return Objects.hash(rom, speakerVolume, flip, ldc, sleep, statusLight, startUpTone,
                humanDetectionEnabled, tfCardStatus, videoCodec, nightVisionMode)
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraGeneralPreference) {
            // Passes on only when both ROM versions are null or both are non-null and equal; null
            // against "" is unequal even though both hash the same.
            if ((obj.romVersion != null || romVersion != null)
                    && (obj.romVersion == null || romVersion == null || obj.romVersion != romVersion)) return false
            speakerVolume == obj.speakerVolume && flip == obj.flip && ldc == obj.ldc &&
            sleep == obj.sleep && statusLight == obj.statusLight && startUpTone == obj.startUpTone && humanDetectionEnabled == obj.humanDetectionEnabled
                    && tfCardStatus == obj.tfCardStatus && videoCodec == obj.videoCodec && nightVisionMode == obj.nightVisionMode
        } else {
            // Any other type reaches identity comparison, which returns false.
            super.equals(obj)
        }
    }
}
