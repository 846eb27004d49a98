/*
 * Holds the observable state of a verification-code screen and builds the requests that screen
 * sends. setData loads an incoming send-code request and decides which channel and target the code
 * goes to. Under IDENTIFY, when the account has both a phone and an email, switchChannel toggles
 * between them. The request builders read the fields set by setData and updateText. countDown runs
 * a one-second timer held in countDownTask, which stopCounter and release cancel.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.keyManagerOrNull
import com.melsatra.client.packet.rest.local.api2.LoginApi2Request
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.packet.rest.local.api2.UserIdentifyRequest
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction.IDENTIFY
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction.LOGIN
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.EMAIL
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel.SMS
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.v6.defaultChannel
import com.melsatra.mynetvue4.utils.OEMUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.slf4j.LoggerFactory

class VerificationCodeModel {
    companion object {
        private val LOG = LoggerFactory.getLogger(VerificationCodeModel::class.java.simpleName)
    }
    /**
     * Only one countdown is kept here; countDown cancels the previous one before replacing it.
     */
    private var countDownTask: Disposable? = null

    val tips = ObservableField<String>("")
    val textSendCode = ObservableField<String>("")
    val channelName = ObservableField<String>("")
    val supportMultiChannels = ObservableBoolean(false)
    val isInputValid = ObservableBoolean(false)
    val counting = ObservableBoolean(false)
    val countDownText = ObservableField<String>("")

    /**
     * action, channel and target mirror the last request passed to setData. sendCodeChannel and
     * sendCodeTarget are where the next code is sent, and under IDENTIFY they can differ from the
     * request.
     */
    var action: Api2SendCodeAction = LOGIN
    var channel: Api2SendCodeChannel = Api2SendCodeChannel.defaultChannel
    var target = ""
    var code = ""
    var sendCodeChannel: Api2SendCodeChannel = Api2SendCodeChannel.defaultChannel
    var sendCodeTarget = ""

    /**
     * Read once when the model is built; an absent credential becomes an empty string, which
     * setData treats as having no phone or email.
     */
    private val email = keyManagerOrNull { userCredential?.email } ?: ""
    private val phone = keyManagerOrNull { userCredential?.phone }?: ""

    /**
     * LOGIN sends to the channel from the request; every other action uses sendCodeChannel, which
     * switchChannel may have changed.
     */
    private fun getSelectedChannel(): Api2SendCodeChannel = when (action) {
        LOGIN -> channel
        else -> sendCodeChannel
    }

    private fun getSelectedTarget(): String {
        return when(action) {
            IDENTIFY -> sendCodeTarget
            else -> target
        }
    }

    /**
     * Example: IDENTIFY after switching to email gives (IDENTIFY, EMAIL, email), while LOGIN gives
     * (LOGIN, channel, target).
     */
    fun getSendCodeRequest(): UserSendCodeRequest {
        val selectedChannel = getSelectedChannel()
        val selectedTarget = getSelectedTarget()
        return UserSendCodeRequest(action, selectedChannel, selectedTarget)
    }

    fun getLoginRequest(): LoginApi2Request {
        return LoginApi2Request()
                .withUsername(target)
                .withCode(code)
    }

    fun getIdentifyRequest(): UserIdentifyRequest {
        return UserIdentifyRequest(code)
    }

    fun getModifyRequest(): ModifyAccountInfoApi2Request {
        return ModifyAccountInfoApi2Request()
                .withCode(code)
                .also {
                    // Puts the new target into the phone or email field according to channel, not
                    // sendCodeChannel.
                    when (channel) {
                        SMS -> it.withPhone(target)
                        EMAIL -> it.withEmail(target)
                    }
                }

    }

    fun setTips(context: Context) {
        val target = when (action) {
            IDENTIFY -> when (getSelectedChannel()) {
                // phone needs at least 7 characters or substring throws; for example 12345678901
                // becomes +86 123 4567 8901.
                SMS -> {
                    // Phone shown grouped as "+86 xxx xxxx xxxx"
                    val f = phone.substring(0, 3)
                    val s = phone.substring(3, 7)
                    val l = phone.substring(7)
                    "+86 $f $s $l"
                }
                EMAIL -> email
            }
            else -> this.target
        }
        tips.set(context.getString(R.string.VerificationCode_Text_AlreadySended, target))
    }

    fun setData(context: Context, request: UserSendCodeRequest) {
        action = request.action
        channel = request.channel
        target = request.target
        textSendCode.set(context.getString(R.string.VerificationCode_Button_SendCode))

        // Several channels are offered only on a phone-account build, for IDENTIFY, with both
        // credentials present; SMS is then chosen first.
        val hasPhone = (OEMUtils.usePhoneAccount() && phone.length > 0)
        val hasEmail = email.length > 0
        val multiChannel = (OEMUtils.usePhoneAccount() && action == IDENTIFY && hasPhone && hasEmail)
        supportMultiChannels.set(multiChannel)
        if (multiChannel) {
            when {
                hasPhone -> {
                    sendCodeChannel = SMS
                    sendCodeTarget = phone
                }
                hasEmail -> {
                    sendCodeChannel = EMAIL
                    sendCodeTarget = email
                }
                else -> throw UnsupportedOperationException("No target benefited to identify")
            }
        } else {
            // Otherwise the code goes to exactly the channel and target the request named.
            sendCodeChannel = channel
            sendCodeTarget = target
        }
        LOG.debug("channel:$sendCodeChannel, target:$sendCodeTarget")
        updateSendCodeUI(context)
    }

    fun updateText(text: String) {
        // Any non-empty text enables submission; the length is not checked.
        isInputValid.set(text.isNotEmpty())
        code = text
    }

    fun countDown(context: Context) {
        // With tick value n the text shows 59 - n, so tick 0 shows 59 and tick 59 shows 0 and
        // stops the counter.
        val total = 59L
        countDownText.set("$total ")
        counting.set(true)
        textSendCode.set(context.getString(R.string.VerificationCode_Button_ReSendCode))
        // Cancelling first keeps a second tap from running two timers that both write
        // countDownText.
        RxJavaUtils.unsubscribe(countDownTask)
        countDownTask = RxJavaUtils.interval(1, TimeUnit.SECONDS, Consumer {
            val t = total - it
            LOG.debug("time: $t")
            countDownText.set("$t ")
            if (t <= 0) {
                stopCounter()
            }
        }, Consumer {
            LOG.error("time: ${Throwables.getStackTraceAsString(it)}")
        })
    }

    fun switchChannel(context: Context) {
        // Under LOGIN this reads channel, so the toggle starts from the request's channel rather
        // than sendCodeChannel.
        val (newChannel, newTarget) = when (getSelectedChannel()) {
            SMS -> EMAIL to email
            EMAIL -> SMS to phone
        }
        sendCodeChannel= newChannel
        sendCodeTarget = newTarget
        updateSendCodeUI(context)
        // Only the first switch made during a running countdown stops it; later switches leave the
        // timer going.
        if (firstTimeSwitchChannel && counting.get()) {
            firstTimeSwitchChannel = false
            stopCounter()
        }
    }

    private var firstTimeSwitchChannel = true

    private fun stopCounter() {
        RxJavaUtils.unsubscribe(countDownTask)
        counting.set(false)
    }

    /**
     * Cancels the timer but leaves counting unchanged; call this when the screen goes away so the
     * interval stops writing to these fields.
     */
    fun release() {
        RxJavaUtils.unsubscribe(countDownTask)
    }

    /**
     * channelName holds the label for the other channel, the one switchChannel would move to. tips
     * is cleared because the earlier sent-to message no longer matches the target.
     */
    private fun updateSendCodeUI(context: Context) {
        tips.set("")
        when (sendCodeChannel) {
            SMS -> channelName.set(context.getString(R.string.VerificationCode_Button_GetCodeByEmail))
            EMAIL -> channelName.set(context.getString(R.string.VerificationCode_Button_GetCodeBySMS))
        }
    }
}
