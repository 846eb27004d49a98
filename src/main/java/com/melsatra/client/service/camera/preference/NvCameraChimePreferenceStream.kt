/*
 * Converts chime preferences for both local function settings and IoT shadows. Locally,
 * chimeDuration and chimeType are read into a new NvCameraChimePreference, and are written back
 * from its shortcutTime and type. The shadow path goes through NvCameraPojoFactory, casting the
 * result to the preference or to NvIoTDeviceChime.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraChimePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraChimePreference, NvIoTDeviceChime>() {
    /**
     * chimeDuration is passed as the first constructor argument and chimeType as the second.
     * toFunctionSetting writes shortcutTime back into chimeDuration, so those two values must stay
     * paired for a round trip to keep the same duration.
     */
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraChimePreference = NvCameraChimePreference(functionSetting.chimeDuration, functionSetting.chimeType)

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraChimePreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {
        // Updates the caller's functionSetting in place. Fields other than chimeDuration and
        // chimeType are left untouched.
        functionSetting.chimeDuration = preference.shortcutTime
        functionSetting.chimeType = preference.type
    }

    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraChimePreference
            = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraChimePreference::class.java) as NvCameraChimePreference

    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraChimePreference
    ): NvIoTDeviceChime
            = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceChime
}
