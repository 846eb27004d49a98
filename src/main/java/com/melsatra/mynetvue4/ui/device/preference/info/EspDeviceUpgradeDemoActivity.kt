/*
 * A debug screen that walks one ESP device through a firmware upgrade. The user picks the device
 * from a picker or by typing its ID, optionally commands it into upgrade mode, and looks up a
 * patch from the server. Then the phone joins the device's open hotspot and streams a local patch
 * file to it through the OTA controller. The Activity owns the data binding and forwards lifecycle
 * events and back presses to a Presenter. The Presenter mutates a shared observable Model that the
 * layout renders and runs the network, WiFi and upgrade work as cancellable RxJava tasks.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.request.PatchRequest
import com.melsatra.client.packet.rest.local.response.PatchResponse
import com.melsatra.client.service.camera.control.NvCameraControlService
import com.melsatra.client.service.esp.EspOTAController
import com.melsatra.client.service.esp.OnEspModeChangedListener
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.utils.DevicePickerWindow
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.ObservableField2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

/**
 * Holds only the binding, so the Model and Presenter live exactly as long as this binding and are
 * rebuilt on every onCreate.
 */
class EspDeviceUpgradeDemoActivity : BaseActivity() {

    companion object {
        private val LOG = LoggerFactory.getLogger(EspDeviceUpgradeDemoActivity::class.java.simpleName)
        /**
         * Request code passed to the content picker by selectPatchPath and matched again in
         * onActivityResult.
         */
        private const val REQUEST_PATCH_PATH = 111
    }

    private var binding: EspDeviceUpgradeDemoActivityBinding? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_esp_device_upgrade_demo)

        val model = Model()
        // Preloads a default patch file path so a local file can be sent without first opening the
        // picker.
        model.patchPath.set("/sdcard/nv_esp_app_i13_0930170008.bin")
        val presenter = Presenter(this, model)

        binding?.model = model
        binding?.presenter = presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the patch-picker request is handled. If the picked content
        // cannot be turned into a path, the previous patchPath is kept.
        if (requestCode == REQUEST_PATCH_PATH && resultCode == Activity.RESULT_OK && data != null) {
            val path = IntentBuilder.parseRequestContentResult(this, data)
            binding!!.model?.let {
                if (path != null) {
                    it.patchPath.set(path)
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        // A back press that only closes an open device picker is consumed and does not finish the
        // screen.
        if (binding?.presenter?.dismissWindow() == true) {
            return
        }
        super.onBackPressedSupport()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the current WiFi on each resume, so returning from the system WiFi settings can
        // offer the newly joined hotspot as the upgrade target.
        binding?.presenter?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.presenter?.release()
    }

    /**
     * Observable state shared between the layout and the Presenter. serialNumber is the selected
     * target, and every device action checks it first. connectedWiFi is the last SSID recorded by
     * getConnectedWiFi.
     */
    class Model {
        @JvmField var upgradeLog: ObservableField<String> = ObservableField("")
        @JvmField var upgradeProgress: ObservableField<String> = ObservableField("---")
        @JvmField var serialNumber: ObservableField<String> = ObservableField("")
        @JvmField var connectedWiFi: ObservableField<String> = ObservableField("")
        @JvmField var input: ObservableField2<String> = ObservableField2("")
        @JvmField var inputTips: ObservableField2<String> = ObservableField2("")
        @JvmField var patchPath: ObservableField<String> = ObservableField("")
        @JvmField var patchPathTips: ObservableField2<String> = ObservableField2("")
        @JvmField var currentFirmware: ObservableField2<String> = ObservableField2("")
        @JvmField var newFirmware: ObservableField2<String> = ObservableField2("")
        @JvmField var newFirmwareUrl: ObservableField2<String> = ObservableField2("")
        /**
         * The two toggles below only mirror the switch callbacks onFirmwareChannelChanged and
         * onDeviceChannelChanged.
         */
        @JvmField var firmwareDownloaded: ObservableBoolean = ObservableBoolean(true)

        @JvmField var pickDevice: ObservableBoolean = ObservableBoolean(true)

        /**
         * Last server patch lookup result, cleared when a new lookup starts.
         */
        var patchResponse: PatchResponse? = null
    }

    /**
     * The activity is held weakly so queued RxJava callbacks do not keep it alive. The `!!`
     * dereferences throw if it has already been collected.
     */
    class Presenter(activity: BaseActivity, private val model: EspDeviceUpgradeDemoActivity.Model) {

        private var window: DevicePickerWindow? = null
        private val reference: WeakReference<BaseActivity> = WeakReference(activity)
        private var taskGetPatch: Disposable? = null
        private var taskUpgradeFirmware: Disposable? = null
        private var taskWaitTillWiFiConnected: Disposable? = null

        fun onBackBtnClick(v: View?) {
            reference.get()!!.finish()
        }

        fun pickDevice(v: View?) {
            // Closes any previous picker first, so only one window is tracked in `window`.
            dismissWindow()
            reference.get()?.let { activity ->
                val halfHeight = ViewUtils.getHalfScreenHeight(activity)
                // The picker lists only ESP device types. Choosing one with an empty serial number
                // shows an error toast and leaves the selection unchanged.
                window = DevicePickerWindow(activity, v, halfHeight, filter = { _, type -> type.isESPDevice() },
                        listener = { w, device ->
                            if (!TextUtils.isEmpty(device.serialNumber)) {
                                val serialNumber = device.serialNumber!!
                                model.serialNumber.set(serialNumber)
                                // Also copies the serial number into the manual input box so both
                                // selection paths stay in sync.
                                model.input.set(serialNumber)
                                Toast.makeText(activity, "已选择设备: $serialNumber", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(activity, "选择的设备无效, 请重新选择", Toast.LENGTH_SHORT).show()
                            }
                            w.dismiss()
                        })
                window?.show()
            }
        }

        fun sendUpgradeCommand(v: View?) {
            val activity = reference.get()!!
            val serialNumber = model.serialNumber.get()
            if (TextUtils.isEmpty(serialNumber)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }
            // If the node service knows no node for this serial number, nothing is sent and no
            // feedback is shown.
            val node = NvManagers.SERVICE.node().getNode(serialNumber)
            if (node != null) {
                val loading = NVDialogFragment.newProgressDialog(activity)
                loading.show(activity, "esp-demo-loading")
                SimpleCameraControl.upgradeSystem(activity, node, object : NvCameraControlService.Callback {
                    override fun onControlResult(result: NvCameraControlService.CallbackResult) {
                        loading.dismiss(activity)
                        // Only code 1 means the device entered upgrade mode. Codes -1, 0 and any
                        // other value are logged and toasted as failure or timeout along with the
                        // code.
                        when (result.code) {
                            -1, 0 -> {
                                LOG.error("sys_upgrade failed or timeout: {}", result.code)
                                Toast.makeText(activity, "failed or timeout: ${result.code}", Toast.LENGTH_LONG).show()
                            }
                            1 -> {
                                LOG.info("sys_upgrade success")
                                Toast.makeText(activity, "设备已进入固件升级模式", Toast.LENGTH_LONG).show()
                            }
                            else -> {
                                LOG.error("sys_upgrade failed or timeout: {}", result.code)
                                Toast.makeText(activity, "failed or timeout: ${result.code}", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                })
            }
        }

        fun selectInputDeviceID(v: View?) {
            val activity = reference.get()!!
            val input = model.input.get()
            // The input is checked for ID format first, then for device type. Each failure only
            // sets inputTips and leaves the current selection untouched.
            if (!DeviceType.isValidSerialNumber(input)) {
                model.inputTips.set("输入的设备 ID 错误")
                return
            }
            val type = DeviceType.getDeviceType(activity, input)
            if (!type.isESPDevice) {
                model.inputTips.set("输入的设备类型($type)不支持")
                return
            }
            model.serialNumber.set(input)
            Toast.makeText(activity, "已选择设备: $input", Toast.LENGTH_SHORT).show()
            activity.hideSoftInput()
        }

        fun connectToDeviceHotspot(v: View) {
            val context = v.context
            val serialNumber = model.serialNumber.get()
            if (TextUtils.isEmpty(serialNumber)) {
                Toast.makeText(context, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }

            // The hotspot SSID is derived from the serial number. If WiFi is already on that SSID,
            // no new network is added.
            val hotspotName = DeviceType.getESPHotspotName(serialNumber)
            val wifiManager = ContextUtils.getSystemService(context, Context.WIFI_SERVICE) as WifiManager
            val connectedWiFi = getConnectedWiFi(wifiManager)
            if (wifiManager.isWifiEnabled && !TextUtils.isEmpty(connectedWiFi) && connectedWiFi == hotspotName) {
                Toast.makeText(context, String.format("已经连接到设备热点: \"%s\"", hotspotName), Toast.LENGTH_SHORT).show()
                return
            }

            val configuration = WifiConfiguration()
            // Android requires the SSID in double quotes. KeyMgmt.NONE configures the hotspot as
            // an open network with no password.
            configuration.SSID = String.format("\"%s\"", hotspotName)
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            // addNetwork returns -1 when the system rejects the configuration, enableNetwork then
            // fails, and the user is sent to the WiFi settings to join by hand.
            val networkId = wifiManager.addNetwork(configuration)
            if (wifiManager.enableNetwork(networkId, true)) {
                waitTillHotspotConnected(wifiManager, hotspotName)
            } else {
                goToChangeWiFi(context, hotspotName)
            }
        }

        fun onDeviceChannelChanged(cb: CompoundButton?, checked: Boolean) {
            model.pickDevice.set(checked)
        }

        fun onFirmwareChannelChanged(cb: CompoundButton?, checked: Boolean) {
            model.firmwareDownloaded.set(checked)
        }

        fun getPatch(v: View?) {
            val activity = reference.get()!!
            val serialNumber = model.serialNumber.get()
            if (TextUtils.isEmpty(serialNumber)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }

            // A firmware version typed into the model takes precedence. Otherwise the node's
            // reported version is used and written back to the model, and without either the
            // lookup stops with a toast.
            var currentFirmware = model.currentFirmware.get()
            if (TextUtils.isEmpty(currentFirmware)) {
                val node = NvManagers.checkIfUpdate(activity).node().getNode(serialNumber)
                if (node != null) {
                    currentFirmware = node.currentFirmware
                }
                if (TextUtils.isEmpty(currentFirmware)) {
                    Toast.makeText(activity, "请在 BM 系统上查询设备当前固件版本, 并在上面手动输入", Toast.LENGTH_SHORT).show()
                    return
                }
                model.currentFirmware.set(currentFirmware)
            }
            // Cancels any lookup still in flight, so only the newest response can write to the
            // model.
            RxJavaUtils.unsubscribe(taskGetPatch)
            val loading = NVDialogFragment.newProgressDialog(activity)

            taskGetPatch = Callable<PatchResponse> {
                // The request carries the serial number and the model's current firmware as source
                // version. The endpoint is set to null.
                val request = PatchRequest().withEndpoint(null).withSerialNumber(serialNumber).withSourceVersion(model.currentFirmware.get())
                return@Callable NvManagers.checkIfUpdate(activity).device().getPatch(request)
            }.let {
                RxJavaUtils.subscribeOnIO(
                    it,
                    Consumer { loading.show(activity, "dlg-loading"); model.patchResponse = null; model.newFirmware.set("") ; model.newFirmwareUrl.set("") },
                    Consumer {
                        LOG.info("got patch: {}", FastJSONUtils.toJSONString(it))
                        loading.dismiss(activity)
                        model.patchResponse = it
                        model.newFirmware.set(it.targetVersion)
                        // newFirmwareUrl receives the whole response as JSON on success, or the
                        // error stack trace on failure, as text for the screen.
                        model.newFirmwareUrl.set(FastJSONUtils.toJSONString(it))
                    },
                    Consumer {
                        loading.dismiss(activity)
                        model.newFirmware.set("")
                        model.newFirmwareUrl.set(Throwables.getStackTraceAsString(it))
                        LOG.error(Throwables.getStackTraceAsString(it))
                    })
            }
        }

        fun downloadPatch(v: View?) {

        }

        fun selectPatchPath(v: View?) {
            // Opens the system content picker; the chosen file comes back through onActivityResult
            // as REQUEST_PATCH_PATH.
            IntentBuilder.requestContent(reference.get() as Activity, REQUEST_PATCH_PATH)
        }

        fun sendFirmwarePatchFile(v: View?) {
            val activity = reference.get()!!
            val serialNumber = model.serialNumber.get()
            if (TextUtils.isEmpty(serialNumber)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }

            val hotspotName = DeviceType.getESPHotspotName(serialNumber)
            // Compares against the SSID last recorded by getConnectedWiFi, not a fresh read. The
            // phone must already be on the selected device's hotspot.
            val connectedWiFi = model.connectedWiFi.get()
            if (TextUtils.isEmpty(connectedWiFi) || hotspotName != connectedWiFi) {
                Toast.makeText(activity, "请手动切换手机的 WiFi 为: $hotspotName", Toast.LENGTH_SHORT).show()
                return
            }
            val patch = model.patchPath.get()
            if (TextUtils.isEmpty(patch)) {
                model.patchPathTips.set("请输入正确的固件路径!")
                return
            }
            // Rejects a path that names no file or an empty one before any upgrade work starts.
            if (!FileUtils.isValidFile(patch)) {
                model.patchPathTips.set("文件不存在或是空文件!")
                return
            }
            // Cancels a previous upgrade task so two uploads are not started from this screen.
            RxJavaUtils.unsubscribe(taskUpgradeFirmware)
            taskUpgradeFirmware = Callable<Boolean> {
                doUpgrade(activity, model)
                return@Callable true
            }.let {
                RxJavaUtils.subscribeOnIO(
                    it,
                    Consumer { clearUpgradeLog(); addUpgradeLog(String.format("开始升级: %s\n", patch)) },
                    Consumer {
                    },
                    Consumer {
                        val info = Throwables.getStackTraceAsString(it)
                        LOG.error(info)
                        addUpgradeLog(info)
                    }
                )
            }
        }

        private fun clearUpgradeLog() {
            model.upgradeLog.set("")
        }

        private fun addUpgradeLog(info: String) {
            // Appends without adding a newline; callers put "\n" at the end of each entry.
            val log = model.upgradeLog.get() + info
            model.upgradeLog.set(log)
        }

        /**
         * Configures the shared EspOTAController with mode, prepared, error and progress handlers,
         * then calls init and starts upgrade with the model's serial number and patch path. It
         * reads both values again when it runs, so it uses the model's state at that moment.
         */
        private fun doUpgrade(activity: BaseActivity, model: Model) {
            val serialNumber = model.serialNumber.get()
            val patch = model.patchPath.get()
            EspOTAController.getInstance()
                .setOnModeChangedListener(object : OnEspModeChangedListener {
                    override fun onEspModeChanged(mode: Int, version: String?) {
                        LOG.debug("mode: {}, version: {}", mode, version)
                    }
                })
                .setOnPreparedHandler(object : EspOTAController.OnPreparedHandler {
                    override fun onPrepared() {
                        LOG.debug("prepared......")
                        addUpgradeLog(String.format("已连接设备\n"))
                    }
                })
                .setOnErrorHandler(object : EspOTAController.OnErrorHandler {
                    override fun onError(throwable: Throwable) {
                        LOG.error(Throwables.getStackTraceAsString(throwable))
                        addUpgradeLog(String.format("升级异常: %s\n", Throwables.getStackTraceAsString(throwable)))
                    }
                })
                .setUpgradeHandler(object : EspOTAController.UpgradeHandler {
                    override fun onUpgradeStateChanged(state: Int, writeBytes: Int, totalWriteBytes: Long) {
                        // State -1 logs failure, state 1 logs success and state 0 updates only the
                        // progress text. Other states are ignored.
                        when (state) {
                            -1 -> {
                                addUpgradeLog(String.format("xxxxxxxx 升级失败 xxxxxxxx\n"))
                            }
                            0 -> {
                                // Example: writeBytes 51200 and totalWriteBytes 204800 give
                                // "wrote: 50.00 kb, total: 200.00 kb, progress:25.00". A total of
                                // 0 makes the float division produce NaN or Infinity instead of
                                // throwing.
                                val progress = String.format("wrote: %.2f kb, total: %.2f kb, progress:%.2f", writeBytes * 1.0 / 1024, totalWriteBytes * 1.0 / 1024, writeBytes * 100f / totalWriteBytes)
                                model.upgradeProgress.set(progress)
                            }
                            1 -> {
                                addUpgradeLog(String.format("√√√√√√√√ 升级成功 √√√√√√√√\n"))
                            }
                        }
                    }
                })
                .init()
                .upgrade(serialNumber, patch)
        }

        /**
         * Returns true only when a visible picker was dismissed, which lets onBackPressedSupport
         * decide whether to consume the back press.
         */
        fun dismissWindow(): Boolean {
            if (window?.isShowing == true) {
                window?.let {
                    it.dismiss()
                    return true
                }
            }
            return false
        }

        fun refresh() {
            val activity = reference.get()!!
            val wifiManager = ContextUtils.getSystemService(activity, Context.WIFI_SERVICE) as WifiManager
            val connectedWiFi = getConnectedWiFi(wifiManager)
            // Nothing is offered unless the current SSID is recognised as an ESP hotspot.
            if (!DeviceType.isESPHotspot(activity, connectedWiFi)) {
                return
            }
            val oldSerialNumber = model.serialNumber.get()
            val espSerialNumber = DeviceType.getESPHotspotName(oldSerialNumber)
            // Prompts when no device is selected yet, or when the selected device's hotspot name
            // differs from the connected SSID. espSerialNumber holds that hotspot name, not a
            // serial number.
            if (TextUtils.isEmpty(oldSerialNumber) || espSerialNumber != connectedWiFi) {
                NVDialogFragment.create(DialogConfig(activity, null, "已连接 WiFi: $connectedWiFi", null, "已连接的 WiFi 是智能设备的热点\n是否选择该设备作为升级对象?"))
                    .addButton("取消")
                    .addButton("切换", null, { _, _, _ ->
                        val newId = DeviceType.getESPSerialNumber(connectedWiFi)
                        model.serialNumber.set(newId)
                        model.input.set(newId)
                        model.inputTips.set("")
                        Toast.makeText(activity, "已选择设备 $newId 为升级对象", Toast.LENGTH_SHORT).show()
                    })
                    .show(activity, "use-connected-ap")
            }
        }

        fun release() {
            // Drops the picker reference so it is not kept after the activity is destroyed.
            window = null
        }

        private fun goToChangeWiFi(context: Context, hotspotName: String) {
            Toast.makeText(context, String.format("请手动连接到设备热点: \"%s\"", hotspotName), Toast.LENGTH_SHORT).show()
            // Falls back to the system WiFi settings so the user can join the open hotspot by
            // hand.
            IntentUtils.showSystemWiFiSetting(context)
        }

        private fun waitTillHotspotConnected(wifiManager: WifiManager, hotspotName: String) {
            // Replaces any earlier wait, so only the latest connection attempt can show the
            // loading dialog or redirect to settings.
            RxJavaUtils.unsubscribe(taskWaitTillWiFiConnected)
            val activity = reference.get()!!
            val loading = NVDialogFragment.newProgressDialog(activity)

            taskWaitTillWiFiConnected = Callable<Boolean> {
                // Waits a fixed 4 seconds on the IO thread after enabling the network, then checks
                // once. A slower association counts as a failure.
                Thread.sleep(4000)
                val currentWiFi = getConnectedWiFi(wifiManager)
                val result = wifiManager.isWifiEnabled && !TextUtils.isEmpty(currentWiFi) && currentWiFi == hotspotName
                return@Callable result
            }.let {
                RxJavaUtils.subscribeOnIO(
                        it,
                    Consumer { loading.show(reference.get(), "dlg-loading") },
                    Consumer {
                        loading.dismiss(reference.get())
                        if (!it) {
                            // Only a failed check redirects to settings. On success the SSID has
                            // already been recorded in the model by getConnectedWiFi.
                            goToChangeWiFi(reference.get()!!, hotspotName)
                        }
                    },
                    Consumer {
                        loading.dismiss(reference.get())
                        // An interrupt, as when this sleeping task is cancelled by a newer one,
                        // ends quietly without sending the user to settings.
                        if (it is InterruptedException) {
                            return@Consumer
                        }
                        goToChangeWiFi(reference.get()!!, hotspotName)
                    }
                )
            }
        }
        private fun getConnectedWiFi(wifiManager: WifiManager): String {
            // Android reports the SSID in quotes, and these are stripped so it matches hotspot
            // names. A missing connection info gives "". Every read also updates
            // model.connectedWiFi, which sendFirmwarePatchFile later relies on.
            val currentWiFi = NetworkUtils.removeDoubleQuotationMarks(wifiManager.connectionInfo?.ssid ?: "")
            model.connectedWiFi.set(currentWiFi)
            return currentWiFi
        }
    }
}
