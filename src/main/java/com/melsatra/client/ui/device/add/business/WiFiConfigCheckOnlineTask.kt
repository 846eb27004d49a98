/*
 * Runs the binding step after a device is given Wi-Fi credentials, under a countdown that limits
 * how long it may take. When the countdown starts, a known IP goes straight to registration;
 * otherwise a LAN search for the matching serial number runs first, and registration begins when
 * it matches or when the search ends. Registration runs a background loop that polls the server
 * every 3 s until the device is online and then calls overridable hooks. Atomic flags are shared
 * by the countdown callback, the finder callback and the background thread. Progress is reported
 * through a single BindingInfo, and stop() cancels all three activities.
 */
package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * With no IP known, the countdown lasts 180 + 20 = 200 s to leave room for LAN discovery; with an
 * IP, it lasts 180 s. REMAINING_TO_RESET and false pass to CountDownTask unchanged.
 */
open class WiFiConfigCheckOnlineTask constructor(
        context: Context,
        internal val serialNumber: String,
        wifiSSID: String,
        private var deviceIP: String?,
        private val debuggable: Boolean,
        internal val callback: Callback?)
    : CountDownTask(
        if (StringUtils.isNullOrEmpty(deviceIP)) DEVICE_BINDING_DURATION + LAN_DISCOVERY_DURATION else DEVICE_BINDING_DURATION,
        REMAINING_TO_RESET,
        false)
{
    companion object {
        private const val REMAINING_TO_RESET        : Long = 20
        private const val DEVICE_BINDING_DURATION   : Long = 180
        private const val LAN_DISCOVERY_DURATION    : Long = 20

        internal val LOG : Logger = LoggerFactory.getLogger(WiFiConfigCheckOnlineTask::class.java.simpleName)
    }

    /**
     * The countDown and onConnectingRouterResult methods inherited from
     * ConnectingRouterTask.Callback are also called here; onStateChanged receives the same mutable
     * BindingInfo instance every time.
     */
    interface Callback : ConnectingRouterTask.Callback {
        fun onDebugEvent(message: String)
        fun onStateChanged(info: BindingInfo)
        fun handleInternalError(e: NVAPIException)
    }

    // searches the LAN for the target device
    private var cameraFinder: NvCameraFinder? = null

    // background job that waits for the device to come online and registers it
    private var taskRegisterDevice: Disposable? = null

    private val connectedSSID : String = wifiSSID
    private val info : BindingInfo = BindingInfo()
    /**
     * Starts true when an IP was supplied, so the STARTED branch skips LAN discovery.
     */
    private val deviceFound         = AtomicBoolean(!StringUtils.isNullOrEmpty(deviceIP))
    /**
     * The background loop and the completion and failure handlers check this flag, so a stopped
     * task publishes neither a completion nor a FAILED state.
     */
    internal val working            = AtomicBoolean(false)
    private val deviceOnline        = AtomicBoolean(false)
    /**
     * Written only through markAsCompleted; the polling loop returns as soon as it reads true.
     */
    internal val deviceRegistered   = AtomicBoolean(false)
    /**
     * Cleared by stopCountDownTask so ticks arriving during an internal stop are not forwarded to
     * the external callback; start re-enables forwarding.
     */
    private val keepCountDown       = AtomicBoolean(true)

    init {
        this.withCallback(object : CountDownTask.Callback {
            override fun countDown(state : CountDownState, seconds: Long) {
                when (state) {
                    CountDownState.STARTED -> {
                        publishDebugEvent(String.format("start: found:%s\n", deviceFound.get()))

                        if (deviceFound.get()) startRegister(context)
                        else startLanDiscovery(context)
                    }
                    // When the countdown runs out and the device never came online, the state
                    // becomes TIMEOUT and the background job is cancelled; an online device keeps
                    // registering.
                    CountDownState.COMPLETED -> {
                        stopLanDiscovery()

                        if (!deviceOnline.get()) {
                            publishDebugEvent("completed: timeout\n")
                            notifyStateChanged(DeviceBindingState.TIMEOUT)
                            stopRegister()
                        }
                    }
                    else -> Unit
                }

                // Forwarded after local handling, so the callback sees state that is already
                // updated.
                if (keepCountDown.get()) callback?.countDown(state, seconds)
            }
        })
    }

    /**
     * The flags must be set before super.start(), because a STARTED tick may launch the background
     * loop, which exits at once while working is false.
     */
    override fun start() {
        working.set(true)
        keepCountDown.set(true)
        super.start()
    }

    fun hasFoundDevice() : Boolean {
        return deviceFound.get()
    }

    fun isDeviceOnline() : Boolean {
        return deviceOnline.get()
    }

    fun markAsCompleted(success: Boolean) {
        deviceRegistered.set(success)
    }

    /**
     * Clearing working first means a registration result racing with stop publishes no state; the
     * countdown stop also clears keepCountDown before the search and job are cancelled.
     */
    override fun stop() {
        working.set(false)
        stopCountDownTask(null)
        stopLanDiscovery()
        stopRegister()
    }

    /**
     * The search is limited to LAN_DISCOVERY_DURATION (20 s). Registration starts either on the
     * first node with a matching serial number or, failing that, in onSearchEnd, so it begins in
     * both cases.
     */
    private fun startLanDiscovery(context: Context) {
        notifyStateChanged(DeviceBindingState.CONNECTING)
        cameraFinder = NvCameraFinder(object : INvCameraFinderCallback {
            override fun onSearchStart() {
                AddDeviceUtils.trackEvent(context, LOG, "Search Device in LAN: target=$serialNumber")
            }

            override fun onSearchEnd() {
                LOG.info("search local devices finished: found:{}", deviceFound.get())
                if (!deviceFound.get()) startRegister(context)
            }

            override fun onConfigSucc(deviceID: String, SSID: String) {
                // Do Nothing
            }

            override fun onDeviceFound(device: NVLocalDeviceNode) {
                AddDeviceUtils.trackEvent(context, LOG, "Found Device in LAN: ${device.serialNumber}, ${device.address}")
                val matched = device.serialNumber == serialNumber
                if (matched) {
                    // Keeps the earlier IP when the matching node reports an empty address.
                    deviceIP = if(TextUtils.isEmpty(device.address))
                                deviceIP else
                                device.address
                }

                // Every node found is reported to the callback, matched or not.
                callback?.onConnectingRouterResult(device, matched)

                // Checking deviceFound first prevents a second startRegister if the same device is
                // reported again; onSearchEnd checks the same flag.
                if (!deviceFound.get() && matched) {
                    deviceFound.set(true)
                    startRegister(context)
                    stopLanDiscovery()
                }
            }
        })

        cameraFinder?.startSearch(LAN_DISCOVERY_DURATION.toInt(), null)
    }

    private fun stopLanDiscovery() {
        cameraFinder?.stop()
    }

    /**
     * Keeps the flag and the BindingInfo sent to the callback in step.
     */
    private fun setOnline(online: Boolean) {
        this.deviceOnline.set(online)
        this.info.withOnline(online)
    }

    /**
     * Unsubscribing first cancels any earlier job, so repeated calls leave one polling loop. The
     * success consumer ignores the Boolean returned and reads deviceRegistered instead, so a false
     * return on timeout ends in notifyTaskCompleted(false), which publishes TIMEOUT.
     */
    private fun startRegister(context: Context) {
        AddDeviceUtils.trackEvent(context, LOG, "WAIT_TILL_DEVICE_ONLINE: $serialNumber")
        info.reset()
        notifyStateChanged(DeviceBindingState.WAIT_TILL_DEVICE_ONLINE)
        setOnline(false)

        RxJavaUtils.unsubscribe(taskRegisterDevice)
        taskRegisterDevice = RxJavaUtils.subscribeOnIO(Callable {
                waitOnlineAndThenRegister(context)
            }, Consumer {
                this@WiFiConfigCheckOnlineTask.stopCountDownTask {
                    LOG.debug("working:{}", working.get())
                    if (working.get()) {
                        notifyTaskCompleted(deviceRegistered.get())
                    }
                }
            }, Consumer { e ->
                LOG.error(Throwables.getStackTraceAsString(e))

                if (e != null) publishDebugEvent("err: %s\n", e)

                AddDeviceUtils.trackEvent(context, LOG, "AddDevice:$serialNumber failed")

                // FAILED is published only while not stopped; handleInternalError then runs inside
                // stopCountDownTask, after forwarding is disabled and before the countdown stops.
                if (working.get()) notifyStateChanged(DeviceBindingState.FAILED)
                this@WiFiConfigCheckOnlineTask.stopCountDownTask {
                    if (e != null && e is NVAPIException) {
                        callback?.handleInternalError(e)
                    }
                }
            })
    }

    /**
     * Called when the server reports the device already registered to this user; it does nothing
     * here.
     */
    open fun configureDevice(context: Context, serialNumber: String?, endpoint: String?) {

    }

    /**
     * Checked after each offline poll; true ends the loop, and the result published still depends
     * on deviceRegistered.
     */
    open fun interruptWhenOnline(serialNumber: String?, ssid: String) : Boolean {
        return false
    }

    /**
     * Any unsuccessful outcome is published as TIMEOUT, never FAILED.
     */
    fun notifyTaskCompleted(success: Boolean) {
        markAsCompleted(success)
        if (success) {
            notifyStateChanged(DeviceBindingState.SUCCESS)
        } else {
            notifyStateChanged(DeviceBindingState.TIMEOUT)
        }
    }

    @Throws(NVAPIException::class, InterruptedException::class)
    private fun waitOnlineAndThenRegister(context: Context) : Boolean {
        val interval = 3L
        // For example, if maxSeconds is 200, integer division gives 200 / 3 = 66, minus 4 leaves
        // 62 offline polls, about 186 s.
        val deviceOnlineTimeout = maxSeconds / interval - 4
        var waitForDeviceOnlineCount = 0

        var nodeShow = 0
        // Sleeping comes before the first check, so the first poll is 3 s after start. An
        // interruption during the sleep throws InterruptedException, which no catch below handles,
        // so it leaves the method.
        while (working.get() && !Thread.interrupted()) {
            Thread.sleep(1000 * interval)

            try {
                // 如果任务被外部停止, 则中断进程
                if (!working.get()) return false

                // 如果设备已经上线并注册过了，则不再重复
                if (deviceRegistered.get()) {
                    publishDebugEvent("register success: ignore duplicated action\n")
                    return true
                }

                // 在线检查
                if (!deviceOnline.get()) {
                    // Counts only polls made while the device is offline.
                    waitForDeviceOnlineCount++
                    if (waitForDeviceOnlineCount >= deviceOnlineTimeout) {
                        publishDebugEvent("wait device online timeout\n")

                        AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:$serialNumber online timeout")

                        return false
                    }

                    LOG.debug("check-online({}/{})", waitForDeviceOnlineCount, deviceOnlineTimeout)
                    // Every 8th offline poll, about every 24 s, is also tracked.
                    if (waitForDeviceOnlineCount % 8 == 0) {
                        AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:$serialNumber online: check $waitForDeviceOnlineCount times")
                    }

                    publishDebugEvent(String.format(Locale.getDefault(), "check-online-req: %d/%d\n", waitForDeviceOnlineCount, deviceOnlineTimeout))
                    checkOnline(serialNumber, connectedSSID)
                    publishDebugEvent(String.format("open-info-resp: online=%s, endpoint=%s\n", deviceOnline.get(), info.endpoint))

                    if (interruptWhenOnline(serialNumber, connectedSSID)) return true
                } else {
                    // DEVICE_REGISTERING is announced once, while loopAfterDeviceOnline repeats
                    // every 3 s until deviceRegistered becomes true.
                    if (nodeShow == 0) {
                        nodeShow++
                        notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
                    }

                    // 用户绑定设备的一些辅助性工作
                    AddDeviceUtils.trackEvent(context, LOG, "Device:$serialNumber is online now")
                    loopAfterDeviceOnline(context, info, serialNumber, connectedSSID, deviceIP)
                }

                if (deviceRegistered.get()) {
                    publishDebugEvent("register success\n")
                    return true
                }
            } catch (e: NullPointerException) {
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            } catch (e: NVAPIException) {
                // Decisive server answers end the loop with true, network and not-online errors
                // keep polling, and other codes are rethrown out of the method.
                if (shouldBeInterrupted(context, info.endpoint, e)) return true
                else {
                    publishDebugEvent("%s\n", e)
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }

        // Reached when working is cleared or the thread was interrupted; the caller decides the
        // outcome from deviceRegistered.
        return true
    }

    @Throws(NVAPIException::class)
    open fun checkOnline(serialNumber: String?, connectedSSID: String) {
        // The last known endpoint is sent and replaced by the returned one when present; a null
        // response keeps the old endpoint and marks the device offline.
        val openInfo = NvManagers.SERVICE.rest().getDeviceOpenInfoV2(info.endpoint, serialNumber)
        info.withEndpoint(openInfo?.endpoint ?: info.endpoint)
        setOnline(openInfo != null && openInfo.online)
    }

    @Throws(NVAPIException::class)
    open fun loopAfterDeviceOnline(context: Context,
                                   info: BindingInfo,
                                   serialNumber: String?,
                                   ssid: String?,
                                   ip: String?) {
        // An empty endpoint throws IllegalArgumentException, which neither catch in the polling
        // loop handles, so it ends the background job.
        if (TextUtils.isEmpty(info.endpoint)) {
            publishDebugEvent("add-dev: invalid endpoint\n")
            throw IllegalArgumentException("register with invalid endpoint")
        }

        LOG.debug("sn:{}, ssid:{}, ip:{}", serialNumber, ssid, ip)
        publishDebugEvent(String.format("add-dev: sn:%s, ssid:%s, ip:%s\n", serialNumber, ssid, ip))
    }

    @Throws(NVAPIException::class)
    private fun shouldBeInterrupted(context: Context, endpoint: String?, e: Exception) : Boolean {
        // Any other exception type returns false, meaning keep polling.
        if (e !is NVAPIException) return false
        val result = ENvReturnResult.parse(e)
        // The result is stored before branching, so the callback sees it with the next published
        // state.
        info.withResult(result)
        when (result) {
            ENvReturnResult.ERR_DEVICE_NOT_ONLINE -> {
                return false
            }
            ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> {
                info.withDeviceExists(false)
                return true
            }
            // Both ownership conflicts mark the device as existing and stop polling.
            ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER -> {
                info.withDeviceExists(true)
                return true
            }
            ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH -> {
                info.withDeviceExists(true)
                return true
            }
            ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> {
                // The configureDevice hook runs with the endpoint passed in, and the loop then
                // ends.
                configureDevice(context, serialNumber, endpoint)

                return true
            }
            else -> {
                when {
                    // Network errors keep the loop waiting; any other unlisted code is rethrown to
                    // waitOnlineAndThenRegister, where no catch handles it.
                    e.errorCode == NVAPIException.NET_ERROR -> {
                        // keep waiting for the device to come online
                        return false
                    }
                    else -> {
                        throw e
                    }
                }
            }
        }
    }

    private fun stopRegister() {
        RxJavaUtils.unsubscribe(taskRegisterDevice)
    }

    /**
     * keepCountDown is cleared before beforeStop and super.stop() run, so ticks emitted while
     * stopping are not forwarded.
     */
    internal fun stopCountDownTask(beforeStop: Runnable?) {
        LOG.debug("stop")
        keepCountDown.set(false)
        beforeStop?.run()
        super.stop()
    }

    internal fun notifyStateChanged(state: DeviceBindingState) {
        LOG.debug("state: {}", state)
        this.info.withState(state)
        callback?.onStateChanged(info)
    }

    /**
     * exMessage is used as a format string with the stack trace as its only argument, as in "err:
     * %s\n"; the trace is built only when debuggable.
     */
    fun publishDebugEvent(exMessage: String, e: Throwable) {
        if (!debuggable) return
        publishDebugEvent(String.format(exMessage, Throwables.getStackTraceAsString(e)))
    }

    fun publishDebugEvent(message: String) {
        if (debuggable) callback?.onDebugEvent(message)
    }
}
