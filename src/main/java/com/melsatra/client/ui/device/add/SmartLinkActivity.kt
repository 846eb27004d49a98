/*
 * Runs the SmartLink step on the terminal template page and drives the page state from a
 * countdown. onCreate stops at once when there is no flow config or no flow model. Otherwise it
 * starts the loading animation, sets the connecting state and starts a SmartLinkTask on the model.
 * The task's callback updates the countdown text, switches to the timeout state and runs the
 * timeout target when the count completes, and marks failure when the count is interrupted.
 * onDestroy stops the task.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.LottieUtils
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.CountDownTask
import com.melsatra.client.ui.device.add.business.SmartLinkTask
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * Broadcasts the Wi-Fi name and password entered earlier to the device by SmartLink while counting
 * down; the page's buttons lead on once the device says it has joined.
 */
class SmartLinkActivity : AddDeviceTerminalActivityTpl() {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    /**
     * Kept so that onDestroy can stop it; it stays null when onCreate returned early.
     */
    private var task: SmartLinkTask? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel, flowConfig: FlowConfig?) {
        // An early return leaves the template with no state, no animation and no task.
        val flow = flowConfig ?: return
        val model = flow.model ?: return
        LottieUtils.playInfinite(tplBinding.lottie, R.raw.lottie_loading)
        tplModel.setState(this, DeviceBindingState.CONNECTING, R.string.AddDeviceFlow_SmartLink_Sending)
        task = SmartLinkTask(model, callback = object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    // The first tick and every later one write the remaining value into the
                    // countdown text.
                    CountDownState.STARTED, CountDownState.RUNNING ->
                        tplModel.countDown.set(getString(R.string.AddDeviceFlow_Text_CountDown, remaining))
                    CountDownState.COMPLETED -> {
                        val status = flow.pageConfig?.status
                        tplModel.setState(this@SmartLinkActivity, DeviceBindingState.TIMEOUT, R.string.AddDeviceFlow_SmartLink_Timeout)
                        // Applied only when the page config gives a timeout value that is neither
                        // null nor empty.
                        status?.timeout?.takeUnless { TextUtils.isEmpty(it) }?.let { tplModel.setWiFiConfigTimeout(it) }
                        LottieUtils.playOnce(tplBinding.lottie, R.raw.lottie_failed)
                        // The page config's timeout target may be null here, and it is passed on
                        // unchanged.
                        AddDeviceUtils.performActionSafely(this@SmartLinkActivity, flow, status?.timeoutTarget)
                    }
                    CountDownState.INTERRUPTED -> tplModel.setFailed()
                }
            }
        }).apply { start() }
        displaySoundListLater()
        displayNegativeTextLinkLater()
    }

    override fun onDestroy() {
        // The task is stopped before the superclass's onDestroy runs.
        task?.stop()
        super.onDestroy()
    }
}
