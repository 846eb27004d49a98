/*
 * Exposes network status as a read-only preference that can be obtained only from the device
 * shadow. isReadOnly reports true, and the other three conversions each throw
 * UnsupportedOperationException. Writing the preference, or reading it from a local function
 * setting, therefore fails at run time.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting

class NvCameraNetStatusPreferenceStream: NvCameraPreferenceStreamTpl<NvCameraNetStatusPreference, NvIoTDeviceNetStatus>() {
    override fun isReadOnly() = true
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraNetStatusPreference =
            throw UnsupportedOperationException("Failed to get NvCameraNetStatusPreference !IoT")
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraNetStatusPreference, functionSetting: NVLocalDeviceFunctionSetting): Unit =
            throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference !IoT")

    /**
     * Reads only shadow.netStatus. The !! makes a null parse result throw NullPointerException
     * instead of returning null.
     */
    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraNetStatusPreference.parseFrom(params.device, shadow.netStatus)!!
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraNetStatusPreference): NvIoTDeviceNetStatus = throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference for IoT")
}
