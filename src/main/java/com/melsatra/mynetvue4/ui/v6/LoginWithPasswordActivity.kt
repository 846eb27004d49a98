/*
 * Shows the password login screen with a fixed title and hands the login view a target string.
 * start puts the target into the launch extras, onAppComponentBuilt reads it back, and onCreate
 * passes whatever value target holds at that point to loginView.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle
import com.melsatra.android.utils.bindContentView
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityLoginWithPasswordBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder

class LoginWithPasswordActivity : BaseActivity() {
    /**
     * Stays empty when there is no parser or the extras carry no target.
     */
    private var target: String = ""

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        component?.inject(this)
        this.target = parser?.target ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<V6ActivityLoginWithPasswordBinding>(R.layout.v6_activity_login_with_password) {
            titleBar.setNvTitle(R.string.LoginByPassword_Text_Title)
            loginView.setTarget(target)
        }
    }

    companion object {
        fun start(context: Context, target: String) {
            IntentBuilder(context, LoginWithPasswordActivity::class.java)
                .target(target)
                .start(context)
        }
    }
}
