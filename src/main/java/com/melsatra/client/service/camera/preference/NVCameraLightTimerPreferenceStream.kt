/*
 * Converts light-timer preferences for both device paths: local function settings and IoT shadows.
 * On the local path the preference holds two values, manual and pir, which are copied to and from
 * manualTimerParam and pirTimerParam. On the shadow path NvCameraPojoFactory builds either the
 * preference or an NvIoTDeviceLightTimer packet.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceLightTimer
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NVCameraLightTimerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraLightTimerPreference, NvIoTDeviceLightTimer>() {
    /**
     * manualTimerParam is passed as the first constructor argument and pirTimerParam as the
     * second. toFunctionSetting writes manual and pir back to those same two fields.
     */
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraLightTimerPreference = NvCameraLightTimerPreference(functionSetting.manualTimerParam, functionSetting.pirTimerParam)

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightTimerPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {
        // Mutates the caller's functionSetting in place and returns no new object. Fields other
        // than the two timer parameters are left as they were.
        functionSetting.manualTimerParam = preference.manual
        functionSetting.pirTimerParam = preference.pir
    }

    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraLightTimerPreference
        = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraLightTimerPreference::class.java) as NvCameraLightTimerPreference

    /**
     * If the factory returns null or something other than an NvIoTDeviceLightTimer, the cast
     * throws.
     */
    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraLightTimerPreference
    ): NvIoTDeviceLightTimer
        = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceLightTimer
}
