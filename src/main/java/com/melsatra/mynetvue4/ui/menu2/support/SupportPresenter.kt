/*
 * Chooses how the support screen offers phone contact, and starts a Zendesk chat. Construction
 * logs preChatInfo and prepares Zendesk for the given activity. showCallTipsDialog reads three
 * AppFeatures flags. With the hot-line dialog flag set, it shows the phone number with a call
 * button. Otherwise it checks service hours and shows either a call prompt or a closed notice that
 * offers chat instead. startChat records a tracking event and then opens chat through
 * ZendeskUtils.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.text.TextUtils
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ZendeskUtils
import org.slf4j.LoggerFactory

class SupportPresenter(activity: SupportActivity,
                       preChatInfo: String) {

    companion object {
        private val LOG = LoggerFactory.getLogger(SupportPresenter::class.java.simpleName)
    }

    private val preChatInfo = preChatInfo

    init {
        LOG.debug("preChatInfo: $preChatInfo")
        ZendeskUtils.prepareForZenDesk(activity, true)
    }

    fun showCallTipsDialog(activity: BaseActivity) {
        val useCustomerServiceHotLineAllDay = AppFeatures.USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY
        val customerServiceTime = AppFeatures.CUSTOMER_SERVICE_TIME
        val useCustomerServiceHotLineDialog = AppFeatures.USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG

        val positiveRes = R.string.Supports_Dialog_ServicePhone_Positive
        // The same negative button label is used in all three dialogs.
        val negativeRes = R.string.Supports_Dialog_ServiceClosed_Negative
        if (useCustomerServiceHotLineDialog) {
            val text = activity.getString(R.string.support_phone_no)
            // Removes the tel: scheme so that the dialog shows the bare number; "tel:123" becomes
            // "123".
            val start = text.replace("tel:", "")
            NVDialogFragment.create(DialogConfig(activity, null, null, null, start))
                    .addButton(negativeRes)
                    .addButton(positiveRes) { _, _, _ -> startCall(activity) }
                    .show(activity, "call-support-service")
        } else {
            // The all-day flag takes precedence. An empty configured time falls back to
            // isCallWorkTime; otherwise the configured string is passed to isCustomerServiceTime.
            val isWorkTime = if (useCustomerServiceHotLineAllDay) {
                true
            } else if (TextUtils.isEmpty(customerServiceTime)) {
                NvDateTimeUtils.isCallWorkTime()
            } else {
                NvDateTimeUtils.isCustomerServiceTime(customerServiceTime)
            }

            if (isWorkTime) {
                NVDialogFragment.create(DialogConfig(activity, null, null, R.string.Supports_Dialog_ServicePhone_Title, null, R.string.Supports_Dialog_ServicePhone_Content))
                        .addButton(negativeRes)
                        .addButton(positiveRes) { _, _, _ -> startCall(activity) }
                        .show(activity, "call-tips1")
            } else {
                // Outside service hours, the positive button starts a chat instead of a call.
                NVDialogFragment.create(DialogConfig(activity, null, null, R.string.Supports_Dialog_ServiceClosed_Title, null, R.string.Supports_Dialog_ServiceClosed_Content))
                        .addButton(negativeRes)
                        .addButton(R.string.Supports_Dialog_ServiceClose_Positive) { _, _, _ -> startChat(activity) }
                        .show(activity, "call-tips2")
            }
        }
    }

    /**
     * Dials the number from a string resource, using the call-us label.
     */
    protected fun startCall(activity: BaseActivity) {
        IntentBuilder.dialCompat(activity, R.string.Supports_Text_CallUs, R.string.support_phone_no)
    }

    /**
     * The tracked event text is preChatInfo when it is non-empty, and a fixed message otherwise.
     */
    fun startChat(activity: BaseActivity) {
        if (TextUtils.isEmpty(preChatInfo)) {
            AddDeviceUtils.trackEvent(activity, LOG, "Started chat with optional pre-chat form")
        } else {
            AddDeviceUtils.trackEvent(activity, LOG, preChatInfo)
        }
        ZendeskUtils.startChat(activity)
    }

    fun clearTask() {

    }

}
