/*
 * Holds data-binding observables for a device firmware upgrade screen: the upgrade state, the
 * progress and texts built from the device node's current and newest short firmware versions.
 * Construction sets the status text and fills the firmware texts; IoT shadow updates go to the
 * node.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity

class DeviceUpgradeModel(activity: BaseActivity, val device: NVLocalDeviceNode) {
    @JvmField
    var upgradeState = ObservableField(DeviceUpgradeState.CHECKING)
    @JvmField
    var txtNoUpgrade: ObservableField<String> = ObservableField("")
    @JvmField
    var txtUpgradePrepared: ObservableField<String> = ObservableField("")
    @JvmField
    var txtUpgradeState: ObservableField<String> = ObservableField("")
    @JvmField
    var upgradingProgress = ObservableInt(0)
    @JvmField
    val percentSign = "%"

    init {
        txtUpgradeState.set(activity.getString(R.string.DeviceUpgrade_Text_Downloading))
        updateFirmwareInfo(activity)
    }

    /**
     * Both texts are rebuilt from the node's fields at call time, so call this again after those
     * fields change.
     */
    fun updateFirmwareInfo(context: Context) {
        val curFirmware = device.shortFirmware
        val newFirmware = device.shortNewestFirmware
        txtNoUpgrade.set(context.getString(R.string.DeviceUpgrade_Text_NoUpgrade, curFirmware))
        txtUpgradePrepared.set(context.getString(R.string.DeviceUpgrade_Text_Prepared, curFirmware, newFirmware))
    }

    fun updateDeviceNode(shadow: NvIoTDeviceShadowInfo?) {
        // Listeners are notified only when assignFromIoT returns true; a null shadow is handed to
        // it as is.
        if (device.assignFromIoT(shadow)) {
            device.notifyChanged()
        }
    }
}
