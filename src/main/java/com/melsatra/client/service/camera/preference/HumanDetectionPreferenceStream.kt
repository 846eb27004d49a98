/*
 * Converts human-detection preferences between the app model and IoT shadow packets, and rejects
 * the local function-setting path. It overrides four hooks from NvCameraPreferenceStreamTpl. The
 * two function-setting hooks always throw UnsupportedOperationException naming the device serial.
 * The two shadow hooks pass params.device to NvCameraPojoFactory and cast the result.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.utils.NvCameraPojoFactory

class HumanDetectionPreferenceStream : NvCameraPreferenceStreamTpl<HumanDetectionPreference, NvIoTDeviceMotion>() {
    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        functionSetting: NVLocalDeviceFunctionSetting
    ): HumanDetectionPreference {
        // The serial is inserted with %s, so a null serial prints as "null" instead of failing the
        // format.
        throw UnsupportedOperationException(String.format("HumanDetection only support IoT device: %s", params.serialNumber))
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams,
        preference: HumanDetectionPreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ): Unit = throw UnsupportedOperationException(String.format("HumanDetection only support IoT device: %s", params.serialNumber))

    /**
     * The return type is inferred from the cast. If the factory returns null or a different type,
     * the cast throws instead of returning.
     */
    override fun fromShadow(
        params: NvCameraPreferenceServiceParams,
        shadow: NvIoTDeviceShadowInfo
    ) = NvCameraPojoFactory.getPreferenceFromShadow(params.device, shadow, HumanDetectionPreference::class.java) as HumanDetectionPreference

    override fun toShadow(
        params: NvCameraPreferenceServiceParams,
        preference: HumanDetectionPreference
    ) = NvCameraPojoFactory.getPacketFromPreference(params.device, preference) as NvIoTDeviceMotion
}
