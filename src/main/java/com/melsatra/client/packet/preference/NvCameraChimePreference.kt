/*
 * Holds a shortcut time and a type code defaulting to 2; equality compares both fields and clone
 * is a shallow copy.
 */
package com.melsatra.client.packet.preference

class NvCameraChimePreference(@JvmField var shortcutTime: Int = 0, @JvmField var type: Int = 2) : INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        // Summing keeps equal objects on equal hashes but lets unequal ones collide: (1, 2) and
        // (2, 1) both give 3.
        return shortcutTime + type
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraChimePreference) {
            shortcutTime == obj.shortcutTime && this.type == obj.type
        } else {
            super.equals(obj)
        }
    }
}
