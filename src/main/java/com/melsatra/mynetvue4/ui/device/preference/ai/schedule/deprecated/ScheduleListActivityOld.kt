/*
 * Lists a device's schedules in a pull-to-refresh RecyclerView, loading further pages as the user
 * scrolls. onCreate wires a ScheduleListModel and ScheduleListPresenter together. A pull refresh
 * or an endless-scroll load calls presenter.getScheduleList with loadMore false or true and passes
 * mPtrListener. The presenter is expected to report rows through refreshList and to report
 * completion or failure through that listener. mAdapter stays null while the empty-state adapter
 * is shown, and the scroll listener checks it to decide whether more pages exist.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener
import com.melsatra.mynetvue4.databinding.ScheduleListActivityBinding
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener
import com.melsatra.mynetvue4.utils.ActivityUtils

import `in`.srain.cube.views.ptr.PtrFrameLayout

class ScheduleListActivityOld : BaseRenviZaXActivity() {
    private lateinit var mBinding: ScheduleListActivityBinding
    private var mPresenter: ScheduleListPresenter? = null
    private var mModel: ScheduleListModel? = null
    private var mAdapter: ScheduleListAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private lateinit var mScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Both outcomes end the refresh animation, so the header never stays spinning.
     */
    private val mPtrListener: OnPtrRefreshCompleteListener = object : OnPtrRefreshCompleteListener {
        override fun onComplete() {
            mBinding.schedulePtrLayout.refreshComplete()
        }
        override fun onFailed() {
            mBinding.schedulePtrLayout.refreshComplete()
            // After a failed first load nothing is attached yet, so the empty adapter is installed
            // to give the list a visible state.
            if (mBinding.scheduleList.adapter == null) {
                mBinding.scheduleList.adapter  = EmptyListAdapter()
            }
        }
    }

    companion object {

        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, ScheduleListActivityOld::class.java).serialNum(serialNumber).start(context)
        }
    }

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mModel = ScheduleListModel(deviceNode)
        mPresenter = ScheduleListPresenter(this, mModel!!, deviceManager)
        mBinding = ActivityUtils.bindContentView(this, R.layout.schedule_list_activity)
        mLayoutManager = LinearLayoutManager(this)
        mBinding.scheduleList.layoutManager = mLayoutManager
        mBinding.scheduleList.itemAnimator = DefaultItemAnimator()
        mScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun hasMoreDataToLoad(): Boolean {
                // A null mAdapter means the empty view is showing, so paging stops even if the
                // presenter reports more data.
                return if (mAdapter != null && mPresenter!!.hasMoreScheduleToLoad()) {
                    true
                } else false
            }

            override fun onLoadMore() {
                LOG.info("begin to load more schedule")
                if (mPresenter != null) {
                    // true marks this as an appended page, not a replacement.
                    mPresenter!!.getScheduleList(true, mPtrListener)
                }
            }
        }
        mBinding.scheduleList.setOnScrollListener(mScrollListener)
        mBinding.schedulePtrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The reset comes before the reload, so the scroll listener's counts begin again
                // from the new first page.
                mScrollListener.reset()
                if (mPresenter != null) {
                    mPresenter!!.getScheduleList(false, mPtrListener)
                } else {
                    LOG.warn("presenter null !")
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen reloads the list from the first page.
        mBinding.schedulePtrLayout.delayAutoRefresh()
    }

    fun refreshList(newItems: List<ScheduleListItem>, loadMore: Boolean) {
        // Only a non-paging empty result shows the empty state. An empty extra page leaves the
        // current rows in place.
        if (newItems.isEmpty() && !loadMore) {
            mBinding.scheduleList.adapter  = EmptyListAdapter()
            // Clearing mAdapter also turns off hasMoreDataToLoad until real rows arrive.
            mAdapter = null
        } else {
            if (mAdapter == null) {
                mAdapter = ScheduleListAdapter(mPresenter, mModel)
                mBinding.scheduleList.adapter = mAdapter
                // Lets up to 10 recycled views of view type 0 be kept.
                mBinding.scheduleList.recycledViewPool.setMaxRecycledViews(0, 10)
            }
            if (mPresenter != null) {
                mAdapter!!.setPresenter(mPresenter)
                // loadMore is passed through so the adapter can tell a new first page from an
                // added one.
                mAdapter!!.setItemList(newItems, loadMore)
            }
            mAdapter!!.notifyDataSetChanged()
            if (!loadMore) {
                // After a fresh first page the listener's baseline is set to the new row count, so
                // the next scroll-to-end is measured from there.
                mScrollListener.setPreviousItemCount(mAdapter!!.itemCount)
            }
        }
    }

    fun onBackPress(view: View?) {
        finish()
    }

    fun onRightClick(view: View?) {
        if (mPresenter != null) {
            // Opening the add page is left to the presenter. A null presenter makes the button do
            // nothing.
            mPresenter!!.openAddSchedulePage()
        }
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
    }

}
