/*
 * Gives each camera preference stream one read and write path, leaving subclasses to convert
 * between the preference and the device's own format. For a device on IoT, reads use the
 * mergedDesired part of the device shadow, and writes send a subclass-built packet through
 * updateSettings. For any other device, reads and writes go through the local function setting
 * from the device service. That setting is fetched once per stream instance and kept, and writes
 * change the kept copy in place before sending the whole object back.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.NvIoTPacket
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.service.preference.INvPreferenceStream
import com.melsatra.client.service.preference.NvPreferenceOperationException
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.Throwables

import org.slf4j.LoggerFactory

abstract class NvCameraPreferenceStreamTpl<P : INvPreference, S : NvIoTPacket> : INvPreferenceStream<NvCameraPreferenceServiceParams, P> {

    /**
     * Null until the first non-IoT read or write succeeds. After that it is never refreshed by
     * this class.
     */
    private var functionSetting: NVLocalDeviceFunctionSetting? = null

    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): P {
        // Any device not on IoT is read from the function setting, whatever
        // isFunctionSettingSupported reports.
        return if (params.isOnIoT) {
            // prefer the IoT shadow
            this.fromShadow(params, this.getShadow(params))
        } else if (params.isFunctionSettingSupported()) {
            this.fromFunctionSetting(params, getFunctionSettingNotNull(params))
        } else {
            // or use function settings
            this.fromFunctionSetting(params, getFunctionSettingNotNull(params))
        }
    }

    @Throws(NvPreferenceOperationException::class)
    private fun getFunctionSettingNotNull(params: NvCameraPreferenceServiceParams): NVLocalDeviceFunctionSetting {
        var setting = functionSetting

        // A failed fetch throws before anything is cached, so the next call tries again.
        if (setting == null) {
            setting = this.getFunctionSetting(params)
            functionSetting = setting
        }

        return setting
    }

    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: P) {
        // Checked before any network access, so a read-only stream never touches the device on
        // write.
        if (this.isReadOnly()) {
            throw UnsupportedOperationException("${javaClass.simpleName} is readOnly!")
        }

        if (params.isOnIoT) {
            val device = params.device
            val packet = this.toShadow(params, preference)
            try {
                NvManagers.SERVICE.iot().getClient(device).updateSettings(device, packet)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                throw NvPreferenceOperationException(e.message!!)
            }
        } else {
            // Reuses the cached setting if one exists, so fields the subclass leaves alone are
            // sent with the values from the first fetch.
            val functionSetting = getFunctionSettingNotNull(params)
            val deviceID = params.deviceID
            val endpoint = params.endpoint

            // Changes the cached object itself. Later reads from this instance return the new
            // values without a fetch, even if the send below fails.
            this.toFunctionSetting(params, preference, functionSetting)

            try {
                // Sends the whole setting object, not just the fields this preference covers.
                NvManagers.SERVICE.device().setFunctionSetting(functionSetting, deviceID, endpoint)
            } catch (e: NVAPIException) {
                LOG.error(Throwables.getStackTraceAsString(e))
                throw NvPreferenceOperationException(e.toString())
            }
        }
    }

    @Throws(NvPreferenceOperationException::class)
    private fun getFunctionSetting(params: NvCameraPreferenceServiceParams): NVLocalDeviceFunctionSetting {
        try {
            return NvManagers.SERVICE.device().getFunctionSetting(params.deviceID, params.endpoint)
        } catch (e: NVAPIException) {
            LOG.error(Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.toString())
        }
    }

    @Throws(NvPreferenceOperationException::class)
    private fun getShadow(params: NvCameraPreferenceServiceParams): NvIoTDeviceShadowInfo {
        try {
            val device = params.device
            // Only the mergedDesired part of the shadow is returned, and fromShadow reads from it.
            return NvManagers.SERVICE.iot().getClient(device).getShadow(device).mergedDesired
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.message!!)
        }
    }

    /**
     * Builds a preference from the function setting. Used only for devices not on IoT.
     */
    internal abstract fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): P
    internal abstract fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): P

    /**
     * Must write the preference into the given setting object, because writePreference sends that
     * same object after this returns.
     */
    internal abstract fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: P, functionSetting: NVLocalDeviceFunctionSetting)
    internal abstract fun toShadow(params: NvCameraPreferenceServiceParams, preference: P): S

    /**
     * Subclasses return true to make writePreference reject every write.
     */
    protected open fun isReadOnly(): Boolean {
        return false
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvCameraPreferenceStreamTpl::class.java.simpleName)
    }
}
