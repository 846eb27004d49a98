/*
 * Maps the general camera preference, image flip and speaker volume, between a local
 * function-setting record and an IoT device shadow. The local conversion copies both fields in
 * each direction, so a round trip keeps them equal. The shadow conversion is delegated to
 * NvCameraPojoFactory with params.device.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraGeneralPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraGeneralPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraGeneralPreference {
        return NvCameraGeneralPreference(
                flip = functionSetting.flipOn,
                speakerVolume = functionSetting.speakerVolume
        )
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraGeneralPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Mutates the caller's functionSetting in place and leaves its other fields as they were.
        functionSetting.flipOn = preference.flip
        functionSetting.speakerVolume = preference.speakerVolume
    }

    /**
     * The cast throws if the factory returns null or a type other than NvCameraGeneralPreference.
     */
    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraGeneralPreference::class.java) as NvCameraGeneralPreference
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraGeneralPreference) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
}
