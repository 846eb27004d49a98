/*
 * Fills the device-info page of the add-device flow. onCreate inflates its own layout into the
 * template's scroll view, binds a MacInfo holder, and sets the title, image and serial number from
 * the flow. If there is a serial number, a ConnectingRouterTask searches for MAC_SEARCH_SECONDS,
 * and the first matched answer fills both MAC rows and stops the search. If the countdown ends
 * with no device found, or there is no serial number, the rows are filled with no device.
 * onDestroy stops any search still running.
 */
package com.melsatra.client.ui.device.add

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.utils.onClicked
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.business.ConnectingRouterTask
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceDeviceInfoBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * Shows the product and the serial number just entered, and the device's wired and Wi-Fi MAC
 * addresses once it answers on the LAN.
 */
class DeviceInfoActivity : AddDeviceActivityTpl() {

    /**
     * A row is shown while loading, or when the device has the interface and reported an address.
     */
    class MacItem {
        /**
         * Starts true, so a row shows its loading state until update runs.
         */
        val loading = ObservableBoolean(true)
        val value = ObservableField<String>("")
        /**
         * Starts true so that rows are not hidden while they load.
         */
        val supported = ObservableBoolean(true)
        val copyable = ObservableBoolean(false)
        val valid = ObservableBoolean(false)

        /**
         * Fills a row and ends its loading. For example, supported=true with mac=null gives value
         * "", valid and copyable false, and loading false. Nothing sets loading back to true, so a
         * second call only overwrites the values.
         */
        fun update(supported: Boolean, mac: String?) {
            val valid = !mac.isNullOrEmpty()
            this.supported.set(supported)
            value.set(mac ?: "")
            this.valid.set(valid)
            copyable.set(valid)
            loading.set(false)
        }
    }

    class MacInfo {
        val lanMac = MacItem()
        val wlanMac = MacItem()
    }

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    /**
     * Bound to the layout in onCreate. The copy buttons read its MAC values when clicked, so a
     * click before the search ends finds an empty value and copies nothing.
     */
    private val macInfo = MacInfo()
    private var macSearch: ConnectingRouterTask? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceDeviceInfoBinding>(layoutInflater, R.layout.activity_add_device_device_info, null, false)
        binding.model = macInfo
        addToScrollView(binding, tplBinding)

        val serialNumber = flowConfig?.serialNumber
        val product = flowConfig?.product
        // A missing product or localized string leaves the title empty.
        binding.txtTitle.text = RxUtils.getString(this, product?.nameLocalizedKey) ?: ""
        binding.txtDescription.text = getString(R.string.AddDeviceFlow_Text_DeviceID, serialNumber ?: "")
        RxUtils.setImageResource(binding.image, product?.bigImageName)
        binding.btnCopyId.onClicked { copy(serialNumber) }
        binding.btnCopyLanMac.onClicked { copy(macInfo.lanMac.value.get()) }
        binding.btnCopyWlanMac.onClicked { copy(macInfo.wlanMac.value.get()) }
        LottieUtils.playInfinite(binding.lanMacLottie, R.raw.lottie_loading)
        LottieUtils.playInfinite(binding.wlanMacLottie, R.raw.lottie_loading)

        // With no serial number there is nothing to search for, so both rows are settled at once
        // as unsupported and their loading ends.
        if (serialNumber.isNullOrEmpty()) {
            showMacs(null)
            return
        }
        // The MAC addresses come from the device's answer to the LAN search.
        macSearch = ConnectingRouterTask(serialNumber, MAC_SEARCH_SECONDS, 1, object : ConnectingRouterTask.Callback {
            override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                // Only a first match fills the rows. The search is then stopped so that later
                // answers cannot overwrite them.
                if (firstMatched) runOnUiThread {
                    showMacs(device)
                    macSearch?.stop()
                }
            }

            override fun countDown(state: CountDownState, remaining: Long) {
                // The hasFoundDevice check keeps a match's rows from being cleared. The != true
                // test also treats a null macSearch as not found.
                if ((state == CountDownState.COMPLETED || state == CountDownState.INTERRUPTED) && macSearch?.hasFoundDevice() != true) {
                    showMacs(null)
                }
            }
        }).apply { start() }
    }

    /**
     * With no device the rows are hidden.
     */
    private fun showMacs(device: NVLocalDeviceNode?) {
        // For example, a device that supports Wi-Fi but not Ethernet gives a hidden LAN row and a
        // WLAN row showing its address.
        macInfo.lanMac.update(device?.supportEth() ?: false, device?.getLANMac())
        macInfo.wlanMac.update(device?.supportWiFi() ?: false, device?.getWLANMac())
    }

    private fun copy(text: String?) {
        // Null or empty values, such as a MAC row still loading, are ignored and no toast appears.
        if (text.isNullOrEmpty()) return
        val clipboard = ContextUtils.getSystemService<ClipboardManager>(this, Context.CLIPBOARD_SERVICE)
        // The copied text is also used as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(this, R.string.AddDeviceFlow_Text_Copied, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        macSearch?.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * How many seconds the MAC search runs before its countdown ends and rows still without a
         * device are settled empty.
         */
        private const val MAC_SEARCH_SECONDS = 20L
    }
}
