/*
 * Collects a return-or-replace request from six text fields and files it as a Zendesk support
 * request. onCreate binds the layout, attaches one shared TextWatcher to every field and disables
 * the submit view; the watcher turns it on once email, device id and reason are non-empty.
 * Submitting shows a progress dialog, builds a labelled multi-line description from the fields and
 * sends it through the Zendesk RequestProvider. The callback dismisses the progress dialog, then
 * shows either a success dialog that closes the screen or an error dialog. binding is set in
 * onCreate and every later step reads it through null-safe calls.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityReturnFixBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.CreateRequest
import zendesk.support.ProviderStore
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support

class ReturnFixActivity : BaseActivity() {

    /**
     * Null until onCreate binds the layout, so the watcher and createDescription do nothing before
     * then.
     */
    private var binding: ActivityReturnFixBinding? = null
    /**
     * Holds the progress dialog from the latest sendTicket call so that either callback can
     * dismiss it.
     */
    internal var mProgress: NVDialogFragment? = null

    companion object {

        private const val REQUEST_MESSAGE_LINE_DIVIDER = "\n"
        private const val REQUEST_MESSAGE_CONTENT_DIVIDER = ": "

        @JvmOverloads
        fun fillDescription(context: BaseActivity, sb: StringBuilder, textRes: Int, view: TextView, newLine: Boolean = true) {
            sb.append(context.getString(textRes))
            sb.append(REQUEST_MESSAGE_CONTENT_DIVIDER)
            sb.append(view.text)
            sb.append(REQUEST_MESSAGE_LINE_DIVIDER)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before addTextWatcher runs, because that method reaches the
        // fields through it.
        val binding = ActivityUtils.bindContentView<ActivityReturnFixBinding>(this, R.layout.activity_return_fix)
        this.binding = binding
        addTextWatcher()
        binding.rightText.setOnClickListener(ClickWrapper(View.OnClickListener { view -> sendTicket(view) }))
        // Starts disabled because every field is empty; only the watcher turns it back on.
        binding.rightText.isEnabled = false
    }

    private fun addTextWatcher() {
        binding?.apply {
            nameEt.addTextChangedListener(watcher)
            emailEt.addTextChangedListener(watcher)
            deviceIdEt.addTextChangedListener(watcher)
            buyInfoEt.addTextChangedListener(watcher)
            reasonEt.addTextChangedListener(watcher)
            addressEt.addTextChangedListener(watcher)
        }
    }

    fun onCancelClick(v: View) {
        finish()
    }

    /**
     * The progress dialog is shown before the Zendesk lookups, and it is dismissed only inside the
     * request callback.
     */
    fun sendTicket(v: View) {
        mProgress = NVDialogFragment.newProgressDialog(this)
        mProgress!!.show(this, "sendTicket")

        val supportZendesk: ProviderStore? = Support.INSTANCE.provider()
        // A request is built only when both the ProviderStore and its RequestProvider are
        // non-null.
        if (supportZendesk != null) {
            val provider: RequestProvider? = supportZendesk.requestProvider()
            if (provider != null) {
                val body: String = createDescription()
                val create = CreateRequest()
                // The subject is a fixed string resource; all user input goes into the
                // description.
                create.subject = getString(R.string.Supports_Text_ReturnAndRelace)
                create.description = body
                provider.createRequest(create, object : ZendeskCallback<Request>() {
                    override fun onSuccess(result: Request) {
                        LOG.info("createRequest: {}", FastJSONUtils.toJSONString(result))
                        mProgress?.dismiss(this@ReturnFixActivity)
                        // On success, the only button finishes this activity, which returns the
                        // user to the previous screen.
                        NVDialogFragment.create(DialogConfig(this@ReturnFixActivity, null, null, R.string.ReturnAndReplace_Dialog_Content_SubmitSuccess, null, null, null, null, null, null, null, null, null, false, true, true))
                                .addButton(R.string.dialog_got_it) { _, _, _ ->
                                    this@ReturnFixActivity.finish()
                                }
                                .show(this@ReturnFixActivity, "handle_success")
                    }

                    override fun onError(err: ErrorResponse) {
                        LOG.error("err: {}", FastJSONUtils.toJSONString(err))
                        mProgress?.dismiss(this@ReturnFixActivity)
                        // On error, no button is added and the activity stays open, so the entered
                        // text is still there for another attempt.
                        NVDialogFragment.create(DialogConfig(this@ReturnFixActivity, null, null, R.string.error, null, null, null, null, null, null, null, null, null, false, true, true))
                                .show(this@ReturnFixActivity, "handle_error")
                    }
                })
            }
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Lines come in a fixed order: name, email, device id, vendor, reason, address. If binding is
     * null, the result is an empty string.
     */
    private fun createDescription(): String {
        val sb = StringBuilder()
        binding?.apply {
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_Name, nameEt)
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_Email, emailEt)
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_DeviceID, deviceIdEt)
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_Vendor, buyInfoEt)
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_Reason, reasonEt)
            fillDescription(this@ReturnFixActivity, sb, R.string.ReturnAndReplace_Placeholder_Address, addressEt, false)
        }

        return sb.toString()
    }

    /**
     * This watcher is created when the activity is constructed, so it already exists when
     * addTextWatcher registers it. Only afterTextChanged acts.
     */
    private val watcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Submit is enabled only once email, device id and reason are filled in.
        override fun afterTextChanged(s: Editable) {
            binding?.apply {
                // Every change to any of the six fields rechecks all three required fields.
                // TextUtils.isEmpty is false for whitespace, so a field holding only a space
                // counts as filled.
                var enable = !TextUtils.isEmpty(emailEt.text)
                        && !TextUtils.isEmpty(deviceIdEt.text)
                        && !TextUtils.isEmpty(reasonEt.text)
                rightText.isEnabled = enable
            }
        }
    }
}
