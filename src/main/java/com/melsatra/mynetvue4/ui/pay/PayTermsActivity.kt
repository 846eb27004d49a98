/*
 * Shows a screen whose web view loads the legacy cloud service URL from app configuration. It
 * needs no injected dependencies and is closed through a back handler.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.renviza.jsbridge.AppCompatWebView

class PayTermsActivity: BaseActivity() {
    private var webwiew: AppCompatWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set without data binding, so init must look up the web view by id.
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_cloud_terms)
        init()
    }

    private fun init() {
        webwiew = findViewById<AppCompatWebView>(R.id.webwiew)
        val url = NVAppConfig.getLegacyCloudServiceUrl()
        LOG.info("url: {}", url)
        webwiew?.loadUrl(url)
    }

    /**
     * Takes a View so the layout can wire it as an onClick handler; it only finishes the activity.
     */
    fun onBcakClick(v: View) {
        finish()
    }

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
         
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PayTermsActivity::class.java))
        }
    }
}
