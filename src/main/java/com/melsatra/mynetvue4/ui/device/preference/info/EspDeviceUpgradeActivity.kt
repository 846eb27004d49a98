/*
 * Shows the screen for upgrading an ESP device's firmware. The base setting activity builds the
 * device component and this class injects itself into it. onCreate then binds the layout and gives
 * it a presenter built over a DeviceUpgradeModel for the current device node. The start helper
 * opens the screen and passes only the device's serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.bindContentView

class EspDeviceUpgradeActivity : BaseDeviceSettingActivity() {

    private var binding: EspDeviceUpgradeActivityBinding? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(R.layout.activity_esp_device_upgrade)
        // deviceNode must already be set once super.onCreate returns; the !! throws
        // NullPointerException if it is null.
        binding?.presenter = EspDeviceUpgradePresenter(this, DeviceUpgradeModel(this, deviceNode!!))
    }

    companion object {
        /**
         * Only the serial number goes into the intent, so the receiving activity must find the
         * device node from that serial.
         */
        fun start(context: Context?, device: NVLocalDeviceNode) {
            IntentBuilder(context, EspDeviceUpgradeActivity::class.java)
                .serialNum(device.serialNumber)
                .start(context)
        }
    }
}
