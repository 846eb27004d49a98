/*
 * Holds a light's nullable brightness, timer record, PIR trigger type and duration; equality
 * compares the timer through its hex string, so separate timer objects with the same encoding
 * match.
 */
package com.melsatra.client.packet.preference

class NvCameraLightPreference(@JvmField var brightness: Int?,
                              @JvmField var timer: TimerPeriodRecord?,
                              @JvmField var pirTriggerType: Int?,
                              @JvmField var pirTriggerDuration: Int?): INvPreference, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // The copy shares the same timer object with the original.
        return super.clone()
    }

    override fun hashCode(): Int {
        // Nulls count as -1 in the sum, e.g. brightness 50, type null, duration 10 hashes to 59;
        // the timer is left out, which equals allows.
        return (brightness ?: -1) + (pirTriggerType ?: -1) + (pirTriggerDuration ?: -1)
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is NvCameraLightPreference) {
            val timerStr = obj.timer?.toHexString()
            val myTimerStr = timer?.toHexString()
            brightness == obj.brightness && pirTriggerType == obj.pirTriggerType && timerStr == myTimerStr && pirTriggerDuration == obj.pirTriggerDuration
        } else {
            super.equals(obj)
        }
    }

    override fun toString(): String {
        val name = super.toString().split(".")
        return name[name.size - 1] + ":{ brightness:" + brightness + ", timer:" + timer?.toHexString() + ", pirTrigger:{ type:" + pirTriggerType + ", duration:" + pirTriggerDuration + "}}";
    }
}
