/*
 * Ties a SmartLinkManager session to a CountDownTask: the session starts when the countdown
 * reports STARTED and stops on INTERRUPTED, COMPLETED or an explicit stop(). Every state, with the
 * remaining count, is then passed on to the optional outer callback.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.client.api.SmartLinkManager
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The defaults give a countdown of at most 120 and at least 5 units, as CountDownTask interprets
 * them.
 */
class SmartLinkTask @JvmOverloads constructor(private val model: AddDeviceModel,
                    maxCountDown: Long = 120,
                    minCountDown: Long = 5,
                    private val callback: CountDownTask.Callback? = null) :
        CountDownTask(maxCountDown, minCountDown)
{
    init {
        withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when(state) {
                    CountDownState.STARTED -> startImpl()
                    CountDownState.INTERRUPTED,
                    CountDownState.COMPLETED -> stopImpl()
                    else -> {}
                }
                // This runs after the start or stop, so the outer callback sees the session
                // already changed.
                callback?.countDown(state, remaining)
            }
        })
    }

    override fun stop() {
        super.stop()
        stopImpl()
    }

    private fun startImpl() {
        val ssid = model.wifiSSID
        val password = model.wifiPassword
        val message = ""
        LOG.info("smart-link-start: ssid:{}, message:{}", ssid, message)
        SmartLinkManager.startConnection(ssid, password, message, SmartLinkManager.AuthMode.OPEN)
    }

    private fun stopImpl() {
        LOG.info("smart-link-stop")
        SmartLinkManager.stopConnecting()
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(SmartLinkTask::class.java.simpleName)
    }
}
