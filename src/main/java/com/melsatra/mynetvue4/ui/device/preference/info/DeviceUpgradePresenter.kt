/*
 * Runs the firmware upgrade screen for one device. On construction it queries the device's upgrade
 * state on an IO thread and maps it into the model's upgradeState, status text and progress
 * percentage. When the user confirms the tip dialog and the device is online, it sends the upgrade
 * command. If the command is accepted, it polls every two seconds until the device no longer
 * reports newer firmware, then marks UPGRADE_DONE. Three disposables track the initial check, the
 * command and the polling; each is unsubscribed before it is replaced, and
 * unbindShadowUpdateListener releases all of them.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

/**
 * The activity is held only through a weak reference, so every UI access goes through context,
 * which becomes null once the activity is collected; the paths that use !! on it need the activity
 * to still be alive.
 */
open class DeviceUpgradePresenter(activity: BaseActivity, val model: DeviceUpgradeModel)
    : INvLocalDevicePreferenceListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(DeviceUpgradePresenter::class.java.simpleName)

        /**
         * Polling period in seconds for autoRefreshUpgradeState, converted to Long when passed to
         * the interval helper.
         */
        private const val INTERVAL_QUERY_UPGRADE_STATE = 2
    }

    private val reference = WeakReference(activity)
    /**
     * One disposable per background job (command send, first check, polling), so each can be
     * cancelled on its own or all together on unbind.
     */
    private var taskSendCommand: Disposable? = null
    private var taskCheckUpgrade: Disposable? = null
    private var taskUpdateUpgradeState: Disposable? = null

    init {
        // Starts the first state query during construction, so the model already reads CHECKING
        // before any listener is bound.
        checkForUpgrade(model)
    }

    val context: BaseActivity?
        get() = reference.get()

    /**
     * Called through the listener added in bindShadowUpdateListener; copies the reported shadow
     * into the model and recomputes firmware info, which needs a live activity.
     */
    override fun onDeviceShadowUpdated(node: NVLocalDeviceNode, document: NvIoTDeviceShadowDocument) {
        model.updateDeviceNode(document.reported)
        model.updateFirmwareInfo(context!!)
    }

    fun bindShadowUpdateListener() {
        model.device.addPreferenceListeners(this)
    }

    /**
     * Pair with bindShadowUpdateListener when the screen goes away, so no pending check, command
     * or poll keeps writing to the model.
     */
    fun unbindShadowUpdateListener() {
        model.device.removePreferenceListeners(this)
        RxJavaUtils.unsubscribe(taskCheckUpgrade)
        RxJavaUtils.unsubscribe(taskSendCommand)
        RxJavaUtils.unsubscribe(taskUpdateUpgradeState)
    }

    protected open fun checkForUpgrade(model: DeviceUpgradeModel) {
        model.upgradeState.set(DeviceUpgradeState.CHECKING)
        RxJavaUtils.unsubscribe(taskCheckUpgrade)
        // The whole query, including device.refresh() and the model updates in
        // checkAndUpdateUpgradeState(true), runs on an IO thread; the emitted true is discarded
        // and only errors are handled on the main thread.
        taskCheckUpgrade = Observable.fromCallable{
            checkAndUpdateUpgradeState(true)
            true
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(RxJavaUtils.emptyResultHandler(), Consumer<Throwable> { throwable ->
            LOG.error(Throwables.getStackTraceAsString(throwable))
            ExceptionUtils.handle(context, throwable, true)
        })
    }

    private fun doUpgrade(activity: BaseActivity) {
        // The progress dialog stays up while the command is sent and is dismissed in the callback
        // before the result code is examined.
        val d = NVDialogFragment.newProgressDialog(activity as Context)
        RxJavaUtils.unsubscribe(taskSendCommand)
        d.show(activity, "send-cmd-loading")
        taskSendCommand = SimpleCameraControl.upgradeSystem(context, model.device) { result ->
            d.dismiss(activity)
            // Only code 1 counts as accepted: it moves the model to UPGRADING and starts polling,
            // while -1, 0 and any other code log the code and offer a retry.
            when (result.code) {
                -1, 0 -> {
                    LOG.error("upgradeSystem failed or timeout: {}", result.code)
                    showRetryDialog(activity)
                }
                1 -> {
                    // command execution successfully, begin to handle upgrade response
                    performUpgrading()
                    autoRefreshUpgradeState()
                }
                else -> {
                    LOG.error("upgradeSystem failed or timeout: {}", result.code)
                    showRetryDialog(activity)
                }
            }
        }
    }

    private fun showRetryDialog(activity: BaseActivity) {
        // Cancel closes the activity; retry calls doUpgrade again with the same activity, which
        // unsubscribes any earlier command task first.
        NVDialogFragment
                .create(DialogConfig(activity, titleId = R.string.NVErrorCode_Network))
                .addButton(R.string.dialog_cancel) { dialog, view, data -> activity.finish() }
                .addButton(R.string.add_dev_device_retry) { dialog, view, data -> doUpgrade(activity) }
                .show(activity, "sys-upgrade-dialog-failed")
    }

    private fun autoRefreshUpgradeState() {
        // Stopping the previous poll first means at most one interval task is stored; each tick
        // calls checkAndUpdateUpgradeState(false) on an IO thread.
        stopAutoRefreshTask()
        taskUpdateUpgradeState = RxJavaUtils
                .interval(INTERVAL_QUERY_UPGRADE_STATE.toLong(), TimeUnit.SECONDS, Schedulers.io(),
                        Consumer { checkAndUpdateUpgradeState(false) },
                        Consumer { throwable ->
                            LOG.error(Throwables.getStackTraceAsString(throwable))
                            ExceptionUtils.handle(context, throwable, true)
                        })
    }

    fun stopAutoRefreshTask() {
        RxJavaUtils.unsubscribe(taskUpdateUpgradeState)
    }

    /**
     * firstRequest is true only for the query started by checkForUpgrade, and polling ticks pass
     * false. Each in-progress device state maps to a status text and a progress band.
     */
    open fun checkAndUpdateUpgradeState(firstRequest: Boolean) {
        val device = model.device
        device.refresh()
        val state = device.getUpgradeState()
        LOG.info("sn:{}, state: {}", device.serialNumber, state)
        val activity = context
        val progressBegin = model.upgradingProgress.get()
        // Each band's upper bound becomes the lowest progress shown. Starting from 0, DOWNLOADING
        // shows 25, RESTARTING_1 50, UPGRADING 70, RESTARTING_2 80, CHECKING 90 and UPGRADE_REBOOT
        // 99; a larger earlier value is kept.
        when(state) {
            NVDeviceFirmwareUpgradeState.DOWNLOADING -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Downloading))
                val next = getNextProgress(progressBegin, 10, 25)
                // With firstRequest true this also starts polling, which covers an upgrade already
                // under way when the screen opens.
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.RESTARTING_1 -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                val next = getNextProgress(progressBegin, 26, 50)
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADING -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Upgrading))
                val next = getNextProgress(progressBegin, 51, 70)
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.RESTARTING_2 -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                val next = getNextProgress(progressBegin, 71, 80)
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.CHECKING -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Checking))
                val next = getNextProgress(progressBegin, 81, 90)
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADE_REBOOT -> {
                model.txtUpgradeState.set(activity!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                val next = getNextProgress(progressBegin, 91, 99)
                updateUpgradingProgress(next, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADE_FAILED -> {
                // 1. first query failed, continue to check
                // 2. later query failed, show prompt again
                if (!firstRequest) performUpgradePrepared()
                else checkAndUpdateUpgradeState(activity, device, firstRequest)
            }
            NVDeviceFirmwareUpgradeState.NO_UPDATE, NVDeviceFirmwareUpgradeState.UNKNOWN -> {
                // there is no update, it may update just from last query
                checkAndUpdateUpgradeState(activity, device, firstRequest)
            }
            else -> checkAndUpdateUpgradeState(activity, device, firstRequest)
        }
    }

    /**
     * Decides by firmware versions alone. On the first query it stops polling and picks
     * UPGRADE_PREPARED or NO_UPGRADE. On later polls it acts only once no newer firmware is
     * reported, ending polling with UPGRADE_DONE.
     */
    private fun checkAndUpdateUpgradeState(activity: BaseActivity?, device: NVLocalDeviceNode, firstRequest: Boolean) {
        LOG.info("sn:{}, cf:{}, nf:{}", device.serialNumber, device.currentFirmware, device.newestFirmware)
        model.updateFirmwareInfo(activity!!)
        if (firstRequest) {
            stopAutoRefreshTask()
            if (device.hasNewFirmwareVersion()) {
                performUpgradePrepared()
            } else {
                performNoUpgrade()
            }
        } else {
            if (!device.hasNewFirmwareVersion()) {
                // upgrade success, only at this time, possible
                stopAutoRefreshTask()
                performUpgradeSuccess()
            }
        }
    }

    private fun getNextProgress(progress: Int, min: Int, max: Int): Int {
        // The result is progress raised to at least max and capped at 99, and min plays no part.
        // For example, progress 40 with max 25 gives 40, and 120 with max 99 gives 99.
        return Math.min(Math.max(progress, max), 99)
    }

    /**
     * UPGRADING is set before the percentage. shouldAutoRefresh is the caller's firstRequest, so
     * only the first query starts a poll and ticks never restart it.
     */
    private fun updateUpgradingProgress(progressPercent: Int, shouldAutoRefresh: Boolean) {
        performUpgrading()
        model.upgradingProgress.set(progressPercent)
        if (shouldAutoRefresh) {
            autoRefreshUpgradeState()
        }
    }

    private fun performNoUpgrade() {
        LOG.info("already recently version")
        model.upgradeState.set(DeviceUpgradeState.NO_UPGRADE)
    }

    private fun performUpgradePrepared() {
        LOG.info("prepare to upgrade")
        model.upgradeState.set(DeviceUpgradeState.UPGRADE_PREPARED)
    }

    private fun performUpgrading() {
        model.upgradeState.set(DeviceUpgradeState.UPGRADING)
    }

    private fun performUpgradeSuccess() {
        LOG.info("upgrade success")
        model.upgradeState.set(DeviceUpgradeState.UPGRADE_DONE)
    }

    fun onBackBtnClick(v: View) {
        // Does nothing if the activity has already been collected.
        val activity = context
        activity?.onBackPressedSupport()
    }

    fun showUpgradeDialog() {
        val activity = context
        if (activity == null) return
        // Online state is checked before showing the tip and again when the positive button is
        // pressed, since the device may go offline while the dialog is open.
        if (!model.device.isOnline) {
            showOfflineDialog(activity)
            return
        }
        NVDialogFragment.create(DialogConfig(activity, layoutId = R.layout.dialog_device_upgrade_tip))
                .addButton(R.string.DeviceUpgrade_Dialog_UpgradingTip_Positive) { dialog, view, data ->
                    FirebaseUtils.logEventClick(activity, "device_upgrade", "device_upgrade_dialog", "device_upgrade_dialog_sure", "device_upgrade")
                    if (!model.device.isOnline) {
                        showOfflineDialog(activity)
                    } else{
                        doUpgrade(activity)
                    }
                }
                .addButton(R.string.DeviceUpgrade_Dialog_UpgradingTip_Negative) { dialog, view, data ->
                    FirebaseUtils.logEventClick(activity, "device_upgrade", "device_upgrade_dialog", "device_upgrade_dialog_ignore", "device_upgrade")
                }
                .show(activity, "device-upgrade-tip")
    }

    /**
     * Its only button finishes the activity, so an offline device ends the upgrade screen.
     */
    private fun showOfflineDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity,
                titleId = R.string.DeviceUpgrade_Dialog_Offline_Title,
                messageId = R.string.DeviceUpgrade_Dialog_Offline_Content)
        )
        .addButton(R.string.DeviceUpgrade_Dialog_Offline_Positive) { _, _, _ ->
            activity.finish()
        }
        .show(activity, "device_upgrade_offline")
    }
}
