/*
 * Loads coupons of a given type off the main thread and passes them to the activity, and opens
 * device selection for a chosen coupon. The load runs on the IO scheduler and its result arrives
 * on the main thread. Both the success and error paths end the refresh.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.ui.menu2.discovery.pojo.CouponConstant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

class MyCouponPresenter(private val mActivity: MyCouponActivity, private val mModel: MyCouponModel, private val mPaymentManager : PaymentManager) {

    fun getOldCoupons(type:Int) {
        // The callable runs on an IO thread, and results are observed on the main thread because
        // the activity methods touch the UI.
        Observable.fromCallable { -> mPaymentManager.getOldCoupons(type) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ couponList ->
                    couponList?.let { mActivity.setCouponsList(couponList) }
                    // completeRefresh is called even when the list is null, so the pull-to-refresh
                    // indicator always stops.
                    mActivity.completeRefresh()
                }, {
                    e -> ExceptionUtils.handle(mActivity, e)
                    // Errors are handled and the refresh is still completed, so a failed load does
                    // not leave the spinner running.
                    mActivity.completeRefresh()
                });
    }

    fun goToSelectDevice(coupon: OldCoupon) {
        // Only a coupon with the valid status opens device selection, passing its code; any other
        // status is only logged.
        if(coupon.couponStatus == CouponConstant.COUPON_VALID) {
            SelectCouponDeviceActivity.start(mActivity, coupon.couponCode)
        } else {
            LOG.info("coupon not valid, do nothing.couponCode:{}", coupon.couponCode)
        }
    }

    companion object {
        val LOG = LoggerFactory.getLogger(MyCouponPresenter::class.java.simpleName)
    }
}
