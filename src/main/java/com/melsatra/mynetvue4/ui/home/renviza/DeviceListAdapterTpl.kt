/*
 * Keeps the home page's device rows in one list, which is also the lock for every read, write,
 * sort and lookup. Rows arrive through setItemList, which replaces and sorts the list and then
 * refreshes everything, or through insertItems, which appends new rows one notification at a time.
 * Per-item state changes go to the sync handler at once, or wait for the next resume() call if the
 * host activity is not in the foreground. Binding helpers written as extension functions fill each
 * row, and camera backgrounds load asynchronously and use isPositionChanged to tell whether a row
 * has moved since the load began.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader
import com.melsatra.mynetvue4.ui.home.HomePageUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

/**
 * The context is held only through a WeakReference, so it can be collected while the adapter
 * lives. When no item list is passed in, the adapter starts with its own empty ArrayList.
 */
abstract class DeviceListAdapterTpl(
        context: Context,
        listView: RecyclerView?,
        private val presenter: DeviceListPagePresenter,
        private val deviceItems: MutableList<RenviZaHomeItem> = ArrayList(),
        private val reference: WeakReference<Context> = WeakReference(context)
) : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>()
, DeviceItemStateChangedListener
, DeviceListUpdateProxy {

    companion object {
        @JvmField val LOG = LoggerFactory.getLogger(DeviceListAdapterTpl::class.java.simpleName)!!

        /**
         * Returns false for a null path. Otherwise the result depends only on whether a file
         * exists at that path at the moment of the call.
         */
        private fun isBgImageExist(imagePath: String?): Boolean {
            return if (imagePath != null) {
                val file = File(imagePath)
                (file.exists())
            } else false
        }
    }

    // Set when a state change arrives while the activity is not resumed. resume() reads it to
    // decide whether to refresh every row.
    private var shouldRefreshAfterResume = false
    private var checkingIoTClientConnection = false
    private val uiHandler = DeviceListSyncHandler(this)

    // The position comes from an equality lookup, so an item not in the list gives -1 and is
    // logged instead of notified. For example, with 5 rows an unknown item gives -1, which is
    // outside 0 until 5.
    override fun notifyItemChanged(item: RenviZaHomeItem) {
        val itemPosition = getItemPosition(item)
        if (itemPosition in 0 until itemCount) {
            notifyItemChanged(itemPosition)
        } else {
            LOG.error("invalid index:{}, {}", itemPosition, item.serialNumber)
        }
    }

    override fun notifyAllChanged() {
        notifyDataSetChanged()
    }

    override fun onDeviceItemStateChanged(item: RenviZaHomeItem) {
        // A context that has been collected is null, which is not an NvActivityTpl, so the refresh
        // goes straight to the handler. Only a finishing or non-resumed NvActivityTpl defers it.
        val temp = reference.get()
        if (temp is NvActivityTpl && (temp.isFinishing || !temp.isActivityResumed)) {
            shouldRefreshAfterResume = true
            LOG.debug("{}: shouldRefreshAfterResume", item.serialNumber)
        } else {
            uiHandler.refresh(item)
        }
    }

    override fun getItemCount(): Int {
        return deviceItems.size
    }

    fun getItems(): MutableList<RenviZaHomeItem> = deviceItems

    fun getItemAt(position: Int): RenviZaHomeItem {
        return deviceItems[position]
    }

    open fun setItemList(context: Context, itemList: List<RenviZaHomeItem>) {
        // sortAndNotifyItemsChanged locks the same list again. JVM monitors are reentrant, so this
        // does not deadlock.
        synchronized(deviceItems) {
            deviceItems.clear()
            deviceItems.addAll(itemList)
            sortAndNotifyItemsChanged(context)
        }
    }

    fun insertItems(items: List<RenviZaHomeItem>) {
        synchronized(deviceItems) {
            try {
                val insertedItems = ArrayList<RenviZaHomeItem>()
                for (item in items) {
                    // Duplicates are found with equals(). A repeated item is logged and skipped,
                    // and it is not re-sorted.
                    if (deviceItems.contains(item)) {
                        LOG.warn("ignore item:{}", item.serialNumber)
                    } else if (deviceItems.add(item)) {
                        insertedItems.add(item)
                    }
                }
                // Notifications go out only after every add, each at the item's final index. For
                // example, with 3 rows, inserting A and B notifies positions 3 and 4.
                for (insertedItem in insertedItems) {
                    val itemPosition = getItemPosition(insertedItem)
                    if (itemPosition in 0..itemCount) {
                        notifyItemInserted(itemPosition)
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and not rethrown, so rows added before the failure stay in
                // the list even if they were never notified.
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    // Subclasses may override this mapping. The default returns -1 when the item is absent.
    open fun getItemPosition(item: RenviZaHomeItem): Int {
        synchronized(deviceItems) {
            return deviceItems.indexOf(item)
        }
    }

    fun resume() {
        if (shouldRefreshAfterResume) {
            notifyAllChanged()
        }

        // Guards against starting a second liveness check while one is in flight; the flag is set
        // on subscribe and cleared on completion or error.
        if (!checkingIoTClientConnection) {
            // checkAlive is passed to RxJavaUtils.subscribeOnIO along with subscribe, complete,
            // result and error callbacks. Its result is ignored through emptyResultHandler.
            RxJavaUtils.subscribeOnIO(
                    Callable { NvManagers.SERVICE.node().ioTClientManager.checkAlive() },
                    Consumer<Disposable> { checkingIoTClientConnection = true },
                    Action { checkingIoTClientConnection = false },
                    RxJavaUtils.emptyResultHandler(),
                    Consumer<Throwable> {
                        checkingIoTClientConnection = false
                        LOG.error(Throwables.getStackTraceAsString(it))
                    })
        }
    }

    fun sortAndNotifyItemsChanged(context: Context) {
        val deviceItems = getItems()
        synchronized(deviceItems) {
            // Sorts in place, so indexes held by earlier callers may now point to different rows.
            // That is why image loads check isPositionChanged.
            sortItems(context, deviceItems)
            FirebaseUtils.logOwnDeviceTypes(context, deviceItems.map { it.device })
            uiHandler.refreshAll()
        }
    }

    private fun sortItems(context: Context, items: MutableList<RenviZaHomeItem>) {
        items.sortWith(Comparator<RenviZaHomeItem> { o1, o2 ->
            val compareResult = CompareUtils.compareNotNull(o1, o2)
            // When CompareUtils.compareNotNull returns 2, HomePageUtils.compare on the two devices
            // decides the order. Any other result is used as is.
            when (compareResult) {
                2 -> HomePageUtils.compare(context, o1.device, o2.device)
                else -> compareResult
            }
        })
    }
    /**
     * Delete node from backend, and return a copy of the local list without its item.
     */
    fun remove(nodeManager: DeviceNodeManager, node: NVLocalDeviceNode): List<RenviZaHomeItem> {
        // The adapter's own list is copied and never changed here. The caller receives the reduced
        // copy and decides what to do with it.
        val temp = ArrayList(getItems())
        // A node with a null serial number throws here, before anything is sent to the backend.
        val serialNumber = node.serialNumber!!
        val item = getItemBySerialNumber(serialNumber)
        if (item == null) {
            LOG.warn("item not found: {}", serialNumber)
        } else {
            temp.remove(item)
        }

        // remove from backend
        nodeManager.deleteNode(node)
        return temp
    }

    // An unknown device id falls back to refreshing the whole list instead of a single row.
    fun updateDeviceMotionCount(deviceId: Long, count: Int) {
        val item = getItemByID(deviceId)
        if (item != null) {
            item.motionEvents.set(count)
            uiHandler.refresh(item)
        } else {
            notifyAllChanged()
        }
    }

    fun updateDeviceRingCount(deviceId: Long, count: Int) {
        val item = getItemByID(deviceId)
        if (item != null) {
            item.doorBellEvents.set(count)
            uiHandler.refresh(item)
        } else {
            notifyAllChanged()
        }
    }

    fun release() {
    }

    // Hook for subclasses whose UI positions differ from data positions. bind passes its result to
    // setup as the data position.
    open fun getDevicePosition(itemPosition: Int) : Int {
        return itemPosition
    }

    fun <T: ViewDataBinding> BindingViewHolder<ViewDataBinding>.bind(
            uiPosition: Int,
            listener: DeviceItemStateChangedListener,
            setup: T.(DeviceListPagePresenter, Int, DeviceItemStateChangedListener) -> Unit
    ) {
        // The cast is unchecked because of type erasure, so the caller must pick a T that matches
        // the holder's actual binding class.
        val localBinding = binding as T
        localBinding.setup(presenter, getDevicePosition(uiPosition), listener)
    }

    // Records the data position and listener on the item, then returns the same item so calls can
    // be chained.
    fun RenviZaHomeItem.bind(dataPosition: Int, listener: DeviceItemStateChangedListener): RenviZaHomeItem {
        this.position = dataPosition
        this.setStateChangedListener(listener)
        return this
    }


    fun ImageView.setupItemBgStyle(item: RenviZaHomeItem, dataPosition: Int) {
        this.context?.apply {
            // Sockets and bulbs only hide the mask and load no background. Every other device type
            // goes through the camera background path.
            when (item.deviceType) {
                DeviceType.SOCKET -> { item.isMaskShow.set(false) }
                DeviceType.BULB   -> { item.isMaskShow.set(false) }
                else              -> {
                            loadCameraBg(this, this@setupItemBgStyle, item, dataPosition)
                        }
            }
        }
    }

    fun ImageView.setupDeviceTypeStyle(item: RenviZaHomeItem, dataPosition: Int) {
        this.context?.apply {
            // The device-type image loads only when the UI debug preference is on. Otherwise the
            // bitmap is cleared so a reused view does not keep a previous row's image.
            if (PreferencesUtils.isAppUIDebugEnabled(this)) {
                DeviceImageLoader(this@setupDeviceTypeStyle
                                  , item.deviceType
                                  , item.getSerialNumber()
                                  , dataPosition
                                  , matcher = this@DeviceListAdapterTpl::isPositionChanged).start()
            } else {
                this@setupDeviceTypeStyle.setImageBitmap(null)
            }
        }
    }

    fun View.setupDescriptionStyle(presenter: DeviceListPagePresenter, item: RenviZaHomeItem) {
        this.context?.apply {
            // Listeners are attached only while typeVisible is true. The long-click handler
            // returns true, consuming the event even when the description is null.
            if (item.typeVisible.get()) {
                setOnClickListener { presenter.onListItemClick(item, true) }
                setOnLongClickListener {
                    item.description.get()?.let { text ->
                        AndroidUtils.copyToClipboard(this@apply, "debugInfo", text)
                        Toast.makeText(this@apply, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_LONG).show()
                    }
                    true
                }
            }
        }
    }


    private fun loadCameraBg(context: Context, imgView: ImageView, item: RenviZaHomeItem, position: Int) {
        val lastScreenPath = NVUtils.getDeviceLastScreenshotPath(context, item.getSerialNumber())
        if (isBgImageExist(lastScreenPath)) {
            // Adding lastModified to the path gives Picasso a new cache key after each new
            // screenshot at the same path. For example, "/d/a.jpg" modified at 1000 becomes
            // "/d/a.jpg1000".
            val timestamp = if(lastScreenPath != null) lastScreenPath + File(lastScreenPath).lastModified() else lastScreenPath
            // display mask if background image exists
            synchronized(deviceItems) {
                // The mask is set on whichever item sits at this index now, checked against the
                // current size under the lock.
                if (position in 0 until deviceItems.size) {
                    deviceItems[position].isMaskShow.set(true)
                }
            }

            // PreviewTarget gets isPositionChanged so it can compare the row's current index with
            // the one captured here. If the load fails, the default background is drawn at the
            // position the target reports.
            val target = PreviewTarget(imgView, item, position, this::isPositionChanged,
                    object : PreviewTargetHandler {
                        override fun onPreviewTargetFailed(view: ImageView, errorDrawable: Drawable?, lastPosition: Int) {
                            LOG.warn("load camera bg failed, setup default bg: lastPos:{}, pos:{}", lastPosition, position)
                            loadCameraDefaultBg(context, view, lastPosition)
                        }
                    })

            PicassoUtils.with(context)
                    .load(File(lastScreenPath))
                    .stableKey(timestamp!!)
                    .noFade()
                    .into(target)
        } else {
            loadCameraDefaultBg(context, imgView, position)
        }
    }

    private fun loadCameraDefaultBg(context: Context, imgView: ImageView, position: Int) {
        // atItem does nothing for an out-of-range position, so neither the mask nor the default
        // image is set in that case.
        atItem(position) {
            it.isMaskShow.set(false)
            PicassoUtils.with(context)
                    .load(R.drawable.renviza_default)
                    .noFade()
                    .fit()
                    .into(imgView)
        }
    }

    // Returns true when the item has gone or now sits at another index. For example, an item
    // loaded at 2 that sorts to 0 gives true.
    private fun isPositionChanged(serialNumber: String, lastPosition: Int) : Boolean {
        synchronized(deviceItems) {
            val item = getItemBySerialNumber(serialNumber)
            return if (item == null) {
                true
            } else {
                deviceItems.indexOf(item) != lastPosition
            }
        }
    }

    private fun getItemBySerialNumber(serialNumber: String): RenviZaHomeItem? {
        val deviceItems = getItems()

        synchronized(deviceItems) {
            // An empty serial number returns null without scanning. Otherwise the first item with
            // an equal serial number wins.
            if (!TextUtils.isEmpty(serialNumber)) {
                for (tmp in deviceItems) {
                    if (tmp.getSerialNumber() != null && serialNumber == tmp.getSerialNumber()) {
                        return tmp
                    }
                }
            }
        }

        return null
    }

    private fun getItemByID(deviceID: Long): RenviZaHomeItem? {
        val deviceItems = getItems()

        synchronized(deviceItems) {
            for (item in deviceItems) {
                if (item.deviceID == deviceID) {
                    return item
                }
            }
        }

        return null
    }

    fun getItemIndexByDeviceId(deviceID: Long): Int {
        val tempItem = getItemByID(deviceID)

        // The list holds no nulls, so an unknown id gives indexOf(null) = -1. The lookup and
        // indexOf are not under one lock, so the list can change between them.
        return getItems().indexOf(tempItem)
    }

    // The callback runs while this thread holds the list's monitor. Other locked methods on the
    // list wait until it returns.
    private fun atItem(itemPosition: Int, run: (RenviZaHomeItem) -> Unit) {
        val deviceItems = getItems()

        synchronized(deviceItems) {
            if (itemPosition !in 0 until deviceItems.size) {
                return
            }

            run(deviceItems[itemPosition])
        }
    }
}
