/*
 * Hosts the third-party login screen for one OAuth platform, read from the launching intent.
 * onCreate binds the layout, creates a LoginOAuthPresenter with the injected OAuthManager, and
 * gives the binding the presenter and the platform. The login click then routes to the presenter's
 * WeChat or Facebook handler. start puts the platform into the intent this screen later parses,
 * and onDestroy passes destruction on to the presenter.
 */
package com.melsatra.mynetvue4.ui.login2

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.databinding.ActivityLoginOauthBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.utils.ActivityUtils
import javax.inject.Inject

class LoginOAuthActivity : BaseActivity() {

    var binding: ActivityLoginOauthBinding? = null

    var platform: OAUTH_PLATFORM? = null

    @JvmField
    @Inject
    var oAuthManager: OAuthManager? = null

    var presenter: LoginOAuthPresenter? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NVApplication.get(this).clearUserComponent()
        binding = ActivityUtils.bindContentView(this, R.layout.activity_login_oauth)
        // Any failure while parsing is logged and leaves platform null, which makes loginClick do
        // nothing.
        parsePlatform()
        presenter = LoginOAuthPresenter(this, oAuthManager!!)
        binding?.presenter = presenter
        binding?.platform = platform
        binding?.agreeLayout?.checkButtonEnable(binding?.login)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    private fun parsePlatform() {
        try {
            val parser = ExtrasParser(intent)
            this.platform = parser.oauthPlatform()
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    fun loginClick(view: View?) {
        val platform = platform ?: return
        // Only WECHAT goes to the WeChat handler; every other platform value is sent to the
        // Facebook handler.
        if (platform == OAUTH_PLATFORM.WECHAT) {
            presenter!!.weChatClick(view)
        } else {
            presenter!!.facebookClick(view)
        }
    }

    fun onCancelClick(view: View?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the presenter, which onCreate must have created.
        presenter!!.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?, platform: OAUTH_PLATFORM?) {
            IntentBuilder(activity, LoginOAuthActivity::class.java)
                    .oauthPlatform(platform)
                    .start(activity)
        }
    }
}
