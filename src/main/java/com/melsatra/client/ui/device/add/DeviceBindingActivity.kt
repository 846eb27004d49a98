/*
 * Runs the binding step of the add-device flow. onCreate checks that the flow has a model and a
 * serial number, then starts a DeviceBindingTask with the model's Wi-Fi SSID, IP and token. Each
 * callback posts its UI work to the UI thread except countDown, which sets the countdown text
 * directly. State changes go through onBindingStateChanged, which updates the page and, for
 * success, failure or timeout, plays the matching animation and follows the configured target. API
 * errors become long toasts, and onDestroy stops the task.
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
import com.melsatra.client.ui.device.add.business.DeviceBindingTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.ApiExceptionDescription

/**
 * Binds the device to the account once it is online. On success the page's success target opens,
 * or, without one, the home page with the device list refreshed.
 */
class DeviceBindingActivity : AddDeviceTerminalActivityTpl() {

    /**
     * Null when the launching intent carries no flow config extra.
     */
    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    private var task: DeviceBindingTask? = null
    private val debugText by lazy { DebugTextQueue(this) }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel, flowConfig: FlowConfig?) {
        val flow = flowConfig ?: return
        val model = flow.model
        val serialNumber = flow.serialNumber
        // The task needs both the model and the serial number. If either is missing, the page
        // shows the binding failure and no task starts.
        if (model == null || TextUtils.isEmpty(serialNumber)) {
            LOG.warn("nothing to bind: s/n:{}", serialNumber)
            tplModel.setState(this, DeviceBindingState.FAILED)
            return
        }
        LottieUtils.playInfinite(tplBinding.lottie, R.raw.lottie_loading)
        // Read once here, so changing the preference later does not affect the running task.
        val debuggable = AddDevicePreferences.isAppUIDebugEnabled(this)
        // A null SSID is passed as an empty string. The !! is safe because the check above
        // returned on an empty serial number.
        task = DeviceBindingTask(this, serialNumber!!, null, model.wifiSSID ?: "", model.iP, model.token, debuggable,
            object : DeviceBindingTask.Callback {
                override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                    runOnUiThread { tplModel.debugText.set(debugText.updateText(device)) }
                }

                override fun countDown(state: CountDownState, remaining: Long) {
                    // Only the countdown ticks are shown. The end of the countdown does nothing
                    // here; failure and timeout come through onStateChanged.
                    if (state == CountDownState.STARTED || state == CountDownState.RUNNING) {
                        tplModel.countDown.set(getString(R.string.AddDeviceFlow_Text_CountDown, remaining))
                    }
                }

                override fun onStateChanged(info: BindingInfo) {
                    // The state is read on the calling thread before the UI work is posted.
                    val state = info.state
                    runOnUiThread { onBindingStateChanged(flow, state, tplBinding, tplModel) }
                }

                override fun handleInternalError(e: NVAPIException) {
                    runOnUiThread { Toast.makeText(this@DeviceBindingActivity, ApiExceptionDescription.getMessage(this@DeviceBindingActivity, e), Toast.LENGTH_LONG).show() }
                }

                override fun onDebugEvent(message: String) {
                    // Appends each message to the debug text, starting from empty if it is null. A
                    // search result above replaces the whole text with the queue's output, so
                    // appended messages last only until the next result.
                    runOnUiThread { tplModel.debugText.set((tplModel.debugText.get() ?: "") + message) }
                }
            }).apply { start() }
        displaySoundListLater()
    }

    private fun onBindingStateChanged(flow: FlowConfig, state: DeviceBindingState, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        // Every state is shown on the page. Only SUCCESS, FAILED and TIMEOUT also set text, play
        // an animation and navigate; the else branch leaves other states at just the page update.
        tplModel.setState(this, state)
        val status = flow.pageConfig?.status
        when (state) {
            DeviceBindingState.SUCCESS -> {
                status?.success?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.setSuccess(it) }
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_success)
                // With no success target, the flow ends on the home page with the device list
                // refreshed. Otherwise the target goes to performAction rather than the
                // performActionSafely used for failure and timeout.
                if (TextUtils.isEmpty(status?.successTarget)) {
                    AddDeviceUtils.showHomePageAndRefresh(this, true)
                } else {
                    AddDeviceUtils.performAction(this, flow, status?.successTarget)
                }
            }
            DeviceBindingState.FAILED -> {
                status?.failed?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.tips.set(it) }
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                AddDeviceUtils.performActionSafely(this, flow, status?.failedTarget)
            }
            DeviceBindingState.TIMEOUT -> {
                status?.timeout?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.tips.set(it) }
                LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                AddDeviceUtils.performActionSafely(this, flow, status?.timeoutTarget)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        task?.stop()
        super.onDestroy()
    }
}
