/*
 * Home-page tab that shows the discovery site in a web view driven by RedirectWebViewPresenter. It
 * clears the new-activities preference on setup, and again once the page is both visible and
 * finished loading, at which point it also calls the observer with false and 0. uiPageShown and
 * webPageLoaded are the two halves of that condition, and each event that sets one runs the check,
 * so the order of resume and load does not matter. Loading starts only from autoRequestData;
 * onPause closes the presenter's dialogs and windows.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context

import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.RedirectWebViewPresenter
import com.melsatra.mynetvue4.utils.PreferencesUtils

class DiscoveryPageView :
    HomePageView<CommonWebViewBinding>() {

    var observer: NvDiscoveryHelper.DiscoveryDataObserver? = null

    private var presenter: RedirectWebViewPresenter? = null

    /**
     * uiPageShown follows resume and pause, while webPageLoaded is never reset once a load
     * finishes.
     */
    private var uiPageShown = false
    private var webPageLoaded = false

    override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
        PreferencesUtils.setHasNewActivities(context, false)
        val discoveryModel = CommonWebViewModel(
            tag = "Discovery",
            baseTitle = context.getString(R.string.Drawer_Text_Discovery),
            baseUrl = NVAppConfig.getDiscoverySite()
        )
        presenter = RedirectWebViewPresenter(
            binding,
            discoveryModel,
            object : RedirectWebViewPresenter.Callback {
                override fun handleWebPageStateChanged(start: Boolean, finished: Boolean, isBaseUrl: Boolean) {
                    if (finished) {
                        // Any finished load sets the flag, whether or not it is the base URL.
                        webPageLoaded = true
                        checkIfDiscoveryPageLoaded(this@DiscoveryPageView.context)
                    }
                }
            }
        )
    }

    private fun checkIfDiscoveryPageLoaded(context: Context) {
        if (uiPageShown && webPageLoaded) {
            observer?.onDiscoveryDataChanged(context, false, 0)
            PreferencesUtils.setHasNewActivities(this.context, false)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.common_web_view
    }

    override fun onActivationStateChanged(active: Boolean) {

    }

    override fun autoRequestData() {
        super.autoRequestData()
        // presenter is null until initWithBinding runs, so an earlier call loads nothing.
        presenter?.loadBaseUrl()
    }

    override fun onResume() {
        super.onResume()
        uiPageShown = true
        checkIfDiscoveryPageLoaded(context)
    }

    override fun onPause() {
        super.onPause()
        uiPageShown = false
        presenter?.dismissDialogsAndWindows()
    }

    override fun release() {
        presenter?.release()
    }

    override fun goBack() = false
}
