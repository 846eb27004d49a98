/*
 * Maps camera light preferences to and from IoT shadow data, in the same shape as the PIR-trigger
 * stream but for NvCameraLightPreference. The local function-setting hooks always throw
 * UnsupportedOperationException. The shadow hooks pass params.device and the value to
 * NvCameraPojoFactory, then cast its result to the expected type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightPreferenceStream: NvCameraPreferenceStreamTpl<NvCameraLightPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraLightPreference = throw UnsupportedOperationException("Only work on IoT devices")

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ): Unit = throw UnsupportedOperationException("Only work on IoT devices")

    /**
     * The class literal tells the factory which preference type to build. A null or mismatched
     * result makes the cast throw.
     */
    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraLightPreference
        = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightPreference::class.java) as NvCameraLightPreference

    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightPreference
    ): NvIoTDeviceShadowInfo
        = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
}
