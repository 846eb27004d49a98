/*
 * Holds a camera's sleep timer periods as a list, compared and hashed by the list's contents.
 * Equality holds only against the exact same runtime class.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraSleepTimerPreference(@JvmField var timers: List<TimerPeriodRecord> = ArrayList()) : INvPreference, Cloneable {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || javaClass != other.javaClass) {
            false
        } else {
            timers == (other as NvCameraSleepTimerPreference).timers
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(timers)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val pref = super.clone() as NvCameraSleepTimerPreference
        // The clone gets its own list object rather than sharing the original's. The
        // TimerPeriodRecord elements themselves are still shared.
        pref.timers = ArrayList(timers)
        return pref
    }
}
