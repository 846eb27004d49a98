/*
 * Runs a WiFiConfigTask for the flow's serial number, Wi-Fi name and address, and shows its
 * progress on the terminal template: a looping animation, a countdown, debug text and finally a
 * result state. State changes, debug text and errors from the task are posted to the UI thread
 * before they touch the model or navigate. Each final state sets the template state, a message and
 * a one-shot animation, then follows the page's status targets. The task is stopped when the page
 * is destroyed.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.melsatra.android.utils.LottieUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.business.BindingInfo
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.WiFiConfigCheckOnlineTask
import com.melsatra.client.ui.device.add.business.WiFiConfigTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.ApiExceptionDescription

/**
 * Checks that a device given a new Wi-Fi comes online on it. On success the page's success target
 * opens, or, without one, the Wi-Fi setup closes and the home page shows.
 */
class OfflineConfigActivity : AddDeviceTerminalActivityTpl() {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private var task: WiFiConfigTask? = null
    /**
     * Lazy, so a DebugTextQueue is made only when the first router report arrives.
     */
    private val debugText by lazy { DebugTextQueue(this) }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel, flowConfig: FlowConfig?) {
        // Without a flow config nothing is shown or started, not even the failed state.
        val flow = flowConfig ?: return
        val model = flow.model
        val serialNumber = flow.serialNumber
        // Both the flow model and a non-empty serial number are needed; otherwise the page shows
        // FAILED and no task is started.
        if (model == null || TextUtils.isEmpty(serialNumber)) {
            LOG.warn("nothing to check: s/n:{}", serialNumber)
            tplModel.setState(this, DeviceBindingState.FAILED)
            return
        }
        LottieUtils.playInfinite(tplBinding.lottie, R.raw.lottie_loading)
        val debuggable = AddDevicePreferences.isAppUIDebugEnabled(this)
        // The !! holds because the empty check above has already returned for a null serial
        // number. A missing Wi-Fi name is passed as an empty string.
        task = WiFiConfigTask(this, serialNumber!!, model.wifiSSID ?: "", model.iP, debuggable,
            object : WiFiConfigCheckOnlineTask.Callback {
                override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                    // Each router report replaces the whole debug text with what the queue returns
                    // for that device.
                    runOnUiThread { tplModel.debugText.set(debugText.updateText(device)) }
                }

                override fun countDown(state: CountDownState, remaining: Long) {
                    // Only STARTED and RUNNING update the countdown text; any other state leaves
                    // the last value on screen. With remaining 30, the countdown string is
                    // formatted with 30.
                    if (state == CountDownState.STARTED || state == CountDownState.RUNNING) {
                        tplModel.countDown.set(getString(R.string.AddDeviceFlow_Text_CountDown, remaining))
                    }
                }

                override fun onStateChanged(info: BindingInfo) {
                    val state = info.state
                    runOnUiThread { onConfigStateChanged(flow, state, tplBinding, tplModel) }
                }

                override fun handleInternalError(e: NVAPIException) {
                    runOnUiThread { Toast.makeText(this@OfflineConfigActivity, ApiExceptionDescription.getMessage(this@OfflineConfigActivity, e), Toast.LENGTH_LONG).show() }
                }

                override fun onDebugEvent(message: String) {
                    // Debug events are appended to the existing text, whereas router reports
                    // replace it.
                    runOnUiThread { tplModel.debugText.set((tplModel.debugText.get() ?: "") + message) }
                }
            }).apply { start() }
        displaySoundListLater()
    }

    private fun onConfigStateChanged(flow: FlowConfig, state: DeviceBindingState, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        val status = flow.pageConfig?.status
        when (state) {
            DeviceBindingState.SUCCESS -> {
                tplModel.setState(this, state)
                // An empty or missing success text in the page config falls back to the built-in
                // success string.
                tplModel.setWiFiConfigSuccess(status?.success?.takeUnless { TextUtils.isEmpty(it) } ?: getString(R.string.AddDeviceFlow_WiFiConfig_Success))
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_success)
                if (TextUtils.isEmpty(status?.successTarget)) {
                    AddDeviceUtils.terminateWiFiConfig(this)
                    AddDeviceUtils.showHomePageAndRefresh(this, true)
                } else {
                    // Success uses performAction, while the timeout and failure branches below use
                    // performActionSafely.
                    AddDeviceUtils.performAction(this, flow, status?.successTarget)
                }
            }
            DeviceBindingState.TIMEOUT -> {
                tplModel.setState(this, state)
                // The timeout text falls back to the built-in string in the same way as the
                // success text.
                tplModel.setWiFiConfigTimeout(status?.timeout?.takeUnless { TextUtils.isEmpty(it) } ?: getString(R.string.AddDeviceFlow_WiFiConfig_Timeout))
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                AddDeviceUtils.performActionSafely(this, flow, status?.timeoutTarget)
            }
            DeviceBindingState.FAILED -> {
                tplModel.setState(this, state)
                // The failure message replaces the tips only when the config gives a non-empty
                // one; otherwise the tips stay as they were.
                status?.failed?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.tips.set(it) }
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                AddDeviceUtils.performActionSafely(this, flow, status?.failedTarget)
            }
            else -> tplModel.setState(this, state)
        }
    }

    override fun onDestroy() {
        // The task is null when onCreate returned early, and then nothing is stopped.
        task?.stop()
        super.onDestroy()
    }
}
