/*
 * Loads the legacy agreement URL from NVAppConfig into a web view on the cloud-terms layout;
 * start, the only entry point shown, opens the screen with no extras.
 */
package com.melsatra.mynetvue4.ui.menu2.more

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

/**
 * The user terms of service, shown in a web page in the same frame as the cloud-service terms.
 */
class UserTermsActivity : BaseActivity() {

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No data binding is used here. The web view is looked up by id afterwards, and the safe
        // call skips loading if the layout holds no view with the id webwiew.
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_cloud_terms)
        val url = NVAppConfig.getLegacyAgreementUrl()
        LOG.info("url: {}", url)
        findViewById<WebView>(R.id.webwiew)?.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            IntentBuilder(context, UserTermsActivity::class.java).start(context)
        }
    }
}
