/*
 * Connects the sleep-timer preference to the device shadow. Both shadow conversions pass the
 * device to NvCameraPojoFactory and cast the result. The function-setting path carries no data:
 * reads give a default-constructed preference, and writes leave the setting as it is. On a device
 * not on IoT, a write therefore still sends the cached function setting, with nothing changed.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSleepTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSleepTimerPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraSleepTimerPreference {
        // The function setting is ignored, so the values come only from
        // NvCameraSleepTimerPreference's own defaults.
        return NvCameraSleepTimerPreference()
    }

    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraSleepTimerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSleepTimerPreference::class.java) as NvCameraSleepTimerPreference
    }

    /**
     * Has an empty body, yet writePreference still sends the unchanged setting after calling this.
     */
    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraSleepTimerPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {

    }

    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraSleepTimerPreference
    ): NvIoTDeviceShadowInfo {
        // The factory result is cast to NvIoTDeviceShadowInfo, the packet type this stream
        // declares for updateSettings.
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
    }
}
