/*
 * Drives a data-bound web view screen. The constructor wires the title bar, a drop-down menu
 * popup, a native handler the page script can call, and chrome and page clients that feed load
 * progress, titles and errors into the model. Loading begins with loadBaseUrl, which fetches an
 * injection script list on a background thread, installs it on the web view and only then loads
 * the base URL. The isJSInjected flag set by that step gates refresh and the end-of-load callback.
 * currentPageUrl, updated at each page start, decides whether credentials and signed headers are
 * handed to the page.
 */
package com.melsatra.mynetvue4.ui.web

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.renviza.jsbridge.NvNativeHandler
import com.renviza.jsbridge.NvWebView
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import com.renviza.jsbridge.pojo.NvJsUserInfo
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import kotlin.math.min
import org.slf4j.LoggerFactory

/**
 * The optional callback gets true at each page start and false at each page end, the latter only
 * after script injection has succeeded; the second argument is true when the page URL equals the
 * model's base URL exactly.
 */
class CommonWebViewPresenter @JvmOverloads constructor(
        private val binding: CommonWebViewBinding,
        private val model: CommonWebViewModel,
        callback: ((startOrEnd: Boolean, isBaseUrl: Boolean) -> Unit)? = null
) {

    /**
     * Mirrors the constructor's function-typed callback: startOrEnd is true on page start and
     * false on page finish, and isBaseUrl is true when the URL equals the base URL.
     */
    interface Callback {
        fun handleWebPageStateChanged(startOrEnd: Boolean, isBaseUrl: Boolean)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CommonWebViewPresenter::class.java.simpleName)
        /**
         * setTitle cuts longer titles to this many characters and appends "...".
         */
        private const val MAX_TITLE_LENGTH = 24

        @JvmStatic
        fun generateUserInfo(): NvJsUserInfo {
            val credential = NVRestFactory.getKeyManager()?.getUserCredential()
            if (credential != null) {
                return NvJsUserInfo(
                        credential.email,
                        credential.userName,
                        credential.nickName,
                        credential.region,
                        credential.localEndpoint,
                        credential.iconUrl,
                        credential.iconBucket,
                        credential.token,
                        credential.refreshOAuthToken,
                        credential.userID
                )
            }
            return NvJsUserInfo()
        }

        /** The page is on the host of the page the app opened or of one of the app's configured sites. */
        @JvmStatic
        fun isOwnSitePage(context: Context?, url: String?, baseUrl: String?): Boolean {
            // A null URL, a URL with no host or a null context yields false. Hosts are compared
            // ignoring case, and schemes must also match, so the plain-HTTP form of a listed HTTPS
            // site does not count. A null baseUrl parses as an empty string with no host, so it
            // never matches.
            val page = Uri.parse(url ?: return false)
            val host = page.host ?: return false
            return listOf(baseUrl, NVAppConfig.getDiscoverySite(), NVAppConfig.getPromotionsSite(), NVAppConfig.getDeviceStoreSite(""),
                    PreferencesUtils.getCloudServiceSite(context ?: return false)).map { Uri.parse(it ?: "") }
                    .any { host.equals(it.host, ignoreCase = true) && page.scheme.equals(it.scheme, ignoreCase = true) }
        }
    }

    /**
     * Backing store for saveData and readData with type 0; it lives only as long as this
     * presenter.
     */
    private val memoryCache = ConcurrentHashMap<String, String>()
    private var popupWindow: PopupWindow? = null
    /**
     * Handle of the background injection-list load; replaced by each loadBaseUrl call and
     * unsubscribed on release.
     */
    private var taskInjectJs: Disposable? = null
    /**
     * At most one open-in-browser task is pending: both the menu and the bridge unsubscribe the
     * previous task before starting a new one.
     */
    private var taskOpenWithBrowser: Disposable? = null
    /**
     * Becomes true only on the success path of loadBaseUrl. On the failure path the base URL is
     * loaded without scripts and this stays false, so onPageFinished skips finishLoading and the
     * end callback, and refresh on an empty web view retries loadBaseUrl.
     */
    private var isJSInjected = false
    /**
     * False from onPageStarted until onPageFinished for the same load.
     */
    @Volatile private var isPageFinished = false
    /**
     * Starts as the base URL, so bridge calls arriving before the first page start are checked
     * against the base URL's site.
     */
    @Volatile private var currentPageUrl: String? = model.baseUrl
    /**
     * URL whose main-frame load failed, kept until the next page start or page finish.
     */
    private var urlLoadingFailed: String? = null
    /**
     * The loading dialog currently shown, or null; displayLoading creates at most one at a time.
     */
    private var progress: NVDialogFragment? = null

    init {
        binding.model = model
        binding.networkTips.setReloadAction { binding.webView.reload() }
        initTitleBar()
        initPopupWindow()
        initNativeHandler()
        initWebViewClients(callback)
        // The Go button is wired only when hasInput is already true at construction; setting it
        // later adds no listener.
        if (model.hasInput.get()) {
            binding.btnGo.setOnClickListener {
                // Trimming with the predicate "<= ' '" strips spaces and control characters from
                // both ends; the text is loaded as typed, with no scheme added.
                val url = binding.editUrl.text.toString().trim { it <= ' ' }
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun initTitleBar() {
        binding.titleBar.setTitleText(model.baseTitle)
        binding.titleBar.setOnRightBtnClick {
            val window = popupWindow
            if (window != null) {
                // The menu opens as a drop-down anchored under the title bar's right image, with
                // no offset.
                window.showAsDropDown(binding.titleBar.rightImageView, 0, 0)
            }
        }
        // goBack's result is ignored here; with no history the tap does nothing.
        binding.titleBar.setOnLeftBtnClick { goBack() }
        // The back arrow stays hidden until onPageStarted or onPageFinished sees history on a page
        // other than the base URL.
        binding.titleBar.setLeftImageVisible(false)
    }

    private fun initPopupWindow() {
        val context = context
        popupWindow = PopupWindow(context)
        // The title bar is passed only to supply layout parameters; attachToParent is false, and
        // the root becomes the popup's content view.
        val inflate = DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(context),
                R.layout.common_web_view_popup_window,
                binding.titleBar,
                false
        )
        val popupBinding = inflate as CommonWebViewPopupWindowBinding
        val window = popupWindow ?: return
        // Focusable lets a tap outside the popup or the back key dismiss it.
        window.isFocusable = true
        window.width = WindowManager.LayoutParams.WRAP_CONTENT
        window.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.contentView = popupBinding.root
        window.setBackgroundDrawable(null)
        popupBinding.model = model
        // Menu actions bound into the popup layout; each acts on the web view's current page.
        popupBinding.presenter = object : CommonWebViewMenuPresenter {
            override fun refresh(view: View) {
                this@CommonWebViewPresenter.refresh()
            }

            override fun openUrlWithWebBrowser(v: View) {
                val context = v?.context ?: return
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                // Opens the current page outside the app.
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(context, url)
            }

            override fun share(v: View) {
                val context = v?.context ?: return
                IntentBuilder.shareText(context, R.string.Shop_Text_Share, model.baseTitle, url)
            }

            // The web view's current URL, falling back to the base URL when it is null or empty,
            // for example before the first load.
            private val url: String
                get() {
                    var url = binding.webView.url
                    if (url == null) {
                        url = ""
                    }
                    if (TextUtils.isEmpty(url)) {
                        url = model.baseUrl
                    }
                    return url
                }

            // Dismisses the menu first, then finishes the hosting activity when the view's context
            // is an Activity.
            override fun closePage(v: View) {
                if (window.isShowing) {
                    window.dismiss()
                }
                val activity = v?.context
                if (activity is Activity) {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Example: a 30-character title shows as its first 24 characters plus "...", 27 characters in
     * all; a null or empty title clears the text.
     */
    private fun setTitle(title: String?) {
        if (TextUtils.isEmpty(title)) {
            binding.titleBar.setTitleText("")
        } else if (title!!.length > MAX_TITLE_LENGTH) {
            binding.titleBar.setTitleText(String.format("%s...", title.substring(0, MAX_TITLE_LENGTH)))
        } else {
            binding.titleBar.setTitleText(title)
        }
    }

    private fun initWebViewClients(callback: ((startOrEnd: Boolean, isBaseUrl: Boolean) -> Unit)?) {
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            // The page title replaces the base title set in initTitleBar.
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                model.updateProgress(newProgress)
                LOG.debug("newProgress:{}, url:{}", newProgress, shortUrl(view))
            }

            private fun shortUrl(view: WebView): String {
                return shortUrl(view.url)
            }

            // Drops both scheme prefixes and keeps at most 30 characters for logging; a null or
            // empty URL becomes "---".
            private fun shortUrl(url: String?): String {
                val shortUrl = if (TextUtils.isEmpty(url)) "---" else url!!.replace("http://", "")
                        .replace("https://", "")
                val len = min(30, shortUrl.length)
                return shortUrl.substring(0, len)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Each new load clears the disconnected flag, the recorded failed URL and the
            // progress, before any error for this load can arrive.
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                currentPageUrl = url
                isPageFinished = false
                model.isNetDisconnected.set(false)
                model.showProgress(true)
                model.progress.set(0)
                urlLoadingFailed = null
                // The title is used only to choose a log format; when the URL already contains it,
                // only the URL is logged.
                val title = view?.title ?: "---"
                if (TextUtils.isEmpty(title) || url.contains(title)) {
                    LOG.info("url:{}", url)
                } else {
                    LOG.info("title:{}, url:{}", view?.title, url)
                }
                val ignore = ignoreBaseUrl(url)
                // The back arrow shows only off the base URL and only when the web view has
                // history.
                binding.titleBar.setLeftImageVisible(!ignore && view?.canGoBack() == true)
                if (model.shouldDisplayLoading) {
                    displayLoading()
                }
                // Tells the host a load started, passing whether it is the base URL.
                callback?.invoke(true, ignore)
            }

            private fun showErrorPage(view: WebView?) {
                // Records the URL shown at the moment of failure; onPageFinished compares it with
                // the finishing URL.
                urlLoadingFailed = view?.url
                model.isNetDisconnected.set(true)
                Toast.makeText(context, R.string.Home_Text_UnableConnectToInternet, Toast.LENGTH_LONG).show()
            }

            // Acts only below API M and only for codes in the bridge's error set. On M and later,
            // the request-based overload's super call forwards main-frame errors here, so the
            // version check keeps them from being handled twice.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                model.hideProgress()
                LOG.warn("err:{}, {}, {}", errorCode, description, failingUrl)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && NvWebView.ERROR_CODES.contains(errorCode)) {
                    showErrorPage(view)
                }
            }

            // Progress is hidden for any failed resource, but the error state and toast are
            // triggered only for main-frame requests whose code is in the error set.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                model.hideProgress()
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (request?.isForMainFrame == true) {
                        // A null error counts as code 0.
                        val errorCode = error?.errorCode ?: 0
                        LOG.warn("err:{}, {}", errorCode, error?.description)
                        if (NvWebView.ERROR_CODES.contains(errorCode)) {
                            showErrorPage(view)
                        }
                    }
                }
                super.onReceivedError(view, request, error)
            }

            // HTTP error statuses are only logged; they never set the disconnected state.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    LOG.warn("err:{}, {}", errorResponse?.statusCode ?: "null", errorResponse?.reasonPhrase)
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isPageFinished = true
                model.hideProgress(true)
                LOG.info("title:{}, url:{}", view?.title, url)
                val ignore = ignoreBaseUrl(url)
                binding.titleBar.setLeftImageVisible(!ignore && view?.canGoBack() == true)
                // A failure is cleared when a later load finishes on a different URL. If A fails
                // and B then finishes, the screen reconnects; if A itself reports finished, the
                // error state stays.
                if (model.isNetDisconnected.get() &&!TextUtils.isEmpty(urlLoadingFailed) && url != urlLoadingFailed) {
                    LOG.warn("urlLoadingFailed: {}", urlLoadingFailed)
                    model.isNetDisconnected.set(false)
                }
                urlLoadingFailed = null
                dismissProgress()
                // Until injection has succeeded, the model is not told loading finished and the
                // host gets no end callback.
                if (!isJSInjected) return
                model.finishLoading()
                callback?.invoke(false, ignore)
            }
        }
    }

    private fun initNativeHandler() {
        binding.webView.setNativeHandler(object : NvNativeHandler {
            override fun getUCID(): String {
                return NVAppConfig.getUCID()
            }

            override fun getUDID(): String {
                return UdidUtils.getUdid(context)
            }

            override fun getUserInfo(): NvJsUserInfo {
                // Credentials go only to pages on the base URL's site or a configured site, judged
                // by the latest started page URL.
                if (!isOwnSitePage(context, currentPageUrl, model.baseUrl)) return NvJsUserInfo()
                return generateUserInfo()
            }

            // Answers at once with a fixed coordinate pair rather than a device reading.
            override fun getGeoLocation(callback: NvNativeHandler.NvJsGeoLocationCallback) {
                val location = NvJsGeoLocation()
                location.latitude = 22.537789
                location.longitude = 113.954083
                callback.onNativeGetGeoLocation(location)
            }

            // Signed request headers go only to own-site pages; with no REST client the page gets
            // an empty map.
            override fun getSignatureHeaders(): Map<String, Any> {
                if (!isOwnSitePage(context, currentPageUrl, model.baseUrl)) return emptyMap()
                return NVRestFactory.getRestClient()?.headers ?: emptyMap()
            }

            // Empty keys and type values other than 0 and 1 are ignored. Type 1 persists in
            // default shared preferences under a prefixed key, so script keys cannot collide with
            // the app's own preference names.
            override fun saveData(key: String, value: String, type: Int) {
                LOG.info("key:{}, value:{}, type:{}", key, value, type)
                if (TextUtils.isEmpty(key)) return
                
                val context = context
                when (type) {
                    1 -> { // shared preferences
                        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                        editor.putString("JsPrefStorage_$key", value)
                        editor.apply()
                        editor.commit()
                    }
                    0 -> { // memory cache
                        memoryCache[key] = value
                    }
                }
            }

            // Returns "{}" when the key is empty, the type is unknown, nothing is stored, the
            // stored memory value is empty, or the context is null for type 1.
            override fun readData(key: String, type: Int): String {
                LOG.info("key:{}, type:{}", key, type)
                var value = "{}"
                if (TextUtils.isEmpty(key)) return value
                
                when (type) {
                    1 -> { // shared preferences
                        value = PreferenceManager.getDefaultSharedPreferences(context ?: return value)
                                .getString("JsPrefStorage_$key", value) ?: value
                    }
                    0 -> { // memory cache
                        val tmp = memoryCache[key]
                        if (!TextUtils.isEmpty(tmp)) {
                            value = tmp ?: ""
                        }
                    }
                }

                return value
            }

            // Nothing is shown unless title, message and button text are all non-empty; the dialog
            // is built inside a main-thread subscription.
            override fun showAlert(title: String, message: String, okButton: String) {
                val context = context
                if (TextUtils.isEmpty(okButton) || TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) return
                RxJavaUtils.subscribeOnMain {
                    NVDialogFragment.create(
                            DialogConfig(context = context!!, message = message,
                                    cancelable = true, canceledOnTouchOutside = true)
                    ).addButton(okButton)
                            .show(context, title)
                }
            }

            override fun showLoading() {
                this@CommonWebViewPresenter.displayLoading()
            }

            override fun hideLoading() {
                dismissProgress()
            }

            // Both method and routerURL must be non-empty; the method is matched exactly against
            // "submit", "present" and "push", and anything else is only logged.
            override fun openRouter(cfg: NvJsRouterConfig) {
                LOG.info("cfg.mth:{}, cfg.url:{}, params: {}", cfg.method, cfg.routerURL, cfg.options)
                if (TextUtils.isEmpty(cfg.method)) return
                if (TextUtils.isEmpty(cfg.routerURL)) return
                when {
                    cfg.method == "submit" -> openRouterSubmit(cfg)
                    cfg.method == "present" -> openRouterPresenter(cfg)
                    cfg.method == "push" -> openRouterPusher(cfg)
                    else -> LOG.warn("unknown method...")
                }
            }

            override fun scanQRCode(callback: NvNativeHandler.NvJsQRCodeCallback) {
            }

            // Same single-pending-task rule as the menu action: the previous task is unsubscribed
            // first.
            override fun openUrlWithWebBrowser(url: String) {
                LOG.debug("webBrowser: {}", url)
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(context, url)
            }

            // Opens the URL in a separate web view screen, passing the current page title along.
            override fun openUrlWithWebView(url: String) {
                LOG.debug("webView: {}", url)
                val context = context
                RouterUtils.openURLFromWebViewWithWebView(context, url, binding.webView.title)
            }

            override fun concatSupport() {
                val context = context
                AddDeviceUtils.showSupport(context, binding.webView.title)
            }

        })
    }

    /**
     * Also closes the menu. With no URL in the web view yet, it loads the base URL directly once
     * scripts are injected, or reruns loadBaseUrl so injection is retried; otherwise it reloads
     * the current page.
     */
    fun refresh() {
        dismissPopupWindow()
        if (TextUtils.isEmpty(binding.webView.url)) {
            if (isJSInjected) {
                binding.webView.loadUrl(model.baseUrl)
            } else {
                loadBaseUrl()
            }
        } else {
            binding.webView.reload()
        }
    }

    fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    /**
     * A no-op once injection has succeeded, so repeat calls do not refetch the list. The list is
     * fetched on the IO scheduler; an empty or null list installs nothing but still counts as
     * injected. On error, the failure is reported and the base URL loads without scripts.
     */
    fun loadBaseUrl() {
        if (isJSInjected) return
        RxJavaUtils.unsubscribe(taskInjectJs)
        taskInjectJs = RxJavaUtils.subscribeOnIO(
            Callable {
                isJSInjected = false
                NvDiscoveryHelper.getInjectionJsList(context!!)
            },
            { js ->
                val array = if (js?.isNotEmpty() == true) js.toTypedArray() else null
                if (array != null) {
                    binding.webView.setInjectionJsList(*array)
                }
                isJSInjected = true
                binding.webView.loadUrl(model.baseUrl)
            },
            { throwable ->
                val context = context
                if (context is Activity) {
                    ExceptionUtils.handle(context, throwable)
                } else {
                    LOG.error(Throwables.getStackTraceAsString(throwable))
                }
                binding.webView.loadUrl(model.baseUrl)
            }
        )
    }

    /**
     * Cancels a pending injection load and detaches the chrome client, so title and progress
     * callbacks stop reaching the model.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskInjectJs)
        binding.webView.webChromeClient = null
    }

    /**
     * Plain string equality, so a URL that differs from the base URL only by a trailing slash or a
     * query counts as not the base page.
     */
    private fun ignoreBaseUrl(url: String?): Boolean {
        return if (model.baseUrl == url) true else false
    }

    /**
     * Resolved from the binding on every access and may be null, which is why callers check it or
     * return early.
     */
    private val context: Context?
        get() = RxUtils.getContext(binding)

    /**
     * The dialog is created only when the model allows one and the context is an
     * AppCompatActivity. Repeat calls while it is shown add no second dialog, while the model's
     * own progress indicator is shown every time.
     */
    private fun displayLoading() {
        val context = context
        if (model.hasLoadingDialog) {
            if (progress == null && context is AppCompatActivity) {
                progress = NVDialogFragment.newProgressDialog(context)
                        .canceledOnBackPressed(true)
                        .canceledOnTouchOutside(true)
                progress!!.show(context, "loading")
            }
        }
        model.showProgress()
    }

    /**
     * Clearing the reference lets the next displayLoading create a fresh dialog.
     */
    fun dismissProgress() {
        if (model.hasLoadingDialog) {
            val context = context
            if (progress != null) {
                progress!!.dismiss(context)
            }
            progress = null
        }
        model.hideProgress()
    }

    /**
     * Both dismissals are safe to call when nothing is showing.
     */
    fun dismissDialogsAndWindows() {
        dismissProgress()
        dismissPopupWindow()
    }

    private fun openRouterPresenter(cfg: NvJsRouterConfig) {
    }

    private fun openRouterSubmit(cfg: NvJsRouterConfig) {
        if (TextUtils.isEmpty(cfg.routerURL)) return
    }

    private fun openRouterPusher(cfg: NvJsRouterConfig) {
    }

    /**
     * Returns whether a history step was taken, so a host back handler can fall through to its
     * default behaviour when this is false.
     */
    fun goBack(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }
}
