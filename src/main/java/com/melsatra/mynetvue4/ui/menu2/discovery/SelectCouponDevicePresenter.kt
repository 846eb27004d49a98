/*
 * Runs the two background jobs of the coupon device screen: loading the user's owned devices into
 * the activity, and applying the model's coupon code to the device the activity reports as
 * selected. Each job runs its blocking manager call through RxJavaUtils.subscribeOnIO and reports
 * back through activity callbacks for progress, success and errors. Each job keeps its Disposable
 * in a field and passes the previous one to RxJavaUtils.unsubscribe before starting again, so
 * repeated taps or refreshes leave only the latest request tracked.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.view.View
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ExceptionUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class SelectCouponDevicePresenter(
    private val mActivity: SelectCouponDeviceActivity,
    private val mModel: SelectCouponDeviceModel,
    private val mDeviceManager: DeviceManager,
    private val mPaymentManager: PaymentManager
) {

    var taskUseCoupon: Disposable? = null
    var taskRefreshDeviceList: Disposable? = null

    fun confirmUseServiceCoupon(@Suppress("UNUSED_PARAMETER") v:View?) {
        // Nothing happens when no device is selected.
        mActivity.getSelectedNode()?.let {
            RxJavaUtils.unsubscribe(taskUseCoupon)
            taskUseCoupon = RxJavaUtils.subscribeOnIO<Boolean>({
                // The true result only marks completion; when this call throws, the last lambda
                // dismisses the progress and hands the error to ExceptionUtils.
                mPaymentManager.useServiceCoupon(mModel.mCouponCode, mActivity.getSelectedNode()?.serialNumber)
                return@subscribeOnIO true
            }, Consumer<Disposable> {
                mActivity.showProgress()
            },{
                mActivity.dismissProgress()
                mActivity.showSuccessTips()
            }, {
                mActivity.dismissProgress()
                ExceptionUtils.handle(mActivity, it)
            })
        }
    }

    fun refreshOwnDeviceList() {
        RxJavaUtils.unsubscribe(taskRefreshDeviceList)
        // completeRefresh runs on both success and failure, so the refresh indicator ends either
        // way.
        taskRefreshDeviceList = RxJavaUtils.subscribeOnIO<MutableList<NVLocalDeviceNode>>(
            Callable {
                return@Callable mDeviceManager.getRemoteList(NVGetDevicesCallType.owned)
            },
            { it -> mActivity.setNodeList(it); mActivity.completeRefresh() },
            { t -> ExceptionUtils.handle(mActivity, t); mActivity.completeRefresh() }
        )
    }
}
