/*
 * Lets the user pick a saved bank card, or add a new one, and pay for a service with it through a
 * PayTask. onPaymentComponentBuilt builds the PayTask from intent extras and checks any WeChat pay
 * code it carries. onCreate binds the layout with the buy button disabled. Each onResume loads the
 * card list on an IO thread behind a progress dialog and rebuilds the rows, which PayMethodAdapter
 * draws while keeping at most one row checked. The buy button pays with the checked row, and
 * results come back through getPayResultHandler.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.NvCheckableItem
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivitySelectPayMethodBinding
import com.melsatra.mynetvue4.di.base.BasePaymentActivity
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity
import com.melsatra.mynetvue4.ui.pay.PayInfo
import com.melsatra.mynetvue4.ui.pay.PayResultHandler
import com.melsatra.mynetvue4.ui.pay.PayStatusModel
import com.melsatra.mynetvue4.ui.pay.PayTask
import com.melsatra.mynetvue4.ui.pay.PayUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class SelectPayMethodActivity : BasePaymentActivity() {
    /**
     * Maps each row kind to the payment method passed to PayTask.pay; ADD has none because its row
     * opens the add-card screen.
     */
    private enum class Type(val method: PAYMENT_METHOD?) {
        WECHAT(PAYMENT_METHOD.WXPAY),
        ALIPAY(PAYMENT_METHOD.ALIPAY),
        STRIPE(PAYMENT_METHOD.CARDS),
        ADD(null)
    }

    private class PayMethodWrapper @JvmOverloads constructor(var type: Type, var iconRes:Int, var text:String, var checked:Boolean, var cardInfo: BankCardInfo? = null)

    private var binding: ActivitySelectPayMethodBinding? = null
    /**
     * Its enabled flag is bound into the layout and tracks whether a row is selected.
     */
    private val model = PayStatusModel()
    /**
     * Stays null when deviceNode was null, and then the buy button does nothing.
     */
    private var task: PayTask? = null
    private var autoRenew = false
    /**
     * The running card-list fetch, cancelled before each new fetch and in onPause and onDestroy.
     */
    private var taskGetCardList : Disposable? = null
    private var dlgLoading : NVDialogFragment? = null

    /**
     * Backing list for the adapter: saved cards in the order returned, then one ADD row last.
     */
    private val methods: MutableList<PayMethodWrapper> = mutableListOf()
    private var adapter : PayMethodAdapter? = null

    override fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser) {
        component.inject(this)
        // In this class autoRenew is only logged; PayInfo reads parser.autoCharge() itself.
        autoRenew = parser.autoCharge()
        deviceNode?.let {
            // A missing order id becomes an empty string.
            val payTask = PayTask(PayInfo(it, parser.orderId() ?: "").withServiceInfo(parser.serviceInfoV2())
                .withPrice(parser.servicePrice())
                .autoRenew(parser.autoCharge())
                .useDiscount(parser.useDiscount()))
            task = payTask
            // Passes the intent's WeChat pay code to the task, which reports through the same
            // handler the buy button uses.
            payTask.checkWxPayStatus(this, parser.wxPayCode(), getPayResultHandler())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySelectPayMethodBinding = ActivityUtils.bindContentView(this, R.layout.activity_select_pay_method)
        this.binding = binding
        // Stays disabled until initMethods finds at least one saved card.
        model.enabled.set(false)
        binding.model = model
        binding.btnBuy.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                getSelectedMethod()?.let {
                    // Pays with the checked row's method and card; nothing happens when no row is
                    // checked or task is null.
                    task?.pay(this@SelectPayMethodActivity, oAuthManager, it.type.method, it.cardInfo, getPayResultHandler())
                }
            }
        })
        init()
    }

    private fun init() {
        adapter = PayMethodAdapter()

        binding?.let { b ->
            task?.let { b.amount.text = it.getCommitPriceText(this) }
            b.payMethodList.layoutManager = LinearLayoutManager(this)
            b.payMethodList.adapter = adapter
        }
    }

    private fun closeDialog(){
        dlgLoading?.dismiss(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // With a WeChat error code in the intent, the card list is not fetched, so the rows
            // stay as they were.
            if(ExtrasParser(intent).hasWxPayErrorCode()){
                LOG.warn("hasWxPayErrorCode: ignored getPaymentManager().getCardList()")
                return
            }
        } catch (e: Exception) {
            // A parse failure is only logged, and the fetch still runs.
            LOG.warn("parse from intent failed. ", e)
        }

        val dlg = NVDialogFragment.newProgressDialog(this)
        dlgLoading = dlg
        // Cancelling first keeps two fetches from both rebuilding methods.
        RxJavaUtils.unsubscribe(taskGetCardList)
        // The second lambda shows the dialog, the third rebuilds the rows, and the fourth reports
        // the error; the first and last both close the dialog.
        taskGetCardList = RxJavaUtils.subscribeOnIO(Callable{
            return@Callable paymentManager.cardList
        }, { dlg.show(this, "loading")}, { resp ->
            LOG.debug("card.list: {}", resp.size)
            closeDialog()
            initMethods(resp)
        }, { e ->
            closeDialog()
            ExceptionUtils.handle(this, e)
        })
    }

    override fun onPause() {
        super.onPause()

        // Any fetch in flight is dropped here; the next onResume starts a new one.
        closeDialog()
        RxJavaUtils.unsubscribe(taskGetCardList)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxJavaUtils.unsubscribe(taskGetCardList)
        task?.release()
    }

    /**
     * Rebuilds from scratch, so each resume resets the selection to the first row. With two cards
     * the list is card1, card2, ADD, with card1 checked and the button enabled. With no cards it
     * is only ADD, which becomes checked while enabled stays false.
     */
    private fun initMethods(cardInfos: List<BankCardInfo>){
        methods.clear()
        val isPayment3rdSupported = AppFeatures.USE_3RD_PARTY_PLATFORMS_PAYMENT
        LOG.debug("autoRenew:{}, isPayment3rdSupported:{}", autoRenew, isPayment3rdSupported)
        cardInfos.forEach {
            methods.add(PayMethodWrapper(Type.STRIPE, R.drawable.settings_icon_credit_card, PayUtils.maskCardNumber(it.cardNumber), false, it))
        }
        methods.add(PayMethodWrapper(Type.ADD, R.drawable.add_2, getString(R.string.SelectPayMethod_Text_AddCard), false))
        methods[0].checked = true
        if(methods.size > 1) {
            model.enabled.set(true)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds a new handler object on each call.
     */
    private fun getPayResultHandler() = object: PayResultHandler {
        override fun onPaySuccess(
            context: Context?,
            info: PayInfo?,
            method: PAYMENT_METHOD?,
            thirdPartyProcessing: Boolean
        ) {
            LOG.info("payResult: via:{}, thirdPartyProcessing:{}, info:{}", method, thirdPartyProcessing, info)
            // When a third party is still processing, nothing is done here. Otherwise info must
            // not be null, or the !! throws.
            if(!thirdPartyProcessing) {
                PayTask.handleSuccessfulPaymentResult(this@SelectPayMethodActivity, info!!)
            }
        }

        override fun onPayFailed(
            context: Context?,
            info: PayInfo?,
            method: PAYMENT_METHOD?
        ) {
            LOG.info("payResult: via:{}, info:{}", method, info)
            ToastUtils.longToast(context, R.string.Payment_Text_PaymentFailed)
        }
    }

    private fun getSelectedMethod() : PayMethodWrapper? {
        // Returns the first checked row, or null once setSelected has unchecked them all.
        return methods.find {it.checked}
    }

    fun onBackClick(view: View?) {
        // Only the positive button finishes the activity; the negative one just closes the dialog.
        NVDialogFragment.create(this, R.string.SelectPayMethod_LeaveConfirmDialog_Title, R.string.SelectPayMethod_LeaveConfirmDialog_Content)
            .addButton(null, R.string.SelectPayMethod_Dialog_Negative)
            .addButton(null, R.string.SelectPayMethod_Dialog_Positive, { _, _, _ -> finish() })
            .show(this, "backspace")
    }

    /**
     * Reads the activity's methods list directly, so each change must be followed by
     * notifyDataSetChanged.
     */
    private inner class PayMethodAdapter : RecyclerView.Adapter<PayMethodAdapter.ViewHolder>() {
        inner class ViewHolder(var item: NvCheckableItem) : RecyclerView.ViewHolder(item)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val item = NvCheckableItem(this@SelectPayMethodActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return ViewHolder(item)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            methods[position].let {
                holder.item.apply {
                    setNvTitle(it.text)
                    setNvIcon(this@SelectPayMethodActivity.resources.getDrawable(it.iconRes))
                    setNvChecked(it.checked)
                    // Each bind replaces the click listener, since recycled holders may have shown
                    // a row of the other kind.
                    if(it.type == Type.ADD) {
                        setNvCheckedVisible(false)
                        setOnClickListener(object : ClickDelegate(){
                            override fun performClick(v: View) {
                                // When this activity resumes afterwards, onResume reloads the card
                                // list and the rows are rebuilt.
                                AddBankCardActivity.start(this@SelectPayMethodActivity)
                            }
                        })
                    } else {
                        setNvCheckedVisible(true)
                        setOnClickListener(object : ClickDelegate(){
                            override fun performClick(v: View) {
                                setSelected(it, !it.checked)
                            }
                        })
                    }
                }
            }
        }

        /**
         * Checking a row unchecks all others, so at most one stays checked. Unchecking the current
         * row leaves none checked and disables the button.
         */
        fun setSelected(payMethodWrapper: PayMethodWrapper, selected: Boolean) {
            payMethodWrapper.checked = selected
            model.enabled.set(selected)
            if(payMethodWrapper.checked){
                methods.forEach{
                    if(it !== payMethodWrapper) {
                        it.checked = false
                    }
                }
            }
            // Redraws every row so the old selection's checkbox clears too.
            runOnUiThread{
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return methods.size
        }
    }

    companion object {
        /**
         * Starts the screen without an order id or WeChat pay code.
         */
        fun start(context: Context?, serialNumber: String?, info: ServiceInfoV2?, price: ServicePrice?, autoRenew: Boolean, useDiscount: Boolean) {
            IntentBuilder(context, SelectPayMethodActivity::class.java)
                .serviceInfoV2(info)
                .servicePrice(price)
                .autoCharge(autoRenew)
                .useDiscount(useDiscount)
                .serialNum(serialNumber)
                .start(context)
        }

        @JvmStatic
        fun start(context: Context?, serialNumber: String?, info: ServiceInfoV2?, price: ServicePrice?, autoRenew: Boolean, useDiscount: Boolean, orderId: String?, wxCode: Int) {
            IntentBuilder(context, SelectPayMethodActivity::class.java)
                .serviceInfoV2(info)
                .servicePrice(price)
                .autoCharge(autoRenew)
                .useDiscount(useDiscount)
                .orderId(orderId)
                .serialNum(serialNumber)
                .wxPayCode(wxCode)
                .start(context)
        }
    }
}
