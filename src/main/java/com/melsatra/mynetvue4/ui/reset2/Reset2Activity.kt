/*
 * Hosts the password-reset screen. onCreate binds the layout, creates the model and a presenter
 * wired to the account manager, and keeps the binding so onResume and onDestroy can reach the
 * presenter. The title-back and cancel handlers only finish the activity.
 */
package com.melsatra.mynetvue4.ui.reset2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.Reset2Binding
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class Reset2Activity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, Reset2Activity::class.java))
        }
    }

    /**
     * Stays null until onCreate assigns it, so the safe calls in onResume and onDestroy skip the
     * presenter before then.
     */
    private var binding: Reset2Binding? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<Reset2Binding>(this, R.layout.activity_reset_v2)
        val model = Reset2Model(this)
        val presenter = Reset2Presenter(this, model, NvManagers.checkIfUpdate(this).account())
        binding.model = model
        binding.presenter = presenter
        this.binding = binding

        // When the feature flag is on, an email icon is shown in front of the input; otherwise the
        // model's icon stays 0.
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.icon.set(R.drawable.user_email)
        }
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    fun onTitleBackPressed(v: View?) {
        finish()
    }

    fun onCancelClick(v: View?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen so the countdown is restored from the stored reset
        // time.
        binding?.presenter?.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending reset request and the countdown task once the screen is gone.
        binding?.presenter?.release()
    }


}
