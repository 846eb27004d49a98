/*
 * Serves as both the WebViewClient and the JavaScript bridge handler for the discovery web page,
 * working with a PromotionView and a DiscoveryModel. Page start and finish callbacks drive the
 * progress indicator. doInjection loads the activity scripts on an IO thread and hands them to the
 * view. On the discovery site, mJsInjected and mPageFinished are shared between these two paths so
 * that whichever finishes last dismisses the progress. Bridge calls from the page store and read
 * key/value data, get user info and signature headers only when the current URL passes the
 * own-site check, and dispatch router requests by method name.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.preference.PreferenceManager
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.menu2.discovery.pojo.NVRouterConfig
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.ui.web.CommonWebViewPresenter
import com.renviza.jsbridge.NvNativeHandler
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import com.renviza.jsbridge.pojo.NvJsUserInfo

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Only mPaymentManager is non-null; uses of the view and the model are null-checked, so the
 * presenter can run without them.
 */
class DiscoveryPresenter(private val mActivity: Context?, private val mModel: DiscoveryModel?,
                         private val mPaymentManager: PaymentManager, private val mPromotionView: PromotionView?
) : WebViewClient(), NvNativeHandler {
    /**
     * Holds the storageType 0 entries of saveData and readData; unlike type 1 they live only as
     * long as this presenter.
     */
    private val mMemoryCache = ConcurrentHashMap<String, String>()
    /**
     * Each task field holds the latest subscription of its kind, so the next request of that kind,
     * or release, can cancel it.
     */
    private var taskInjectJs: Disposable? = null
    private var taskOpenWithBrowser: Disposable? = null
    private var taskCreateCoupon: Disposable? = null

    @Volatile
    private var mJsInjected = false

    /**
     * Lets the injection result know whether onPageFinished already ran and skipped the dismissal.
     */
    private var mPageFinished = false

    /**
     * Starts as the discovery site and then follows every onPageStarted URL; getUserInfo and
     * getSignatureHeaders check this value.
     */
    @Volatile
    private var mPageUrl: String? = NVAppConfig.getDiscoverySite()

    fun doInjection() {
        // Cancels any earlier injection so that only the latest request delivers scripts.
        RxJavaUtils.unsubscribe(taskInjectJs)
        taskInjectJs = RxJavaUtils.subscribeOnIO<List<String>>(Callable<List<String>> {
            // Cleared on the IO thread at the start of every load, so a page that finishes during
            // the load keeps its progress.
            mJsInjected = false;
            NvDiscoveryHelper.getInjectionJsList(mActivity)
        }, Consumer { jsList ->
            if (null != mPromotionView && null != jsList) {
                mPromotionView.injectActivitiesPage(jsList)
                mJsInjected = true;
                // A page that already finished kept its progress for these scripts.
                if (mPageFinished) mPromotionView.dismissProgress()
            }
        }, Consumer { err ->
            if (mActivity is Activity) {
                ExceptionUtils.handle(mActivity, err)
            } else {
                LOGGER.error(Throwables.getStackTraceAsString(err))
            }
        })
    }

    /**
     * Cancels script injection and coupon creation, so their results no longer reach the view or
     * the model.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskInjectJs)
        RxJavaUtils.unsubscribe(taskCreateCoupon)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Cleared so that an injection finishing during this load waits for onPageFinished.
        mPageFinished = false
        mPageUrl = url
        if (null != mPromotionView) {
            mPromotionView.showProgress()
        }
        // Any URL other than the discovery site turns the activities off; a successful
        // createCoupon turns them back on.
        if (null != mModel && NVAppConfig.getDiscoverySite() != url) mModel.showActivities = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        mPageFinished = true
        //Keep the progress shown on the discovery site until the activity scripts are injected.
        if (!(NVAppConfig.getDiscoverySite() == url && !mJsInjected)) {
            if (null != mPromotionView) mPromotionView.dismissProgress()
        }
    }

    override fun getUCID(): String {
        return NVAppConfig.getUCID()
    }

    override fun getUDID(): String {
        return UdidUtils.getUdid(mActivity as Context?)
    }

    override fun getUserInfo(): NvJsUserInfo {
        // A page that fails the own-site check gets an empty NvJsUserInfo instead of the user's
        // details.
        if (!CommonWebViewPresenter.isOwnSitePage(mActivity, mPageUrl, null)) return NvJsUserInfo()
        return CommonWebViewPresenter.generateUserInfo()
    }

    /**
     * Reports the same fixed coordinates through the callback, synchronously, without querying the
     * device.
     */
    override fun getGeoLocation(nvJsGeoLocationCallback: NvNativeHandler.NvJsGeoLocationCallback) {
        val location = NvJsGeoLocation()
        location.latitude = 22.537789
        location.longitude = 113.954083
        nvJsGeoLocationCallback.onNativeGetGeoLocation(location)
    }

    override fun getSignatureHeaders(): Map<String, Any> {
        if (!CommonWebViewPresenter.isOwnSitePage(mActivity, mPageUrl, null)) return emptyMap()
        // A null rest client also gives an empty map, the same as a foreign page.
        val headers = NVRestFactory.getRestClient()?.headers
        return headers ?: emptyMap()
    }

    override fun concatSupport() {}

    /**
     * Empty keys and unknown storage types are ignored. Type 1 keys are stored with the
     * JsPrefStorage_ prefix, and commit writes synchronously on the calling thread.
     */
    override fun saveData(key: String, value: String, storageType: Int) {
        LOGGER.info("key:{}, value:{}, type:{}", key, value, storageType)
        if (TextUtils.isEmpty(key)) {
            return
        }
        when (storageType) {
            0 -> mMemoryCache[key] = value
            1 -> {
                // Without a context, type 1 writes are dropped.
                mActivity?:return
                val editor = PreferenceManager.getDefaultSharedPreferences(mActivity).edit()
                editor.putString("JsPrefStorage_" + key, value)
                editor.commit()
            }
        }
    }

    /**
     * Returns "{}" for an empty key, an unknown type, a missing context, or a missing value. For
     * example, saveData("a","x",1) followed by readData("a",1) gives "x", while readData("a",0)
     * gives "{}".
     */
    override fun readData(key: String, storageType: Int): String {
        LOGGER.info("key:{}, type:{}", key, storageType)
        if (TextUtils.isEmpty(key)) {
            return "{}"
        }
        when (storageType) {
            0 -> {
                val value = mMemoryCache[key]
                // An empty stored string also reads back as "{}", so the non-null assertion only
                // runs when the value has text.
                return if (TextUtils.isEmpty(value)) "{}" else value!!
            }
            1 -> {
                mActivity?:return "{}"
                return PreferenceManager.getDefaultSharedPreferences(mActivity).getString("JsPrefStorage_" + key, "{}") ?: "{}"
            }
            else -> return "{}"
        }
    }

    /**
     * All three texts must be non-empty. The dialog is created and shown inside a main-thread
     * task, with okButton added as a button.
     */
    override fun showAlert(title: String, message: String, okButton: String) {
        mActivity?:return
        if (TextUtils.isEmpty(okButton) || TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) {
            return
        }

        RxJavaUtils.subscribeOnMain(Callable<Unit> {
            NVDialogFragment.create(DialogConfig(mActivity, null, null, null, message, null, null, null, null, null, null, null, null, false, true, true)).addButton(okButton).show(mActivity, title)
        })
    }

    override fun showLoading() {
        if (null != mPromotionView) mPromotionView.showProgress()
    }

    override fun hideLoading() {
        if (null != mPromotionView) mPromotionView.dismissProgress()
    }

    /**
     * Both method and routerURL must be non-empty. "submit", "present" and "push" go to their
     * handlers; any other method is only logged.
     */
    override fun openRouter(nvJsRouterConfig: NvJsRouterConfig) {
        LOGGER.info("cfg.mth:{}, cfg.url:{}, params: {}", nvJsRouterConfig.method, nvJsRouterConfig.routerURL, nvJsRouterConfig.options)
        if (TextUtils.isEmpty(nvJsRouterConfig.method) || TextUtils.isEmpty(nvJsRouterConfig.routerURL)) {
            return
        }
        if ("submit" == nvJsRouterConfig.method) {
            openRouterSubmit(nvJsRouterConfig)
        } else if ("present" == nvJsRouterConfig.method) {
            openRouterPresenter(nvJsRouterConfig)
        } else if ("push" == nvJsRouterConfig.method) {
            openRouterPusher(nvJsRouterConfig)
        } else {
            LOGGER.warn("unknown method...")
        }
    }

    override fun scanQRCode(nvJsQRCodeCallback: NvNativeHandler.NvJsQRCodeCallback) {
    }

    /**
     * Cancels the previous browser-opening task before starting a new one.
     */
    override fun openUrlWithWebBrowser(url: String) {
        RxJavaUtils.unsubscribe(taskOpenWithBrowser)
        taskOpenWithBrowser = RouterUtils.openURLFromWebView(mActivity, url)
    }

    override fun openUrlWithWebView(url: String) {
        RouterUtils.openURLFromWebViewWithWebView(mActivity, url, null)
    }

    /**
     * True only for an Activity that is not finishing.
     */
    private val isValid: Boolean
        get() = mActivity is Activity && !(mActivity as Activity).isFinishing

    private fun openRouterSubmit(cfg: NvJsRouterConfig?) {
        cfg?.apply {
            if (TextUtils.isEmpty(cfg.routerURL)) return
        }
    }

    /**
     * A userScore above goodScore counts as a good review: 5 against 4 is good, while equal scores
     * are bad. Parse failures are logged and send no request.
     */
    private fun createCoupon(options: String?) {
        if (TextUtils.isEmpty(options)) return
        try {
            val cfg = FastJSONUtils.parseObject(options, NVRouterConfig::class.java)
            createCoupon(cfg.userScore > cfg.goodScore, cfg.activityId)
        } catch (e: Exception) {
            LOGGER.error("{}", e.message)
            e.printStackTrace()
        }
    }

    /**
     * Sends the rank to the payment manager on IO. On success it re-enables the activities on the
     * model, switches the view to the activities page and opens MyCouponActivity.
     */
    private fun createCoupon(isGoodReview: Boolean, activitiesId: String?) {
        RxJavaUtils.unsubscribe(taskCreateCoupon)
        taskCreateCoupon = RxJavaUtils.subscribeOnIO<Boolean>(Callable<Boolean> {
            val data = JSONObject()
            data.put("rank", if (isGoodReview) "good" else "bad")
            mPaymentManager.createCoupon(activitiesId, data)
            true
        }, Consumer {
            if (mModel != null) {
                mModel.showActivities = true
            }
            if (mPromotionView != null) {
                mPromotionView.showActivitiesWebPage()
            }
            MyCouponActivity.start(mActivity)
        }, Consumer { err ->
            if (mActivity is Activity) {
                ExceptionUtils.handle(mActivity, err)
            } else {
                LOGGER.error(Throwables.getStackTraceAsString(err))
            }
        })
    }

    private fun openRouterPresenter(cfg: NvJsRouterConfig?) {}

    private fun openRouterPusher(cfg: NvJsRouterConfig?) {}

    /**
     * Receives progress calls from the page callbacks, from injection results and from the page's
     * own loading requests.
     */
    interface PromotionView {
        fun injectActivitiesPage(javaScriptList: List<String>?)
        fun dismissProgress()
        fun showProgress()
        fun showActivitiesWebPage()
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(DiscoveryPresenter::class.java.simpleName)
        private val ROUTE_URL_ACTIVITY_COMMENT = "/menu/activities/comment"
    }
}
