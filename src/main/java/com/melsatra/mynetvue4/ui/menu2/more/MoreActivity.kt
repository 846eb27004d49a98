/*
 * Shows the app's version on the about layout and opens UserTermsActivity when the user-terms
 * entry is clicked.
 */
package com.melsatra.mynetvue4.ui.menu2.more

import android.os.Bundle
import com.melsatra.android.utils.onClicked
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

/**
 * The account menu's "more" page: the app's version and the way to the user terms.
 */
class MoreActivity : BaseActivity() {

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindContentView sets v6_activity_about as the content view and returns its binding,
        // whose appVersion and userTerms views are set up next.
        val binding: V6ActivityAboutBinding = ActivityUtils.bindContentView(this, R.layout.v6_activity_about)
        // The label is the version name followed by the version code in parentheses, with no space
        // between them.
        binding.appVersion.text = "${AndroidUtils.getAppVersionName(this)}(${AndroidUtils.getAppVersionCode(this)})"
        binding.userTerms.onClicked {
            UserTermsActivity.start(this@MoreActivity)
        }
    }
}
