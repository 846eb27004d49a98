/*
 * Runs one purchase described by a PayInfo through WeChat Pay, Alipay or a card charge, and
 * reports the outcome to an optional PayResultHandler. WeChat and Alipay first go through
 * getCNYPriceAndSignedOrder, which turns the commit price into a CNY amount, requests a signed
 * order on an IO thread and then hands the response to the method-specific step. Each background
 * job lives in its own Disposable field; starting a job of one kind cancels the previous job of
 * that kind, and release cancels all four. Alipay results, and WeChat results passed in through
 * checkWxPayStatus, are confirmed by one delayed server query in checkServerPayStatus.
 */
package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils.subscribeOnIO
import com.melsatra.android.utils.RxJavaUtils.unsubscribe
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.CURRENCY
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity
import com.melsatra.mynetvue4.utils.NVUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.LoggerFactory

/**
 * The instance keeps its own task fields, so release on it cancels only work this instance
 * started.
 */
class PayTask(internal val info: PayInfo) {
    /**
     * 1. 创建签名订单
     * 2. 将新建的 [PayInfo.getOrderId] 封装到微信订单的 extData 字段中
     * 3. 拉起微信支付弹窗
     * 4. 微信支付回调后判断支付结果, 成功后弹出等待弹窗并查询后台交易结果.
     */
    private var taskCreateSignedOrder: Disposable? = null
    /**
     * Holds the delayed server query from checkServerPayStatus; each call disposes the previous
     * one.
     */
    private var taskGetPayResult: Disposable? = null
    /**
     * Holds the blocking Alipay SDK call; aliPay disposes it before starting a new one.
     */
    internal var taskAliPay: Disposable? = null
    /**
     * Holds the card charge started by stripePay.
     */
    private var taskGetPriceToPay: Disposable? = null
    /**
     * Records the last amount computed: the CNY amount on the signed-order path, the USD-based
     * amount on the card path. It is written from IO threads.
     */
    private val logPrice = AtomicLong()

    fun getCommitPriceText(context: Context) = PayUtils.getCommitPriceText(context, info)

    /**
     * WXPAY needs a non-null oAuthManager and CARDS a non-null cardInfo, or the !! throws before
     * any handler call. Any other method matches the empty branch, so the handler gets no
     * callback.
     */
    fun pay(activity: BaseActivity, oAuthManager: OAuthManager?, method: PAYMENT_METHOD?, cardInfo: BankCardInfo?, handler: PayResultHandler?) {
        if (!activity.isFinishing && method != null) {
            when(method) {
                PAYMENT_METHOD.WXPAY -> wechatPay(activity, oAuthManager!!, handler)
                PAYMENT_METHOD.ALIPAY -> aliPay(activity, handler)
                PAYMENT_METHOD.CARDS -> stripePay(activity, cardInfo!!,  handler)
                else -> {}
            }
        } else {
            // A finishing activity or a null method ends here, and the handler may receive that
            // null method.
            LOG.warn("Failed to pay: aty:{}, mth:{}", StringUtils.check(activity), method)
            handler?.onPayFailed(activity, info, method)
        }
    }

    fun wechatPay(activity: BaseActivity, oAuthManager: OAuthManager, handler: PayResultHandler?) {
        // Without WeChat this shows a dialog and fails at once, before any network call.
        if (!oAuthManager.isWeChatAvailable) {
            NVDialogFragment.create(activity, R.string.dialog_no_support)
                    .addButton(null, R.string.dialog_got_it)
                    .show(activity, "wechatPay-WeChatUnavailable")
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY)
            return
        }

        // Runs only after the signed order succeeds; `it` is that order response, and its fields
        // fill the PayReq.
        getCNYPriceAndSignedOrder(activity, PAYMENT_METHOD.WXPAY, onNext = {
            subscribeOnIO(Callable {
                val orderId = info.getOrderId(activity)

                val req = PayReq()
                req.appId = NVAppConfig.WECHAT_APP_ID
                req.partnerId = it.partnerID
                req.prepayId = it.prepayId
                req.packageValue = "Sign=WXPay"
                req.nonceStr = it.nonceStr
                req.timeStamp = it.timeStamp
                req.sign = it.sign

                // serviceInfo and price are serialized to JSON before they go into the map, so
                // extData holds them as nested strings, e.g. {"extra_service_info":"{...}",...}.
                val map = HashMap<String, Any?>()
                map["extra_service_info"] = JSON.toJSONString(info.serviceInfo)
                map["extra_price_service"] = JSON.toJSONString(info.price)
                map["extra_auto_charge"] = info.autoRenew
                map["extra_use_discount"] = info.useDiscount
                map["extra_pay_order_id"] = orderId
                map["extra_dev_serial"] = info.serialNumber

                req.extData = JSON.toJSONString(map)

                LOG.debug("IWXAPI: sendReq: orderId={}", orderId)
                // The success callback below fires with true once sendReq returns, not when the
                // payment completes.
                oAuthManager.wxApi.sendReq(req)
                true
            }, {
                handler?.onPaySuccess(activity, info, PAYMENT_METHOD.WXPAY, true)
            }, {
                handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY)
            })
        }, onCreateSignedOrderFailed = {
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY)
        })
    }

    fun aliPay(activity: BaseActivity, handler: PayResultHandler?) {
        // Shows a progress dialog around the SDK call, then passes the status code to the branch
        // below.
        getCNYPriceAndSignedOrder(activity, PAYMENT_METHOD.ALIPAY, onNext = {
            val dialog: NVDialogFragment = NVDialogFragment.newProgressDialog(activity)
            unsubscribe(taskAliPay)
            taskAliPay = subscribeOnIO(Callable {
                // The fully qualified name avoids a clash with this class. payV2 blocks, so it
                // runs inside the IO Callable, and it uses the order's sign field as the order
                // string.
                val alipay = com.alipay.sdk.app.PayTask(activity)
                val result = alipay.payV2(it.sign, true)
                AlipayResult(result)
            }, Consumer<Disposable> {
                dialog.show(activity, "alipay-loading")
            }, {
                dialog.dismiss(activity)
                val result = it.result
                val resultStatus = it.resultStatus
                LOG.info("alipay resultStatus:{}, result info :{}", resultStatus, result)

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004") || TextUtils.equals(resultStatus, "5000")) {
                    // Four status codes, not just 9000, lead to the server query, so the server
                    // result decides the outcome. Every other code, cancel included, fails at
                    // once.
                    checkServerPayStatus(activity, PAYMENT_METHOD.ALIPAY, handler)
                } else {
                    // resultStatus 是 6001时交易取消
                    handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
                }

            }, {
                // An SDK or conversion exception is shown to the user and reported as a failure.
                dialog.dismiss(activity)
                ExceptionUtils.handle(activity, it)
                handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
            })
        }, onCreateSignedOrderFailed = {
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
        })
    }

    /**
     * The card path skips the signed order and charges directly, with an amount converted to USD
     * by getCommitPrice.
     */
    fun stripePay(activity: BaseActivity, cardInfo: BankCardInfo, handler: PayResultHandler?) {
        val dialog: NVDialogFragment = NVDialogFragment.newProgressDialog(activity)
        // A null price returns here with no handler call and no dialog shown.
        val price = info.price ?: return
        unsubscribe(taskGetPriceToPay)
        taskGetPriceToPay = subscribeOnIO(Callable {

            val paymentManager = NvManagers.checkIfUpdate(activity).pay()
            // For example, a commit price of 499 in USD is sent as 499; in another currency the
            // server's converted totalAmount is sent.
            val priceToPayAfterDiscount: Int = getCommitPrice(paymentManager, info)
            logPrice.set(priceToPayAfterDiscount.toLong())

            // The response is ignored; only an exception, routed to the error consumer, marks the
            // charge as failed. Count is fixed at 1, with an empty token and no coupons.
            paymentManager.stripePayV2(
                    info.webEndpoint,  // payment host
                    NVLocalWebMakeTransactionV2Request()
                            .setCardNumber(cardInfo.cardNumber)
                            .setToken("")
                            .setAmount(priceToPayAfterDiscount)
                            .setServiceType(SERVICE_TYPE.valueOf(price.serviceType).value)
                            .setDeviceID(info.deviceID)
                            .setCount(1)
                            .setOrderID(info.getOrderId(activity))
                            .setCouponCodes(null)
                            .setAutoCharge(info.autoRenew)
                            .setUseDiscount(info.useDiscount)
            )
            // This value only lets the Callable emit so the success consumer runs.
            true
        }, Consumer<Disposable> {
            // The dialog is shown on subscribe and dismissed in both result consumers.
            dialog.show(activity, "stripePay-loading")
        }, {
            val originalCurrency = CURRENCY.valueOf(price.currency)

            dialog.dismiss(activity)
            // A card charge is reported as finished with false, with no server confirmation step.
            handler?.onPaySuccess(activity, info, PAYMENT_METHOD.CARDS, false)
        }, {
            val originalCurrency = CURRENCY.valueOf(price.currency)

            dialog.dismiss(activity)
            ExceptionUtils.handle(activity, it)
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.CARDS)
        })

    }

    /**
     * Only code 0 leads to the server query; any other code ends with no handler call.
     */
    fun checkWxPayStatus(activity: BaseActivity, payCode: Int, handler: PayResultHandler?) {
        if (payCode == 0) {
            // Check server status
            checkServerPayStatus(activity, PAYMENT_METHOD.WXPAY, handler)
        }
    }

    /**
     * Waits CHECK_RESULT_DELAY seconds, then asks the server once for the order's result, using
     * the same getOrderId as the order request.
     */
    internal fun checkServerPayStatus(activity: BaseActivity, method: PAYMENT_METHOD, handler: PayResultHandler?) {
        val dialog = NVDialogFragment.newProgressDialog(activity)
        unsubscribe(taskGetPayResult)
        // Disposing taskGetPayResult in release or on the next call stops a pending query before
        // it runs.
        taskGetPayResult = Observable.timer(CHECK_RESULT_DELAY, TimeUnit.SECONDS)
                .map {
                    val paymentManager = NvManagers.checkIfUpdate(activity).pay()
                    paymentManager.getPayResult(info.webEndpoint, info.getOrderId(activity))
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dialog.show(activity, "checkServerPayStatus-loading") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialog.dismiss(activity)

                    LOG.info("handle PAY_RESULT:{}", it)

                    // WAIT_BUYER_PAY counts as success with true. Any other PAY_RESULT value only
                    // dismisses the dialog, with no handler call.
                    if (it == PAY_RESULT.TRADE_SUCCESS) {
                        handler?.onPaySuccess(activity, info, method, false)
                    } else if (it == PAY_RESULT.TRADE_CLOSED) {
                        handler?.onPayFailed(activity, info, method)
                    } else if (it == PAY_RESULT.WAIT_BUYER_PAY) {
                        handler?.onPaySuccess(activity, info, method, true)
                    }
                }, {
                    // Network or server errors report failure, then dismiss the dialog and show
                    // the error.
                    handler?.onPayFailed(activity, info, method)
                    dialog.dismiss(activity)
                    ExceptionUtils.handle(activity, it)
                })
    }

    /**
     * Both callbacks run on the main thread. A failure in any step, including a null info.price
     * hitting the !!, reaches onCreateSignedOrderFailed.
     */
    private fun getCNYPriceAndSignedOrder(activity: BaseActivity, paymentMethod: PAYMENT_METHOD, onNext: ((response: NVLocalWebCreateSignedOrderResponse) -> Unit)? = null, onCreateSignedOrderFailed: (() -> Unit)? = null) {
        val dialog: NVDialogFragment = NVDialogFragment.newProgressDialog(activity)

        unsubscribe(taskCreateSignedOrder)
        taskCreateSignedOrder = subscribeOnIO(Callable<NVLocalWebCreateSignedOrderResponse> {
            val manager = NvManagers.checkIfUpdate(activity)
            val payManager = manager.pay()

            val mPrice: ServicePrice = info.price!!
            val host: String = info.webEndpoint
            val deviceID: Long = info.deviceID
            // The discount choice is applied before any currency conversion.
            val toBePaid: Int = mPrice.getCommitPrice(info.useDiscount)

            // 获取 CNY 币种的价格
            val priceCNY = ServicePrice()
            // priceCNY starts as a copy in the original currency; for CNY prices the amount is
            // sent unchanged.
            priceCNY.serviceType = mPrice.serviceType
            priceCNY.currency = mPrice.currency
            priceCNY.price = toBePaid

            if (mPrice.currency != CURRENCY.CNY.value) {
                // For a non-CNY price the server converts the discounted amount for one unit, and
                // its totalAmount replaces the local amount.
                val commitAmount = payManager.getPriceToPay(host, toBePaid, 1, mPrice.currency, CURRENCY.CNY.value).totalAmount

                priceCNY.price = commitAmount
                priceCNY.currency = CURRENCY.CNY.value
            }

            logPrice.set(priceCNY.price.toLong())

            // The request always uses a count of 1 and CNY as currency, whatever the price's own
            // currency was.
            val request = NVLocalWebCreateSignedOrderRequest(
                    deviceID,
                    SERVICE_TYPE.valueOf(priceCNY.serviceType).value,
                    priceCNY.price,
                    1,
                    info.getOrderId(activity),
                    paymentMethod.value,
                    CURRENCY.CNY.value,
                    NVUtils.getLocale(activity)
            )
            payManager.createSignedOrder(host, request)
        }, Consumer<Disposable> {
            dialog.show(activity, "createSignedOrder-loading")
        }, {
            dialog.dismiss(activity)
            // The dialog is dismissed before onNext, so the next step can show its own dialog.
            onNext?.invoke(it)
        }, {
            dialog.dismiss(activity)
            ExceptionUtils.handle(activity, it)
            onCreateSignedOrderFailed?.invoke()
        })
    }

    /**
     * Cancels any job still in flight so none of them calls back into the activity.
     */
    fun release() {
        unsubscribe(taskCreateSignedOrder)
        unsubscribe(taskAliPay)
        unsubscribe(taskGetPayResult)
        unsubscribe(taskGetPriceToPay)
    }

    companion object {
        /**
         * Measured in seconds by the timer in checkServerPayStatus.
         */
        private const val CHECK_RESULT_DELAY = 2L

        internal val LOG = LoggerFactory.getLogger(PayTask::class.java.simpleName)
        @JvmStatic
        fun handleSuccessfulPaymentResult(activity: BaseActivity, info: PayInfo) {
            NVDialogFragment.create(activity, R.string.SelectPayMethod_SuccessDialog_Title)
                    .addButton(null, R.string.SelectPayMethod_Dialog_Positive, { _, _, _ ->
                        AndroidAppInjector.banPurchased(activity)
                        PurchasedActivity.start(activity, info.serialNumber, info.serviceInfo)
                    })
                    .show(activity, "handleSuccessfulPaymentResult")
        }

        /**
         * Returns 0 when info.price is null. USD prices pass through unchanged; other currencies
         * are converted by the server for one unit.
         */
        private fun getCommitPrice(paymentManager: PaymentManager, info: PayInfo): Int {
            var priceToPayAfterDiscount = 0
            val price = info.price
            if (price != null) {
                val priceToPay = price.getCommitPrice(info.useDiscount)
                if (price.currency != CURRENCY.USD.value) {
                    val priceAfterDiscount = paymentManager.getPriceToPay(info.webEndpoint, priceToPay, 1, price.currency, CURRENCY.USD.value)
                    priceToPayAfterDiscount = priceAfterDiscount.totalAmount
                } else {
                    priceToPayAfterDiscount = priceToPay
                }
            }
            return priceToPayAfterDiscount
        }
    }

}
