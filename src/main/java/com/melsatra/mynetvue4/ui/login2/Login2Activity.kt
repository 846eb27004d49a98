/*
 * Hosts the email-and-password login screen. onCreate builds a Login2Model, optionally sets the
 * editor icons, creates a Login2Presenter and hands both to the data-bound layout, whose handlers
 * then drive login. The presenter prefills the last used email on creation and again on every
 * resume, and the cancel handler just closes the screen.
 */
package com.melsatra.mynetvue4.ui.login2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.Login2Binding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import org.slf4j.LoggerFactory

class Login2Activity : BaseActivity() {

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    private var binding: Login2Binding? = null

    //region livecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is bound, so the user component is cleared every time this screen
        // is created, including on recreation.
        NVApplication.get(this).clearUserComponent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_v2)
        val model = Login2Model()
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.emailIcon.set(R.drawable.user_email)
            model.passwordIcon.set(R.drawable.user_password)
        }
        // If account() yields null here, the presenter falls back to NvManagers.SERVICE.account().
        val presenter = Login2Presenter(this, model, NvManagers.checkIfUpdate(this).account())
        // A fresh model has empty fields, so the last saved email is filled in whenever one
        // exists.
        presenter.getDefaultUserEmail(this, true)
        binding?.setModel(model)
        binding?.setPresenter(presenter)
    }

    override fun onResume() {
        super.onResume()
        // Passing false also counts a typed password, so on return to the screen the username is
        // only refilled while both fields are still empty.
        binding?.presenter?.getDefaultUserEmail(this, false)
    }
    //endregion

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    fun onCancelClick(view: View?) {
        finish()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(Login2Activity::class.java.simpleName)

        @JvmStatic
        fun start(context: Activity?) {
            LOG.info("start Login2Activity")
            IntentBuilder(context as Context?, Login2Activity::class.java).start(context)
        }
    }
}
