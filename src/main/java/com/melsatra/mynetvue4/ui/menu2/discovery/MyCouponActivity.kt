/*
 * Shows the user's old coupons in a pull-to-refresh list. onCreate binds the layout, builds the
 * model and the presenter, and starts with an empty-state adapter. Each refresh, including the
 * automatic one scheduled in onStart, asks the presenter for coupons of mType. setCouponsList and
 * completeRefresh are where results are delivered and where the refresh is ended; they swap
 * between the empty-state adapter and a MyCouponAdapter.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityMyCouponBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.utils.ActivityUtils

import `in`.srain.cube.views.ptr.PtrFrameLayout

class MyCouponActivity : BaseUserActivity() {
    private lateinit var mBinding: ActivityMyCouponBinding
    private lateinit var mPresenter: MyCouponPresenter
    private var mModel: MyCouponModel? = null
    private var mType: Int = 0
    private var mLayoutManager: LinearLayoutManager? = null
    private var mAdapter: MyCouponAdapter? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUtils.bindContentView<ActivityMyCouponBinding>(this, R.layout.activity_my_coupon)
        mModel = MyCouponModel()
        // mModel is assigned just above, so the non-null assertion holds. The presenter gets this
        // activity together with the payment manager.
        mPresenter = MyCouponPresenter(this, mModel!!, NvManagers.checkIfUpdate(this).pay())
        mLayoutManager = LinearLayoutManager(this)
        mBinding.couponList.layoutManager = mLayoutManager
        mBinding.couponList.itemAnimator = DefaultItemAnimator()
        // Stays until the first non-empty list arrives.
        mBinding.couponList.adapter = EmptyListAdapter(getString(R.string.coupon_empty_description))
        mBinding.couponsPtrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler(){
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // mType is never reassigned in this class, so every refresh requests type 0.
                mPresenter.getOldCoupons(mType)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Refreshes each time the screen becomes visible, so returning to it reloads the list.
        mBinding.couponsPtrLayout.delayAutoRefresh()
    }

    /**
     * A null or empty list drops the adapter and shows the empty state. A non-empty list creates
     * and attaches a MyCouponAdapter only when none exists. For example, an empty list followed by
     * 3 coupons creates a new adapter, and a later list of 5 just replaces its data.
     */
    fun setCouponsList(couponsList: List<OldCoupon>?) {
        if (null == couponsList || couponsList.size <= 0) {
            mAdapter = null
            mBinding.couponList.adapter = EmptyListAdapter(getString(R.string.coupon_empty_description))
        } else {
            if (mAdapter == null) {
                mAdapter = MyCouponAdapter(mPresenter)
                mBinding.couponList.adapter = mAdapter
            }
            mAdapter?.setCouponList(couponsList)
        }
    }

    /**
     * Ends the pull-to-refresh animation started by onRefreshBegin or by the automatic refresh.
     */
    fun completeRefresh() {
        mBinding.couponsPtrLayout.refreshComplete()
    }

    fun onBackClick(view: View) {
        finish()
    }

    companion object {
        /**
         * A null context does nothing. No extras are passed, so the screen always opens with type
         * 0.
         */
        fun start(context: Context?) {
            context?: return
            context.startActivity(Intent(context, MyCouponActivity::class.java))
        }
    }
}
