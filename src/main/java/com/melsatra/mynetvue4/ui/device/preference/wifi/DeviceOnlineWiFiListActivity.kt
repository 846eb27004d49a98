/*
 * Shows the WiFi networks that a camera device reports and lets the user pick one to configure. A
 * pull-to-refresh on the layout built in onCreate reads remoteWiFiList, which fetches the list
 * through SimpleCameraControl. A result code of -1 or 0 leads to a device refresh on the IO
 * scheduler; the refresh either ends as a failure or, when the device is offline, offers offline
 * setup. Any other code yields a list that is deduplicated by ssid, sorted and given to
 * WiFiListAdapter. The isRefreshing flag is shared by both classes: it blocks overlapping fetches
 * and row taps, and only setRefreshComplete clears it.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.control.NvCameraControlService
import com.melsatra.client.utils.CollectionUtils
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseMediaActivity
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.utils.ActivityUtils

import `in`.srain.cube.views.ptr.PtrFrameLayout

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.Callable

class DeviceOnlineWiFiListActivity : BaseMediaActivity() {

    private var adapter: WiFiListAdapter? = null
    private var binding: DeviceOnlineWiFiListActivityBinding? = null
    /**
     * Kept so that a new fetch or onDestroy can dispose the pending device refresh.
     */
    private var taskRefreshState: Disposable? = null
    /**
     * Kept so that a new fetch can cancel the previous list request and onDestroy can dispose it.
     */
    private var taskGetWiFiList: Disposable? = null

    /**
     * Set true when a fetch starts and cleared only in setRefreshComplete; the adapter's click
     * handler also reads it to ignore taps while a fetch runs.
     */
    private var isRefreshing = false
    private var shouldRefreshListOnResume = true

    override
    fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        // onCreate puts this title on the title bar only when it is non-empty.
        leftTitle = parser.title()
    }

    private var leftTitle: String? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<DeviceOnlineWiFiListActivityBinding>(this, R.layout.activity_device_online_wifi_list)
        if (!TextUtils.isEmpty(leftTitle)) {
            binding.titleBar.setLeftText(leftTitle)
        }
        adapter = WiFiListAdapter(this)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.itemAnimator = DefaultItemAnimator()
        binding.wifiList.adapter = adapter
        // The refresh handler's whole action is reading the remoteWiFiList property, whose getter
        // starts the fetch.
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // This property read has a side effect, so removing it as a seemingly unused
                // expression would stop all fetching.
                remoteWiFiList
            }
        })

        // Stored only after setup, and onResume and setRefreshComplete dereference it with !!, so
        // both depend on onCreate having finished.
        this.binding = binding
    }

    // a canceled REQUEST_WIFI_CONFIG skips the next automatic refresh
    override
    /**
     * Returning cancelled from REQUEST_WIFI_CONFIG suppresses the automatic refresh in the following
     * onResume; onPause turns it back on for later resumes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (DeviceOnlineWiFiConfigActivity.REQUEST_WIFI_CONFIG == requestCode && resultCode == BaseActivity.RESULT_CANCELED) {
            shouldRefreshListOnResume = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshListOnResume) {
            // Runs on every resume, including the first, unless a cancelled config result has
            // cleared the flag.
            binding!!.ptrLayout.delayAutoRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Re-arms the flag so that only the single resume after a cancelled config skips the
        // refresh.
        shouldRefreshListOnResume = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending list request and device refresh so their callbacks do not run after
        // the activity is destroyed.
        RxJavaUtils.unsubscribe(taskGetWiFiList)
        RxJavaUtils.unsubscribe(taskRefreshState)
    }

    /**
     * Returns Unit and exists only for its side effect of starting one fetch; a read made while
     * isRefreshing is true returns immediately, so overlapping pulls are dropped.
     */
    val remoteWiFiList: Unit
        get() {
            if (this.isRefreshing) {
                return
            }
            val activity: BaseActivity = this
            isRefreshing = true
            // Cancels any earlier request before replacing the handle, so only one list callback
            // is live.
            RxJavaUtils.unsubscribe(taskGetWiFiList)
            val device = getDevice()
            taskGetWiFiList = SimpleCameraControl.getWiFiList(this, device,
                    object : NvCameraControlService.Callback {
                        override fun onControlResult(result: NvCameraControlService.CallbackResult) {
                            val code = result.code
                            // Codes -1 and 0 take the failure path, where the device is refreshed
                            // to decide what to show; any other code is treated as success, with
                            // the networks carried in result.extras.
                            if (code == -1 || code == 0) {
                                RxJavaUtils.unsubscribe(taskRefreshState)
                                // The Callable yields false when device is null; the success
                                // consumer ignores this boolean and checks device.isOnline
                                // instead.
                                taskRefreshState = RxJavaUtils.subscribeOnIO<Boolean>(
                                        Callable<Boolean> { device != null && device.refresh() },
                                        Consumer<Boolean> { aBoolean ->
                                            if (device!!.isOnline) {
                                                // The device is still online, so the failure only
                                                // stops the refresh spinner.
                                                notifyRefreshWiFiListFailed(activity)
                                            } else {
                                                // The refresh is ended before the dialog appears, so
                                                // the spinner does not stay up behind it.
                                                setRefreshComplete()
                                                NVDialogFragment.create(this@DeviceOnlineWiFiListActivity, R.string.Home_Dialog_Offline_Title, R.string.WiFiSetting_Text_StartOfflineWiFiConfig)
                                                        .addButton(null, R.string.Common_Navigation_Text_Cancel)
                                                        .addButton(null, R.string.Common_Navigation_Text_Confirm, { fragment, view, confirmedInput ->
                                                            DeviceOfflineWiFiConfigActivity.start(this@DeviceOnlineWiFiListActivity, getSerialNumber(), leftTitle)
                                                            // Closes this list so that going back from offline
                                                            // setup does not return to it.
                                                            finish()
                                                        })
                                                        .show(this@DeviceOnlineWiFiListActivity, "dev-offline")
                                            }
                                        },
                                        Consumer<Throwable> { throwable ->
                                            LOG.error(Throwables.getStackTraceAsString(throwable))
                                            // An error during the device refresh is handled the
                                            // same way as an online failure.
                                            notifyRefreshWiFiListFailed(activity)
                                        })
                            } else {
                                val list = CollectionUtils.convert(NvCameraPluginParamWiFi::class.java, result.extras)
                                val listCleaned = getNoDuplicateList(list)
                                LOG.info("wifi list size={}", listCleaned.size)
                                // An empty result leaves the rows shown earlier in place rather
                                // than clearing them.
                                if (!list.isEmpty()) {
                                    adapter!!.setOnlineWifiList(device, listCleaned)
                                }
                                // Every success path ends the refresh, which re-enables pulls and
                                // row taps.
                                setRefreshComplete()
                            }
                        }
                    })
        }

    /**
     * Both failure branches go through here, and it only ends the refresh.
     */
    private fun notifyRefreshWiFiListFailed(activity: BaseActivity) {
        setRefreshComplete()
    }

    /**
     * The only place isRefreshing is cleared; any result path that skipped this call would leave
     * every later pull ignored.
     */
    private fun setRefreshComplete() {
        binding!!.ptrLayout.postRefreshComplete()
        isRefreshing = false
    }

    private fun getNoDuplicateList(wiFiList: List<NvCameraPluginParamWiFi>): List<NvCameraPluginParamWiFi> {
        // Entries are keyed by ssid, and the one with the higher level survives. For example,
        // "Home" at 40 and "Home" at 70 keep the 70 entry; on equal levels the entry already
        // cached is kept.
        val list = CompareUtils.getNonDuplicatedResults(wiFiList, object : CompareUtils.DuplicatedItemChecker<NvCameraPluginParamWiFi, String> {
            override fun getKeyForItem(item: NvCameraPluginParamWiFi): String {
                return item.ssid
            }

            override fun keepItem(key: String, item: NvCameraPluginParamWiFi, cachedValue: NvCameraPluginParamWiFi): NvCameraPluginParamWiFi {
                LOG.info("keepLarge: ssid:{}, current:{}, last:{}", key, item.level, cachedValue.level)
                return if (item.level > cachedValue.level) item else cachedValue
            }
        })
        if (list != null && !list.isEmpty()) {
            val listSorted = ArrayList<NvCameraPluginParamWiFi>(list)
            // Nulls are ordered first, then level descending (o2 is compared against o1), then
            // ssid ascending. Each later key is used only when isSorted is false for the earlier
            // comparison. For example, levels 70 and 40 put 70 first, and two networks at 50 named
            // "A" and "B" put "A" first.
            Collections.sort(listSorted) { o1, o2 ->
                var comparison = CompareUtils.compareNotNull(o1, o2)
                if (!CompareUtils.isSorted(comparison)) {
                    comparison = CompareUtils.compareLong(o2.level.toLong(), o1.level.toLong())
                    if (!CompareUtils.isSorted(comparison)) {
                        comparison = CompareUtils.compareNotNull(o1.ssid, o2.ssid)
                        if (!CompareUtils.isSorted(comparison)) {
                            comparison = o1.ssid.compareTo(o2.ssid)
                        }
                    }
                }
                comparison
            }
            return listSorted
        }
        // A null or empty deduplication result becomes an empty list, so callers never receive
        // null.
        return emptyList()
    }

    /**
     * Takes a View so that it can serve as a click handler, and delegates to the support back
     * handling.
     */
    fun onBackPressed(v: View) {
        onBackPressedSupport()
    }

    /**
     * Row 0 is a description header, and row n shows wiFiList[n - 1]. The activity is held weakly
     * so that click listeners do not keep a destroyed screen alive.
     */
    class WiFiListAdapter(activity: DeviceOnlineWiFiListActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val VIEW_TYPE_DESCRIPTION = 0
            const val VIEW_TYPE_WIFI_ITEM = 1
        }

        /**
         * This is the adapter position, not the list index, of the network whose ssid matches the
         * device's current SSID, and taps on that row are ignored. It starts at -1, and a new list
         * with no match leaves the previous value in place.
         */
        @JvmField
        var holdPosition = ObservableInt(-1)

        private val reference: WeakReference<DeviceOnlineWiFiListActivity> = WeakReference(activity)
        private val wiFiList = ArrayList<NvCameraPluginParamWiFi>()

        /**
         * The list is cleared and refilled under its own lock. A null or empty argument just
         * empties the rows, leaving only the header.
         */
        fun setOnlineWifiList(device: NVLocalDeviceNode?, wiFiList: List<NvCameraPluginParamWiFi>?) {
            synchronized(this.wiFiList) {
                if (wiFiList == null || wiFiList.isEmpty()) {
                    this.wiFiList.clear()
                    notifyDataSetChanged()
                } else {
                    this.wiFiList.clear()
                    this.wiFiList.addAll(wiFiList)
                    val ssid = device?.wifiSSID
                    if (!TextUtils.isEmpty(ssid)) {
                        val count = this.wiFiList.size
                        for (i in 0 until count) {
                            val fi = wiFiList[i]
                            if (!TextUtils.isEmpty(fi.ssid)) {
                                if (ssid == fi.ssid) {
                                    // The +1 skips the header row. For example, if the device SSID
                                    // matches list index 2, holdPosition becomes 3.
                                    holdPosition.set(i + 1)
                                    break
                                }
                            }
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                VIEW_TYPE_DESCRIPTION -> return BindingViewHolder<ViewDataBinding>(parent, R.layout.view_device_online_wifi_list_description)
                else -> return BindingViewHolder<ViewDataBinding>(parent, R.layout.view_device_online_wifi_list_item)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Position 0 is the description header, which has nothing to bind.
            if (position >= 1) {
                if (holder is BindingViewHolder<*>) {
                    val itemBinding = holder.binding as DeviceOnlineWiFiListItemBinding
                    val wiFi = wiFiList[position - 1]
                    itemBinding.setAdapter(this)
                    itemBinding.setIsEncrypted(ENvCameraWiFiCryptType.OPEN != wiFi.cryptType)
                    itemBinding.setSignalLevel(wiFi.level)
                    itemBinding.ssid.setText(wiFi.ssid)
                    // The bound position is stored on the binding, and the click handler reads it
                    // back from there.
                    itemBinding.setPosition(position)
                    itemBinding.root.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View) {
                            val position = itemBinding.getPosition()
                            // A tap on the device's current network does nothing.
                            if (holdPosition.get() == position) {
                                return
                            }
                            val activity = reference.get()
                            // Taps are ignored while a fetch runs or once the activity has been
                            // collected.
                            if (activity != null && !activity.isRefreshing) {
                                DeviceOnlineWiFiConfigActivity.start(activity, activity.getSerialNumber(), wiFi)
                            }
                        }
                    })
                }
            }
        }

        override fun getItemCount(): Int {
            // The +1 accounts for the header, so an empty list still shows one row.
            return wiFiList.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            if (position == 0) {
                return VIEW_TYPE_DESCRIPTION
            } else {
                return VIEW_TYPE_WIFI_ITEM
            }
        }
    }

    companion object {

        @JvmOverloads
        fun start(context: Context?, serialNumber: String?, title: String? = null) {
            IntentBuilder(context, DeviceOnlineWiFiListActivity::class.java)
                    .serialNum(serialNumber).title(title).newTask().start(context)
        }
    }
}
