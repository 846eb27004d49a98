/*
 * Holds a motion setup of timer periods, zone numbers, sensitivity and on and pir flags, with
 * equality and hashing over all five.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraMotion2Preference(@JvmField var timers: MutableList<TimerPeriodRecord> = mutableListOf<TimerPeriodRecord>(),
                                                          @JvmField var zones: MutableSet<Int> = HashSet(),
                                                          var sensitivity: Int = 1, @JvmField var on: Boolean = false, var pir: Boolean = true) : INvPreference, Cloneable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true  // 对象引用相同
        if (other == null || javaClass != other.javaClass) return false  // 类型和空检查

        other as NvCameraMotion2Preference  // 类型转换

        // Timer lists match only in the same order, while zone sets match regardless of order.
        return sensitivity == other.sensitivity && on == other.on && pir == other.pir && timers == other.timers && zones == other.zones
    }

    override fun hashCode(): Int {
        return Objects.hash(timers, zones, sensitivity, on, pir)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val preference = super.clone() as NvCameraMotion2Preference
        // Fresh collections let copy and original add or remove entries apart, though the timer
        // records themselves stay shared.
        preference.timers = ArrayList(timers)
        preference.zones = HashSet(zones)
        return preference
    }

}
