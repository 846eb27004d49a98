/*
 * Hosts a web page in a CommonWebViewBinding and keeps its model in step with loading. Only the
 * model's base URL loads inside the view; any other navigation goes to
 * RouterUtils.openURLFromWebView, and the view stays where it is. Page start, page finish and
 * main-frame network errors update the model's progress and disconnect flag, and are reported to
 * the optional Callback.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.router.RouterUtils
import com.renviza.jsbridge.NvWebView
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

/**
 * A web page embedded in a screen: it shows only its base URL, and every link the page opens is
 * handed on to the app's router (an app screen, a web screen or the browser) instead of replacing
 * the page.
 */
class RedirectWebViewPresenter @JvmOverloads constructor(
        private val binding: CommonWebViewBinding,
        private val model: CommonWebViewModel?,
        private val callback: Callback? = null
) {

    /**
     * Called with true, false at page start and false, true at finish; the last argument says
     * whether that URL equals the base URL.
     */
    interface Callback {
        fun handleWebPageStateChanged(start: Boolean, finished: Boolean, isBaseUrl: Boolean)
    }

    /**
     * Set by loadBaseUrl and cleared after one run, so it fires for a single finished page.
     */
    private var finishRunnable: Runnable? = null
    private var taskOpenUrl: Disposable? = null

    private val context: Context?
        get() = RxUtils.getContext(binding)

    init {
        binding.model = model
        binding.networkTips.setReloadAction { binding.webView.reload() }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                model?.updateProgress(newProgress)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load the base URL itself. Every other URL
                // returns true below, so a link never moves the page off the base URL.
                if (isBaseUrl(url)) {
                    return false
                }
                LOG.info("redirect: {}", url)
                // A new link cancels routing still pending from the previous one.
                RxJavaUtils.unsubscribe(taskOpenUrl)
                taskOpenUrl = RouterUtils.openURLFromWebView(context, url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A new load clears the disconnect flag that an earlier failure may have set.
                model?.isNetDisconnected?.set(false)
                model?.showProgress(true)
                callback?.handleWebPageStateChanged(true, false, isBaseUrl(url))
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures whose code is in NvWebView.ERROR_CODES mark the page
                // disconnected; a failed sub-resource only hides the progress. A missing error is
                // checked as code 0.
                if (request?.isForMainFrame == true && NvWebView.ERROR_CODES.contains(error?.errorCode ?: 0)) {
                    LOG.warn("err:{}, {}", error?.errorCode, error?.description)
                    model?.isNetDisconnected?.set(true)
                }
                model?.hideProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                model?.hideProgress(true)
                model?.finishLoading()
                callback?.handleWebPageStateChanged(false, true, isBaseUrl(url))
                // Runs on whichever page finishes next, not only the base URL.
                finishRunnable?.run()
                finishRunnable = null
            }
        }
    }

    private fun isBaseUrl(url: String?): Boolean {
        val baseUrl = model?.baseUrl
        // This is an exact string match, so a base URL without a trailing slash does not match the
        // same address with one. A null or empty base URL matches nothing, so every navigation is
        // routed out.
        return !TextUtils.isEmpty(baseUrl) && baseUrl == url
    }

    /**
     * Loads the base URL; [finishRunnable] runs once when it has loaded.
     */
    @JvmOverloads
    fun loadBaseUrl(finishRunnable: Runnable? = null) {
        val baseUrl = model?.baseUrl
        if (TextUtils.isEmpty(baseUrl)) {
            LOG.warn("no base url")
            // No runnable is stored in this case, so the caller's finishRunnable never runs.
            return
        }
        this.finishRunnable = finishRunnable
        binding.webView.loadUrl(baseUrl)
    }

    fun dismissDialogsAndWindows() {
        model?.hideProgress()
    }

    fun release() {
        RxJavaUtils.unsubscribe(taskOpenUrl)
        finishRunnable = null
        // Detaching the chrome client stops further progress updates from reaching the model.
        binding.webView.webChromeClient = null
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(RedirectWebViewPresenter::class.java.simpleName)
    }
}
