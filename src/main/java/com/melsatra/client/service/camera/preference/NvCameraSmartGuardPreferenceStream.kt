/*
 * Translates the camera's smart-guard on/off preference to and from two device representations:
 * the local function-setting record and the IoT shadow. The function-setting pair copies the
 * single smartGuardOn flag in each direction and writes into the caller's record in place. The
 * shadow pair delegates to NvCameraPojoFactory with the device from params and casts the result.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSmartGuard
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSmartGuardPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSmartGuardPreference, NvIoTDeviceSmartGuard>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSmartGuardPreference {
        return NvCameraSmartGuardPreference(functionSetting.smartGuardOn)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSmartGuardPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.smartGuardOn = preference.smartGuardOn
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSmartGuardPreference {
        // If the factory returns null or a different type, this cast throws instead of returning.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSmartGuardPreference::class.java) as NvCameraSmartGuardPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSmartGuardPreference): NvIoTDeviceSmartGuard {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceSmartGuard
    }

}
