/*
 * Holds one mutable on/off flag for human detection, built either directly or from a device motion
 * record through parseFrom. Equality and hashing use only that flag, and clone returns a shallow
 * field copy.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion

import java.util.Objects

class HumanDetectionPreference @JvmOverloads constructor(@JvmField var enabled: Boolean = false) : INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        return Objects.hash(enabled)
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is HumanDetectionPreference) {
            enabled == obj.enabled
        } else {
            super.equals(obj)
        }
    }

    companion object {
        fun parseFrom(motion: NvIoTDeviceMotion?): HumanDetectionPreference {
            val humanDetectionEnabled = motion?.isHumanDetectionEnabled
            // A null motion record yields false here, so the result always holds a plain true or
            // false.
            return HumanDetectionPreference(humanDetectionEnabled ?: false)
        }
    }
}
