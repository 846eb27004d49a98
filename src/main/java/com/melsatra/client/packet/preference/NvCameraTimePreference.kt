/*
 * Holds a camera's time zone name, numeric zone value and summer time flag. The zone is always
 * taken from the current default time zone at construction. Equality is decided by the zone name
 * when both names are set, and by the numeric value only when both names are null.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.utils.NvTimeZoneUtils
import java.util.TimeZone

class NvCameraTimePreference(
    @JvmField var timezoneName: String? = null,
    @JvmField var timezone: Int = 0,
    @JvmField var summerTimeOn: Boolean = false
) : INvPreference, Cloneable {

    // The current default time zone always replaces the given zone values
    init {
        val timeZone = TimeZone.getDefault()
        timezone = NvTimeZoneUtils.getDeviceTimeZoneValue(timeZone)
        timezoneName = timeZone.id
    }

    override fun hashCode(): Int {
        return timezone + java.lang.Boolean.valueOf(summerTimeOn).hashCode()
    }

    /**
     * The result is false when exactly one side has a null name or when both names differ. Summer
     * time must match in both equal cases, and other types compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NvCameraTimePreference) {
            val pref = other as NvCameraTimePreference?
            if (pref!!.timezoneName == null && timezoneName == null) {
                return timezone == pref.timezone && summerTimeOn == pref.summerTimeOn
            } else if (null != pref.timezoneName && timezoneName != null && timezoneName == pref.timezoneName) {
                return summerTimeOn == pref.summerTimeOn
            }
        } else {
            return super.equals(other)
        }
        return false
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return this.javaClass.simpleName + "[id:" + timezoneName + ",timeZone:" + timezone + ",daylightTime:" + summerTimeOn + "]"
    }
}
