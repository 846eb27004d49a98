/*
 * Converts a doorbell preference to and from a local function-setting record and an IoT device
 * shadow. The function-setting path copies fields by hand. The shadow path passes params.device
 * and the data to NvCameraPojoFactory and casts the result to the declared type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraDoorbellPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraDoorbellPreference, NvIoTDeviceShadowInfo>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraDoorbellPreference {
        // The arguments are positional, so their order has to follow the constructor: chime
        // duration, then chime type, then speaker volume.
        return NvCameraDoorbellPreference(
                functionSetting.chimeDuration,
                functionSetting.chimeType,
                functionSetting.speakerVolume
        )
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraDoorbellPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Only the volume is written back, and chimeDuration and chimeType keep whatever values
        // functionSetting already held.
        functionSetting.speakerVolume = preference.speakerVolume
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraDoorbellPreference::class.java) as NvCameraDoorbellPreference
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraDoorbellPreference) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceShadowInfo
}
