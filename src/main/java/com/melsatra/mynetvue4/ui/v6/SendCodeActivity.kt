/*
 * Asks for a verification code to identify, bind or log in over email or SMS, and reports success
 * to the caller through the activity result. onAppComponentBuilt fills the shared request from the
 * launch extras. onCreate picks a title from the action and hands the request to the verification
 * view. The view's completion callback sets the result, runs the step for that action and finishes
 * the screen.
 */
package com.melsatra.mynetvue4.ui.v6

import android.app.Activity
import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.longToast
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivitySendCodeBinding
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser

class SendCodeActivity : BaseActivity() {
    /**
     * Filled in onAppComponentBuilt and then passed to the verification view, which gives it back
     * in the callback.
     */
    internal val request: UserSendCodeRequest = UserSendCodeRequest()
    /**
     * These getters fall back to IDENTIFY and the default channel while the request fields are
     * still null, for example when the component or the parser was null.
     */
    private val action: Api2SendCodeAction get() = request.action ?: Api2SendCodeAction.IDENTIFY
    private val channel: Api2SendCodeChannel get() = request.channel ?: Api2SendCodeChannel.defaultChannel
    private var autoStart = false

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        if (component != null && parser != null) {
            component.inject(this)
            request.action = parser.sendCodeAction ?: Api2SendCodeAction.IDENTIFY
            request.channel = parser.sendCodeChannel ?: Api2SendCodeChannel.defaultChannel
            // Surrounding whitespace is trimmed, and a missing target becomes an empty string.
            request.target = parser.target?.trim() ?: ""
            autoStart = parser.autoStart()
            LOG.debug("request: $request, autoStart:$autoStart")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so that leaving the screen without a successful send reports RESULT_CANCELED;
        // only a true result replaces it.
        setResult(Activity.RESULT_CANCELED)
        bindContentView<V6ActivitySendCodeBinding>(R.layout.v6_activity_send_code) {
            // For example, IDENTIFY gets the identification title, while BIND over SMS or email
            // and LOGIN all get the verification code title.
            val titleRes = when(action) {
                Api2SendCodeAction.IDENTIFY -> R.string.Identification_Text_Title
                Api2SendCodeAction.BIND -> when(channel) {
                    Api2SendCodeChannel.EMAIL -> R.string.VerificationCode_Text_Title
                    Api2SendCodeChannel.SMS -> R.string.VerificationCode_Text_Title
                }
                Api2SendCodeAction.LOGIN -> R.string.VerificationCode_Text_Title
            }
            titleBar.setNvTitle(titleRes)
            verificationCode.setDataAndListener(request) { req, result ->
                LOG.debug("start:$request")
                LOG.debug("end:$req, result: $result")
                // A false result leaves RESULT_CANCELED, but the action step and finish below
                // still run.
                if (result) setResult(Activity.RESULT_OK)
                when(action) {
                    Api2SendCodeAction.LOGIN -> {
                        // LOGIN and BIND both call banSendCodeFlow with this activity; IDENTIFY
                        // adds nothing before finishing.
                        AndroidAppInjector.banSendCodeFlow(this@SendCodeActivity)
                    }
                    Api2SendCodeAction.IDENTIFY -> {}
                    Api2SendCodeAction.BIND -> {
                        val res = when(channel) {
                            Api2SendCodeChannel.EMAIL -> R.string.ChangeEmail_Text_Successful
                            Api2SendCodeChannel.SMS -> R.string.ChangePhone_Text_Successful
                        }
                        longToast(res)
                        AndroidAppInjector.banSendCodeFlow(this@SendCodeActivity)
                    }
                }
                // Runs after every callback, whatever the result.
                finish()
            }

            // The code is sent only after the listener is attached, so this automatic send also
            // reaches the callback above.
            if (autoStart) verificationCode.sendCode()
        }
    }
}
