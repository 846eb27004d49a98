/*
 * Shows the home screen's device list: a pull-to-refresh RecyclerView that switches between a
 * loading placeholder, an empty state, a network-disconnected state and a real device adapter. The
 * presenter is set up in initWithBinding and drives the view through update, notifyItemsInsert,
 * handleFetchDataFailed and deleteDevice, while the view asks it to reload on pull or retry. The
 * visibility flags live in the model handed to the layout binding, so most state changes just set
 * its observable fields. A shared-preferences listener, registered at init and removed in release,
 * turns event-count changes into per-device badge updates run through post.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.getSpannableString
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

class DeviceListPageView : HomePageView<DeviceListPageViewBinding>() {
    internal val model = DeviceListPageModel()
    internal val presenter = DeviceListPagePresenter()
    /**
     * Cached device adapter, kept across updates; it can differ from what the RecyclerView shows,
     * since showLoadingDeviceList attaches a loading adapter without clearing this field.
     */
    private var adapter: DeviceListAdapterTpl? = null
    internal var factoryMenuEntrance: View.OnClickListener? = null
    internal var preferences: SharedPreferences? = null
    internal val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String) {
            preferences?.let { pref ->
                // event count keys carry the device id after the ':'
                val parts = key.split(":".toRegex()).toTypedArray()
                // A key such as "a:42" splits into two parts and yields id 42; keys with no colon
                // or with more than one are ignored.
                if (2 != parts.size) return
                val deviceIdString = key.split(":".toRegex()).toTypedArray()[1]
                val deviceId = deviceIdString.toLong()
                if (deviceId == 0L) {
                    LOG.warn("device id is 0, do not update event status")
                    return
                }
                // Motion is checked first, so a key matching both tests only updates the motion
                // badge.
                if (OwnDeviceEventCountUtils.isMotionKey(key)) {
                    notifyMotionBadgeChanged(pref, deviceId)
                } else if (OwnDeviceEventCountUtils.isRingKey(key)) {
                    notifyRingBadgeChanged(pref, deviceId)
                }
            }
        }
    }

    /**
     * Runs once the binding exists: wires the presenter to the node and device services, registers
     * the badge listener, gives the model to the layout and starts in the loading state; the
     * trailing also block then builds the purchase tip.
     */
    override fun initWithBinding(context: Context, binding: DeviceListPageViewBinding) = bindingExec {
        presenter.setup(context, NvManagers.SERVICE.node(), NvManagers.SERVICE.device(), this@DeviceListPageView)
        preferences = OwnDeviceEventCountUtils.getSharePreferences(context).also {
            it.registerOnSharedPreferenceChangeListener(listener)
        }

        model = this@DeviceListPageView.model

        // Both branches forward to factoryMenuEntrance, which stays null until setup is called, so
        // earlier clicks do nothing.
        if (OEMUtils.useNeutralUI()) {
            titleBar.setTitleText(R.string.Home_Text_MyDevices)
            titleBar.setOnTitleClick(View.OnClickListener {
                factoryMenuEntrance?.onClick(it)
            })
        } else {
            titleBar.setOnCenterImgClick(View.OnClickListener {
                factoryMenuEntrance?.onClick(it)
            })
        }

        homePtrLayout.setup(NVHeader(context), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                reload()
            }
        })

        deviceList.layoutManager = LinearLayoutManager(context)
        deviceList.itemAnimator = DefaultItemAnimator()

        showLoadingDeviceList()

        networkTips.setReloadAction(View.OnClickListener {
            reload()
        })

        headerCouponTips onClicked {
            WebViewUtils.showCoupons(context)
        }

        // Needed so the ClickableText span in the purchase tip reacts to taps.
        txtPurchase.movementMethod = LinkMovementMethod.getInstance()

    }.also {
        val emptyTips = context.getString(R.string.Home_Text_NoDeviceYet)
        val buyDevice = context.getString(R.string.Home_Text_PurchaseNow)
        // The tip reads "<no devices> <purchase>", with only the purchase substring clickable,
        // opening the buy page with the "device-list" tag.
        if (!AppFeatures.USE_SIMPLE_EMPTY_DEVICE_LIST_UI) {
            model.buyDeviceTips.set(
                    context.getSpannableString("$emptyTips $buyDevice", *arrayOf(
                            ClickableText(buyDevice, R.color.NV_UED_Black, true) {
                                WebViewUtils.buyDevice(context, "device-list")
                            }
                    ))
            )
        }
    }

    /**
     * Looks at the adapter actually attached to the RecyclerView, not the cached field; passes
     * null when there is no binding, no adapter, or only the loading adapter.
     */
    private fun getAdapter(got: (DeviceListAdapterTpl?) -> Unit) {
        (binding as? DeviceListPageViewBinding)?.deviceList?.adapter?.takeIf {
            it is DeviceListAdapterTpl
        }?.also {
            got(it as DeviceListAdapterTpl)
        } ?: got(null)
    }

    /**
     * Runs exec only when a real device adapter is attached; otherwise it does nothing.
     */
    private fun deviceListAdapter(exec: (DeviceListAdapterTpl) -> Unit) {
        getAdapter { adapter ->
            adapter?.also { exec(it) }
        }
    }

    fun setup(factoryMenuEntrance: View.OnClickListener?) {
        this.factoryMenuEntrance = factoryMenuEntrance
    }

    internal fun reload() {
        // Hands showLoadingDeviceList to the presenter as a callback rather than calling it
        // directly.
        presenter.searchDeviceNode {
            showLoadingDeviceList()
        }
    }

    override fun goBack(): Boolean {
        return false
    }


    override fun getLayoutResourceId(): Int {
        return R.layout.device_list_page_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Schedules an automatic pull-to-refresh once the view exists, which ends in reload
        // through the refresh handler.
        bindingExec {
            homePtrLayout.delayAutoRefresh(true, 1500, 20)
        }
    }

    override fun onActivationStateChanged(active: Boolean) {
    }

    private fun showNetworkDisconnected(localDeviceVisible: Boolean) {
        bindingExec {
            // The visibility flag is only logged; the disconnected state is shown regardless of
            // its value.
            LOG.debug("localDeviceVisible:$localDeviceVisible")
            // Keeps the loading placeholder when no adapter is attached, so the list area is not
            // left blank; the flag is set after it, as showing the placeholder clears it.
            if (deviceList.adapter == null) {
                showLoadingDeviceList()
            }
            setNetworkDisconnected(this, true)
            setRefreshComplete()
        }
    }

    /**
     * Clears the disconnected flag, detaches any adapter and shows the empty view.
     */
    private fun showEmptyDeviceList() {
        bindingExec {
            setNetworkDisconnected(this, false)
            deviceList.adapter = null
        }
        model.emptyViewVisible.set(true)
    }

    /**
     * Resets both flags so that only the placeholder rows are visible.
     */
    internal fun showLoadingDeviceList() {
        model.emptyViewVisible.set(false)
        model.isNetDisconnected.set(false)
        bindingExec {
            deviceList.adapter = DeviceListLoadingAdapter()
        }
    }

    fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {
        model.hasExpiringCoupon.set(hasExpiringCoupon)
    }

    /**
     * The whole update is skipped when the root view has no context.
     */
    fun update(itemList: List<RenviZaHomeItem>) {
        bindingExec {
            root.context?.also { context ->
                setNetworkDisconnected(this, false)
                if (itemList.isEmpty()) {
                    showEmptyDeviceList()
                    // Dropping the cached adapter means the next non-empty list builds a fresh
                    // one.
                    adapter = null
                } else {
                    // Reuses the cached adapter when present and re-attaches it, replacing a
                    // loading adapter, before replacing its items.
                    adapter = adapter ?: createDeviceListAdapter(context, deviceList, presenter)
                    model?.emptyViewVisible?.set(false)

                    adapter?.also {
                        deviceList.adapter = it
                        it.setItemList(context, itemList)
                    }
                }
            }
        }
    }

    private fun setNetworkDisconnected(binding: DeviceListPageViewBinding, disconnected: Boolean) {
        // The flag is only written while the root view still has a context.
        binding.root.context?.also { model.isNetDisconnected.set(disconnected) }
    }

    private fun notifyMotionBadgeChanged(sharedPreferences: SharedPreferences, deviceId: Long) {
        // The adapter is checked again inside post, because an update with an empty list can null
        // it before the posted block runs.
        adapter?.also {
            post {
                adapter?.updateDeviceMotionCount(deviceId, OwnDeviceEventCountUtils.getNewMotionCount(sharedPreferences, deviceId))
            }
        }
    }

    private fun notifyRingBadgeChanged(sharedPreferences: SharedPreferences, deviceId: Long) {
        adapter?.also {
            post {
                adapter?.updateDeviceRingCount(deviceId, OwnDeviceEventCountUtils.getNewRingCount(sharedPreferences, deviceId))
            }
        }
    }

    fun delayAutoRefresh() {
        bindingExec { homePtrLayout.delayAutoRefresh() }
    }

    fun deleteDevice(nodeManager: DeviceNodeManager, node: NVLocalDeviceNode) {
        // The list returned by remove goes through update, so removing the last device switches to
        // the empty state.
        deviceListAdapter { adapter -> update(adapter.remove(nodeManager, node)) }
    }

    fun fillDeviceItem(device: NVLocalDeviceNode, item: RenviZaHomeItem) {
        // Seeds the item's badge counts from the stored event counts and makes the cached adapter
        // (possibly null) its state listener.
        item.doorBellEvents.set(OwnDeviceEventCountUtils.getNewRingCount(preferences, device.deviceID))
        item.motionEvents.set(OwnDeviceEventCountUtils.getNewMotionCount(preferences, device.deviceID))
        item.setStateChangedListener(adapter as DeviceItemStateChangedListener?)
    }

    /**
     * Synchronized on this view; with a cached adapter the items are appended, otherwise a new
     * adapter is created, attached and filled.
     */
    @Synchronized
    fun notifyItemsInsert(context: Context, presenter: DeviceListPagePresenter, itemList: List<RenviZaHomeItem>?) {
        itemList ?: return
        if (itemList.isEmpty()) return
        adapter?.also {
            it.insertItems(itemList)
        } ?: bindingExec {
            model?.emptyViewVisible?.set(false)
            adapter = createDeviceListAdapter(context, deviceList, presenter)
            // Lets the pool keep up to 10 recycled holders of view type 0.
            deviceList.recycledViewPool.setMaxRecycledViews(0, 10)
            deviceList.adapter = adapter
            adapter?.setItemList(context, itemList)
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.resume()
        // Re-sorts only when the pinned-at-top preference was flagged as changed.
        checkIfSortCachedList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    private fun checkIfSortCachedList() {
        context?.also { ctx ->
            if (false == PreferencesUtils.isPinnedAtTopChanged(ctx)) return
            deviceListAdapter { adapter ->
                adapter.sortAndNotifyItemsChanged(ctx)
                // The flag is cleared only after a real adapter sorted, so without one the sort is
                // retried on the next resume.
                PreferencesUtils.setPinnedAtTopChanged(ctx, false)
            }
        }
    }

    override fun release() {
        adapter?.release()
        // The listener is removed here rather than in onDestroy, so badge updates continue until
        // release is called.
        preferences?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun setRefreshComplete() {
        (binding as DeviceListPageViewBinding).homePtrLayout.refreshComplete()
    }

    /**
     * Stops the refresh spinner first, then shows the disconnected state.
     */
    fun handleFetchDataFailed() {
        bindingExec {
            homePtrLayout.refreshComplete()
        }
        showNetworkDisconnected(PreferencesUtils.isLocalDevicesVisible(context))
    }

    fun notifyDataSetChanged() {
        bindingExec {
            deviceList.adapter?.notifyDataSetChanged()
        }
    }

    fun getItemList(): List<RenviZaHomeItem> {
        (binding as? DeviceListPageViewBinding)?.deviceList?.adapter?.also {
            // Returns an empty list while only the loading adapter is attached.
            return if (it is DeviceListAdapterTpl) it.getItems() else listOf()
        }

        return listOf()
    }

    companion object {
        private fun createDeviceListAdapter(context: Context, deviceList: RecyclerView, presenter: DeviceListPagePresenter): DeviceListAdapterTpl {
            // Both implementations share DeviceListAdapterTpl, so the rest of the view does not
            // depend on which one the OEM flag picks.
            return if (OEMUtils.useNeutralDeviceList()) {
                DeviceListAdapterV2(context, deviceList, presenter)
            } else {
                DeviceListAdapter(context, deviceList, presenter)
            }
        }
    }
}
