/*
 * Hosts a web view that shows the discovery site and is driven by a DiscoveryPresenter, which
 * serves as both the page's native handler and its WebViewClient. onCreate builds the model and
 * presenter, prepares the overflow popup, loads the page and clears the new-activities preference.
 * The presenter is given this activity as its PromotionView, through which pages are loaded,
 * injection scripts are applied and progress dialogs are shown or hidden. Popup actions and
 * title-bar handlers lead to refresh, opening in a browser, the coupon list or finishing the
 * activity. onDestroy releases the presenter and detaches the handlers from the web view.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

class DiscoveryActivity : BaseUserActivity(), DiscoveryPresenter.PromotionView {
    private lateinit var mBinding: CommonWebViewBinding
    private var mModel: DiscoveryModel? = null
    private var mPresenter: DiscoveryPresenter? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the pending open-in-browser task, so each new request first unsubscribes the previous
     * one.
     */
    private var taskOpenWithBrowser: Disposable? = null
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUtils.bindContentView<CommonWebViewBinding>(this, R.layout.common_web_view)
        mModel = DiscoveryModel()
        // The presenter must exist before the web view is wired, because the next two lines hand
        // the same instance to the web view.
        mPresenter = DiscoveryPresenter(this, mModel!!, NvManagers.checkIfUpdate(this).pay(), this)
        mBinding.webView.setNativeHandler(mPresenter)
        // The presenter is cast to WebViewClient here, so it must extend that class or the cast
        // throws at startup.
        mBinding.webView.setWebViewClient((mPresenter as WebViewClient?)!!)

        // The popup is built before any click handler can reach it; onCouponClick dereferences it
        // without a null check.
        setupPopup()
        showActivitiesWebPage()
        // Each creation of this screen marks the new activities as seen.
        PreferencesUtils.setHasNewActivities(this, false)
    }

    override fun showActivitiesWebPage() {
        // Every load of the discovery URL is followed by doInjection; both onCreate and
        // onRefreshClick reach this path.
        mBinding.webView.loadUrl(NVAppConfig.getDiscoverySite())
        mPresenter!!.doInjection()
    }

    override fun injectActivitiesPage(javaScriptList: List<String>?) {
        // A null or empty list leaves the web view's injection list untouched.
        if (javaScriptList != null && !javaScriptList.isEmpty()) {
            mBinding.webView.setInjectionJsList(*javaScriptList.toTypedArray())
        }
    }

    private var mProgress: NVDialogFragment? = null
    override fun showProgress() {
        // Progress is shown only after the presenter has been created.
        if (mPresenter != null) {
            // Each call dismisses any dialog shown before and replaces the reference with a new
            // one.
            mProgress?.dismiss(this)
            mProgress = NVDialogFragment.newProgressDialog(this).canceledOnBackPressed(true).canceledOnTouchOutside(true)
            mProgress!!.show(this, "loading")
        }
    }

    override fun dismissProgress() {
        if (mProgress != null) {
            mProgress!!.dismiss(this)
        }
        // The reference is cleared even when nothing was showing, so the next showProgress starts
        // from a clean state.
        mProgress = null
    }

    private fun setupPopup() {
        popupWindow = PopupWindow(this)
        // The layout is inflated against the title bar for layout parameters only (attach is
        // false), because the popup owns the view.
        val binding: CommonWebViewPopupWindowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.common_web_view_popup_window, mBinding.titleBar as ViewGroup, false)
        popupWindow!!.setFocusable(true)
        popupWindow!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow!!.contentView = binding.root
        popupWindow!!.setBackgroundDrawable(null)
        binding.presenter = object : CommonWebViewMenuPresenter {
            override fun refresh(v: View) {
                onRefreshClick(v)
            }

            // Share is left as a no-op in this menu.
            override fun share(v: View) {}
            override fun openUrlWithWebBrowser(v: View) {
                RxJavaUtils.unsubscribe(taskOpenWithBrowser)
                // Opens the page the web view is currently on, which may differ from the discovery
                // address after navigation.
                taskOpenWithBrowser = RouterUtils.openURLFromWebView(v.context, mBinding.webView.url)
            }

            override fun closePage(v: View) {
                // The popup is dismissed before finish so it is not left showing over a closing
                // window.
                if (popupWindow != null && popupWindow!!.isShowing) {
                    popupWindow!!.dismiss()
                }
                finish()
            }
        }
    }

    fun onRefreshClick(view: View?) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
        // When the model flag is set (true by default), refresh reloads the discovery URL and runs
        // injection again; otherwise it reloads whatever page is current.
        if (mModel != null && mModel!!.showActivities) {
            showActivitiesWebPage()
        } else {
            mBinding.webView.reload()
        }
    }

    fun onCouponClick(view: View?) {
        // The coupon screen is started first, and then the popup is dismissed.
        MyCouponActivity.Companion.start(this)
        popupWindow!!.dismiss()
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onMoreClick(view: View?) {
        if (popupWindow != null) {
            // The popup drops down under the title bar's right image with no offset.
            popupWindow!!.showAsDropDown(mBinding.titleBar.rightImageView, 0, 0)
        }
    }

    override fun onBackPressedSupport() {
        // Back walks the web history first and leaves the activity only when no earlier page
        // exists.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mPresenter != null) {
            // After the presenter is released, the chrome client and native handler references are
            // cleared on the web view.
            mPresenter!!.release()
        }
        mBinding.webView.setWebChromeClient(null)
        mBinding.webView.setNativeHandler(null)
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, DiscoveryActivity::class.java)
            context.startActivity(starter)
        }
    }


}
