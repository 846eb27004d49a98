/*
 * Holds a camera's video flip flag. Instances compare and hash by the flag, other types compare by
 * identity, and clone copies the flag.
 */
package com.melsatra.client.packet.preference

class NvCameraVideoPreference(@JvmField var flip: Boolean = false) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return java.lang.Boolean.valueOf(flip).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraVideoPreference) this.flip == other.flip
        else super.equals(other)

    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
