/*
 * Finds a nearby device access point whose SSID carries a fixed prefix, joins it, and then hands
 * off to EspDeviceHelper to read the device's serial number and token. resume() starts a search:
 * it checks the activity, GPS and Wi-Fi, registers a one-shot scan receiver and starts a scan, and
 * onScanResult either connects to the single match or asks the user to pick one.
 * connectToWiFiByUser then polls the current link for a bounded number of rounds. checkWifiInfo
 * classifies the link, and handleCheckResult decides whether to re-enable the network, contact the
 * device or report a timeout. Every outcome reaches the optional listener as an
 * EspDeviceBindingState, and pause() stops both the polling and the receiver.
 */
package com.melsatra.client.ui.device.add.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import com.melsatra.android.activity.BaseCommonActivity
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.utils.GpsUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.dialog.CommonSelectDialog
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.net.InetAddress
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The activity is held only weakly, so each entry point first checks that it still exists. With a
 * null listener, state changes are dropped.
 */
class EspDeviceConnector(
        activity: BaseCommonActivity,
        private val flow: FlowConfig,
        private val listener: EspDeviceStateListener? = null
) {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(EspDeviceConnector::class.java.simpleName)
        const val CONNECT_DEVICE_STATE_FAILED = -1
        const val CONNECT_DEVICE_STATE_UNKNOWN = 0
        const val CONNECT_DEVICE_STATE_SUCCESS = 1
        private const val SSID_PREFIX = "renviza_"
        /**
         * The poll runs 4 rounds, 5 seconds apart, starting at once, so rounds fall at 0, 5, 10
         * and 15 seconds.
         */
        const val MAX_RETRY   = 4
        const val RETRY_INTERVAL_IN_SECONDS = 5 // 5s

        /**
         * These are the result codes of checkWifiInfo, which handleCheckResult branches on.
         */
        private const val NO_WIFI_CONNECTED     = 0
        private const val GET_IP_ADDRESS_FAILED = 1
        private const val BSSID_NOT_MATCHED     = 2
        private const val IP_NOT_MATCHED        = 3
        private const val CONNECTED_TO_ESP_WIFI = 4
    }

    /**
     * Source retention only: it marks int values as result codes and has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class CheckWiFiResult

    private val reference = WeakReference<BaseCommonActivity>(activity)
    private var wifiReceiver: BroadcastReceiver? = null
    private val wifiManager =  ContextUtils.getSystemService(activity, Context.WIFI_SERVICE) as WifiManager
    private var connectState = CONNECT_DEVICE_STATE_UNKNOWN

    private val espDeviceHelper = EspDeviceHelper()
    private var wifiConnectionChecker : Disposable? = null

    /**
     * Remembers the network the phone is on before the search so resumeWiFi can return to it. This
     * is skipped when the phone is already on a prefixed device SSID, and -1 is stored when there
     * is no connection info.
     */
    init {
        val info = wifiManager.connectionInfo
        val connectedSsid = NetworkUtils.getWifiSsid(activity)
        if(!connectedSsid.startsWith(SSID_PREFIX)) {
            val connectedWifiId = info?.networkId ?: -1
            flow.model?.withLastNetworkId(connectedWifiId)
            LOG.info("lastConnectedNetworkId:{}, connectState:{}, info:{}", connectedWifiId, connectState, info)
        }
    }

    fun resume() {
        searchDeviceWifi()
    }

    /**
     * Also call this before the activity goes away, or the scan receiver stays registered and
     * polling continues.
     */
    fun pause() {
        RxJavaUtils.unsubscribe(wifiConnectionChecker)
        unregisterWifiReceiver()
    }

    fun release() {
        espDeviceHelper.release()
    }

    fun resumeWiFi() {
        NetworkUtils.enableNetwork(wifiManager, flow.model?.lastNetworkId ?: -1, true)
    }

    /**
     * The receiver handles the first scan-results broadcast and removes itself, so each search
     * acts on exactly one result set.
     */
    private fun registerWifiReceiver(context: Context) {
        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                unregisterWifiReceiver()
                onScanResult(wifiManager.scanResults)
            }
        }
        context.registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    /**
     * The field is cleared only after a real unregister; if the activity is gone, the receiver
     * reference is kept and only a warning is logged.
     */
    private fun unregisterWifiReceiver() {
        val context = reference.get()
        val receiver = wifiReceiver
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver)
            this.wifiReceiver = null
        } else {
            LOG.warn("ignored: context:{}, wifiReceiver:{}", context, this.wifiReceiver)
        }
    }

    /**
     * CONNECTING is reported before the checks. GPS is required only on API levels above 23 and is
     * checked before Wi-Fi, so a phone with both off sees only the GPS dialog first.
     */
    internal fun searchDeviceWifi() {
        val activity = reference.get()
        if(activity == null || activity.isFinishing) {
            LOG.warn("ignored: activity:{}", activity)
            return
        }

        onLoading()

        if (!GpsUtils.getGpsState(activity)
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            showEnableGpsDialog(activity)
        } else if (!wifiManager.isWifiEnabled) {
            showOpenWifiDialog(activity)
        } else {
            try {
                registerWifiReceiver(activity)
                // If the scan cannot start, the receiver is removed and FAILED_TO_SCAN_WIFI is
                // reported. An exception is only logged, leaving CONNECTING as the last reported
                // state.
                if (!wifiManager.startScan()) {
                    LOG.error("start wifi scanning failed")
                    unregisterWifiReceiver()
                    listener?.onEspBindingStateChanged(EspDeviceBindingState.FAILED_TO_SCAN_WIFI)
                }
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    /**
     * A null scan list counts as empty. Two or more prefixed SSIDs open a chooser, one connects
     * directly, and none reports NO_ESP_DEVICE_FOUND.
     */
    private fun onScanResult(results: List<ScanResult>?) {
        val matches = ArrayList<ScanResult>()
        results?.let {
            for(ret in it) {
                if(!StringUtils.isNullOrEmpty(ret.SSID) && (ret.SSID.startsWith(SSID_PREFIX))) {
                    matches.add(ret)
                }
            }
        }
        LOG.debug("results: {}", results)

        if(matches.size > 1) {
            showSelectDialog(matches)
        } else if(matches.size == 1) {
            val hitItem = matches[0]
            LOG.info("one device found: {}", hitItem)
            connectToWiFiByUser(hitItem)
        } else {
            LOG.info("no device found")
            listener?.onEspBindingStateChanged(EspDeviceBindingState.NO_ESP_DEVICE_FOUND)
        }
    }

    private fun showSelectDialog(matches: List<ScanResult>) {
        val activity = reference.get()
        if(activity == null || activity.isFinishing) {
            LOG.warn("ignored: activity:{}", activity)
            return
        }

        // Names are added in the same order as matches, so the position picked in the dialog
        // indexes straight into matches.
        val names = ArrayList<String>()
        for (res in matches) {
            names.add(res.SSID)
        }
        LOG.info("more than one device found: {}", names)

        CommonSelectDialog.create(activity, R.string.AddDevPlugConnectDevice_SelectDialog_Title, names, { position ->
            connectToWiFiByUser(matches[position])
        }).show(activity, "select-a-device")
    }

    /**
     * Cancel reports CANCEL. Confirm only calls GpsUtils.startGps and does not restart the search
     * here.
     */
    private fun showEnableGpsDialog(activity: BaseCommonActivity) {
        NVDialogFragment.create(activity, R.string.MIR_AddDevice_Text_RequireGPSPermission)
                .addButton(null, R.string.dialog_cancel, { _, _, _ -> cancel() })
                .addButton(null, R.string.dialog_confirm, { _, _, _ ->
                    GpsUtils.startGps(activity)
                })
                .show(activity, "trun-on-gps")
    }

    private fun showOpenWifiDialog(activity: BaseCommonActivity) {
        NVDialogFragment.create(activity, R.string.devsettings_wifi_open_dialog)
                .addButton(null, R.string.dialog_cancel, { _, _, _ -> cancel() })
                .addButton(null, R.string.dialog_confirm, { _, _, _ ->
                    wifiManager.isWifiEnabled = true
                    // Waits one second after switching Wi-Fi on before searching again. The search
                    // is posted to the UI thread because the timer emits on an RxJava scheduler
                    // thread.
                    Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        activity.runOnUiThread { searchDeviceWifi() }
                    }
                })
                .show(activity, "confirm-connect-wifi")
    }

    /**
     * Any earlier poll is disposed first, so only one runs at a time. The interval emits 0 to 3,
     * which become rounds 1 to 4, and an error in the stream is reported as a timeout.
     */
    private fun connectToWiFiByUser(wifi: ScanResult) {
        RxJavaUtils.unsubscribe(wifiConnectionChecker)
        wifiConnectionChecker = Observable.interval(0, RETRY_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS).take(MAX_RETRY.toLong())
                .subscribe({ round ->
                    val ret = checkWifiInfo(wifi.BSSID)
                    handleCheckResult(wifi, MAX_RETRY.toLong(), round + 1, ret)
                }, {
                    LOG.warn("wait connect to device's wifi interrupted", it)
                    onTimeout()
                })
    }

    /**
     * For example, BSSID_NOT_MATCHED on round 2 re-enables the network and waits for round 3.
     * IP_NOT_MATCHED on round 4 falls through to the final check and reports a timeout. Both
     * connect branches return early, leaving a last-round timeout to connectToDevice's error
     * callback.
     */
    private fun handleCheckResult(wifi: ScanResult, maxRound: Long, round: Long, @CheckWiFiResult result: Int) {
        LOG.warn("round: {}/{}, ret:{}", round, maxRound, result)
        when (result) {
            NO_WIFI_CONNECTED, BSSID_NOT_MATCHED -> {
                // On the last round there is no later check to see a new association, so enabling
                // the network again would be pointless; the timeout is reported before this
                // return.
                if (round >= maxRound) {
                    LOG.warn("ignore enableNetwork on the max round!")
                    onTimeout()
                    return
                }
                enableNetwork(wifi, round, maxRound)
            }

            GET_IP_ADDRESS_FAILED -> {
                connectToDevice(round, maxRound, immediately = false)
                return
            }

            IP_NOT_MATCHED -> {
                LOG.warn("invalid result on a wifi check: {}/{}", round, maxRound)
            }

            CONNECTED_TO_ESP_WIFI -> {
                connectToDevice(round, maxRound, immediately =  true)
                return
            }

            else -> {
                LOG.warn("invalid result on a wifi check: {}/{}", round, maxRound)
            }
        }

        if(round >= maxRound) {
            onTimeout()
        }
    }

    /**
     * On success the poll is disposed so no later round fires, element 0 and element 1 are stored
     * on the flow as serial number and token, and CONNECTED is reported. An error reports a
     * timeout only on the last round.
     */
    private fun connectToDevice(round: Long, maxRound: Long, immediately: Boolean) {
        espDeviceHelper.connect(round, maxRound, immediately, Consumer {
            LOG.debug("try connect to iot esp device {}/{}...", round, maxRound)
        }, Consumer {
            RxJavaUtils.unsubscribe(wifiConnectionChecker)
            val sn = it[0]
            val token = it[1]
            LOG.info("esp device connected: sn:{}, token:{}", sn, token)
            flow.withSerialNumber(sn).withToken(token)
            listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECTED)
        }, Consumer {
            LOG.error("resume network({}/{}), err:{}", round, maxRound, Throwables.getStackTraceAsString(it))
            if(round >= maxRound) {
                onTimeout()
            }
        })
    }

    /**
     * Builds an open-network configuration with no key management, pinned to the scanned BSSID.
     * The SSID is wrapped in double quotes, as WifiConfiguration expects for plain-text SSIDs.
     * addNetwork returns -1 when the configuration is rejected, and then nothing is enabled.
     */
    private fun enableNetwork(wifi: ScanResult, round: Long, maxRound: Long) {
        val config = WifiConfiguration()
        config.SSID = String.format("\"%s\"", wifi.SSID)
        config.BSSID = wifi.BSSID
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        val id = wifiManager.addNetwork(config)
        LOG.debug("addNetwork({}/{}): id={}, config:{}", round, maxRound, id, config)

        if (id != -1) {
            val result = wifiManager.enableNetwork(id, true)
            LOG.debug("enableNetwork({}/{}): id={}, ret={}", round, maxRound, id, result)
        } else {
            LOG.warn("network invalid({}/{}), id=-1", round, maxRound)
        }
    }

    /**
     * A null connection info counts as not connected. Only a BSSID equal to the scanned one goes
     * on to the address check, and a null desired BSSID never matches.
     */
    @CheckWiFiResult
    private fun checkWifiInfo(bssid: String?) : Int {
        val info = wifiManager.connectionInfo
        val connected = info != null
        if(!connected) {
            LOG.warn("ignore with null wifi info")
            return NO_WIFI_CONNECTED
        }

        val connectedSSID = info.ssid
        val connectedBSSID = info.bssid
        LOG.info("connected(ssid:{}, bssid:{}), desired-bssid:{}", connectedSSID, connectedBSSID, bssid)
        if(bssid != null && bssid == connectedBSSID) {
            // connected to the device's access point, check that the ip address is in its subnet
            var ip = info.ipAddress

            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                ip = Integer.reverseBytes(ip)
            }

            // A negative int keeps 4 bytes here, but an address of 0 gives a single byte.
            // getByAddress rejects that length, so the result becomes GET_IP_ADDRESS_FAILED.
            val ipByteArray = BigInteger.valueOf(ip.toLong()).toByteArray()
            val ipAddress: String
            try {
                val address = InetAddress.getByAddress(ipByteArray)
                ipAddress = address.hostAddress
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                return GET_IP_ADDRESS_FAILED
            }
            LOG.info("ip:{}", ipAddress)

            // This is a plain text prefix test on the dotted address string.
            return if(ipAddress.startsWith("192.168.4")) {
                CONNECTED_TO_ESP_WIFI
            } else {
                IP_NOT_MATCHED
            }
        } else {
            // bssid is null or not the one of the device's access point
            return BSSID_NOT_MATCHED
        }
    }

    /**
     * This can be reported from the last poll round, the poll's error path or the helper's error
     * callback.
     */
    private fun onTimeout() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECT_TIMEOUT)
    }

    private fun onLoading() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECTING)
    }

    /**
     * Called from either dialog's cancel button. The search is not restarted afterwards.
     */
    private fun cancel() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CANCEL)
    }
}
