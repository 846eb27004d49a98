/*
 * Holds a camera's Wi-Fi signal and noise readings, each paired with its own timestamp, as a
 * preference value that compares, hashes and prints by all four fields. The companion's parseFrom
 * builds an instance from a device node and the network status it reported. The readings come from
 * the status, with the device node's own values used when a reading is missing, and the timestamps
 * come from the status metadata. Each missing piece is logged under the device's serial number and
 * leaves the matching field at zero, so parsing never fails.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.metadata.NvIoTBaseMetaData
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceNetStatusMetaData
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Objects

/**
 * Each strength and its timestamp are set separately, so parseFrom can fill a strength while
 * leaving its timestamp at 0.
 */
class NvCameraNetStatusPreference(
    @JvmField var wifiSignalStrengthTimestamp: Long = 0L,
    @JvmField var wifiSignalStrength: Int = 0,
    var wifiNoiseStrengthTimestamp: Long = 0L,
    @JvmField var wifiNoiseStrength: Int = 0
) : INvPreference, Cloneable {

    /**
     * Equal only when all four fields match, so the same reading with a new timestamp counts as a
     * change. Any other type falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraNetStatusPreference) {
            wifiSignalStrengthTimestamp == other.wifiSignalStrengthTimestamp
            && wifiSignalStrength == other.wifiSignalStrength
            && wifiNoiseStrengthTimestamp == other.wifiNoiseStrengthTimestamp
            && wifiNoiseStrength == other.wifiNoiseStrength
        } else {
            super.equals(other)
        }
    }

    /**
     * A shallow copy is a full copy here because every field is a primitive.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        return Objects.hash(wifiSignalStrength, wifiNoiseStrength, wifiSignalStrengthTimestamp, wifiNoiseStrengthTimestamp)
    }

    override fun toString(): String {
        return StringBuilder().append(javaClass.simpleName).append('{')
                .append(String.format("signal(%d, %d)", wifiSignalStrength, wifiSignalStrengthTimestamp))
                .append(String.format(", noise(%d, %d)", wifiNoiseStrength, wifiNoiseStrengthTimestamp))
                .append('}').toString()
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(NvCameraNetStatusPreference::class.java.simpleName)

        @JvmStatic
        fun parseFrom(device: NVLocalDeviceNode, status: NvIoTDeviceNetStatus?): NvCameraNetStatusPreference {
            if (status == null) {
                LOG.error("device:{}, status: null", device.serialNumber)
                // With no status at all, every field is left at zero.
                return NvCameraNetStatusPreference()
            }
            val noise = status.wifiNoiseStrength
            val signal = status.wifiSignalStrength
            val preference = NvCameraNetStatusPreference()
            // A null status reading falls back to the device node's value. For example, a status
            // noise of null and a device noise of -90 gives -90.
            preference.wifiNoiseStrength = noise ?: device.wifiNoise
            preference.wifiSignalStrength = signal ?: device.wifiSignal

            val netStatus: NvIoTDeviceNetStatusMetaData? = status.metaData
            if (netStatus != null) {
                val signalMetaData: NvIoTBaseMetaData? = netStatus.wifiSignalStrength
                val noiseMetaData: NvIoTBaseMetaData? = netStatus.wifiNoiseStrength
                // Signal and noise metadata are checked separately, so one timestamp can be set
                // while the other stays 0.
                if (signalMetaData != null) {
                    preference.wifiSignalStrengthTimestamp = signalMetaData.orGenerateTimestamp
                } else {
                    LOG.error("device:{}, netStatus.wifiSignalStrength.metaData: null", device.serialNumber)
                }
                if (noiseMetaData != null) {
                    preference.wifiNoiseStrengthTimestamp = noiseMetaData.orGenerateTimestamp
                } else {
                    LOG.error("device:{}, netStatus.wifiNoiseStrength.metaData: null", device.serialNumber)
                }
            } else {
                LOG.error("device:{}, netStatus.metaData: null", device.serialNumber)
            }
            return preference
        }
    }
}
