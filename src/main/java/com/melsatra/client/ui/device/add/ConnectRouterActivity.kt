/*
 * Drives the router-join step of the add-device flow. onCreate checks the flow's serial number,
 * starts a ConnectingRouterTask and reacts to its two callbacks. Search results refresh the debug
 * text, and the first match is handed to onDeviceFound. If the countdown ends with no match, the
 * page switches to the router-connection failure state and follows the page's timeout target.
 * onDestroy stops the task so the search does not outlive the screen.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.LottieUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.business.ConnectingRouterTask
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * Waits for the device to join the router by searching the LAN for its serial number; once it
 * answers, its address and token go into the flow and the page's success target opens.
 */
class ConnectRouterActivity : AddDeviceTerminalActivityTpl() {

    /**
     * Read lazily from the launching intent; it is null when the intent carries no flow config
     * extra.
     */
    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private var task: ConnectingRouterTask? = null
    /**
     * Keeps a match from being handled twice and keeps a late countdown end from showing failure
     * after success. onDeviceFound sets it, and both callbacks check it.
     */
    private var found = false
    private val debugText by lazy { DebugTextQueue(this) }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel, flowConfig: FlowConfig?) {
        // Without a flow config, nothing is shown or started.
        val flow = flowConfig ?: return
        val serialNumber = flow.serialNumber
        // A null or empty serial number fails at once, before the loading animation plays. No task
        // is created, so onDestroy has nothing to stop.
        if (TextUtils.isEmpty(serialNumber)) {
            LOG.warn("no serial number to search for")
            tplModel.setState(this, DeviceBindingState.FAILED_TO_CONNECT_ROUTER)
            return
        }
        LottieUtils.playInfinite(tplBinding.lottie, R.raw.lottie_loading)
        tplModel.setState(this, DeviceBindingState.CONNECTING)
        // The !! cannot throw, because the check above has already returned on a null serial
        // number.
        task = ConnectingRouterTask(serialNumber!!, callback = object : ConnectingRouterTask.Callback {
            override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                runOnUiThread {
                    tplModel.debugText.set(debugText.updateText(device))
                    // found is checked as well as firstMatched, so only the first handling runs
                    // even if another matched result is posted before the task stops.
                    if (firstMatched && !found) onDeviceFound(flow, device, tplBinding, tplModel)
                }
            }

            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED, CountDownState.RUNNING ->
                        tplModel.countDown.set(getString(R.string.AddDeviceFlow_Text_CountDown, remaining))
                    // Completed and interrupted are treated alike. After a match, found is true
                    // and this branch does nothing, so the success state stays.
                    CountDownState.COMPLETED, CountDownState.INTERRUPTED -> if (!found) {
                        val status = flow.pageConfig?.status
                        tplModel.setState(this@ConnectRouterActivity, DeviceBindingState.FAILED_TO_CONNECT_ROUTER)
                        // An empty timeout text leaves the current tips as they are.
                        status?.timeout?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.tips.set(it) }
                        LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                        AddDeviceUtils.performActionSafely(this@ConnectRouterActivity, flow, status?.timeoutTarget)
                    }
                }
            }
        }).apply { start() }
        displaySoundListLater()
        displayNegativeTextLinkLater()
    }

    /**
     * Runs once: the search stops here.
     */
    private fun onDeviceFound(flow: FlowConfig, device: NVLocalDeviceNode, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        found = true
        task?.stop()
        // Writes the device's address and offline token into the flow's model before navigating. A
        // null model skips this step without error.
        flow.model?.withIP(device.address)?.withToken(device.offlineToken)
        val status = flow.pageConfig?.status
        // Uses the built-in found text when the page's success text is missing or empty.
        tplModel.setSuccess(status?.success?.takeUnless { TextUtils.isEmpty(it) } ?: getString(R.string.AddDeviceFlow_ConnectRouter_Found))
        LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_success)
        AddDeviceUtils.performActionSafely(this, flow, status?.successTarget)
    }

    override fun onDestroy() {
        task?.stop()
        super.onDestroy()
    }
}
