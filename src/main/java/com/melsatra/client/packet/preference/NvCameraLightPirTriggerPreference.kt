/*
 * Holds a light's nullable PIR trigger type, compared by value.
 */
package com.melsatra.client.packet.preference

class NvCameraLightPirTriggerPreference(@JvmField var pirTriggerType: Int?) : INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        if (pirTriggerType != null) {
            return pirTriggerType!!
        }
        // Null hashes to -1, matching a type of -1 although the two stay unequal.
        return -1
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraLightPirTriggerPreference) {
            pirTriggerType == obj.pirTriggerType
        } else {
            super.equals(obj)
        }
    }

    override fun toString(): String {
        // The default string ends with '@' and the hex hash, so type 3 prints as
        // "NvCameraLightPirTriggerPreference@3:{ type:3 }".
        val name = super.toString().split(".")
        return name[name.size - 1] + ":{ type:" + pirTriggerType + " }";
    }
}
