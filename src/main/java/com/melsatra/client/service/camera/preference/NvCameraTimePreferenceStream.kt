/*
 * Reads and writes the camera's time zone, either through the REST time-zone endpoints or through
 * the local function-setting record. It converts between the value stored on the device and a
 * readable value in each direction. Reads apply updatePreferenceForReading after loading the raw
 * fields. Writes apply updatePreferenceForWriting before anything is sent or copied, because the
 * request and the record read the converted fields. Both helpers also copy the final zone and name
 * onto params.device, so the device node tracks the last value read or written. The IoT shadow
 * path is not supported and throws.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceTime
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.StringUtils

import org.slf4j.LoggerFactory

class NvCameraTimePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraTimePreference, NvIoTDeviceTime>() {

    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): NvCameraTimePreference {
        val preference = NvCameraTimePreference()
        val tzInfo = NvManagers.SERVICE.rest().getDeviceTimeZone(params.device)
        preference.timezoneName = tzInfo.timezoneName
        preference.timezone = tzInfo.timezone
        preference.summerTimeOn = tzInfo.summerTime
        updatePreferenceForReading(preference, params.device)
        return preference
    }

    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference) {
        updatePreferenceForWriting(preference, params.device)
        val request = NVLocalWebUpdateDeviceTimeZoneRequest(
                params.serialNumber,
                preference.timezoneName,
                preference.timezone,
                preference.summerTimeOn
        )
        NvManagers.SERVICE.rest().updateDeviceTimeZone(params.endpoint, request, params.serialNumber)
    }

    override fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): NvCameraTimePreference {
        // The name is left null here so that the reading helper fills it in from the zone value.
        val preference = NvCameraTimePreference(null, functionSetting.timeZone, functionSetting.isSummerTime)
        updatePreferenceForReading(preference, params.device)
        return preference
    }

    override fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference, functionSetting: NVLocalDeviceFunctionSetting) {
        updatePreferenceForWriting(preference, params.device)
        functionSetting.timeZone = preference.timezone
        functionSetting.isSummerTime = preference.summerTimeOn
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraTimePreference {
        throw UnsupportedOperationException("IoT device timezone setting via REST API")
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference): NvIoTDeviceTime {
        throw UnsupportedOperationException("IoT device timezone setting via REST API")
    }

    // Converts the device's raw timezone to a readable one and mirrors it on the device node
    private fun updatePreferenceForReading(preference: NvCameraTimePreference, device: NVLocalDeviceNode) {

        val timezone = NvTimeZoneUtils.getReadableTimeZone(preference.timezone, true, preference.summerTimeOn)
        // A name is derived from the raw zone only when it is null or empty, so a name supplied by
        // the REST call is kept.
        if (StringUtils.isNullOrEmpty(preference.timezoneName)) {
            preference.timezoneName = NvTimeZoneUtils.getTimeZoneIDWithGMT(preference.timezone)
        }

        // This is logged before the assignment below so that both the raw and the converted zones
        // appear.
        LOG.info("read.fixed: tz:{}->{}, useDaylightTime:{}, name:{}",
                preference.timezone, timezone, preference.summerTimeOn, preference.timezoneName)

        preference.timezone = timezone
        device.timezoneName = preference.timezoneName
        // The zone is stored on the node as a plain decimal string; for example, a converted value
        // of -5 becomes "-5".
        device.timeZone = String.format("%d", timezone)
    }

    // Converts the readable timezone back to the device's format and mirrors it on the device node
    private fun updatePreferenceForWriting(preference: NvCameraTimePreference, device: NVLocalDeviceNode): NvCameraTimePreference {
        val timezone: Int = NvTimeZoneUtils.getWritableTimeZone(preference.timezone, true, preference.summerTimeOn)
        // Devices that support the IoT version keep the preference's own name; other devices get a
        // name derived from the converted zone.
        val timezoneName: String? = if (device.supportVersionIoT()) preference.timezoneName else NvTimeZoneUtils.getTimeZoneIDWithGMT(timezone)

        LOG.info("write.fixed: tz:{}->{}, useDaylightTime:{}, name:{}->{}",
                preference.timezone, timezone, preference.summerTimeOn, preference.timezoneName, timezoneName)

        preference.timezone = timezone
        preference.timezoneName = timezoneName

        device.timezoneName = timezoneName
        device.timeZone = String.format("%d", timezone)
        return preference
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvCameraTimePreferenceStream::class.java.simpleName)
    }
}
