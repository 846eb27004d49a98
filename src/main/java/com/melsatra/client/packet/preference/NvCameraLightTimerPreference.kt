/*
 * Holds light timer values, manual defaulting to 60 and pir to 0x21, plus an optional scheduler
 * string, with value equality over all three and a shallow clone.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraLightTimerPreference @JvmOverloads constructor(@JvmField var manual: Int = 60,
                                   @JvmField var pir: Int = 0x21,
                                   var scheduler: String? = null) : INvPreference, Cloneable {

    // region 类成员常规方法
    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraLightTimerPreference) {
            scheduler == other.scheduler && manual == other.manual && pir == other.pir
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(manual, pir, scheduler)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        // The scheduler is left out, so objects differing only in scheduler print alike while
        // comparing unequal.
        return this.javaClass.simpleName + "{manual=" + manual + ", pir=" + pir + "}"
    }
    //endregion
}
