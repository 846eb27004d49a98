/*
 * Screen where the user picks one of their own devices for a coupon. onCreate binds the layout,
 * builds the model and a presenter that receives this activity together with the device and pay
 * managers, and reads the coupon code from saved state or the launching intent. The list shows an
 * empty placeholder adapter until setNodeList gets a non-empty list. Pulling to refresh calls
 * refreshOwnDeviceList on the presenter. The public methods let the presenter control the progress
 * dialog, the success tip, the list contents and the end of a refresh.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivitySelectCouponDeviceBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

class SelectCouponDeviceActivity : BaseUserActivity()
{

    /**
     * Assigned in onCreate; the other methods rely on onCreate having run first.
     */
    private lateinit var mBinding: ActivitySelectCouponDeviceBinding
    /**
     * Null whenever no devices are shown. It is created on the first non-empty list and dropped
     * again on an empty one.
     */
    private var mAdapter: SelectCouponDeviceAdapter? = null
    private lateinit var mPresenter: SelectCouponDevicePresenter
    private lateinit var mModel: SelectCouponDeviceModel
    /**
     * Non-null only while the progress dialog is showing. It is the guard that stops a second
     * dialog from being opened.
     */
    private var mProgress: NVDialogFragment? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityUtils.bindContentView<ActivitySelectCouponDeviceBinding>(this, R.layout.activity_select_coupon_device)

        mModel = SelectCouponDeviceModel()
        mPresenter = SelectCouponDevicePresenter(this, mModel, NvManagers.checkIfUpdate(this).device(), NvManagers.checkIfUpdate(this).pay())
        mBinding.ownDeviceList.layoutManager = LinearLayoutManager(this)
        mBinding.ownDeviceList.itemAnimator = DefaultItemAnimator()
        try {
            // If reading the extras throws, the trace is printed and the model's coupon code is
            // left unset here.
            val parser = ExtrasParser(savedInstanceState, this.intent)
            mModel.mCouponCode = parser.couponCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Placeholder adapter until the presenter supplies devices.
        mBinding.ownDeviceList.adapter = EmptyListAdapter()
        mBinding.presenter = mPresenter
        // Each pull-to-refresh gesture asks the presenter to reload the device list.
        mBinding.ownDevicePtrLayout.setup(NVHeader(this), object: NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                mPresenter.refreshOwnDeviceList();
            }
        });
    }

    fun showProgress() {
        // A call while the dialog is already up does nothing.
        if(mProgress == null) {
            mProgress = NVDialogFragment.newProgressDialog(this)
            mProgress!!.show(this, "loading")
        }
    }

    fun dismissProgress() {
        if(mProgress != null) {
            mProgress!!.dismiss(this)
            // Cleared after dismissing, so the next showProgress creates a fresh dialog.
            mProgress = null
        }
    }

    fun showSuccessTips() {
        // The dialog config carries the coupon-used success string; all other positional arguments
        // are passed as given.
        val dialog = NVDialogFragment.create(
                DialogConfig(this, null, null,
                        R.string.coupon_use_success, null, null, null, null, null,
                        null, null, null, null, false, true, true));
        dialog.show(this, "coupon_used")
    }

    /**
     * Returns null while no adapter exists, that is, before a non-empty list has arrived or after
     * an empty one.
     */
    fun getSelectedNode(): NVLocalDeviceNode? {
        mAdapter?.let { return mAdapter!!.getSelectedNode() }
        return null
    }

    fun setNodeList(nodeList:List<NVLocalDeviceNode>) {
        // An empty list replaces the adapter, which also discards the selection.
        if (nodeList != null && !nodeList.isEmpty()) {
            if(mAdapter == null) {
                // The adapter is reused across later non-empty lists. Its setNodeList resets the
                // selection to the first device.
                mAdapter = SelectCouponDeviceAdapter(this, mPresenter)
                mBinding.ownDeviceList.adapter = mAdapter;
            }
            mAdapter!!.setNodeList(nodeList)
        } else {
            // With no adapter, getSelectedNode returns null. The next non-empty list builds a new
            // adapter with the selection at index 0.
            mAdapter = null
            mBinding.ownDeviceList.adapter = EmptyListAdapter()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the device list is refreshed again when the screen comes back
        // into view.
        mBinding.ownDevicePtrLayout.delayAutoRefresh()
    }

    /**
     * Stops the pull-to-refresh header once a load has finished.
     */
    fun completeRefresh() {
        mBinding.ownDevicePtrLayout.refreshComplete()
    }

    fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(context: Context, couponCode: String?) {
            // The coupon code travels in the intent extras and is read back by ExtrasParser in
            // onCreate.
            val intentBuilder = IntentBuilder(context, SelectCouponDeviceActivity::class.java).couponCode(couponCode)
            intentBuilder.start(context);
        }
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // The coupon code is saved so that onCreate can recover it through ExtrasParser after the
        // activity is recreated.
        stateSaver.couponCode(mModel.mCouponCode)
    }
}
