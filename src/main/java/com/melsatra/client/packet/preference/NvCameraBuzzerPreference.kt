/*
 * Holds a buzzer duration as a mutable value; equality compares only that number and clone gives a
 * shallow copy.
 */
package com.melsatra.client.packet.preference

class NvCameraBuzzerPreference @JvmOverloads constructor(@JvmField var duration: Int = 0) : INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        // The duration itself is the hash, so equal durations always hash alike.
        return duration
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraBuzzerPreference) {
            duration == obj.duration
        } else {
            super.equals(obj)
        }
    }
}
