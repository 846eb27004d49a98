/*
 * Converts motion-detection settings between a local function-setting record and the device
 * shadow: the on flag, alarm time period, sensitivity and zones. The local conversion copies each
 * field in both directions and builds a new zone set each time, so the preference and the setting
 * do not share a set instance. Shadow reads and writes are delegated to NvCameraPojoFactory, and
 * the packet is cast to the motion shadow type.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraMotionPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraMotionPreference, NvIoTDeviceMotion>() {
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraMotionPreference {
        val preference = NvCameraMotionPreference()
        preference.on = functionSetting.motionOn
        preference.time = functionSetting.alarmTimePeriod
        preference.sensitivity = functionSetting.sensitivity
        preference.zones = HashSet()
        // When motionZones is null, zones stays an empty set instead of becoming null.
        functionSetting.motionZones?.let { preference.zones.addAll(it) }
        return preference
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraMotionPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        functionSetting.motionOn = preference.on
        functionSetting.alarmTimePeriod = preference.time
        functionSetting.sensitivity = preference.sensitivity
        // Replaces the existing set rather than clearing it. preference.zones must be non-null, or
        // addAll throws.
        functionSetting.motionZones = HashSet()
        functionSetting.motionZones.addAll(preference.zones)
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraMotionPreference::class.java) as NvCameraMotionPreference
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraMotionPreference) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
}
