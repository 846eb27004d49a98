/*
 * Runs third-party OAuth sign-in for a login screen. Click handlers show a progress dialog, then
 * hand off to a Facebook entry activity or to the WeChat SDK through OAuthManager. The result
 * comes back as an Intent in onOAuthNewIntent, either from the broadcast receiver registered at
 * construction when AppFeatures.USE_OAUTH2_ENTRY_V1 is set, or from a direct call by the activity.
 * Codes 0 and 11 exchange the token for an access token on an IO thread, mark the app logged in
 * and open the home screen; other codes dismiss the dialog after a delay. onDestroy cancels any
 * pending exchange and unregisters the receiver.
 */
package com.melsatra.mynetvue4.ui.login2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.facebookapi.FacebookEntryActivityImpl
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.tencent.mm.opensdk.openapi.IWXAPI
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

/**
 * Registers its receiver while being constructed, so every instance needs a matching onDestroy
 * call.
 */
class LoginOAuthPresenter(var activity: LoginOAuthActivity, private val oAuthManager: OAuthManager) {
    /**
     * Created on first use in showOAuthErrorMessageUI, where the no-argument Handler takes the
     * calling thread's Looper.
     */
    private var h: Handler? = null
    @Suppress("DEPRECATION")
    private var progress: NVDialogFragment? = null
    /**
     * Stays null when the feature flag is off, and onDestroy then skips unregistering.
     */
    private var receiverr: BroadcastReceiver? = null
    /**
     * Holds the one token exchange that is running, so a new exchange or onDestroy can cancel it.
     */
    private var taskGetAccessToken: Disposable? = null

    init {
        initOAuth()
    }

    private fun initOAuth() {
        if (AppFeatures.USE_OAUTH2_ENTRY_V1) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("oauth_login_action")
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onOAuthNewIntent(intent)
                }
            }
            receiverr = receiver
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering oauth_login_action to this
            // receiver.
            ContextCompat.registerReceiver(activity, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun onBuy(v: View) {
        val uri: Uri = Uri.parse(activity.getString(R.string.shop_url))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    @Suppress("DEPRECATION")
    fun facebookClick(v: View?) {
        // The dialog stays up until the result's error handling or the token exchange's callbacks
        // dismiss it.
        progress = NVDialogFragment.newProgressDialog(activity)
        progress!!.show(activity, "loading")
        activity.startActivity(Intent(activity, FacebookEntryActivityImpl::class.java))
    }

    @Suppress("DEPRECATION")
    fun weChatClick(view: View?) {
        val wxAPI: IWXAPI = oAuthManager.getWxApi()
        // Without the WeChat app, only the unsupported-feature dialog appears and no progress
        // dialog is opened.
        if (!wxAPI.isWXAppInstalled) {
            val dc = DialogConfig(activity, null, null, R.string.error,
                    null, R.string.dialog_no_support, null, null, null, null,
                    null, null, null, false, false, false,
                    null, null, null, null)
            NVDialogFragment.create(dc).show(activity, "wechat")
            return
        }

        progress = NVDialogFragment.newProgressDialog(activity)
        progress?.show(activity, "loading")
        // The cast throws ClassCastException unless the activity extends BaseActivity.
        oAuthManager.weChatLogin(activity as BaseActivity)
    }

    fun onOAuthNewIntent(intent: Intent) {
        try {
            val parser = ExtrasParser(intent)
            val code = parser.oauthCode()
            val token = parser.oauthToken()
            val platform = parser.oauthPlatform()

            LOG.info("start LoginActivity for OAuth login : resp token: {}, Platform:{}", token, platform)
            // A result with no platform, or with UNKNOWN, is dropped without dismissing the
            // progress dialog.
            if (platform == null || OAUTH_PLATFORM.UNKNOWN == platform) {
                return
            }

            // Only codes 0 and 11 count as success and then need a non-null token. For example,
            // code 11 with token "abc" and WECHAT starts the exchange, while code -2 goes to the
            // error UI.
            if (code == 0 || code == 11) {
                if (token == null) return
                onLoginWithOAuthToken(token, platform)
            } else {
                showOAuthErrorMessageUI(code)
            }
        } catch (e: Exception) {
            // Parsing failures are logged and swallowed, so a malformed Intent never reaches the
            // caller.
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    @Suppress("DEPRECATION")
    private fun showOAuthErrorMessageUI(code: Int) {
        if (h == null) {
            h = Handler()
        }
        // Errors are handled 1000 ms later on the Handler's thread rather than at once.
        h!!.postDelayed(object : Runnable {
            override fun run() {
                // Codes -11 and -2 only dismiss the progress dialog. Code -5 shows the unsupported
                // dialog, and any other code shows the unknown-error dialog.
                when (code) {
                    -5 -> {
                        progress?.dismiss(activity)
                        val dc = DialogConfig(activity, null, null, R.string.error,
                                null, R.string.dialog_no_support, null, null, null, null,
                                null, null, null, false, false, false,
                                null, null, null, null)
                        NVDialogFragment.create(dc).show(activity, "oauth-error")
                    }
                    -11 -> {
                        progress?.dismiss(activity)
                    }
                    -2 -> {
                        progress?.dismiss(activity)
                    }
                    else -> {
                        progress?.dismiss(activity)
                        val dc = DialogConfig(activity, null, null, R.string.error,
                                null, R.string.error_unknow_str, null, null, null, null,
                                null, null, null, false, false, false,
                                null, null, null, null)
                        NVDialogFragment.create(dc).show(activity, "oauth-error")
                    }
                }
            }
        }, 1000)
    }

    private fun onLoginWithOAuthToken(token: String, platform: OAUTH_PLATFORM) {
        // Cancels an earlier exchange so that only the newest token's result reaches the UI.
        RxJavaUtils.unsubscribe(taskGetAccessToken)
        taskGetAccessToken = RxJavaUtils.subscribeOnIO(
                Callable<NVLocalWebCreateOAuthTokenResponse> { oAuthManager.getAccessToken(platform, token) },
                Consumer<NVLocalWebCreateOAuthTokenResponse> {
                    progress?.dismiss(activity)

                    // A null response is only logged: the dialog is already gone and no error is
                    // shown.
                    if (it != null) {
                        NVApplication.get(activity).setLoggedIn(true)
                        startAPP()
                    } else {
                        LOG.error("user login response null!")
                    }
                },
                Consumer<Throwable> {
                    progress?.dismiss(activity)

                    LOG.info("login failed, {}", it.message)
                    // API failures show their own message; any other Throwable shows the
                    // unknown-error message.
                    val msg = if (it is NVAPIException) ApiExceptionDescription.getMessage(activity, ApiExceptionDescription.parse(it)) else null
                    // Exactly one of the text and the resource id is non-null, so the dialog shows
                    // either the API message or the generic error.
                    val dc = DialogConfig(activity, null, null, R.string.error,
                            msg, if (msg == null) R.string.error_unknow_str else null, null, null, null, null,
                            null, null, null, false, false, false,
                            null, null, null, null)
                    NVDialogFragment.create(dc).show(activity, "oauth-token-login")
                }
        )
    }

    private fun startAPP() {
        HomeActivityBase.start(activity)
    }

    fun onDestroy() {
        RxJavaUtils.unsubscribe(taskGetAccessToken)
        // Copied to a local val so the null check and the unregister call see the same value.
        val receiver = receiverr
        if (receiver != null) {
            activity.unregisterReceiver(receiver)
        }
    }

    fun getOAuthImage(context: Context?, type: OAUTH_PLATFORM?) : Drawable? {
        // Any platform other than FACEBOOK, null included, gets the WeChat icon.
        var drawable = R.drawable.wechat_icon_small
        when  (type) {
            OAUTH_PLATFORM.FACEBOOK ->  drawable = R.drawable.facebook_icon_small
            OAUTH_PLATFORM.WECHAT -> drawable = R.drawable.wechat_icon_small
            null -> drawable = R.drawable.wechat_icon_small
            else -> drawable = R.drawable.wechat_icon_small
        }
        // A null context throws NullPointerException here.
        return ContextCompat.getDrawable(context!!, drawable)
    }

    fun getOAuthButtonString(context: Context, type: OAUTH_PLATFORM?) : String {
        // Mirrors getOAuthImage: only FACEBOOK gets its own label, and everything else uses the
        // WeChat text.
        when (type) {
            OAUTH_PLATFORM.FACEBOOK -> return context.getString(R.string.OAuth_Button_Facebook)
            OAUTH_PLATFORM.WECHAT -> return context.getString(R.string.OAuth_Button_Wechat)
            null -> return context.getString(R.string.OAuth_Button_Wechat)
            else -> return context.getString(R.string.OAuth_Button_Wechat)
        }
    }

    companion object {
        /**
         * The logger is named by the class's simple name, not its fully qualified name.
         */
        private val LOG = LoggerFactory.getLogger(LoginOAuthPresenter::class.java.simpleName)
    }
}
