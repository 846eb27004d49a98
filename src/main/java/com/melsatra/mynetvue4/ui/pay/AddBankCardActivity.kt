/*
 * Collects a card number, expiry month and year, and CVC through a data-bound AddBankCardModel,
 * then builds a Stripe Card from them and submits it through the injected PaymentManager. onCreate
 * binds the layout and model and moves focus between the two expiry fields. onSave checks the card
 * locally first and, only if it passes, calls addCard. The AddCardCallBack then shows and
 * dismisses one shared progress dialog and either closes the screen or handles the error.
 * paymentManager is a lateinit set by component.inject in onUserComponentBuilt, so onSave depends
 * on that having run.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAddBankCardBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.stripe.android.exception.CardException
import com.stripe.android.model.Card
import javax.inject.Inject

class AddBankCardActivity : BaseUserActivity() {

    /**
     * Set in onCreate; every later access goes through ?. so calls made before binding do nothing.
     */
    private var binding: ActivityAddBankCardBinding? = null
    /**
     * Created in onCreate; onSave dereferences it with !!, so it must not run before onCreate.
     */
    private var model: AddBankCardModel? = null

    @Inject
    lateinit var paymentManager: PaymentManager

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUtils.bindContentView(this, R.layout.activity_add_bank_card)
        model = AddBankCardModel()
        binding?.setModel(model)
        // Moves focus to the year field as soon as the month holds two characters.
        binding?.expireMonth?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                // Matches only exactly two characters: typing "0" then "3" moves focus, but a
                // change that jumps past length 2 does not.
                if (s.length == 2) {
                    binding?.expireYear?.requestFocus()
                }
            }
        })
        // A delete key in an already empty year field sends focus back to the month field.
        binding?.expireYear?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The == true comparison treats a null text the same as a non-empty one, so
                    // focus does not move.
                    if (binding?.expireYear?.text?.isEmpty() == true) {
                        binding?.expireMonth?.requestFocus()
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still handles the
                // delete normally.
                return false
            }
        })
    }

    /**
     * A click handler that takes the tapped view; it closes the screen without saving anything.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    fun onSave(view: View) {
        // A null month or year becomes "0" before parsing, so the builder gets 0 rather than a
        // null value.
        val card = Card.Builder(model!!.cardNumber.get(), Integer.valueOf(model!!.month.get() ?: "0"), Integer.valueOf(model!!.year.get() ?: "0"), model!!.cvc.get()).build()
        // The card is checked locally before any network call; if it fails, only a short toast is
        // shown.
        if (card.validateCard()) {
            // Built before the request so that all three callbacks can show and dismiss the same
            // dialog.
            val progressDialog = NVDialogFragment.newProgressDialog(this)
            paymentManager.addCard(
                null,
                card,
                object : PaymentManager.AddCardCallBack {
                    override fun onUIStart() {
                        progressDialog.show(this@AddBankCardActivity, "loading")
                    }

                    override fun onUIAddSuccess() {
                        progressDialog.dismiss(this@AddBankCardActivity)
                        finish()
                    }

                    override fun onUIError(
                        cardException: CardException?,
                        exception: NVAPIException?
                    ) {
                        progressDialog.dismiss(this@AddBankCardActivity)
                        if (cardException != null || exception != null) {
                            // Logs both stack traces together, even when only one of the two
                            // exceptions is set.
                            LOG.warn("e1:{}\ne2:{}", Throwables.getStackTraceAsString(cardException), Throwables.getStackTraceAsString(exception))
                        }
                        // An API exception wins over a card exception: it goes to ExceptionUtils,
                        // and no dialog from this method is shown.
                        if (exception != null) {
                            ExceptionUtils.handle(this@AddBankCardActivity, exception)
                            return
                        }
                        // A card exception gives the card-number message; when both exceptions are
                        // null, the generic request message is used.
                        val msg = if (cardException != null)
                            getString(R.string.card_number_error)
                        else
                            getString(R.string.local_err_invalid_requestmaker)
                        // The dialog's only button finishes the activity, so both card errors and
                        // generic errors close the screen.
                        NVDialogFragment.create(
                            DialogConfig(this@AddBankCardActivity, null, null, null, msg))
                            .addButton(null, R.string.dialog_got_it, { _, _, _ -> finish() })
                            .show(this@AddBankCardActivity, "errorMsg")
                    }

                })
        } else {
            Toast.makeText(this, R.string.AddBankCard_Toast_InvalidFormat, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows an information dialog whose single button has no action attached.
     */
    fun showCVCHint(v: View) {
        NVDialogFragment.create(
            DialogConfig(this, null, null, R.string.AddBankCard_CVCDialog_Title, null, R.string.AddBankCard_CVCDialog_Content))
            .addButton(null, R.string.AddBankCard_CVCDialog_Positive)
            .show(this, "cvv-hint")
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Starts the screen with no extras; it reads no input from its intent.
            IntentBuilder(activity, AddBankCardActivity::class.java).start(activity)
        }
    }
}
