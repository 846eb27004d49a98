/*
 * Runs the home screen: onCreateImpl binds the layout, sets tab visibility, and attaches a
 * HomeRenviZaModel and a HomeRenvizaPresenter to the binding. Later back-press, device-list,
 * coupon and teardown calls go to functions scoped in HomeRenvizaPresenter and invoked on the
 * binding, and each is skipped while the binding is null. Discovery updates set the model's flag.
 * A missed doorbell call waits for the activity to resume before showing a dialog, and that
 * pending wait is cancelled by a newer request or by onDestroy.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

abstract class HomeActivityRenviZaImpl : HomeActivityBase(), NvDiscoveryHelper.DiscoveryDataObserver {

    /**
     * Stays null until onCreateImpl runs, so callbacks that arrive earlier do nothing.
     */
    private var binding: HomeRenviZaBinding? = null
    /**
     * Holds the one pending missed-call wait, so at most one dialog is queued.
     */
    private var disposeMissingCall: Disposable? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * Shows every tab first, then overrides two of them; run in the other order, the loop would
     * undo those overrides.
     */
    protected fun selectTabs() {
        HomePageTab.values.forEach {
            it.visible.set(true)
        }
        HomePageTab.OEM_DEVICES.visible.set(false)
        HomePageTab.SERVICES.visible.set(PreferencesUtils.isServicePlanEnabled(this))
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_home_renviza)
        selectTabs()
        binding?.model = HomeRenviZaModel(this)
        // The binding was just assigned above, so the non-null assertion holds here.
        binding?.presenter = HomeRenvizaPresenter(this, binding!!, backDoorEntryListener, this)
        NvManagers.checkIfUpdate(this)
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a changed preference applies when the user returns.
        binding?.viewPager?.isUserInputEnabled = PreferencesUtils.isHomeViewPagerUserInputEnabled(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees the result before the superclass does.
        binding?.presenter?.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDiscoveryDataChanged(context: Context, hasNews: Boolean, count: Long) {
        // Only hasNews is used; count is ignored.
        binding?.model?.discoveryDataUpdated?.set(hasNews)
    }

    override fun getDiscoveryDataObserver(): NvDiscoveryHelper.DiscoveryDataObserver {
        return this
    }

    /**
     * Looked up on every access, not cached.
     */
    protected val deviceManager: DeviceManager
        get() = NvManagers.checkIfUpdate(this).device()

    override fun getNodeManager(): DeviceNodeManager {
        return NvManagers.checkIfUpdate(this).node()
    }

    val isRefreshing: Boolean
        get() = false

    fun onRightClick(view: View?) {
        AppUtils.startAddDeviceFlow(this)
    }

    fun onMoreClick(view: View?) {
    }

    override fun onBackPressedSupport() {
        // Default back handling runs only when there is no binding or goBack returns false.
        if (binding == null || !with(HomeRenvizaPresenter) { binding!!.goBack() }) {
            super.onBackPressedSupport()
        }
    }

    override fun onShowMissRingCallDialog(deviceId: Long) {
        // Unknown device ids are logged and dropped without touching the pending dialog.
        val device = getNodeManager().getNodeById(deviceId)
        if (device == null) {
            LOG.warn("ignore missing call: did={}", deviceId)
            return
        }
        // Cancels any earlier wait, so two quick missed calls leave only the latest one queued.
        RxJavaUtils.unsubscribe(disposeMissingCall)
        disposeMissingCall = RxJavaUtils.runOnUiThreadAfterResumed(this, {aBoolean ->  // after resumed
            if (aBoolean) return@runOnUiThreadAfterResumed
            PlayerDialogs.showMissingCallDialog(this@HomeActivityRenviZaImpl, device, object : MissedCallHandler {
                // Confirming opens HistoryActivity for the same device; cancelling does nothing.
                override fun onDoorBellCallMissedConfirmed(activity: BaseActivity, device: NVLocalDeviceNode) {
                    HistoryActivity.start(activity, device, 2)
                }
                override fun onDoorBellCallMissedCancel(activity: BaseActivity, device: NVLocalDeviceNode) {
                }
            })
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops a queued dialog from showing after the activity is destroyed.
        RxJavaUtils.unsubscribe(disposeMissingCall)
        binding?.also { with(HomeRenvizaPresenter) { it.release() } }
    }

    override fun refreshDeviceList() {
        binding?.also { with(HomeRenvizaPresenter) { it.refreshDeviceList(this@HomeActivityRenviZaImpl) } }
    }

    override fun deleteDevice(device: NVLocalDeviceNode) {
        // Deletion goes through the current node manager.
        binding?.also { with(HomeRenvizaPresenter) { it.deleteDevice(getNodeManager(), device) } }
    }

    override fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {
        binding?.also { with(HomeRenvizaPresenter) { it.updateCouponExpirationTip(this@HomeActivityRenviZaImpl, hasExpiringCoupon) } }
    }

}
