/*
 * Holds a camera's night vision mode as one integer. Equality needs the exact same runtime class
 * and mode, the hash is the mode itself, and clone copies the field.
 */
package com.melsatra.client.packet.preference

class NvCameraNightVisionModePreference(@JvmField var nightVisionMode: Int = 0) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return nightVisionMode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        return nightVisionMode == (other as NvCameraNightVisionModePreference).nightVisionMode
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
