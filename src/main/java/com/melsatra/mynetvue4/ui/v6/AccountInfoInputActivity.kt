/*
 * Lets the user enter a new email or phone number and request a code to bind it. The channel comes
 * from the launch extras, and a SelectChannelModel is set up for BIND on that channel. The text
 * field feeds trimmed input into the model, and confirm launches the send-code flow with the
 * request the model builds at that moment.
 */
package com.melsatra.mynetvue4.ui.v6

import android.os.Bundle
import android.text.Editable
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoInputBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel
import com.melsatra.mynetvue4.utils.AppUtils

class AccountInfoInputActivity : BaseUserActivity() {

    internal var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null
    /**
     * EMAIL until onUserComponentBuilt replaces it with the extra. The binding block in onCreate
     * reads whatever value is held at that time.
     */
    internal var channelToUpdate = Api2SendCodeChannel.EMAIL

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        channelToUpdate = parser.sendCodeChannel ?: Api2SendCodeChannel.EMAIL
        LOG.debug("channel: $channelToUpdate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val model = SelectChannelModel()
        // The callback only compares the result with true, and nothing here acts on a successful
        // send.
        sendCodeLauncher = AppUtils.createSendCodeLauncher(this, false, ActivityResultCallback { it == true })

        bindContentView<V6ActivityAccountInfoInputBinding>(R.layout.v6_activity_account_info_input) {
            this.model = model
            // Each edit pushes the trimmed text to the model. A null Editable becomes an empty
            // string.
            editTarget.watch { target: Editable? ->
                model.updateText(target?.toString()?.trim() ?: "")
            }
            // setData runs before the when, because the branch below reads model.channel.
            model.setData(Api2SendCodeAction.BIND, channelToUpdate)
            when (model.channel) {
                Api2SendCodeChannel.EMAIL -> {
                    model.title.set(getString(R.string.ChangeEmail_Text_Title))
                    model.buttonText.set(getString(R.string.ChangeEmail_Text_GetVerificationEmail))
                }
                Api2SendCodeChannel.SMS -> {
                    model.title.set(getString(R.string.ChangePhone_Text_Title))
                    model.buttonText.set(getString(R.string.ChangePhone_Text_GetVerificationSMS))
                }
            }
            btnConfirm.onClicked {
                // The request is built at click time, so it carries the latest text the watcher
                // passed to the model.
                sendCodeLauncher?.launch(model.getSendCodeRequest())
            }
        }
    }

}
