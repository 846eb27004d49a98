/*
 * Motion2 preferences travel only through the device shadow, and the local function-setting path
 * neither reads nor writes any field. Shadow reads and writes go through NvCameraPojoFactory. The
 * packet side is the motion shadow type rather than the full shadow info.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraMotion2PreferenceStream : NvCameraPreferenceStreamTpl<NvCameraMotion2Preference, NvIoTDeviceMotion>() {
    /**
     * Ignores functionSetting and returns a newly constructed default preference, so the result
     * never depends on the setting's contents.
     */
    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting) = NvCameraMotion2Preference()
    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraMotion2Preference::class.java) as NvCameraMotion2Preference
    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraMotion2Preference, functionSetting: NVLocalDeviceFunctionSetting) {}
    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraMotion2Preference) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
}
