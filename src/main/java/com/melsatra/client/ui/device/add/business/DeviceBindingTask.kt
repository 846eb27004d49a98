/*
 * Binds a newly set-up camera to the user's account while a countdown runs, then reports progress
 * states and debug text to a callback. When the countdown starts, a device already known by IP
 * goes straight to registration; otherwise a LAN search runs first, and its match, or the end of
 * the search, starts registration. Registration runs on an IO thread: it tries one direct add,
 * then polls the cloud until the device reports online and adds it through the returned endpoint.
 * A completed registration sets the device time zone. The atomic flags carry state between the UI,
 * search and IO threads, and stop() clears working, which ends every loop.
 */
package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.NVDevice
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.build
import com.melsatra.client.utils.Throwables

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.LoggerFactory

/**
 * One instance tracks one serial number; start() must come before any search or registration,
 * because the countdown's STARTED event triggers them.
 */
class DeviceBindingTask : CountDownTask {
    private var cameraFinder: NvCameraFinder? = null
    /**
     * Holds the IO subscription from startRegister so that a second start or stop() can dispose of
     * it first.
     */
    private var taskRegisterDevice: Disposable? = null
    private var taskRegisterOfflineDevice: Disposable? = null
    internal val serialNumber: String

    /**
     * Filled in by the constructor and replaced by the LAN search when the matching device reports
     * an address; it feeds the register key.
     */
    private var deviceIP: String?
    private var deviceToken: String?
    private val debuggable: Boolean
    internal val callback: Callback?
    private val info: BindingInfo

    /**
     * The SSID passed in as wifiSSID, sent with each online check and used to build the register
     * key.
     */
    private val connectedSSID: String
    /**
     * Cleared by stop(); every polling and retry loop checks it so that stopping ends IO work at
     * the next pass.
     */
    internal val working: AtomicBoolean
    /**
     * Starts true when an IP was supplied; addDeviceV2 skips the direct add while this is false.
     */
    private val deviceFound: AtomicBoolean
    private val deviceOnline: AtomicBoolean
    /**
     * Set through markAsCompleted, both by configureDevice and by notifyTaskCompleted; the polling
     * loop exits as soon as it turns true.
     */
    internal val deviceRegistered: AtomicBoolean
    /**
     * Gates forwarding of countdown ticks to the outer callback; stopCountDownTask clears it
     * before stopping.
     */
    private val keepCountDown: AtomicBoolean
    /**
     * Falls back to the serial number when no name or an empty name was given.
     */
    private val deviceName: String

    val isDeviceFound: Boolean get() = deviceFound.get()
    val isDeviceOnline: Boolean get() = deviceOnline.get()

    /**
     * The countdown base gets INITIAL_TIMEOUT and REMAINING_TO_RESET as longs; registration logic
     * starts only from the countdown callback installed below.
     */
    constructor(
        context: Context,
        serialNumber: String,
        desiredName: String?,
        wifiSSID: String,
        deviceIP: String?,
        deviceToken: String?,
        debuggable: Boolean,
        callback: Callback?
    ): super(INITIAL_TIMEOUT.toLong(), REMAINING_TO_RESET.toLong(), false) {
        this.serialNumber = serialNumber
        this.deviceIP = deviceIP
        this.deviceToken = deviceToken
        this.debuggable = debuggable
        this.callback = callback
        this.info = BindingInfo()
        this.connectedSSID = wifiSSID
        this.working = AtomicBoolean(false)
        // A non-empty IP means the device was already located, so STARTED skips the LAN search.
        this.deviceFound = AtomicBoolean(!deviceIP.isNullOrEmpty())
        this.deviceOnline = AtomicBoolean(false)
        this.deviceRegistered = AtomicBoolean(false)
        this.keepCountDown = AtomicBoolean(true)
        this.deviceName = if (TextUtils.isEmpty(desiredName)) serialNumber else desiredName!!
        LOG.debug("$serialNumber: deviceFound:$isDeviceFound, ip:$deviceIP")

        this.withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED -> {
                        val deviceFound = isDeviceFound
                        publishDebugEvent(String.format("start: found:%s\n", deviceFound))
                        if (deviceFound) startRegister(context)
                        else startLanDiscovery(context)
                    }
                    // On countdown completion the LAN search stops, and TIMEOUT is raised and
                    // registration disposed only if the device never reported online.
                    CountDownState.COMPLETED -> {
                        stopLanDiscovery()
                        if (!isDeviceOnline) {
                            publishDebugEvent("completed: timeout\n")
                            notifyStateChanged(DeviceBindingState.TIMEOUT)
                            stopRegister()
                        }
                    }
                    else -> {}
                }
                // Ticks reach the outer callback only while keepCountDown is true, so no ticks are
                // forwarded after stopCountDownTask.
                val callback: Callback? = callback
                if (keepCountDown.get() && callback != null) callback.countDown(state, remaining)
            }
        })
    }

    /**
     * Flags are set before super.start() so that the STARTED handler sees working as true.
     */
    override fun start() {
        working.set(true)
        keepCountDown.set(true)
        super.start()
    }

    /**
     * Stops the countdown with no pre-stop action, then the search and the IO subscription.
     */
    override fun stop() {
        working.set(false)
        stopCountDownTask(null)
        stopLanDiscovery()
        stopRegister()
    }

    private fun markAsCompleted(success: Boolean) {
        deviceRegistered.set(success)
    }

    /**
     * Runs a LAN search for the target serial and switches to registration either on the first
     * match or when the search ends.
     */
    private fun startLanDiscovery(context: Context) {
        notifyStateChanged(DeviceBindingState.CONNECTING)
        cameraFinder = NvCameraFinder(object : INvCameraFinderCallback {
            override fun onSearchStart() {
                AddDeviceUtils.trackEvent(context, LOG, "Search Device in LAN: target=${serialNumber}")
            }

            override fun onDeviceFound(device: NVLocalDeviceNode) {
                AddDeviceUtils.trackEvent(context, LOG, "Found Device in LAN: ${device.serialNumber}, ${device.address}")
                // Only a device with the same serial updates the IP and token; an empty address
                // keeps the earlier IP.
                val areEqual = device.serialNumber == serialNumber
                if (areEqual) {
                    deviceIP = if (TextUtils.isEmpty(device.address)) deviceIP else device.address
                    deviceToken = device.offlineToken
                }
                // The callback sees every found device, but notify is true only for the first
                // match. A second report of the same serial therefore does not start registration
                // again.
                val notify = !isDeviceFound && areEqual
                callback?.onConnectingRouterResult(device, notify)

                if(notify) {
                    deviceFound.set(true)
                    startRegister(context)
                    stopLanDiscovery()
                }
            }

            override fun onSearchEnd() {
                val deviceFound =  isDeviceFound
                LOG.info("search local devices finished: found:$deviceFound")

                // Registration starts even when nothing was found; addDeviceV2 then returns null
                // at once and the task falls back to polling the cloud for the online state.
                if(!deviceFound) {
                    startRegister(context)
                }
            }

            override fun onConfigSucc(deviceID: String, SSID: String) {
            }
        })

        cameraFinder?.startSearch(20, null)
    }

    private fun stopLanDiscovery() {
        cameraFinder?.stop()
    }

    /**
     * Keeps the atomic flag and the BindingInfo snapshot sent to the callback in step.
     */
    private fun setOnline(online: Boolean) {
        deviceOnline.set(online)
        info.withOnline(online)
    }

    /**
     * Resets the reported info and the online flag, disposes of any earlier run, then runs
     * waitOnlineAndThenRegister on an IO thread.
     */
    private fun startRegister(context: Context) {
        AddDeviceUtils.trackEvent(context, LOG, "WAIT_TILL_DEVICE_ONLINE: ${serialNumber}")
        info.reset()
        notifyStateChanged(DeviceBindingState.WAIT_TILL_DEVICE_ONLINE)
        setOnline(false)
        RxJavaUtils.unsubscribe(taskRegisterDevice)
        taskRegisterDevice = RxJavaUtils.subscribeOnIO(Callable { waitOnlineAndThenRegister(context) },
            Consumer {
                // On success the countdown is stopped first; the final SUCCESS or TIMEOUT is
                // reported only if stop() has not cleared working meanwhile.
                stopCountDownTask {
                    val isWorking = working.get()
                    LOG.debug("working:{}", isWorking)
                    if (isWorking) notifyTaskCompleted(deviceRegistered.get())
                }
            },
            Consumer<Throwable> { ex ->
                LOG.error(Throwables.getStackTraceAsString(ex))
                if(ex != null) publishDebugEvent("err: %s\n", ex)

                AddDeviceUtils.trackEvent(context, LOG, "AddDevice:${serialNumber} failed")
                // FAILED is reported only while the task is still working; a stopped task errors
                // silently apart from logs.
                if (working.get()) notifyStateChanged(DeviceBindingState.FAILED)

                stopCountDownTask {
                    // Only API exceptions reach handleInternalError, and only after the countdown
                    // has stopped.
                    if (ex != null && ex is NVAPIException) {
                        callback?.handleInternalError(ex)
                    }
                }
            })

    }

    /**
     * A false result is reported as TIMEOUT, not FAILED.
     */
    internal fun notifyTaskCompleted(success: Boolean) {
        markAsCompleted(success)
        notifyStateChanged(if (success) DeviceBindingState.SUCCESS else DeviceBindingState.TIMEOUT)
    }

    /**
     * Returns true once the device is added or an API error ends the wait, and false on a stop, an
     * interrupted sleep or too many offline checks.
     */
    @Throws(NVAPIException::class, InterruptedException::class)
    private fun waitOnlineAndThenRegister(context: Context): Boolean {
        val interval = 3L
        // maxSeconds is not defined in this class; with 120, for example, 120 / 3 = 40, minus 4
        // leaves 36 offline checks, about 108 seconds of sleeping.
        var maxAttempts = maxSeconds / interval
        maxAttempts -= 4
        var checks: Long = 0
        var registering = false
        RxJavaUtils.unsubscribe(taskRegisterOfflineDevice)
        // try a direct registration first, then poll until the device reports online
        if (registerOfflineDevice(context)) {
            return true
        }
        while (working.get() && !Thread.interrupted()) {
            // An interrupted sleep ends the wait with false.
            if (!sleep(interval * 1000)) return false
            try {
                if (!working.get()) return false
                // Another path, such as configureDevice after an error, may already have completed
                // the binding.
                if (deviceRegistered.get()) {
                    publishDebugEvent("register success: ignore duplicated action\n")
                    break
                }
                if (!isDeviceOnline) {
                    ++checks
                    if (checks >= maxAttempts) {
                        publishDebugEvent("wait device online timeout\n")
                        AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:${serialNumber} online timeout")
                        return false
                    }
                    LOG.debug("check-online({}/{})", checks, maxAttempts)
                    // Every eighth offline check is also tracked as an event.
                    if ((checks % 8).toInt() == 0) AddDeviceUtils.trackEvent(context, LOG, "Wait for Device:${serialNumber} online: check ${checks} times")

                    publishDebugEvent(String.format(Locale.getDefault(), "check-online-req: %d/%d\n", checks, maxAttempts))
                    checkOnline(serialNumber, connectedSSID)
                    publishDebugEvent(String.format("open-info-resp: online=%s, endpoint=%s\n", isDeviceOnline, info.endpoint))
                } else {
                    // DEVICE_REGISTERING is reported once, even if the add is retried on later
                    // passes.
                    if (!registering) {
                        notifyStateChanged(DeviceBindingState.DEVICE_REGISTERING)
                        registering = true
                    }
                    AddDeviceUtils.trackEvent(context, LOG, "Device:${serialNumber} is online now")
                    loopAfterDeviceOnline(context, info)
                }
                if (deviceRegistered.get()) {
                    publishDebugEvent("register success\n")
                    break
                }
            } catch (e: NullPointerException) {
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            } catch (e: NVAPIException) {
                // Errors that decide the outcome end the wait with true; network and not-online
                // errors mark the device offline and the loop retries. Any other API error is
                // rethrown from shouldBeInterrupted and fails the task.
                if (shouldBeInterrupted(context, info.endpoint, e)) {
                    return true
                }
                setOnline(false)
                publishDebugEvent("%s\n", e)
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        return true
    }

    /**
     * Asks the cloud for the device's open info at the current endpoint, keeps a new endpoint when
     * one is returned, and treats a null response as offline.
     */
    @Throws(NVAPIException::class)
    fun checkOnline(serialNumber: String?, connectedSSID: String) {
        var deviceOnline = false
        val response = NvManagers.SERVICE.rest().getDeviceOpenInfoV2(info.endpoint, serialNumber)
        info.withEndpoint(if (response == null) info.endpoint else response.endpoint)
        if (response != null) {
            deviceOnline = response.online
        }
        setOnline(deviceOnline)
    }

    /**
     * An empty endpoint throws IllegalArgumentException, which the loop does not catch, so the IO
     * task fails.
     */
    @Throws(NVAPIException::class)
    fun loopAfterDeviceOnline(context: Context, info: BindingInfo) {
        if (TextUtils.isEmpty(info.endpoint)) {
            publishDebugEvent("add-dev: invalid endpoint\n")
            throw IllegalArgumentException("register with invalid endpoint")
        }
        LOG.debug("sn:$serialNumber, ssid:$connectedSSID, ip:$deviceIP")
        publishDebugEvent("add-dev: sn:$serialNumber, ssid:$connectedSSID, ip:$deviceIP\n")
        registerDevice(context, info.endpoint)
    }

    @Throws(NVAPIException::class)
    private fun registerDevice(context: Context, endpoint: String?) {
        val ssid: String? = null
        // The first SSID argument is always null here; the connected SSID and device IP supply the
        // key.
        val key = NvDeviceBusiness.getRegisterKey(ssid, connectedSSID, deviceIP)
        NvManagers.SERVICE.device().add(endpoint, serialNumber, deviceName, null, NVPushPlatform.FCM, key)
        AddDeviceUtils.trackEvent(context, LOG, "AddDeviceSuccess: s/n:${serialNumber}")
        publishDebugEvent("add-dev: success\n")
        configureDevice(context, serialNumber, endpoint)
    }

    /**
     * Returns true when the direct add yields a device; configuration errors after that are only
     * logged and do not undo the success.
     */
    private fun registerOfflineDevice(context: Context): Boolean {
        val response: NVDevice? = addDeviceV2()
        if(response != null) {
            AddDeviceUtils.trackEvent(context, LOG, "AddDeviceSuccess: s/n:${serialNumber}")
        }
        if (response != null) {
            try {
                publishDebugEvent("add-dev: success\n")
                // Uses the web endpoint from the add response rather than the one found by
                // polling.
                configureDevice(context, serialNumber, response.webEndpoint)
            } catch (e: Exception) {
                LOG.warn(Throwables.getStackTraceAsString(e))
            }
            publishDebugEvent("register offline device success\n")
            return true
        }
        return false
    }

    private fun addDeviceV2(): NVDevice? {
        // Without a located device there is no token or IP to send, so no direct add is attempted.
        if (!isDeviceFound) return null
        var attempts = 1
        val maxAttempts = 3
        while (working.get() && !Thread.interrupted()) {
            try {
                return NvManagers.SERVICE.device().addV2(null, AddDeviceRequestV2().build {
                    this.serialNumber = this@DeviceBindingTask.serialNumber
                    name = deviceName
                    token = deviceToken
                    key = NvDeviceBusiness.getRegisterKey(null, connectedSSID, deviceIP)
                })
            } catch (e: Exception) {
                LOG.debug("$attempts/$maxAttempts: ${Throwables.getStackTraceAsString(e)}")
                if (e is NVAPIException) {
                    // Network errors are retried up to three attempts in total, with a 2-second
                    // sleep between them; an interrupted sleep stops the retries.
                    if (e.errorCode == NVAPIException.NET_ERROR) {
                        if (attempts < maxAttempts && sleep(2000)) {
                            ++attempts
                            continue
                        }
                    }
                    // A device already bound to this user counts as success once it can be fetched
                    // from the device list.
                    if (ENvReturnResult.parse(e) == ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER) {
                        return getDeviceFromList()
                    }
                }
                // Any other error ends the direct attempt with null, which leaves the online
                // polling in charge.
                break
            }
        }
        return null
    }

    /**
     * Fetches the already-bound device, with the same three-attempt retry on network errors; any
     * other error returns null.
     */
    private fun getDeviceFromList(): NVDevice? {
        var attempts = 1
        val maxAttempts = 3
        while (working.get() && !Thread.interrupted()) {
            try {
                return NvManagers.SERVICE.device().getDevice(serialNumber)
            } catch (e: Exception) {
                LOG.debug("$attempts/$maxAttempts: ${Throwables.getStackTraceAsString(e)}")
                if (e is NVAPIException && e.errorCode == NVAPIException.NET_ERROR) {
                    if (attempts < maxAttempts && sleep(2000)) {
                        ++attempts
                        continue
                    }
                }
            }
            break
        }
        return null
    }

    /**
     * Records the parsed result in info and decides whether the polling loop should stop, keep
     * going, or fail.
     */
    @Throws(NVAPIException::class)
    private fun shouldBeInterrupted(context: Context, endpoint: String?, e: Exception): Boolean {
        if (e !is NVAPIException) {
            return false
        }
        val errCode = ENvReturnResult.parse(e)
        info.withResult(errCode)
        when (errCode) {
            // Already bound to this user: configuration runs and the binding counts as complete.
            ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> {
                configureDevice(context, serialNumber, endpoint)
                return true
            }
            // The not-exists and owned-by-another-user cases stop polling without marking the
            // device registered; the callback learns which through info.
            ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> {
                info.withDeviceExists(false)
                return true
            }
            ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER,
            ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH -> {
                info.withDeviceExists(true)
                return true
            }
            ENvReturnResult.ERR_DEVICE_NOT_ONLINE -> {return false}
            else -> {}
        }
        // Results not matched above are judged by the raw error code: only network errors keep
        // polling.
        when (e.errorCode) {
            NVAPIException.NET_ERROR -> return false
            else -> throw e
        }
    }

    /**
     * Marks the binding done before the time zone call, so a time zone failure does not change the
     * outcome.
     */
    private fun configureDevice(context: Context, serialNumber: String, endpoint: String?) {
        markAsCompleted(true)
        updateDeviceTimeZone(context, serialNumber, endpoint, 3)
    }

    /**
     * Any failure retries recursively, so a start value of 3 allows up to four attempts; after the
     * last one the error is only logged.
     */
    private fun updateDeviceTimeZone(context: Context, serialNumber: String, endpoint: String?, maxRetry: Int) {
        try {
            val tz = TimeZone.getDefault()
            // Whole hours times 100 with integer division: UTC-8 gives -28800000 / 3600000 = -8,
            // then -800; UTC+5:30 gives 5, then 500.
            val offset = tz.rawOffset / (1000 * 60 * 60) * 100
            publishDebugEvent(String.format("timezone: %s\n", tz))
            val setTz = NVLocalWebUpdateDeviceTimeZoneRequest(serialNumber, tz.id, offset, false)
            NvManagers.SERVICE.rest().updateDeviceTimeZone(endpoint, setTz, serialNumber)
            publishDebugEvent(String.format("timezone: updated(%s)\n", tz.id))
            AddDeviceUtils.trackEvent(context, LOG, "Timezone for s/n:${serialNumber} set to ${tz.id}")
        } catch (e: Exception) {
            LOG.error("timezone: maxRetry:$maxRetry, err:${Throwables.getStackTraceAsString(e)}")
            publishDebugEvent("timezone: maxRetry:$maxRetry err:%s\n", e)
            if (maxRetry > 0) {
                updateDeviceTimeZone(context, serialNumber, endpoint, maxRetry - 1)
            }
        }
    }

    private fun stopRegister() {
        RxJavaUtils.unsubscribe(taskRegisterDevice)
        RxJavaUtils.unsubscribe(taskRegisterOfflineDevice)
    }

    /**
     * keepCountDown is cleared before beforeStop runs and before the base stop, so the outer
     * callback gets no further ticks from this point.
     */
    internal fun stopCountDownTask(beforeStop: Runnable?) {
        LOG.debug("stop")
        keepCountDown.set(false)
        beforeStop?.run()
        super.stop()
    }

    /**
     * Every state change also goes into the shared BindingInfo, so the callback always receives
     * the latest accumulated info.
     */
    internal fun notifyStateChanged(state: DeviceBindingState) {
        LOG.debug("state: {}", state)
        info.withState(state)
        callback?.onStateChanged(info)
    }

    /**
     * The message must hold one %s, which receives the stack trace; nothing is built when
     * debugging is off.
     */
    internal fun publishDebugEvent(exMessage: String, e: Throwable) {
        if (!debuggable) return
        val message = String.format(exMessage, Throwables.getStackTraceAsString(e))
        publishDebugEvent(message)
    }

    /**
     * Always logged; forwarded to the callback only when debuggable.
     */
    fun publishDebugEvent(message: String) {
        LOG.debug(message)
        if (!debuggable) return
        callback?.onDebugEvent(message)
    }

    /**
     * Returns false instead of throwing when the sleep is interrupted, so loops can end quietly.
     */
    private fun sleep(millis: Long): Boolean {
        return try {
            Thread.sleep(millis)
            true
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * Extends the router-connection callback, whose onConnectingRouterResult receives LAN search
     * matches.
     */
    interface Callback : ConnectingRouterTask.Callback {

        fun onStateChanged(info: BindingInfo)

        fun handleInternalError(e: NVAPIException)

        fun onDebugEvent(message: String)
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(DeviceBindingTask::class.java.simpleName)
        /**
         * Countdown arguments passed to the base constructor, converted to long.
         */
        private val INITIAL_TIMEOUT = 120
        private val REMAINING_TO_RESET = 20
    }
}
