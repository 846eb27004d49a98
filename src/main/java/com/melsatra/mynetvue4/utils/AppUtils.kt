/*
 * Navigation helpers for account flows. showHomePageAfterLoggedIn sets the logged-in flag, saves
 * the login record, opens the home screen and binds push, in that order. Both launcher factories
 * register an activity-result contract on a caller passed as Any; any object that is not an
 * ActivityResultCaller is rejected with IllegalArgumentException. Each contract turns the launched
 * screen's result into a Boolean that is true only for RESULT_OK.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity
import org.slf4j.LoggerFactory

object AppUtils {
    private val LOG = LoggerFactory.getLogger(AppUtils::class.java.simpleName)

    fun showHomePageAfterLoggedIn(context: Context, userID: Long, username: String, email: String?) {
        NVApplication.get(context).setLoggedIn(true)
        PreferencesUtils.saveLoginRecord(context, userID, username, email)
        HomeActivityBase.start(context)
        NVApplication.get(context).bindPush()
    }

    fun startAddDeviceFlow(context: Context) {
        AddDeviceUtils.startToAddDevice(context)
    }

    fun showAccountInfo(context: Context, channel: Api2SendCodeChannel) {
        LOG.debug("channel:$channel")
        IntentBuilder(context, AccountInfoDisplayActivity::class.java).sendCodeChannel(channel).start(context)
    }

    /**
     * Like any registerForActivityResult call, this must run before the caller reaches STARTED,
     * for example during field initialization or onCreate.
     */
    fun createSendCodeLauncher(caller: Any, autoSendCode: Boolean = false, cb: ActivityResultCallback<Boolean>? = null): ActivityResultLauncher<UserSendCodeRequest> =
        checkActivityResultCaller(caller) {
            registerForActivityResult(object: ActivityResultContract<UserSendCodeRequest, Boolean>() {
                override fun createIntent(context: Context, input: UserSendCodeRequest): Intent {
                    LOG.debug("input: $input")
                    // Null request fields fall back to an empty target, the IDENTIFY action and
                    // the EMAIL channel. autoSendCode is fixed when the launcher is created, not
                    // for each launch.
                    return IntentBuilder(context, SendCodeActivity::class.java)
                        .target(input.target ?: "")
                        .autoStart(autoSendCode)
                        .sendCodeAction(input.action ?: Api2SendCodeAction.IDENTIFY)
                        .sendCodeChannel(input.channel ?: Api2SendCodeChannel.EMAIL)
                        .build()
                }

                // Any result other than RESULT_OK, including a cancel, yields false, and the
                // returned intent is ignored.
                override fun parseResult(resultCode: Int, intent: Intent?) =
                    resultCode == Activity.RESULT_OK
            }, cb ?: ActivityResultCallback {
                LOG.warn("Ignoring ret=$it")
            })
        }

    fun createChangeAccountInfoLauncher(caller: Any, cb: ActivityResultCallback<Boolean>? = null): ActivityResultLauncher<Api2SendCodeChannel> =
        checkActivityResultCaller(caller) {
            registerForActivityResult(object: ActivityResultContract<Api2SendCodeChannel, Boolean>() {
                // The channel given to launch() is the only data passed to
                // AccountInfoInputActivity.
                override fun createIntent(context: Context, input: Api2SendCodeChannel): Intent {
                    return IntentBuilder(context, AccountInfoInputActivity::class.java)
                        .sendCodeChannel(input)
                        .build()
                }

                override fun parseResult(resultCode: Int, intent: Intent?) =
                    resultCode == Activity.RESULT_OK
            }, cb ?: ActivityResultCallback {
                LOG.warn("Ignoring ret=$it")
            })
        }

    /**
     * The caller is checked at runtime. For example, a plain Context that is not an
     * ActivityResultCaller throws, and its toString appears in the message.
     */
    private fun <T> checkActivityResultCaller(caller: Any, action: ActivityResultCaller.() -> T): T = when(caller) {
        is ActivityResultCaller -> caller.action()
        else -> throw IllegalArgumentException("Not an ActivityResultCaller: $caller")
    }
}
