/*
 * Holds a camera's speaker volume as an integer. The hash is the volume itself, equality compares
 * volumes, other types fall back to identity, and clone copies the field.
 */
package com.melsatra.client.packet.preference

class NvCameraSpeakerPreference(@JvmField var volume: Int = 0) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return volume
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraSpeakerPreference) {
            val pref = other as NvCameraSpeakerPreference?
            this.volume == pref!!.volume
        } else {
            super.equals(other)
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
