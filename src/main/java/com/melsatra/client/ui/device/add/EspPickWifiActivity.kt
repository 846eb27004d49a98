/*
 * Lists the networks the helper returns in a pull-to-refresh RecyclerView, loading on the first
 * resume and again on each pull. Each answer replaces the whole list after entries with no SSID
 * are dropped. A failed answer leaves the list as it was and shows a short toast. Tapping a row
 * hands its SSID to showWiFiInputDialog. The helper lives as long as the page and is released on
 * destroy.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.ui.device.add.business.EspDeviceHelper
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspPickWifiBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ViewSimpleWifiListItemBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.Throwables
import `in`.srain.cube.views.ptr.PtrFrameLayout
import io.reactivex.functions.Consumer

/**
 * The Wi-Fi networks a device in setup mode sees, asked over its own hotspot once the phone is on
 * it (EspDeviceHelper.getWiFiList). Picking one asks its password (as the Wi-Fi dialog of every page
 * does), which goes onto the flow before the page's success target. Pulling down asks again.
 */
class EspPickWifiActivity : AddDeviceActivityTpl() {

    /**
     * Inner rather than nested, so that rows can call the activity's showWiFiInputDialog.
     */
    private inner class Adapter : BindingRecyclerViewAdapter<ViewSimpleWifiListItemBinding, NvCameraPluginParamWiFi>() {
        override fun onCreateDataSet(): MutableList<NvCameraPluginParamWiFi> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.view_simple_wifi_list_item

        override fun onBindViewHolder(parent: ViewGroup?, binding: ViewSimpleWifiListItemBinding,
                                      holder: BindingViewHolder<ViewSimpleWifiListItemBinding>, position: Int) {
            val wifi = dataSet[position]
            binding.ssid.text = wifi.ssid
            // Any crypt type other than OPEN marks the row as encrypted.
            binding.setIsEncrypted(ENvCameraWiFiCryptType.OPEN != wifi.cryptType)
            binding.setSignalLevel(wifi.level)
            // The listener is set again on every bind, so a recycled row always opens the dialog
            // for the SSID it shows now.
            binding.root.onClicked { showWiFiInputDialog(wifi.ssid) }
        }
    }

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private val helper = EspDeviceHelper()
    private val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceEspPickWifiBinding>(layoutInflater, R.layout.activity_add_device_esp_pick_wifi, null, false)
        setInternalContentView(binding, tplBinding, tplModel)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.adapter = adapter
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                loadWiFiList(binding)
            }
        }).refreshOnFirstResume(this)
    }

    private fun loadWiFiList(binding: ActivityAddDeviceEspPickWifiBinding) {
        // Both the result and the error path end the refresh first, so the pull-down header stops
        // whatever the outcome.
        helper.getWiFiList(null, Consumer { }, Consumer { list ->
            binding.ptrLayout.refreshComplete()
            // Rows with a null or empty SSID are dropped: three networks, one of them with an
            // empty SSID, give two rows.
            adapter.update(list.filter { !it.ssid.isNullOrEmpty() })
        }, Consumer { e ->
            binding.ptrLayout.refreshComplete()
            LOG.error("failed to list Wi-Fi: {}", Throwables.getStackTraceAsString(e))
            Toast.makeText(this, R.string.AddDeviceFlow_Esp_ScanFailed, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onDestroy() {
        // The helper is released before the base class is destroyed.
        helper.release()
        super.onDestroy()
    }
}
