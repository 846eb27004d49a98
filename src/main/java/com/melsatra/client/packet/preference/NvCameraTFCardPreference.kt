/*
 * Holds a snapshot of a camera's external storage card: whether storage is available, a status
 * code, and the total, free and recorded sizes. All five fields take part in equality, hashing and
 * the printed form. Clone is a plain field copy because every field is a primitive. parseFrom
 * turns possibly missing shadow data into an instance with no nulls.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceExtStorage
import java.util.Objects

class NvCameraTFCardPreference(
    var extStorageAvailable: Boolean = false,
    var status: Int = 0,
    var totalSize: Long = 0L,
    var freeSize: Long = 0L,
    var recordedSize: Long = 0
) : INvPreference, Cloneable {

    override fun equals(other: Any?): Boolean {
        // Other types fall back to identity comparison.
        return if (other is NvCameraTFCardPreference) {
            val pref = other as NvCameraTFCardPreference
            extStorageAvailable == pref.extStorageAvailable
            && status == pref.status
            && freeSize == pref.freeSize
            && totalSize == pref.totalSize
            && recordedSize == pref.recordedSize
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(extStorageAvailable, status, freeSize, totalSize, recordedSize)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return StringBuilder().append(javaClass.simpleName).append('{')
                .append(String.format("status(%d, %s)", status, extStorageAvailable))
                .append(String.format(", total=%d, free=%d, recorded=%d", totalSize, freeSize, recordedSize))
                .append('}').toString()
    }

    companion object {

        @JvmStatic
        fun parseFrom(storage: NvIoTDeviceExtStorage?, extStorageAvailable: Boolean?): NvCameraTFCardPreference {
            // Each missing input becomes false or zero. For example, a null storage with
            // availability true yields (true, 0, 0, 0, 0).
            return NvCameraTFCardPreference(
                extStorageAvailable ?: false,
                storage?.status ?: 0,
                storage?.totalSize ?: 0L,
                storage?.freeSize ?: 0L,
                storage?.recordedSize ?: 0L)
        }
    }
}
