package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.rest.local.device.ClientVersionUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.INvPreferenceServiceParams

/**
 * @param device The device which the preference belongs to
 */
class NvCameraPreferenceServiceParams(val device: NVLocalDeviceNode) : INvPreferenceServiceParams {
    /**
     * Evaluated once at construction, so later changes to the device node do not change this flag.
     */
    private val functionSettingSupported = ClientVersionUtils.supportFunctionSettings(device)

    /**
     * @return true indicates that the preference stream implementation supports to read/write settings from device in LAN
     */
    @Deprecated("")
    fun isFunctionSettingSupported(): Boolean {
        return functionSettingSupported
    }

    /**
     * These getters read through to the device node on each access, unlike the support flag above.
     */
    val serialNumber: String
        get() = device.serialNumber

    val endpoint: String
        get() = device.webEndpoint

    val deviceID: Long
        get() = device.deviceID

    val isOnIoT: Boolean
        get() = device.supportVersionIoT()

    val isLAN: Boolean
        get() = device.isLAN()
}
