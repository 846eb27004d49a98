/*
 * Night vision mode is handled only through the full device shadow, using NvCameraPojoFactory with
 * params.device. The local function-setting path does nothing useful: reading returns a
 * default-constructed preference, and writing changes nothing on the setting.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraNightVisionModePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraNightVisionModePreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting) =
            NvCameraNightVisionModePreference()
    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraNightVisionModePreference::class.java) as NvCameraNightVisionModePreference
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraNightVisionModePreference, functionSetting: NVLocalDeviceFunctionSetting) {}
    /**
     * Casts the result to NvIoTDeviceShadowInfo, so a null result or any other packet type from
     * the factory throws.
     */
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraNightVisionModePreference) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
}
