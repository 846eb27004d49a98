/*
 * Bridges light PIR-trigger preferences to IoT shadow data only. Both function-setting hooks throw
 * UnsupportedOperationException with a fixed message, so callers must use the shadow hooks for
 * this preference. fromShadow asks NvCameraPojoFactory for an NvCameraLightPirTriggerPreference
 * built from the shadow. toShadow turns a preference back into a packet for params.device.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightPirTriggerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraLightPirTriggerPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraLightPirTriggerPreference = throw UnsupportedOperationException("Only work on IoT devices")

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightPirTriggerPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ): Unit = throw UnsupportedOperationException("Only work on IoT devices")

    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraLightPirTriggerPreference
        = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightPirTriggerPreference::class.java) as NvCameraLightPirTriggerPreference

    /**
     * The packet type here is NvIoTDeviceShadowInfo, the same type fromShadow reads. The cast
     * therefore succeeds for any non-null NvIoTDeviceShadowInfo the factory returns.
     */
    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightPirTriggerPreference
    ): NvIoTDeviceShadowInfo
        = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
}
