/*
 * Drives the card-entry form. A TextWatcher on the number field detects the card type from the
 * digits, regroups the digits, sets length limits on the number and CVC fields, swaps the card
 * image and enables the add button when text is present. onAddCard stores the caller's listener
 * and then calls bind, in that order, so the success callback can reach the listener. bind
 * validates the fields and sends them to PaymentManager.addCard. The callback shows a progress
 * dialog, then either closes the add dialog and reports the number or shows an error.
 */
package com.melsatra.mynetvue4.ui.pay

import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NVStateButton.EnableStateController
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.PayInputBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BasePresenter
import com.stripe.android.exception.CardException
import org.slf4j.LoggerFactory

class PayInputPresenter(
    private val addDialogFragment: NVDialogFragment,
    private val enableStateController: EnableStateController,
    context: BaseActivity,
    model: PayListModel,
    binding: PayInputBinding,
    private val manager: PaymentManager
) :
    BasePresenter<BaseActivity, PayListModel, PayInputBinding>(context, model, binding) {

    companion object {
        private val LOG = LoggerFactory.getLogger(PayInputPresenter::class.java.simpleName)

        /**
         * Maximum lengths, separators included, for the number field and the CVC field, picked per
         * card type in the watcher.
         */
        private const val AME_LINE = 19
        private const val AME_CVC_LINE = 4

        private const val DINES_LINE = 20
        private const val DINES_CVC_LINE = 3

        private const val NOM_LINE = 23
        private const val NOM_CVC_LINE = 3
    }

    lateinit var watcher: TextWatcher

    init {
        watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Spaces are stripped so separators inserted on an earlier pass are not counted as
                // input. Card type detection and regrouping then work on digits only.
                val input = s.toString().replace(" ", "")
                var text: String
                val img = PayUtils.getCardImageRes(input)
                // Only R.drawable.ame uses numberSeparationForAmerica. Diners and every other
                // image use numberSeparation with a two-space separator.
                if (R.drawable.ame == img) {
                    text = PayUtils.numberSeparationForAmerica(input)
                    binding.numberEt.setSingleLine(true)

                    // setFilters replaces the whole filter array, so a limit set by an earlier
                    // branch is dropped when the detected type changes.
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = LengthFilter(AME_LINE)
                    binding.numberEt.setFilters(filterArray)

                    val cvcFilterArray = arrayOfNulls<InputFilter>(1)
                    cvcFilterArray[0] = LengthFilter(AME_CVC_LINE)
                    binding.cvcEt.setFilters(cvcFilterArray)
                } else if (R.drawable.diners == img) {
                    binding.numberEt.setSingleLine(true)
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = LengthFilter(DINES_LINE)
                    text = PayUtils.numberSeparation(input, "  ")
                    binding.numberEt.setFilters(filterArray)

                    val cvcFilterArray = arrayOfNulls<InputFilter>(1)
                    cvcFilterArray[0] = LengthFilter(DINES_CVC_LINE)
                    binding.cvcEt.setFilters(cvcFilterArray)
                } else {
                    // This branch does not call setSingleLine, so an earlier branch's single-line
                    // setting stays in effect.
                    val filterArray = arrayOfNulls<InputFilter>(1)
                    filterArray[0] = LengthFilter(NOM_LINE)
                    binding.numberEt.setFilters(filterArray)
                    text = PayUtils.numberSeparation(input, "  ")
                    val cvcFilterArray = arrayOfNulls<InputFilter>(1)
                    cvcFilterArray[0] = LengthFilter(NOM_CVC_LINE)
                    binding.cvcEt.setFilters(cvcFilterArray)
                }

                binding.cardIv.setImageResource(img)
                // Detach while rewriting the text so this watcher isn't triggered again
                binding.numberEt.removeTextChangedListener(this)
                binding.numberEt.setText(text)
                // setText resets the cursor, and the inserted separators shift offsets, so the
                // cursor is moved to the end of the new text.
                val position = binding.numberEt.text.length
                binding.numberEt.setSelection(position)
                binding.numberEt.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The button needs only one non-blank character here. Full validation of number, CVC
            // and date happens later in bind.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    enableStateController.setViewEnabled(false)
                } else {
                    enableStateController.setViewEnabled(true)
                }
            }

        }
        // Must run after watcher is assigned, because init registers it and a lateinit read before
        // that would throw.
        init()
    }

    private var progressDialogFragment: NVDialogFragment? = null
    private var listener: ((cardNumber: String) -> Unit)? = null

    private fun init() {
        enableStateController.setViewEnabled(false)
        binding!!.numberEt.addTextChangedListener(watcher)
    }

    private fun bind() {
        // Drops the watcher's separators so only the digits are sent and later passed to the
        // listener.
        val cardNumber = binding!!.numberEt.text.toString().replace(" ", "").trim { it <= ' ' }
        val cvc = binding!!.cvcEt.text.toString()
        val date = binding!!.dateEt.text.toString()
        PayInputPresenter.LOG.info("expiration year {}, month {}", PayUtils.getExpirationYear(date), PayUtils.getExpirationMonth(date))

        // When canBind returns false, nothing is sent from here and the add dialog stays open.
        if (PayUtils.canBind(context!!, cardNumber, cvc, date)) {
            enableStateController.setViewEnabled(true)
            // Month and year are both parsed from the one date field by PayUtils.
            manager.addCard(null, cardNumber, cvc, PayUtils.getExpirationMonth(date), PayUtils.getExpirationYear(date),
                object : PaymentManager.AddCardCallBack {
                    override fun onUIStart() {
                        this@PayInputPresenter.progressDialogFragment =
                            NVDialogFragment.newProgressDialog(context!!)
                        progressDialogFragment?.show(context, "loading")
                    }


                    override fun onUIAddSuccess() {
                        progressDialogFragment?.dismiss(context)
                        // The add dialog was built with closeDialogWhenClicked false, so this is
                        // where it closes after a successful add.
                        addDialogFragment.dismiss()
                        listener?.invoke(cardNumber)
                    }

                    override fun onUIError(e: CardException?, exception: NVAPIException?) {
                        progressDialogFragment?.dismiss(context)
                        // An NVAPIException takes precedence and goes to ExceptionUtils. Otherwise
                        // a CardException shows card_number_error, and the case where both are
                        // null shows local_err_invalid_requestmaker.
                        if (exception != null) {
                            ExceptionUtils.handle(context, exception)
                            return
                        }
                        val errMsg = if (e != null) {
                            context!!.getString(R.string.card_number_error)
                        } else {
                            context!!.getString(R.string.local_err_invalid_requestmaker)
                        }
                        NVDialogFragment.create(
                            DialogConfig(context!!, message = errMsg)
                        ).show(context, "AddCard-error")
                    }

                })
        }
    }


    fun onAddCard(listener: (cardNumber: String) -> Unit) {
        this.listener = listener
        bind()
    }


    /**
     * Click handler: only a CheckBox toggles infoTv. INVISIBLE keeps the text's space in the
     * layout, so the form does not shift.
     */
    fun showHelp(v: View) {
        if (v is CheckBox) {
            val isChecked = v.isChecked()
            if (isChecked) {
                binding!!.infoTv.visibility = View.VISIBLE
            } else {
                binding!!.infoTv.visibility = View.INVISIBLE
            }
        }
    }

}
