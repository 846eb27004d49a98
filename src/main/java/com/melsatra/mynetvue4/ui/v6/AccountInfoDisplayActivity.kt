/*
 * Shows the user's current email or phone binding and lets them change it. The channel comes from
 * the launch extras and is passed to AccountInfoDisplayModel, which fills the observable title,
 * description, icon and button text that the layout binds to. Confirm runs next(): an identified
 * user goes straight to the change launcher, and any other user goes through the send-code
 * launcher first. A successful code result calls next() again.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.getSpannableString
import com.melsatra.android.utils.onClicked
import com.melsatra.client.api.keyManager
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoDisplayBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.v6.view.VerificationCodeView
import com.melsatra.mynetvue4.utils.AppUtils

class AccountInfoDisplayActivity : BaseUserActivity() {

    private val gModel = AccountInfoDisplayModel()

    private var changeAccountInfoLauncher: ActivityResultLauncher<Api2SendCodeChannel>? = null
    private var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        // A missing channel extra falls back to EMAIL, so the model always gets one of the two
        // channels.
        val channel = parser.sendCodeChannel ?: Api2SendCodeChannel.EMAIL
        LOG.debug("channel: $channel")
        gModel.setData(this, channel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sendCodeLauncher = AppUtils.createSendCodeLauncher(
            this,
            false,
            ActivityResultCallback { isSuccessful: Boolean? ->
                if (isSuccessful == true) {
                    next()
                }
            }
        )
        // The result of the change screen is not used here.
        changeAccountInfoLauncher = AppUtils.createChangeAccountInfoLauncher(this, ActivityResultCallback { })

        bindContentView<V6ActivityAccountInfoDisplayBinding>(R.layout.v6_activity_account_info_display) {
            model = gModel
            btnConfirm.onClicked {
                next()
            }
        }
    }

    // An already identified user may change the info directly; otherwise a verification code is sent first.
    private fun next() {
        if (VerificationCodeView.isUserIdentified(this)) {
            changeAccountInfoLauncher?.launch(gModel.channel)
        } else {
            sendCodeLauncher?.launch(gModel.request)
        }
    }

    /**
     * Holds the observable state the layout binds to. setData fills it, and request reads it back
     * when a code is sent.
     */
    class AccountInfoDisplayModel {

        val title: ObservableField<String> = ObservableField("")
        val description: ObservableField<SpannableString?> = ObservableField(SpannableString(""))
        val buttonText: ObservableField<String> = ObservableField("")
        /**
         * Starts as the email icon, matching the EMAIL default of channel.
         */
        val icon: ObservableInt = ObservableInt(R.drawable.v6_user_email)

        var target: ObservableField<String> = ObservableField("")
        var channel: Api2SendCodeChannel = Api2SendCodeChannel.EMAIL

        /**
         * Built anew on each read, so it uses the current channel and target. A null target is
         * sent as an empty string: an unbound email gives IDENTIFY, EMAIL, "".
         */
        val request: UserSendCodeRequest
            get() = UserSendCodeRequest(
                Api2SendCodeAction.IDENTIFY,
                channel,
                target.get() ?: ""
            )

        /**
         * channel must be set before updateTarget runs, because updateTarget picks its strings,
         * icon and credential from it.
         */
        fun setData(context: Context, channel: Api2SendCodeChannel) {
            this.channel = channel
            updateTarget(context)
        }

        private fun updateTarget(context: Context) {
            // A local holder that shadows the target property. Its value is copied into the
            // property only at the end.
            val target = ObservableField<String?>()
            when (channel) {
                Api2SendCodeChannel.EMAIL -> {
                    // A null email becomes an empty string, which selects the unbound branch
                    // below.
                    target.set(keyManager { userCredential.email } ?: "")
                    title.set(context.getString(R.string.EmailStatus_Text_Title))
                    icon.set(R.drawable.v6_user_email)
                    if (target.get().isNullOrEmpty()) {
                        description.set(SpannableString(context.getString(R.string.EmailStatus_Text_UnboundEmail)))
                        buttonText.set(context.getString(R.string.EmailStatus_Button_BindEmail))
                    } else {
                        // The stored email is wrapped in ClickableText and formatted into the
                        // description. The !! holds because the null or empty case is handled
                        // above.
                        description.set(context.getSpannableString(
                                R.string.EmailStatus_Button_EmailInfo,
                                *arrayOf(ClickableText(target.get()!!))))
                        buttonText.set(context.getString(R.string.EmailStatus_Button_ChangeEmail))
                    }
                }
                Api2SendCodeChannel.SMS -> {
                    // Same steps as the EMAIL branch, using the stored phone number with the phone
                    // strings and icon.
                    target.set(keyManager { userCredential.phone } ?: "")
                    title.set(context.getString(R.string.PhoneStatus_Text_Title))
                    icon.set(R.drawable.v6_user_phone)
                    if (target.get().isNullOrEmpty()) {
                        description.set(SpannableString(context.getString(R.string.PhoneStatus_UnboundPhone)))
                        buttonText.set(context.getString(R.string.PhoneStatus_Button_BindPhone))
                    } else {
                        description.set(context.getSpannableString(
                                R.string.PhoneStatus_Button_PhoneInfo,
                                *arrayOf(ClickableText(target.get()!!))))
                        buttonText.set(context.getString(R.string.PhoneStatus_Button_ChangePhone))
                    }
                }
            }
            // Publishes the resolved value, so the bound view and request see the email or phone,
            // or an empty string when none is stored.
            this.target.set(target.get())
        }
    }

}
