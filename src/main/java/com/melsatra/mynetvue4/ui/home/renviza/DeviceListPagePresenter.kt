/*
 * Builds and maintains the device list shown on a home page and routes taps on its items to other
 * screens. A remote fetch runs on an IO thread, and node-list change events arrive from the node
 * manager. Both are turned into home items, reusing items the page already holds when the serial
 * number matches, and the result is pushed to a view held only by a weak reference. Every list
 * build also starts LAN discovery, whose results are merged into the node list and inserted into
 * the view on the main thread. setup must run first because the context, the managers and the view
 * all come from it.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.longToast
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeListChangedListener
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.ClientVersionUtils
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.home.HomePageUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class DeviceListPagePresenter : DeviceNodeListChangedListener {
    private val lanDiscovery: LANDeviceDiscovery
    private var contextRef: WeakReference<Context>?         = null
    private var deviceListPageRef: WeakReference<DeviceListPageView>?    = null
    private var deviceManager: DeviceManager?       = null
    private var nodeManager: DeviceNodeManager?     = null
    /**
     * Cleared only when the user confirms the cellular dialog. After that, playing on mobile data
     * starts without asking again for the lifetime of this presenter instance.
     */
    private var promptWhenLivePlayOnMobileNetwork   = true
    /**
     * While this is non-null and not disposed, searchDeviceNode refuses to start another fetch.
     */
    private var mTaskGetDevices: Disposable?   = null
    private var mTaskUpdateDevice: Disposable? = null

    /**
     * Resolved through the weak reference on every access, so each use sees whatever the reference
     * holds at that moment.
     */
    private val context: Context
        get() = ReferenceUtils.get(contextRef)

    init {
        // Discovery results come back through this callback into the synchronized
        // onLocalDevicesDiscovered.
        lanDiscovery = LANDeviceDiscovery { devicesInLAN, deviceList, localDevicesVisible ->
            onLocalDevicesDiscovered(devicesInLAN, deviceList, localDevicesVisible)
        }
    }

    fun setup(
            context: Context,
            nodeManager: DeviceNodeManager?,
            deviceManager: DeviceManager?,
            deviceListPage: DeviceListPageView
    ) {
        contextRef = WeakReference(context)
        this.nodeManager = nodeManager
        // A null manager throws here, after only contextRef and nodeManager have been assigned.
        // deviceManager and the view reference are set afterwards.
        nodeManager!!.setListener(this)
        this.deviceManager = deviceManager
        deviceListPageRef = WeakReference<DeviceListPageView>(deviceListPage)
    }

    override fun onDeviceNodeListChanged(nodeList: List<NVLocalDeviceNode>) {
        // The pending build from the previous change is cancelled, so an older list cannot
        // overwrite a newer one.
        RxJavaUtils.unsubscribe(mTaskUpdateDevice)
        mTaskUpdateDevice = RxJavaUtils.subscribeOnIO(
            Callable {
                // Runs on the IO thread. Besides building items, createItemList also restarts LAN
                // discovery.
                createItemList(nodeList, PreferencesUtils.isLocalDevicesVisible(context))
            },
            Consumer { list ->
                checkAppCompatibility(list)
                // If the view has been collected, the built list is simply dropped.
                deviceListPageRef?.get()?.apply {
                    update(list)
                    setRefreshComplete()
                }
            },
            Consumer { throwable ->
                ExceptionUtils.handle(context, throwable)
                deviceListPageRef?.get()?.apply {
                    setRefreshComplete()
                }
            }
        )
    }

    fun onItemHistoryClick(item: RenviZaHomeItem) {
        // The item's motionEvents counter is zeroed and the list redrawn before history opens.
        item.motionEvents.set(0)
        deviceListPageRef?.get()?.apply {
            notifyDataSetChanged()
        }
        HistoryActivity.start(context, item.device)
    }

    fun onItemReplayClick(item: RenviZaHomeItem) {
        onListItemClick(item, false)
    }

    fun onItemSettingClick(item: RenviZaHomeItem) {
        // An item without a device serial number opens nothing. Owners get the full settings
        // screen and other users get the general one.
        item.device?.serialNumber?.also {
            if (item.isOwned.get()) {
                SettingsActivity.start(context, it)
            } else {
                GeneralSettingActivity.start(context, it)
            }
        }
    }

    fun onListItemClick(item: RenviZaHomeItem, isLive: Boolean) {
        val node = item.device
        // A non-live tap on a device that supports playback skips the failure dialog, device-type
        // routing and the permission check. Any other tap goes through those checks first. For
        // example, a non-live tap on a device without playback ends in tryPlayDevice with isLive
        // false, which still opens PlaybackFragmentActivity.
        if(!isLive && node.supportPlayback()) {
            PlaybackFragmentActivity.start(context, node)
        } else {
            // If the failure dialog was shown, nothing else happens.
            if (!PlayerDialogs.showPlayFailureDialog(context, node)) {
                val deviceType = DeviceType.getDeviceType(context, node)
                if (deviceType != null) {
                    // Sockets and bulbs return right after opening their own screens. Every other
                    // type falls through to tryPlayDevice.
                    when (deviceType) {
                        DeviceType.SOCKET -> {
                            SocketHomeActivity.start(context, node.serialNumber)
                            return
                        }
                        DeviceType.BULB   -> {
                            BulbHomeActivity.start(context, node.serialNumber)
                            return
                        }
                        else -> {}
                    }
                }

                tryPlayDevice(node, isLive)
            }
        }
    }

    fun searchDeviceNode(loadingAction: Runnable?) {
        // A fetch still in flight makes this call a no-op, so repeated pull-to-refresh requests do
        // not stack.
        mTaskGetDevices?.also {
            if (!it.isDisposed) {
                return
            }
        }


        RxJavaUtils.unsubscribe(mTaskGetDevices)
        val localDevicesVisible = PreferencesUtils.isLocalDevicesVisible(context)
        LOG.debug("localDevicesVisible:" + localDevicesVisible)
        mTaskGetDevices = RxJavaUtils.createOnIO(
            ObservableOnSubscribe { e ->
                try {
                    val startUptime = SystemClock.uptimeMillis()
                    val list = getRemoteList(localDevicesVisible)
                    // When an empty list comes back in under 300 ms, the thread sleeps a full 300
                    // ms rather than only the remainder. For example, an answer at 50 ms finishes
                    // at about 350 ms.
                    if (list.isEmpty()) { // returned too fast
                        if (SystemClock.uptimeMillis() - startUptime < 300) {
                            Thread.sleep(300)
                        }
                    }
                    e.onNext(list)
                    e.onComplete()
                } catch (ex: NVAPIException) {
                    LOG.error("get list err:{}", Throwables.getStackTraceAsString(ex))
                    e.onError(ex)
                    e.onComplete()
                }
            },
            Consumer {
                // Runs the caller's loadingAction. Only when that action is null does it show the
                // cached device list instead.
                loadingAction?.run() ?: showCachedDeviceList(localDevicesVisible)
            },
            Consumer {
                homeItems -> handleDeviceItems(homeItems)
            },
            Consumer {
                throwable: Throwable? ->
                    LOG.debug("localDevicesVisible: " + localDevicesVisible)
                    // With local devices visible, a failed fetch shows a toast and falls back to
                    // the nodes currently held by NvManagers.SERVICE, keeping LOCAL ones.
                    // Otherwise the error is handled and the view is told the fetch failed.
                    if (localDevicesVisible) {
                        context.longToast(R.string.Home_Text_UnableConnectToInternet)
                        handleDeviceItems(createItemList(NvManagers.SERVICE.node().nodes, true))
                    } else {
                        ExceptionUtils.handle(context, throwable)
                        deviceListPageRef?.get()?.handleFetchDataFailed()
                    }

            }
        )
    }

    /**
     * Acts only when the page is still empty, so cached data never replaces a live list. It does
     * not run the compatibility check or end the refresh state.
     */
    private fun showCachedDeviceList(localDevicesVisible : Boolean) {
        if (items.isNotEmpty()) {
            return
        }

        nodeManager?.nodesFromCache?.also { nodeList ->
            if (nodeList.isEmpty()) {
                return
            }
            for (cached in nodeList) {
                cached?.also {
                    // The cached node objects themselves are flagged online, not copies.
                    if (!it.isOnline) {
                        // cached devices are shown as online
                        it.isOnline = true
                    }
                }
            }
            LOG.info("load from cache: count:{}", nodeList.size)
            createItemList(nodeList, localDevicesVisible)
                    .also { deviceListPageRef?.get()?.update(it) }
        }
    }

    @Throws(NVAPIException::class)
    private fun getRemoteList(localDevicesVisible: Boolean): List<RenviZaHomeItem> {
        // 5 000 ms when local devices are visible, since a local fallback exists, and 60 000 ms
        // otherwise.
        val timeoutMillis = if (localDevicesVisible) 5 * 1000L else 60 * 1000L
        return createItemList(
            deviceManager!!.getRemoteList(
                NVGetDevicesCallType.all,
                timeoutMillis
            ) { lhs: NVLocalDeviceNode?, rhs: NVLocalDeviceNode? -> HomePageUtils.compare(context, lhs!!, rhs!!) },
            localDevicesVisible)
    }

    private fun handleDeviceItems(homeItems: List<RenviZaHomeItem>) {
        // The compatibility dialog check runs before the view ends its refresh state and receives
        // the new list.
        checkAppCompatibility(homeItems)
        deviceListPageRef?.get()?.apply {
            setRefreshComplete()
            update(homeItems)
        }
    }

    /**
     * Returns the view's current item list. If the view is gone or returns null, an empty list is
     * returned.
     */
    private val items: List<RenviZaHomeItem>
        get() {
            deviceListPageRef?.get()?.getItemList()?.also {
                return it
            }
            return listOf()
        }

    /**
     * When local devices are hidden, nodes reachable only as LOCAL are skipped. Nodes whose serial
     * matches an item already on the page reuse that item, so its state carries over. For example,
     * with nodes [A, B(LOCAL), A] and visibility off, B is dropped. If A is already shown, both A
     * nodes resolve to the same object and it is added once.
     */
    private fun createItemList(
        deviceList: List<NVLocalDeviceNode>,
        localDevicesVisible: Boolean
    ): MutableList<RenviZaHomeItem> {
        LOG.debug("localDevicesVisible:" + localDevicesVisible)
        val items = items
        val context = context
        val list = mutableListOf<RenviZaHomeItem>()
        for (node in deviceList) {
            if (!localDevicesVisible && node.reachable == ENvNodeReachable.LOCAL) {
                continue
            }
            getOrCreateItem(items, node, context).also {
                if (!list.contains(it)) {
                    list.add(it)
                }
            }
        }
        // Discovery receives the full, unfiltered node list, not the filtered items.
        startLocalDeviceDiscovery(deviceList, localDevicesVisible)
        return list
    }

    private fun getOrCreateItem(items: List<RenviZaHomeItem>, device: NVLocalDeviceNode, context: Context): RenviZaHomeItem {
        getItem(items, device.serialNumber)?.let {
            return it
        }
        return createDeviceItem(context, device)
    }

    /**
     * Returns null when the serial is null or there are no items. Otherwise it does a linear scan
     * for the first item whose device has an equal serial number.
     */
    private fun getItem(items: List<RenviZaHomeItem>, serialNumber: String?): RenviZaHomeItem? {
        if (serialNumber != null && items.isNotEmpty()) {
            for (item in items) {
                item.device?.apply {
                    if (getSerialNumber() == serialNumber) {
                        return item
                    }
                }
            }
        }
        return null
    }

    fun release() {
        // The view is released first, then the fetch is cancelled, and discovery is stopped with
        // false.
        deviceListPageRef?.get()?.release()
        RxJavaUtils.unsubscribe(mTaskGetDevices)
        lanDiscovery.release(false)
    }

    private fun checkAppCompatibility(items: List<RenviZaHomeItem>) {
        // Every device must pass ClientVersionUtils.isAppCompat with the value 104. An empty list
        // passes, so no dialog appears. The dialog is shown only when the context is a
        // BaseActivity.
        if (!items.all { ClientVersionUtils.isAppCompat(it.device, 104) }) {
            val activity = context
            if (activity is BaseActivity) {
                HomeActivityDialogUtils.showAppNotCompatibleDialog(activity)
            }
        }
    }

    private fun tryPlayDevice(node: NVLocalDeviceNode, isLive: Boolean) {
        // Outside a BaseActivity nothing is played and nothing is reported.
        val activity = context as? BaseActivity ?: return
        activity.checkPermissionGranted(
            ENvAppPermission.RECORD,
            object : NvAppPermissionCallback {
                override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                    if (granted) {
                        // The cellular prompt appears only while the flag is still set and the
                        // connection is mobile. Otherwise playback starts directly.
                        if (promptWhenLivePlayOnMobileNetwork && NetworkUtils.isAndroidOSNetworkConnectedWithMobile(activity)) {
                            showMobileNetworkDialog(node, isLive)
                        } else {
                            doPlayDevice(node, isLive)
                        }
                    } else {
                        LOG.info("permission:{} is not granted !! ", permission.getName())
                    }
                }
            }
        )
    }

    private fun doPlayDevice(node: NVLocalDeviceNode, isLive: Boolean) {
        if (isLive) {
            LivePlayerActivity.start(context, node)
        } else {
            PlaybackFragmentActivity.start(context, node)
        }
    }

    private fun createDeviceItem(context: Context, device: NVLocalDeviceNode): RenviZaHomeItem {
        val item = RenviZaHomeItem(context, device)
        // The new item is registered as the node's listener so it can follow changes to that node.
        device.setItemListener(item)
        deviceListPageRef?.get()?.apply {
            fillDeviceItem(device, item)
        }?: let { LOG.error("failed to fillDeviceItem") }
        return item
    }

    private fun showMobileNetworkDialog(node: NVLocalDeviceNode, isLive: Boolean) {
        (context as? AppCompatActivity)?.also {
            val tag = "show-mobile-network"
            NVDialogFragment.create(
                it,
                R.string.LivePlay_Dialog_Cellular_Title,
                R.string.LivePlay_Dialog_Cellular_Content
            )
                    .addButton(null, R.string.LivePlay_Dialog_Cellular_Negative, null, null, null, false)
                    .addButton(
                        null,
                        R.string.LivePlay_Dialog_Cellular_Positive,
                        { _, _, _ ->
                            promptWhenLivePlayOnMobileNetwork = false
                            doPlayDevice(node, isLive)
                        },
                        null,
                        null,
                        false
                    )
                    .show(it, tag)
        }
    }

    private fun startLocalDeviceDiscovery(
        deviceList: List<NVLocalDeviceNode>,
        localDevicesVisible: Boolean
    ) {
        lanDiscovery.start(deviceList as MutableList<NVLocalDeviceNode>, localDevicesVisible)
    }

    /**
     * Builds items only for LAN devices not already in the list. Any new items are inserted into
     * the view on the main thread. Both this and createLANDeviceItem lock the presenter, so
     * overlapping callbacks are handled one at a time.
     */
    @Synchronized
    private fun onLocalDevicesDiscovered(
            devicesInLAN: List<NVLocalDeviceNode>,
            deviceList: MutableList<NVLocalDeviceNode>,
            localDevicesVisible: Boolean
    ) {
        val context = context
        val items = mutableListOf<RenviZaHomeItem>()
        for (item in devicesInLAN) {
            val home = createLANDeviceItem(context, item, deviceList, localDevicesVisible)
            if (home != null) {
                items.add(home)
            }
        }
        deviceListPageRef?.get()?.also { view ->
            if (items.isNotEmpty()) {
                RxJavaUtils.subscribeOnMain(Callable {
                    view.notifyItemsInsert(context, this@DeviceListPagePresenter, items)
                    true
                })
            }
        }
    }

    @Synchronized
    private fun createLANDeviceItem(context: Context, device: NVLocalDeviceNode, deviceList: MutableList<NVLocalDeviceNode>, localDevicesVisible: Boolean): RenviZaHomeItem? {
        // Matching relies on NVLocalDeviceNode equality, not on serial number.
        val index = deviceList.indexOf(device)
        if (index < 0) {
            // An unknown device is added to the shared list only when local devices are visible.
            // It receives copied endpoints and a new item.
            if (localDevicesVisible) {
                deviceList.add(device)
                fillLanDevice(device, deviceList)
                return createDeviceItem(context, device)
            }
            return null
        } else {
            // A known device is updated in place from the LAN data and returns null, so it is
            // never inserted twice. Its listeners are notified only if it was offline before.
            val item = deviceList[index]
            val isOnlineBefore = item.online
            item.assignFromLocal(device)
            if (!isOnlineBefore) {
                item.notifyChanged()
            }
            return null
        }
    }

    /**
     * 填入局域网设备的网关服务器地址
     */
    private fun fillLanDevice(device: NVLocalDeviceNode, list: MutableList<NVLocalDeviceNode>){
        // When called from createLANDeviceItem, the list already contains the new device, so it is
        // never empty at that point.
        if (list.isEmpty()) {
            return
        }
        var endpoint: NVLocalDeviceNode? = null
        for (item in list) {
            if (item.online) {
                endpoint = item
                break
            }
        }

        // With no online node, the first element is used. That element may be the device itself if
        // it is the only one in the list.
        if (endpoint == null) {
            endpoint = list[0]
        }
        device.apply {
            // Region and web endpoint are copied as a pair, only when the region is empty. The IoT
            // region and endpoint follow the same rule. For example, with list [A offline, B
            // online, D], D takes both pairs from B.
            if (TextUtils.isEmpty(region)) {
                region = endpoint.region
                webEndpoint = endpoint.webEndpoint
            }
            if (TextUtils.isEmpty(iotRegion)) {
                iotRegion = endpoint.iotRegion
                iotEndpoint = endpoint.iotEndpoint
            }
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(DeviceListPagePresenter::class.java.simpleName)
    }
}
