/*
 * Maps buzzer preferences to and from IoT shadow data and refuses the local function-setting path.
 * The function-setting hooks always throw UnsupportedOperationException. fromShadow builds an
 * NvCameraBuzzerPreference through NvCameraPojoFactory. toShadow produces a packet typed
 * NvIoTDeviceChime, the same packet type the chime stream uses.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class NvCameraBuzzerPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraBuzzerPreference, NvIoTDeviceChime>() {
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraBuzzerPreference = throw UnsupportedOperationException("Only work on IoT devices")

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraBuzzerPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ): Unit = throw UnsupportedOperationException("Only work on IoT devices")

    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ): NvCameraBuzzerPreference
            = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, NvCameraBuzzerPreference::class.java) as NvCameraBuzzerPreference

    /**
     * Only the device and the preference reach the factory. If it returns null or an object that
     * is not an NvIoTDeviceChime, the cast throws instead of returning.
     */
    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: NvCameraBuzzerPreference
    ): NvIoTDeviceChime
            = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceChime
}
