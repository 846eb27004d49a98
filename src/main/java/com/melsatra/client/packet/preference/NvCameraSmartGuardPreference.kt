/*
 * Holds a camera's smart guard on/off flag. Instances compare and hash by the flag, other types
 * compare by identity, and clone copies the flag.
 */
package com.melsatra.client.packet.preference

class NvCameraSmartGuardPreference(@JvmField var smartGuardOn: Boolean = false) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return java.lang.Boolean.valueOf(smartGuardOn).hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraSmartGuardPreference) this.smartGuardOn == obj.smartGuardOn
        else super.equals(obj)

    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
