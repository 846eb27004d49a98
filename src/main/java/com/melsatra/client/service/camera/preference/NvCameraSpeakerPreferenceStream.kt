/*
 * Translates the camera speaker volume between the preference object, the local function-setting
 * record and the IoT shadow. The function-setting pair copies the volume value unchanged in each
 * direction. The shadow pair hands conversion to NvCameraPojoFactory, keyed by the device in
 * params.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraSpeakerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraSpeakerPreference, NvIoTDeviceSpeaker>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraSpeakerPreference {
        return NvCameraSpeakerPreference(functionSetting.speakerVolume)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraSpeakerPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // This changes the passed record and returns nothing, so the new volume exists only in
        // that record afterward.
        functionSetting.speakerVolume = preference.volume
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraSpeakerPreference {
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraSpeakerPreference::class.java) as NvCameraSpeakerPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraSpeakerPreference): NvIoTDeviceSpeaker {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceSpeaker
    }
}
