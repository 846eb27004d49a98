/*
 * Hosts the data-bound registration screen. It creates a Register2Model and binds it to the
 * layout, which writes the user's input into it. It then hands the same model and the account
 * manager to a Register2Presenter, which does the validation and network work. Button clicks from
 * the layout are forwarded to that presenter.
 */
package com.melsatra.mynetvue4.ui.register2

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.Register2Binding
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

class Register2Activity : BaseActivity() {
    private var mPresenter: Register2Presenter? = null

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<Register2Binding>(this, R.layout.activity_register_v2)
        val model = Register2Model()
        binding.model = model
        mPresenter = Register2Presenter(this, model, NvManagers.checkIfUpdate(this).account())
        binding.agreeLayout.checkButtonEnable(binding.topBtn)

        // When this feature flag is on, the editors get leading icons and the tips area is shown;
        // otherwise the icon fields stay 0 and tips stay hidden.
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.emailIcon.set(R.drawable.user_email)
            model.phoneIcon.set(R.drawable.user_phone)
            model.passwordIcon.set(R.drawable.user_password)
            model.tipsVisible.set(true)
        }
    }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)

    fun onCancelClick(v: View) {
        finish()
    }

    /**
     * Layout click handler; it does nothing if onCreate has not yet created the presenter.
     */
    fun onButtonClick(v: View) {
        mPresenter?.onRegister(v)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity) = IntentBuilder(context, Register2Activity::class.java).start(context)
    }
}
