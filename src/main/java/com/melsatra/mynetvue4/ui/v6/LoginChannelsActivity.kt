/*
 * Shows the login screen with Apple and WeChat sign-in buttons, a terms line whose service-terms
 * part opens the agreement tips dialog, and a logo whose taps go to the debug service helper. That
 * helper is created in onCreate. onResume and onPause pass the activity to it, and activity
 * results are passed to it before the base class handles them. The companion gives two entry
 * points: one that replaces the calling activity, and one that starts a fresh task.
 */
package com.melsatra.mynetvue4.ui.v6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.clickableText
import com.melsatra.android.utils.onClicked
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityLoginChannelsBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.oauth.OAuthManagerImpl
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper
import com.melsatra.mynetvue4.utils.DialogUtils

class LoginChannelsActivity : BaseActivity() {
    /**
     * Nullable because it is only created in onCreate; every lifecycle hook reaches it through a
     * safe call.
     */
    private var dbgServiceHelper: NvUIDebugServiceHelper? = null
    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        component?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dbgServiceHelper = NvUIDebugServiceHelper(this)
        bindContentView<V6ActivityLoginChannelsBinding>(R.layout.v6_activity_login_channels) {
            // The format argument is filled with an empty string, and the tappable terms text is
            // appended after it.
            val agree = getString(R.string.LoginV2_Text_AgreeTerms, "")
            // The leading space keeps the two parts apart; the same string is given to
            // ClickableText as the part that reacts to taps.
            val clickableText = " " + getString(R.string.LoginV2_Text_ServiceTerms)
            txtTerms.clickableText(agree + clickableText,
                ClickableText(text = clickableText, onClicked = { DialogUtils.showAgreementTips(this@LoginChannelsActivity) })
            )

            // One manager instance serves both buttons, and each login call receives this
            // activity.
            val oauthManager = OAuthManagerImpl.getInstance(this@LoginChannelsActivity)
            btnLoginViaApple.onClicked { oauthManager.appleLogin(this@LoginChannelsActivity) }
            btnLoginViaWechat.onClicked { oauthManager.weChatLogin(this@LoginChannelsActivity) }

            // Taps on the logo are counted by the debug service helper
            imgLogo.setOnClickListener { dbgServiceHelper?.count(it); }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper sees every result before the base class handles it.
        dbgServiceHelper?.checkPermissionResult(this, requestCode, requestCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // resumeLoading here and release in onPause run as a pair on every resume and pause.
        dbgServiceHelper?.resumeLoading(this)
    }

    override fun onPause() {
        super.onPause()
        dbgServiceHelper?.release(this)
    }

    companion object {
        fun start(context: Context) {
            IntentBuilder(context, LoginChannelsActivity::class.java).start(context)
            // Only an Activity caller is finished; any other Context just starts this screen and
            // stays as it is.
            if (context is Activity) context.finish()
        }

        /**
         * A new task that clears the existing task leaves this screen as the only one, for
         * example after logging out.
         */
        fun startAndClearTask(context: Context) {
            // A plain Intent is built here so both flags can be added; FLAG_ACTIVITY_CLEAR_TASK
            // only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(
                Intent(context, LoginChannelsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
