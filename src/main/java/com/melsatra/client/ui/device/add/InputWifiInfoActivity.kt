package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melsatra.android.utils.GpsUtils
import com.melsatra.android.utils.onClicked
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceInputWifiInfoBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.model.InputWiFiInfoModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.NetworkUtils

/**
 * The password of the Wi-Fi the phone is on, for the device to join: the network's name and band,
 * or a tip while Wi-Fi or location is off. The positive button keeps the network and password on
 * the flow and goes on to the page's success target, after a warning on a 5 GHz network.
 */
class InputWifiInfoActivity : AddDeviceActivityTpl() {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private val model = InputWiFiInfoModel()

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceInputWifiInfoBinding>(layoutInflater, R.layout.activity_add_device_input_wifi_info, null, false)
        binding.model = model
        addToScrollView(binding, tplBinding)
        // An empty tip when the page config gives none.
        model.tips.set(flowConfig?.pageConfig?.guide?.tips ?: "")
        // The 5 GHz instructions show unless the product turns them off; a missing product or flag
        // means they show.
        model.support5GInstructions.set(!(flowConfig?.product?.disable5GInstructions ?: false))
        binding.changeNetwork.onClicked { changeNetwork() }
        binding.learnMore.onClicked { learnMoreAboutWiFiBand() }
        tplBinding.positiveBtn.onClicked { confirm() }
    }

    override fun onResume() {
        super.onResume()
        // The phone may have changed network in the system settings meanwhile.
        model.wifiEnabled.set(NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(this))
        model.gpsEnabled.set(GpsUtils.getGpsState(this))
        model.ssid.set(NetworkUtils.getWifiSsid(this))
        model.is5GHz.set(NetworkUtils.isWifi5G(this))
    }

    private fun confirm() {
        // A network not on 5 GHz goes straight on. On 5 GHz the dialog's negative button still
        // goes on, and its positive one sends to change network.
        if (!model.is5GHz.get()) {
            next()
            return
        }
        AddDeviceDialogs.show5GHzWiFiNotSupportedDialog(this,
            !model.support5GInstructions.get(),
            onNegative = { next() },
            onPositive = { changeNetwork() },
            textLinkHandler = View.OnClickListener { learnMoreAboutWiFiBand() },
            reconfirm = true)
    }

    private fun next() {
        // Without a flow the positive button does nothing.
        val flow = flowConfig ?: return
        // The SSID is the one read at the last onResume, not typed in; a null password is kept as
        // empty.
        flow.withWifiSSID(model.ssid.get()).withWifiPassword(model.wifiPwd.get() ?: "")
        AddDeviceUtils.performAction(this, flow, flow.pageConfig?.status?.successTarget)
    }
}
