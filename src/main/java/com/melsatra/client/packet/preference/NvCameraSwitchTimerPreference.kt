/*
 * Holds a camera's switch timer periods as a list, compared and hashed by the list's contents.
 * Equality holds only against the exact same runtime class.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraSwitchTimerPreference(@JvmField var timers: List<TimerPeriodRecord> = ArrayList()) : INvPreference, Cloneable {

    override fun equals(o: Any?): Boolean {
        return if (this === o) {
            true
        } else if (o == null || javaClass != o.javaClass) {
            false
        } else {
            timers == (o as NvCameraSwitchTimerPreference).timers
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(timers)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val pref = super.clone() as NvCameraSwitchTimerPreference
        // The clone gets its own list object rather than sharing the original's. The
        // TimerPeriodRecord elements themselves are still shared.
        pref.timers = ArrayList(timers)
        return pref
    }
}
