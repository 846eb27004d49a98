/*
 * Exposes the state of the camera's external storage card as a read-only preference that can only
 * be obtained from the IoT shadow. isReadOnly reports true. Every other direction throws
 * UnsupportedOperationException: reading or writing the function setting, and writing the shadow.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting

class NvCameraTFCardPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraTFCardPreference, NvIoTDeviceNetStatus>() {

    override fun isReadOnly(): Boolean {
        return true
    }

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraTFCardPreference {
        throw UnsupportedOperationException("Failed to get NvCameraNetStatusPreference !IoT")
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraTFCardPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference !IoT")
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraTFCardPreference {
        // Builds the preference from the shadow's storage info and its availability flag. The !!
        // turns a null parse result into a NullPointerException.
        return NvCameraTFCardPreference.parseFrom(shadow.extStorage, shadow.isExtStorageAvailable)!!
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraTFCardPreference): NvIoTDeviceNetStatus {
        throw UnsupportedOperationException("Failed to set NvCameraNetStatusPreference for IoT")
    }

}
