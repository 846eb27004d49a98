/*
 * Holds a motion setup of zone numbers, a time string, sensitivity and three flags, compared field
 * by field; clone gives the copy its own zone set.
 */
package com.melsatra.client.packet.preference

class NvCameraMotionPreference(@JvmField var zones: MutableSet<Int> = HashSet<Int>(),
                                                         @JvmField var time: String = "00:00-00:00",
                                                         @JvmField var sensitivity: Int = 1,
                                                         @JvmField var on: Boolean = false,
                                                         @JvmField var pir: Boolean = true,
                                                         var humanDetectionEnabled: Boolean = true): INvPreference, Cloneable {

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraMotionPreference) {
            // This return leaves the function directly, so the if-expression's value on this
            // branch is never used.
            return sensitivity == other.sensitivity && on == other.on && pir == other.pir && time == other.time && zones == other.zones && humanDetectionEnabled == other.humanDetectionEnabled
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Summed hashes keep equal objects on equal hashes; zone sets hash the same regardless of
        // order, as their equality does.
        return zones.hashCode() + time.hashCode() + sensitivity.hashCode() + on.hashCode() + pir.hashCode() + humanDetectionEnabled.hashCode()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val preference = super.clone() as NvCameraMotionPreference
        preference.zones = HashSet(zones)
        return preference
    }
}
