/*
 * Reads and writes a camera's voice character preference. When the device is on IoT, both
 * directions go straight to REST calls keyed by the serial number and endpoint. Otherwise they
 * defer to the inherited template implementation. The overrides below supply conversions between
 * the preference and a local function setting, or a device shadow and its voice character packet.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVoiceCharacter
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.packet.rest.api.request.NVRestAPIGetDeviceVoiceCharacterRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceVoiceCharacterRequest
import com.melsatra.client.packet.utils.NvCameraPojoFactory
import com.melsatra.client.service.rest.NVAPIException

class NvCameraVoiceCharacterPreferenceStream : NvCameraPreferenceStreamTpl<NvCameraVoiceCharacterPreference, NvIoTDeviceVoiceCharacter>() {
    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): NvCameraVoiceCharacterPreference {
        // On IoT a fresh preference is built and only its voiceCharacter is filled from the REST
        // response, so its other fields keep their defaults.
        val re  =if (params.isOnIoT) {
            NvCameraVoiceCharacterPreference().also {
                val request = NVRestAPIGetDeviceVoiceCharacterRequest(params.serialNumber)
                it.voiceCharacter = NvManagers.SERVICE.rest().getDeviceVoiceCharacter(params.endpoint, request).voiceCharacter
            }
        } else {
            // The inherited read may return null, and the non-null assertion turns that into a
            // NullPointerException instead of a null result.
            super.readPreference(params)!!
        }
        return re
    }

    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference) {
        if (params.isOnIoT) {
            // The serial number goes both inside the request and as a separate argument to
            // updateDeviceVoiceCharacter.
            val request = NVLocalWebUpdateDeviceVoiceCharacterRequest(params.serialNumber, preference.voiceCharacter)
            NvManagers.SERVICE.rest().updateDeviceVoiceCharacter(params.endpoint, request, params.serialNumber)
        } else{
            super.writePreference(params, preference)
        }
    }


    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraVoiceCharacterPreference {
        // The new preference carries only the setting's voiceCharacter.
        return NvCameraVoiceCharacterPreference(functionSetting.voiceCharacter)
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference, functionSetting: NVLocalDeviceFunctionSetting) {
        // Mutates the passed setting in place and returns nothing.
        functionSetting.voiceCharacter = preference.voiceCharacter
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraVoiceCharacterPreference {
        // The factory returns a general type, so the cast throws ClassCastException if it yields
        // anything other than this preference class.
        return NvCameraPojoFactory.getPreferenceFromShadow(
                params.device,
                shadow,
                NvCameraVoiceCharacterPreference::class.java
        ) as NvCameraVoiceCharacterPreference
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraVoiceCharacterPreference): NvIoTDeviceVoiceCharacter {
        // The cast throws ClassCastException if the factory builds a packet other than
        // NvIoTDeviceVoiceCharacter.
        return NvCameraPojoFactory.getPacketFromPreference(
                params.device,
                preference
        ) as NvIoTDeviceVoiceCharacter
    }
}
