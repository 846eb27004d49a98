/*
 * Shows a cloud service's auto-renew details and lets the user stop its auto-charge. The service
 * info comes from the launching intent through onPaymentComponentBuilt, and onCreate binds the
 * layout to an AutoRenewSettingModel that onInfoUpdated fills only if that info is already set.
 * Cancelling goes from a confirmation dialog to doCancel, which calls stopAutoCharge on an IO
 * thread behind a progress dialog and then closes the screen.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import android.content.Context
import android.os.Bundle
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAutorenewSettingBinding
import com.melsatra.mynetvue4.di.base.BasePaymentActivity
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.pay.PayUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.Callable

class AutoRenewSettingActivity: BasePaymentActivity() {

    private var mBinding: ActivityAutorenewSettingBinding? = null
    private var serviceInfo: ServiceInfoV2? = null
    private var task: Disposable? = null
    private var model: AutoRenewSettingModel = AutoRenewSettingModel()
    /**
     * MEDIUM style in the default locale, used for both the expiry date and the next-charge date.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    companion object {
        @JvmStatic
        fun start(context: Context, serialNumber: String?, infoV2: ServiceInfoV2?) {
            IntentBuilder(context, AutoRenewSettingActivity::class.java)
                    .serviceInfoV2(infoV2)
                    .serialNum(serialNumber).start(context)
        }
    }

    override fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser) {
        component.inject(this)
        serviceInfo = parser.serviceInfoV2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUtils.bindContentView(this, R.layout.activity_autorenew_setting)
        mBinding!!.model = model
        onInfoUpdated()
    }

    /**
     * Does nothing when serviceInfo is null, leaving every model field at its initial value.
     */
    private fun onInfoUpdated() {
        serviceInfo?.let {

            model.title.set(CloudServiceUtils.getName(this, serviceInfo!!.type))
            model.autoRenew.set(serviceInfo!!.autoChargeOn)
            model.expiredAt.set(dateFormat.format(Date(it.expireTime)))
            model.nextCharge.set(dateFormat.format(Date(it.nextChargeTime)))
            model.payMethod.set(PayUtils.maskCardNumber(it.payCard))
            // priceToPay is divided by 100 and shown with two decimals, so 1299 becomes "$12.99".
            model.amount.set(String.format("$%.02f", it.priceToPay.toFloat() / 100))
        }
    }

    fun cancelAutoRenew(v: View) {
        NVDialogFragment.create(this, R.string.AutoRenewConfiguration_CancelDialog_Content)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Negative)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Positive, { _, _, _ -> doCancel() })
                .show(this, "cancelAutoRenew")
    }

    private fun doCancel() {
        val loading = NVDialogFragment.newProgressDialog(this)
        // Disposing any earlier request first keeps a repeated confirm from running two
        // cancellations at once.
        RxJavaUtils.unsubscribe(task)
        // Returns true only when both the device node and the service info exist and
        // stopAutoCharge returns; otherwise it returns false without calling stopAutoCharge.
        task = RxJavaUtils.subscribeOnIO(Callable {
            deviceNode?.let { node ->
                serviceInfo?.let {
                    cloudServiceManager.stopAutoCharge(node.webEndpoint, node.deviceID, it.type)
                    return@Callable true
                }
            }
            return@Callable false
        }, Consumer<Disposable> {
            loading.show(this, "loading")
        }, Action {
            loading.dismiss(this)
        }, Consumer { success ->
            finish()
        }, Consumer { e ->
            ExceptionUtils.handle(this, e)
        })
    }

    private fun onCancelSuccess() {
        NVDialogFragment.create(this, R.string.AutoRenewConfiguration_CancelDialog_Content)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Positive, { _, _, _ -> finish() })
                .show(this, "deactive-auto-renew")

    }

    fun onBackClick(view: View) {
        finish()
    }
}
