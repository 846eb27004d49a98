/*
 * Handles the camera switch-timer preference, which is carried only through the IoT shadow. The
 * shadow pair converts via NvCameraPojoFactory and, unlike the sibling streams, uses the whole
 * shadow info type as its packet type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSwitchTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSwitchTimerPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSwitchTimerPreference {
        // The function-setting record is ignored, so this path always yields a default-constructed
        // preference.
        return NvCameraSwitchTimerPreference()
    }

    /**
     * The body is empty, so writing through the function-setting path leaves the record unchanged.
     */
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSwitchTimerPreference, functionSetting: NVLocalDeviceFunctionSetting) {}

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSwitchTimerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSwitchTimerPreference::class.java) as NvCameraSwitchTimerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSwitchTimerPreference): NvIoTDeviceShadowInfo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
