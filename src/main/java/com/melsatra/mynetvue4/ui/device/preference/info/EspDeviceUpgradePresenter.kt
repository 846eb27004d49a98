/*
 * Drives an over-the-air firmware upgrade for an ESP device. It first sends a system-upgrade
 * command, then has the phone join the device's open access point and pushes a firmware binary
 * through the shared EspOTAController. checkForUpgrade and checkAndUpdateUpgradeState both lead
 * into changeWiFi, which blocks on an IO thread until the connection matches and then calls
 * doTransferBin. Transfer progress and the final outcome come back through the upgrade handler and
 * appear as toasts on the UI thread; success also finishes the activity.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.widget.Toast

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState
import com.melsatra.client.service.camera.control.NvCameraControlService
import com.melsatra.client.service.esp.EspOTAController
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

import org.slf4j.LoggerFactory

class EspDeviceUpgradePresenter(activity: BaseActivity, model: DeviceUpgradeModel) :
    DeviceUpgradePresenter(activity, model) {

    /**
     * A progress dialog shows while the command runs. Whatever code comes back, the dialog is
     * dismissed and the Wi-Fi switch still starts, so the code only changes what is logged and
     * shown.
     */
    override fun checkForUpgrade(model: DeviceUpgradeModel) {
        val context = context ?: return
        val loadingDialog = NVDialogFragment.newProgressDialog(context)
        loadingDialog.show(context, "loading")
        SimpleCameraControl.upgradeSystem(context, model.device, object : NvCameraControlService.Callback {
            override fun onControlResult(result: NvCameraControlService.CallbackResult) {
                loadingDialog.dismiss(context)
                val code = result.code
                // Code 1 counts as success; 0, -1 and any other value are logged and shown as
                // failure or timeout.
                when (code) {
                    1 -> {
                        LOG.info("sys_upgrade success")
                        changeWiFi()
                    }

                    0,
                    -1 -> {
                        LOG.error("sys_upgrade failed or timeout: {}", result.code)
                        Toast.makeText(context, "failed or timeout: " + result.code, Toast.LENGTH_LONG).show()
                        changeWiFi()
                    }

                    else -> {
                        LOG.error("sys_upgrade failed or timeout: {}", result.code)
                        Toast.makeText(context, "failed or timeout: " + result.code, Toast.LENGTH_LONG).show()
                        changeWiFi()
                    }
                }
            }
        })
    }

    /**
     * After a refresh, NO_UPDATE and UNKNOWN return early and change nothing. Any other state
     * starts the Wi-Fi switch and stops the periodic refresh.
     */
    override fun checkAndUpdateUpgradeState(firstRequest: Boolean) {
        val device = model.device
        device.refresh()
        val state = device.getUpgradeState()
        LOG.info("sn:{}, state: {}", device.serialNumber, state)
        when (state) {
            NVDeviceFirmwareUpgradeState.NO_UPDATE,
            NVDeviceFirmwareUpgradeState.UNKNOWN -> return
            else -> {}
        }
        changeWiFi()
        stopAutoRefreshTask()
    }

    private fun changeWiFi() {
        // The first lambda runs on an IO thread and its Boolean goes to the second callback. Any
        // exception it throws goes to the third callback, which toasts the stack trace.
        RxJavaUtils.subscribeOnIO({
            // With no context this emits false, which the result callback reports as a failed
            // Wi-Fi change.
            val context = context ?: return@subscribeOnIO false
            val selectedSn = model.device.serialNumber
            val wifiManager = ContextUtils.getSystemService(context, Context.WIFI_SERVICE) as WifiManager
            //指定热点名
            val conf = WifiConfiguration()
            // WifiConfiguration expects a named network's SSID wrapped in double quotes. For
            // serial ABC12 this gives the quoted prefix_ABC12 form.
            conf.SSID = String.format("\"netvue_%s\"", selectedSn)
            // KeyMgmt.NONE marks the network as open, so no password is configured.
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            // addNetwork returns the new network id, or -1 if the configuration is rejected.
            val netId = wifiManager.addNetwork(conf)
            // Passing true asks the system to disable the other configured networks, so the phone
            // tries to join only this one.
            val result = wifiManager.enableNetwork(netId, true)
            if (result) {
                // The loop ends on a matching SSID, when the activity is finishing, or when the
                // thread is interrupted. Thread.interrupted also clears the interrupt flag.
                while (!context.isFinishing && !Thread.interrupted()) {
                    val wifiInfo =  wifiManager.connectionInfo
                    if (wifiInfo == null || wifiInfo.ssid == null) {
                        Thread.sleep(1000)
                        continue
                    }
                    // connectionInfo reports the SSID in double quotes, so they are stripped
                    // before comparing.
                    val ssid = wifiInfo.ssid.replace("\"", "")
                    val snSSID = String.format("renviza_%s", selectedSn)
                    if (ssid == snSSID) {
                        break
                    }
                }
                // 再等 一点！
                Thread.sleep(4000)
                doTransferBin()
                true
            } else {
                false
            }
        }, { result: Boolean ->
            if (!result) {
                Toast.makeText(context, "change wifi failed", Toast.LENGTH_LONG).show()
            }
        }, { throwable: Throwable ->
            Toast.makeText(context, "upgrade failed: " + Throwables.getStackTraceAsString(throwable), Toast.LENGTH_LONG).show()
        })
    }

    /**
     * Each setter returns the controller, so the listeners, init and upgrade chain on the single
     * shared instance. The firmware comes from a fixed local file path, and the device is chosen
     * by its serial number.
     */
    private fun doTransferBin() {
        EspOTAController
            .getInstance()
            .setOnModeChangedListener{mode, version -> LOG.debug("mode: {}, version: {}", mode, version)}
            .setOnPreparedHandler{LOG.debug("prepared......")}
            .setOnErrorHandler {
                LOG.error(Throwables.getStackTraceAsString(it)) }
            .setUpgradeHandler(object: EspOTAController.UpgradeHandler {
                // State 0 reports progress as wrote out of total. -1 reports failure, and 1
                // reports success and finishes the activity. Other states are ignored. Toasts go
                // through runOnUiThread because this callback may arrive off the main thread.
                override fun onUpgradeStateChanged(state: Int, wrote: Int, total: Long) {
                    val context = context ?: return
                    when (state) {
                        0 -> context.runOnUiThread {
                            Toast.makeText(
                                context,
                                String.format("upgrade transfer: progress:%d, total: %d", wrote, total),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        -1 -> context.runOnUiThread {
                            Toast.makeText(context, "upgrade failed", Toast.LENGTH_LONG).show()
                        }
                        1 -> context.runOnUiThread {
                            Toast.makeText(context, "upgrade success", Toast.LENGTH_LONG).show()
                            context.finish()
                        }
                        else->{}
                    }

                }
            })
            .init()
            .upgrade(model.device.serialNumber, "/sdcard/nv_esp_app_i13_0930170008.bin")
    }

    companion object {
        /**
         * The logger is named by the class's simple name and shared by all instances.
         */
        private val LOG = LoggerFactory.getLogger(EspDeviceUpgradePresenter::class.java.simpleName)
    }
}
