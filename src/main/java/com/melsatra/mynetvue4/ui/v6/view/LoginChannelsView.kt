/*
 * Builds a login panel where the user enters a phone number or email and either requests a
 * verification code or opens password login. A SelectChannelModel holds the action, channel and
 * typed target. The text watcher feeds the model, and the send-code button turns the model's state
 * into a UserSendCodeRequest for an activity-result launcher. The starting channel follows the OEM
 * phone-account setting.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewLoginChannelsBinding
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils

class LoginChannelsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null

    init {
        val model = SelectChannelModel()
        // The callback only tests whether the result is true and discards it, so a finished
        // send-code flow changes nothing in this view.
        sendCodeLauncher = AppUtils.createSendCodeLauncher(context, true, ActivityResultCallback<Boolean> { it == true })
        doInflate<V6ViewLoginChannelsBinding>(R.layout.v6_view_login_channels) {
            this.model = model
            // Trimmed text reaches the model on each edit, and a null Editable becomes an empty
            // string.
            editTarget.watch { model.updateText(it?.toString()?.trim() ?: "") }
            btnSendCode.onClicked {
                val request = model.getSendCodeRequest()
                with(AndroidUtils) { this@doInflate.logger }.debug("request: $request")
                sendCodeLauncher?.launch(request)
            }
            btnLoginWithPassword.onClicked { LoginWithPasswordActivity.start(context, model.target) }
            // The model writes the new channel's target into the field through this callback.
            btnChangeChannel.onClicked { model.switchChannel { editTarget.setText(it) } }
            // Without phone accounts only email is offered, so the channel switch button is
            // hidden.
            if (OEMUtils.usePhoneAccount()) {
                model.setData(Api2SendCodeAction.LOGIN, Api2SendCodeChannel.SMS) {
                    editTarget.setText(it)
                }
            } else {
                btnChangeChannel.visibility = View.GONE
                model.setData(Api2SendCodeAction.LOGIN, Api2SendCodeChannel.EMAIL) {
                    editTarget.setText(it)
                }
            }
        }

    }


}
