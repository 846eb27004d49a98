/*
 * Shows a looping loading animation with a status line while EspDeviceConnector works, and turns
 * each state the connector reports into a tip and, for the final states, a move along the flow.
 * Every report is posted to the UI thread before it touches the model or navigates. The page's
 * lifecycle drives the connector: it is resumed after the page resumes, paused before the page
 * pauses, and released on destroy. Without a flow config no connector is made, so the page keeps
 * animating with an empty tip.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.melsatra.android.utils.LottieUtils
import com.melsatra.client.ui.device.add.business.EspDeviceBindingState
import com.melsatra.client.ui.device.add.business.EspDeviceConnector
import com.melsatra.client.ui.device.add.business.EspDeviceStateListener
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspConnectBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * Joins the hotspot of an ESP device (plug or bulb) and reads its serial number and token; then
 * the page's success target opens.
 */
class EspConnectActivity : AddDeviceActivityTpl() {

    /**
     * Bound to the layout as its model; the tip text is replaced on every state report.
     */
    class Model {
        @JvmField
        val tips = ObservableField<String>("")
    }

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private val model = Model()
    private var connector: EspDeviceConnector? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceEspConnectBinding>(layoutInflater, R.layout.activity_add_device_esp_connect, null, false)
        binding.model = model
        setInternalContentView(binding, tplBinding, tplModel)
        LottieUtils.setLoadingColorCommon(binding.lottie)
        LottieUtils.playInfinite(binding.lottie, R.raw.lottie_loading)
        // No flow means nothing to connect to: the connector stays null, so the resume, pause and
        // release calls below do nothing.
        val flow = flowConfig ?: return
        connector = EspDeviceConnector(this, flow, object : EspDeviceStateListener {
            override fun onEspBindingStateChanged(state: EspDeviceBindingState) {
                runOnUiThread { onStateChanged(flow, state) }
            }
        })
    }

    private fun onStateChanged(flow: FlowConfig, state: EspDeviceBindingState) {
        LOG.info("esp state: {}", state)
        val status = flow.pageConfig?.status
        // Every state sets a tip, and this when has no else branch, so a new EspDeviceBindingState
        // value must get a string here before the code compiles.
        model.tips.set(getString(when (state) {
            EspDeviceBindingState.CONNECTING -> R.string.AddDeviceFlow_Esp_Connecting
            EspDeviceBindingState.CONNECTED -> R.string.AddDeviceFlow_Esp_Connected
            EspDeviceBindingState.NO_ESP_DEVICE_FOUND -> R.string.AddDeviceFlow_Esp_NoDeviceFound
            EspDeviceBindingState.FAILED_TO_SCAN_WIFI -> R.string.AddDeviceFlow_Esp_ScanFailed
            EspDeviceBindingState.CONNECT_TIMEOUT -> R.string.AddDeviceFlow_Esp_Timeout
            EspDeviceBindingState.CANCEL -> R.string.AddDeviceFlow_Esp_Cancelled
        }))
        // Only CONNECTED, CONNECT_TIMEOUT and the two failure states move the flow on; CONNECTING
        // and CANCEL change only the tip. The target passed is null when the page config has no
        // status.
        when (state) {
            EspDeviceBindingState.CONNECTED -> AddDeviceUtils.performActionSafely(this, flow, status?.successTarget)
            EspDeviceBindingState.CONNECT_TIMEOUT -> AddDeviceUtils.performActionSafely(this, flow, status?.timeoutTarget)
            EspDeviceBindingState.NO_ESP_DEVICE_FOUND,
            EspDeviceBindingState.FAILED_TO_SCAN_WIFI -> AddDeviceUtils.performActionSafely(this, flow, status?.failedTarget)
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        connector?.resume()
    }

    override fun onPause() {
        // The connector is paused before the base class pauses, the reverse of the order used in
        // onResume.
        connector?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        connector?.release()
        super.onDestroy()
    }
}
