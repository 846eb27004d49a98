/*
 * Home page that shows the in-app shop in a web view through a CommonWebViewPresenter created in
 * initWithBinding. The other hooks reach the presenter only once it exists.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.CommonWebViewPresenter
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

class StorePageView : HomePageView<CommonWebViewBinding>() {

	private var presenter: CommonWebViewPresenter? = null

	/**
	 * The presenter decides whether it handled back; with no presenter this returns false so the
	 * caller handles it.
	 */
	override fun goBack() = presenter?.goBack() ?: false

	override fun initWithBinding(context: Context, binding: CommonWebViewBinding) {
		// Clears the new-activities flag each time the shop page is set up.
		PreferencesUtils.setHasNewActivities(context, false)
		val model = CommonWebViewModel("Shop", "Shop", WebViewUtils.getStoreUrl("in-app-shop"))
		presenter = CommonWebViewPresenter(binding, model)
	}

	override fun autoRequestData() {
		super.autoRequestData()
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

	override fun getLayoutResourceId(): Int = R.layout.common_web_view

}
