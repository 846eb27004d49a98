/*
 * Runs a countdown while searching the local network for a camera whose serial number equals the
 * one given. The task plugs its own handler into the single CountDownTask callback slot. On
 * STARTED it launches an NvCameraFinder search limited to the remaining seconds. On RUNNING it
 * does nothing, and on any other state it stops the finder and the timer. Every tick is then
 * passed on to the optional outer callback, and every discovered device is reported with a flag
 * telling whether its serial matched. A match sets foundDevice, which each start clears.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.StringUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ConnectingRouterTask @JvmOverloads constructor(serialNumber: String,
                                maxCountDown: Long = 120L,
                                minCountDown: Long = 5L,
                                private var callback: Callback? = null): CountDownTask(maxCountDown, minCountDown) {

    private val serialNumber: String
    private var cameraFinder: NvCameraFinder? = null
    /**
     * Read through hasFoundDevice; start resets it, so a value of true reflects only matches seen
     * since the latest start.
     */
    private val foundDevice = AtomicBoolean(false)

    interface Callback : CountDownTask.Callback {
        fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean)
    }

    init {
        if (StringUtils.isNullOrEmpty(serialNumber))
            // The serial number is the only key used to recognise the target device, so an empty
            // one is rejected up front.
            throw IllegalArgumentException("sn cannot be null!")
        this.serialNumber = serialNumber

        // This handler fills CountDownTask's only callback slot, and the outer callback is kept in
        // a separate field. Calling withCallback again would replace this handler and turn off
        // discovery.
        withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                // COMPLETED and INTERRUPTED fall to the else branch. With the default 120-second
                // maximum, the first STARTED arrives with remaining 120 and starts a 120-second
                // search.
                when (state) {
                    CountDownState.STARTED -> startLanDiscovery(remaining.toInt())
                    CountDownState.RUNNING -> {}
                    else -> stop()
                }
                // The outer callback is told only after this task has acted, so on COMPLETED the
                // finder and timer have already been told to stop.
                this@ConnectingRouterTask.callback?.countDown(state, remaining)
            }
        })
    }

    override fun start() {
        foundDevice.set(false)
        super.start()
    }

    override fun stop() {
        // The finder is stopped before the timer is disposed.
        cameraFinder?.stop()
        super.stop()
    }

    fun hasFoundDevice() : Boolean = foundDevice.get()

    fun startLanDiscovery(maxTime: Int) {
        val cameraFinder = NvCameraFinder(object : INvCameraFinderCallback {

            override fun onSearchStart() {}

            override fun onDeviceFound(device: NVLocalDeviceNode) {
                LOG.debug("device: {}, {}", device.serialNumber, device.address)
                // Matching is exact string equality on the serial number.
                val foundTarget = device.serialNumber == serialNumber
                // Every found device is reported, including ones that do not match, with
                // firstMatched telling the two apart.
                callback?.onConnectingRouterResult(device, foundTarget)
                if (foundTarget) {
                    EventTracker.matchLocalDiscoveredDevice(device)
                    if (!foundDevice.get()) foundDevice.set(true)
                }
            }

            override fun onSearchEnd() {
                LOG.info("search local devices finished.")
            }

            override fun onConfigSucc(deviceID: String, SSID: String) {}

        })
        // The countdown's remaining value is passed in as the search's time limit.
        cameraFinder.startSearch(maxTime, null)
        this.cameraFinder = cameraFinder
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(ConnectingRouterTask::class.java.simpleName)
    }
}
