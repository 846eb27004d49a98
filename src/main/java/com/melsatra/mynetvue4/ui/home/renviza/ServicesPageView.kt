/*
 * Home page that shows the protect-plans web page through a RedirectWebViewPresenter.
 * initWithBinding must run first to create the presenter, and until then the load, pause and
 * release hooks do nothing because each call is null-safe.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.RedirectWebViewPresenter
import com.melsatra.mynetvue4.ui.web.WebViewUtils

class ServicesPageView : HomePageView<CommonWebViewBinding>() {

    private var presenter: RedirectWebViewPresenter? = null

    /**
     * Back presses are never consumed here, unlike the store page, which forwards them to its
     * presenter.
     */
    override fun goBack(): Boolean = false

    override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
        val protectPlansUrl = WebViewUtils.getProtectPlansUrl(context)
        val model = CommonWebViewModel("Services",
            context.getString(R.string.Home_Text_ProtectPlans), protectPlansUrl)
        presenter = RedirectWebViewPresenter(binding, model)
    }

    override fun autoRequestData() {
        super.autoRequestData()
        // The base URL is loaded on every automatic data request, after the base class step.
        presenter?.loadBaseUrl()
    }

    override fun onPause() {
        super.onPause()
        presenter?.dismissDialogsAndWindows()
    }

    override fun release() {
        presenter?.release()
    }

    override fun onActivationStateChanged(active: Boolean) {
    }

    override fun getLayoutResourceId() = R.layout.common_web_view
}
