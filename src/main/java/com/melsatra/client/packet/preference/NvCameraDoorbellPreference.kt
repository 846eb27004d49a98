/*
 * Holds a doorbell's shortcut time, type code (default 2) and speaker volume, with value equality
 * over all three fields and a shallow clone.
 */
package com.melsatra.client.packet.preference

import java.util.Objects

class NvCameraDoorbellPreference(
        @JvmField var shortcutTime: Int = 0,
        @JvmField var type: Int = 2,
        @JvmField var speakerVolume: Int = 0) : INvPreference, Cloneable {

    // region 类成员常规方法
    override fun equals(other: Any?): Boolean {
        if (this === other) return true  // 对象引用相同
        if (other == null || javaClass != other.javaClass) return false  // 类型和空检查

        other as NvCameraDoorbellPreference  // 类型转换
        // The negated OR is true only when all three fields match, e.g. (0, 2, 5) against (0, 2,
        // 6) fails on volume.
        return !(shortcutTime != other.shortcutTime ||  // 比较字段1
                type != other.type ||       // 比较字段2
                speakerVolume != other.speakerVolume)       // 比较字段3
    }

    override fun hashCode(): Int {
        return Objects.hash(shortcutTime, type, speakerVolume)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
    //endregion

}
