/*
 * Drives the event history screen for one device: it fetches pages of events through a history
 * manager off the main thread, turns them into sorted HistoryItem lists and hands each list to the
 * fragment for the matching page. It also deletes selected or all events after a confirmation
 * dialog. Paging state lives in listModel as three start keys, one per group (0 all, 1 rings, 2
 * motions). createHistoryItems writes these keys, and getStartKey and isAllEventLoaded read them.
 * setManager must run before any fetch or delete, since historyManager is dereferenced with !!,
 * and every Rx subscription goes into one pool that stop() hands off for unsubscription.
 */
package com.melsatra.mynetvue4.ui.history

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.HistoryManager
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.DeleteDeviceAllEventsInfo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExHandlerConfig
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener
import com.melsatra.mynetvue4.ui.history.pojo.HistoryListType
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.TimeZone

/**
 * listModel is nullable, but only isAllEventLoaded copes with null, treating it as fully loaded;
 * every other path that touches it uses !! and so requires a model.
 */
class HistoryPresenter(
    private val activity: BaseActivity,
    private val listModel: HistoryListModel?,
    private val userCredential: NVUserCredential,
    private val historyFragmentList: HistoryFragmentList,
    private val homeModel: HistoryHomeModel
) : HistoryPresenterInterface {

    /**
     * These stay null until setManager and setDeviceManager are called.
     */
    private var amazonClientManager: AmazonClientManager? = null
    private var historyManager: HistoryManager? = null
    private var devManager: DeviceManager? = null

    /**
     * Index into historyFragmentList; by the group mapping below, page 0 lists all events, page 1
     * motions and page 2 rings.
     */
    private var mCurrentSelectedPage: Int = 0
    /**
     * Set by onListItemClick so the argument-less onItemDeleted() knows which item to remove.
     */
    private var mLastItem: HistoryItem? = null

    private val contactDialog = HistoryUpdateContactDialog()
    private val mSubscriptionPool: CompositeDisposable = CompositeDisposable()

    /**
     * Created when a delete request is subscribed and dismissed on both its success and its
     * failure.
     */
    private var mProgress: NVDialogFragment? = null

    override fun setManager(historyManager: HistoryManager, clientManager: AmazonClientManager) {
        this.historyManager = historyManager
        this.amazonClientManager = clientManager
    }

    override fun setCurrentPage(position: Int) {
        this.mCurrentSelectedPage = position
    }

    override fun getCurrentPage(): Int {
        return mCurrentSelectedPage
    }

    override fun setDeviceManager(manager: DeviceManager) {
        this.devManager = manager
    }

    override fun start() {
    }

    /**
     * Delegates to the current page's fragment; a missing fragment is only logged.
     */
    override fun refreshCurrentPage() {
        val fragment = historyFragmentList.get(getCurrentPage())

        if (fragment != null) {
            fragment.refresh()
        } else {
            LOG.error("refresh on non-exists fragment index ${getCurrentPage()}")
        }
    }

    /**
     * Reports false when no fragment exists for the current page, so callers skip the refresh.
     */
    override fun checkCanRefresh(): Boolean {
        val fragment = historyFragmentList.get(getCurrentPage())
        return if (fragment != null) {
            !fragment.isRefreshing
        } else {
            LOG.error("check can refresh on non-exists fragment index ${getCurrentPage()}")
            false
        }
    }

    override fun stop() {
        mSubscriptionPool.apply {
            RxJavaUtils.unsubscribe(this)
        }
    }

    /**
     * Fetches one page of events for a group, drops nulls and sorts the result, then delivers it
     * to the page that shows that group. With loadMore the request continues from the group's
     * stored start key; otherwise it starts from the first page.
     */
    override fun getAllEventsFromServer(loadMore: Boolean, listener: OnPtrRefreshCompleteListener, group: Int) {
        LOG.info("get events group: {}, loadMore: {}", group, loadMore)

        mSubscriptionPool.add(
            getAllEventObservable(group, loadMore, listModel!!.startTime, listModel.endTime)
            .map { historyItems ->
                LOG.info("sort event list")
                // toMutableList gives sortList its own mutable copy of the items.
                HistoryUtils.sortList(historyItems.filterNotNull().toMutableList())
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itemList ->
                LOG.info("all event size :{}", itemList.size)

                // group 1 (rings) is shown on page 2, group 2 (motions) on page 1
                val fragmentIndex = when (group) {
                    0 -> 0
                    1 -> 2
                    2 -> 1
                    else -> 0
                }

                // Example: group 2 (motions) maps to index 1, so the motions fragment gets the
                // list.
                val fragment = historyFragmentList.get(fragmentIndex)
                if (fragment != null) {
                    fragment.refreshList(itemList, loadMore)
                } else {
                    LOG.error("refresh on non-exists history fragment index $fragmentIndex")
                }
                // The listener is completed even when no fragment was found for the index.
                listener.onComplete()
            }, { throwable ->
                LOG.info("get event failed, {}", throwable.message)

                // A device/user mismatch is handled with a callback that returns to the home page,
                // and in this branch the listener is not told of the failure.
                if (ENvReturnResult.match(throwable, ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH)) {
                    ExceptionUtils.handle(
                        activity,
                        throwable,
                        ExHandlerConfig(true, false).withCallback { _, _ ->
                            AddDeviceUtils.showHomePageAndRefresh()
                        }
                    )
                } else {
                    ExceptionUtils.handle(activity, throwable)
                    listener.onFailed()
                }
            })
        )
    }

    /**
     * A non-null start key means the server has more pages. Example: MOTIONS with motionStartKey
     * set returns false, and with it null returns true. An unmatched list type makes the when
     * yield false, so the result is true, as it is for a null model.
     */
    override fun isAllEventLoaded(listType: HistoryListType, listSize: Int): Boolean {
        val model = listModel ?: run {
            LOG.warn("history model is null")
            return true
        }

        return !when {
            listType === HistoryListType.ALL -> {
                model.allEventStartKey != null
            }
            listType === HistoryListType.MOTIONS -> {
                model.motionStartKey != null
            }
            listType === HistoryListType.RINGS -> {
                model.ringStartKey != null
            }
            else -> {
                false
            }
        }
    }

    /**
     * ALL maps to group 0, MOTIONS to 2 and RINGS to 1; any other list type starts no request, so
     * the listener is never called.
     */
    override fun loadMoreData(listType: HistoryListType, listener: OnPtrRefreshCompleteListener) {
        when {
            listType === HistoryListType.ALL -> {
                getAllEventsFromServer(true, listener, 0)
            }
            listType === HistoryListType.MOTIONS -> {
                getAllEventsFromServer(true, listener, 2)
            }
            listType === HistoryListType.RINGS -> {
                getAllEventsFromServer(true, listener, 1)
            }
        }
    }

    /**
     * Groups 0 to 2 require a non-null model; any other group returns null, which requests the
     * first page.
     */
    private fun getStartKey(mModel: HistoryListModel?, group: Int): String? {
        return when (group) {
            0 -> mModel!!.allEventStartKey
            1 -> mModel!!.ringStartKey
            2 -> mModel!!.motionStartKey
            else -> null
        }
    }

    /**
     * The callable, which checks the timezone and performs the blocking request, is subscribed on
     * the io scheduler. The map then converts the response into history items using the device's
     * timezone.
     */
    private fun getAllEventObservable(
        group: Int,
        loadMore: Boolean,
        startTime: Long,
        endTime: Long
    ): Observable<List<HistoryItem>> =
        Observable.fromCallable {
            // When the device needs it, the timezone is checked before fetching so event times are
            // rendered against the right zone.
            val device = listModel!!.deviceNode
            if (NvDeviceBusiness.shouldUpdateTimezone(device)) {
                HistoryUtils.checkTimeZone(device)
            }
            getAllEvents(group, loadMore, startTime, endTime)
        }
            .subscribeOn(Schedulers.io())
            .map { response ->
                val device = listModel!!.deviceNode
                val timeZone = NvTimeZoneUtils.getTimezoneCompat(device)
                createHistoryItems(response, device, timeZone, group)
            }
            .subscribeOn(Schedulers.computation())

    /**
     * Builds the request from the device, the optional start key, the time window, the group and a
     * page limit, then calls the history manager synchronously.
     */
    private fun getAllEvents(
        group: Int,
        loadMore: Boolean,
        startTime: Long,
        endTime: Long
    ): NVLocalWebGetDeviceAllEventResponse? {
        val device = listModel!!.deviceNode

        // Camera II devices get no further pages: a load-more request returns null without
        // contacting the server.
        if (NvCameraFirmwareUtils.isCameraII(device.currentFirmware) && loadMore) {
            LOG.warn("is camera II, do not load more")
            return null
        }

        // A fresh load leaves startKey null so the server starts at the first page.
        var startKey: String? = null
        if (loadMore) {
            startKey = getStartKey(listModel, group)
        }

        // Camera II asks for 1 event per request and every other device for REQUEST_EVENT_NUM
        // (50).
        val limit = if (NvCameraFirmwareUtils.isCameraII(device.currentFirmware)) {
            1
        } else {
            REQUEST_EVENT_NUM
        }
        return historyManager!!.getAllEvents(
            DeviceAllEventRequest(device)
                .withStartKey(startKey).withTime(startTime, endTime).withGroup(group).withLimit(limit)
        )
    }

    /**
     * A null response or null event list yields an empty list and leaves the stored start keys
     * untouched.
     */
    private fun createHistoryItems(
        response: NVLocalWebGetDeviceAllEventResponse?,
        node: NVLocalDeviceNode,
        timeZone: TimeZone,
        group: Int
    ): List<HistoryItem> {
        if (response == null || response.events == null) {
            //nothing to do
            return emptyList()
        }
        val events = response.events
        //set model start key
        setModelStartKey(response, group)

        val items: MutableList<HistoryItem> = ArrayList()
        for (pushEvent in events) {
            // Events for which createHistoryItem returns null are skipped.
            val item = HistoryUtils.createHistoryItem(activity, node, timeZone, pushEvent)
            if (item != null) items.add(item)
        }
        return items
    }

    /**
     * Writes the start key into the field for the group; any other group value changes nothing.
     */
    private fun setModelStartKey(response: NVLocalWebGetDeviceAllEventResponse, group: Int) {
        when (group) {
            0 -> listModel!!.allEventStartKey = response.startKey
            1 -> listModel!!.ringStartKey = response.startKey
            2 -> listModel!!.motionStartKey = response.startKey
            else -> {
            }
        }
    }

    /**
     * Opens the contact dialog only for items with smart-guard data whose visitor header is shown,
     * when the signed-in user owns the device and the smart guard has a contact.
     */
    override fun onListItemHeaderClick(context: Context, item: HistoryItem) {
        val smartGuard = item.smartGuard

        if (smartGuard == null) {
            LOG.error("onListItemHeaderClick, invalid history item type: {}", item.javaClass)
            return
        }

        if (item.showVisitorHeadInfo() && listModel!!.deviceNode.ownerID == userCredential.userID && smartGuard.contact != null) {
            contactDialog.show(
                {
                    //refresh current page
                    if (getCurrentPage() != 1) {
                        // After the dialog's callback, every page except page 1 (motions) is
                        // reloaded.
                        refreshCurrentPage()
                    }
                },
                devManager, smartGuard, context as BaseActivity,
                listModel.deviceNode.webEndpoint)
        } else {
            LOG.error("event:{}", item.eventType)
        }
    }

    /**
     * Removes the item last opened through onListItemClick; if none was opened, null is passed on.
     */
    override fun onItemDeleted() {
        onItemDeleted(mLastItem)
    }

    /**
     * Clearing the start keys makes the next fetch start at the first page of the new window; only
     * the current page is reloaded.
     */
    override fun resetTimeRange(startTime: Long, endTime: Long) {
        listModel!!.startTime = startTime
        listModel.endTime = endTime
        listModel.clearStartKeys()
        refreshCurrentPage()
    }

    private fun onItemDeleted(item: HistoryItem?) {
        val fragment = historyFragmentList.get(getCurrentPage())

        // removeItem runs only when the fragment exists; otherwise the miss is logged.
        fragment?.removeItem(item) ?: LOG.error("remove item on non-exists fragment index ${getCurrentPage()}")
    }

    override fun onAdd() {

    }

    override fun onListItemClick(context: Context, item: HistoryItem) {
        mLastItem = item

        // The cast requires the context to be an Activity.
        HistoryUtils.displayHistoryEvent(context as Activity, listModel!!.deviceNode, item)
    }

    override fun onDelete(positions: List<Int>, mode: Int) {
        // Edit mode is switched off first, whether or not a delete follows.
        homeModel.inEditMode.set(false)

        // Only the device owner can delete. Mode 1 asks to delete all events; every other mode
        // needs at least one selected position and asks to delete those.
        when (mode) {
            0 -> {
                if (
                    positions.isNotEmpty() &&
                    userCredential.userID == listModel!!.deviceNode.ownerID
                ) {
                    showDeleteEventDialog(activity, positions)
                }
            }
            1 -> {
                if (userCredential.userID == listModel!!.deviceNode.ownerID) {
                    showDeleteAllEventDialog(activity)
                }
            }
            2 -> {
                if (
                    positions.isNotEmpty() &&
                    userCredential.userID == listModel!!.deviceNode.ownerID
                ) {
                    showDeleteEventDialog(activity, positions)
                }
            }
            else -> {
                if (
                    positions.isNotEmpty() &&
                    userCredential.userID == listModel!!.deviceNode.ownerID
                ) {
                    showDeleteEventDialog(activity, positions)
                }
            }
        }
    }

    /**
     * The message is formatted with the number of selected items, for example 3 for three
     * positions. Confirming always calls deleteEvents with mode 0, whatever mode onDelete
     * received.
     */
    private fun showDeleteEventDialog(activity: BaseActivity, positions: List<Int>) {
        val size = positions.size
        val content = activity.getString(R.string.Notification_ActionSheet_DeleteSelected, size)
        NVDialogFragment.create(DialogConfig(activity, message = content))
            .addButton(null, R.string.Notification_ActionSheet_Cancel)
            .addButton(
                null,
                R.string.dialog_confirm,
                { _: NVDialogFragment, _: View, _: String? -> deleteEvents(positions, 0) })
            .show(activity, "delete_event")
    }

    /**
     * Confirming passes no positions and mode 1, so the request carries an empty info list.
     */
    private fun showDeleteAllEventDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity,
            titleId = R.string.Notification_Dialog_DeleteAll_Title,
            messageId = R.string.Notification_Dialog_DeleteAll_Content))
            .addButton(null, R.string.Notification_Dialog_DeleteAll_Negative)
            .addButton(null, R.string.Notification_Dialog_DeleteAll_Positive,
                { _: NVDialogFragment, _: View, _: String? -> deleteEvents(null, 1) })
            .show(activity, "delete_all_events")
    }

    /**
     * The fragment is captured when the delete starts, and the same instance is updated on success
     * even if the page changes in the meantime.
     */
    private fun deleteEvents(positions: List<Int>?, mode: Int) {
        val fragment = historyFragmentList.get(getCurrentPage())

        if (fragment == null) {
            LOG.error("can't find current page fragment")
            return
        }

        mSubscriptionPool.add(Observable.fromCallable {
                val infos: MutableList<DeleteDeviceAllEventsInfo> = ArrayList()
                if (!positions.isNullOrEmpty()) {
                    val itemList = fragment.itemList

                    for (pos in positions) {
                        val info = DeleteDeviceAllEventsInfo()
                        // Positions are indexes into the fragment's current itemList; each
                        // selected event is identified to the server only by its alertTime.
                        val item = itemList[pos]
                        info.alertTime = item.alertTime
                        infos.add(info)
                    }
                }

                // The request goes to the device's web endpoint and is keyed by its serial number.
                val webEndpoint = listModel!!.deviceNode.webEndpoint
                val serial = listModel.deviceNode.serialNumber

                val request = DeleteDeviceAllEventsRequest(infos, mode)
                    .withEndpoint(webEndpoint)
                    .withSerialNumber(serial)
                historyManager!!.deleteEvents(request)
                // The constant true gives fromCallable a non-null value to emit; the result of
                // deleteEvents is not used.
                true
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that calls subscribe, so the progress dialog
                // appears before the io work begins.
                mProgress = NVDialogFragment.newProgressDialog(activity)
                mProgress?.show(activity, "loading")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LOG.info("delete event success")

                // Mode 1 clears the whole list; every other mode removes the given positions.
                when (mode) {
                    0 -> {
                        fragment.removeItems(positions)
                    }
                    1 -> {
                        fragment.removeAllItems()
                    }
                    2 -> {
                        fragment.removeItems(positions)
                    }
                    else -> {
                        fragment.removeItems(positions)
                    }
                }
                mProgress?.dismiss(activity)
            }, {
                LOG.info("delete event fail")
                mProgress?.dismiss(activity)
                // On failure the list is left unchanged and the error is passed to the shared
                // exception handler.
                ExceptionUtils.handle(activity, it)
            }))
    }

    companion object {
        /**
         * The logger is named after the class's simple name.
         */
        val LOG: Logger = LoggerFactory.getLogger(HistoryPresenter::class.java.simpleName)
        /**
         * Page size for events per request on devices other than Camera II.
         */
        private const val REQUEST_EVENT_NUM = 50
    }
}
