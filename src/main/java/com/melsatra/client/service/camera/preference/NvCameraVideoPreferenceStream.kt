/*
 * Translates the camera's video flip setting between the preference object, the local
 * function-setting record and the IoT shadow. The function-setting pair copies the flip flag in
 * each direction and writes into the caller's record in place. The shadow pair delegates to
 * NvCameraPojoFactory using the device from params.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVideo
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraVideoPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraVideoPreference, NvIoTDeviceVideo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraVideoPreference {
        return NvCameraVideoPreference(functionSetting.flipOn)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraVideoPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.flipOn = preference.flip
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraVideoPreference {
        // The cast throws if the factory returns null or any type other than the video preference.
        return NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraVideoPreference::class.java) as NvCameraVideoPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraVideoPreference): NvIoTDeviceVideo {
        return NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceVideo
    }

}
