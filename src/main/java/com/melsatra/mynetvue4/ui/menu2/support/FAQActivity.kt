/*
 * Shows a web page, whose address comes from a string resource, in a WebView on a screen without a
 * title, and covers loading with a progress dialog. The WebViewClient opens the dialog on each
 * page start and closes it on page finish. The WebChromeClient also closes it once progress
 * reaches 80, so the dialog can go away before the page fully finishes. Every dialog change goes
 * through showLoadingDialog, which moves to the UI thread and does nothing once the activity is
 * finishing.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class FAQActivity : BaseActivity() {

    private var progressDialog: NVDialogFragment? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this call comes before the
        // content view is bound.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = ActivityUtils.bindContentView<FAQActivityBinding>(this, R.layout.activity_faq)

        // set webview url
        val url = getString(R.string.faq_url)
        LOG.debug("url:{}", url)
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showLoadingDialog(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning the default result lets the WebView load each link itself, inside this
                // screen.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page start dismisses any dialog shown for an earlier page and builds a new
                // one in its place.
                showLoadingDialog(true)
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Alerts from the page get the default WebChromeClient handling.
                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Example: progress 79 leaves the dialog up, while 80 or 100 dismisses it; later
                // calls above 80 just dismiss again.
                if (newProgress >= 80) {
                    showLoadingDialog(false)
                }
                LOG.info("newProgress:$newProgress")
            }
        }
    }

    fun onMoreClick(@Suppress("UNUSED_PARAMETER") view:View?) {
        // Finishing closes the FAQ screen and returns to the previous one.
        finish()
    }

    private fun showLoadingDialog(visible: Boolean) {
        runOnUiThread {
            // While the activity is finishing, dialogs are neither shown nor dismissed.
            if (!isFinishing) {
                if (visible) {
                    // The old dialog is dismissed before the field is replaced, because once the
                    // reference is overwritten it can no longer be closed.
                    progressDialog?.dismiss(this)
                    progressDialog = NVDialogFragment.newProgressDialog(this)
                    progressDialog?.show(this, "ad-show-loading")
                } else {
                    progressDialog?.dismiss(this)
                }
            }
        }
    }
}
