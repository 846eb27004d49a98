/*
 * Holds the state for choosing whether a verification code goes by SMS or by email. The phone
 * number and the email address are kept apart, and the current selection decides which one is the
 * target. Each change of channel or text recomputes isInputValid. getSendCodeRequest then builds a
 * request from the action, the channel and that target.
 */
package com.melsatra.mynetvue4.ui.v6.view

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.ui.v6.defaultChannel
import com.melsatra.mynetvue4.utils.NVUtils
import org.slf4j.LoggerFactory

class SelectChannelModel {
    companion object {
        private val LOG = LoggerFactory.getLogger(SelectChannelModel::class.java.simpleName)
    }

    /**
     * Keeping these apart means switching channel does not wipe what was typed for the other one.
     */
    private val phoneNumber = ObservableField("")
    private val email = ObservableField("")

    val title: ObservableField<String> = ObservableField("")
    val buttonText: ObservableField<String> = ObservableField("")
    val phonePrefix: ObservableField<String> = ObservableField("+86")
    val selection = ObservableField(Api2SendCodeChannel.defaultChannel)
    val isInputValid = ObservableBoolean(false)
    var action = Api2SendCodeAction.LOGIN

    val target: String
        get() = select(channel, { phoneNumber.get() }, { email.get() }) ?: ""
    val channel: Api2SendCodeChannel
        get() = selection.get() ?: Api2SendCodeChannel.defaultChannel

    fun getSendCodeRequest(): UserSendCodeRequest {
        return UserSendCodeRequest()
            .withAction(action)
            .withChannel(channel)
            .withTarget(target)
    }

    fun setData(
        action : Api2SendCodeAction,
        channel: Api2SendCodeChannel,
        callback: ((String) -> Unit)? = null
    ) {
        this.action = action
        switchChannel(channel, callback)
    }

    /**
     * When no channel is given, the selection flips: SMS becomes EMAIL and EMAIL becomes SMS.
     * Validation then reruns because the target changes, and the callback receives the new target.
     */
    fun switchChannel(expected: Api2SendCodeChannel? = null, callback: ((String) -> Unit)? = null) {
        selection.set(
            expected ?: select(channel, { Api2SendCodeChannel.EMAIL }, { Api2SendCodeChannel.SMS })
        )
        validateInput()
        callback?.invoke(target)
        LOG.debug("action:$action, channel:$channel, target:$target")
    }

    fun updateText(text: String) {
        // Writes only to the field of the current channel.
        select(channel, { phoneNumber.set(text) }, { email.set(text) })
        validateInput()
    }

    private fun validateInput() {
        val target = this.target
        isInputValid.set(
            target.isNotEmpty() && select(channel,
                { NVUtils.validatePhoneNumber(target) },
                { NVUtils.validateEmail(target) })
        )
    }

    private fun <T> select(channel: Api2SendCodeChannel, sms: () -> T, email: () -> T): T {
        // The when has no else branch, so it must name every channel constant; a new constant
        // would need a branch here.
        return when (channel) {
            Api2SendCodeChannel.SMS -> sms()
            Api2SendCodeChannel.EMAIL -> email()
        }
    }
}
