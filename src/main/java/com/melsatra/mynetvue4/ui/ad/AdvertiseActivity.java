/*
 * Shows a page from a URL passed in the launching intent inside a WebView. A loading dialog
 * follows the page's progress, and a title-bar popup offers a reload action. Before loading,
 * onCreate checks whether the URL is an external router path. If it is, the activity finishes as
 * soon as the page finishes loading. Back first steps through the WebView's history and only then
 * closes the activity.
 */
package com.melsatra.mynetvue4.ui.ad;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAdvertiseBinding;
import com.melsatra.mynetvue4.databinding.AdvertisePopupLayoutBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

@Deprecated
public class AdvertiseActivity extends BaseUserActivity {
    private ActivityAdvertiseBinding mBinding;
    private NVDialogFragment progressDialog;
    private PopupWindow             popupWindow = null;

    /**
     * Set once in onCreate from the URL, before any page callback can read it.
     */
    private boolean shouldFinishOnPageLoaded = false;

    @Override
    protected void onUserComponentBuilt(UserComponent userComponent, ExtrasParser extrasParser) throws Exception {
        userComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityAdvertiseBinding) ActivityUtils.bindContentView(this, R.layout.activity_advertise);
        // The popup is built before the page loads, so the more and refresh handlers can use it.
        setupPopup();

        String url = getIntent().getStringExtra("extra_url");
        // A null URL is still passed on here, and loadAdvertisePage then only logs a warning.
        shouldFinishOnPageLoaded = RouterUtils.isExternalRouterPath(url);

        loadAdvertisePage(url);
    }

    public void loadAdvertisePage(String url) {
        if (url != null) {
            // 再者加载页面
            mBinding.webView.loadUrl(url);
            mBinding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // For router paths the page is only loaded to trigger its effect, so the
                    // screen closes as soon as loading ends.
                    if (shouldFinishOnPageLoaded) finish();
                    showLoadingDialog(false);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    showLoadingDialog(true);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView itself load every link followed inside the
                    // page, instead of handing it to another app.
                    return false;
                }
            });
            mBinding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The int progress is widened to double for the compare. At 80 or more, for
                    // example 85, the dialog is hidden before onPageFinished fires.
                    if (newProgress >= 80d) {
                          showLoadingDialog(false);
                    }
                    LOG.info("newProgress:" + newProgress);
                }
            });
        } else {
            LOG.warn("url is null");
        }
    }

    public void onBackBtnClick(View view) {
        finish();
    }

    private void showLoadingDialog(final boolean show) {
        // Page callbacks may arrive off the main thread, so dialog work is posted to the UI
        // thread. It is skipped once the activity is finishing.
        runOnUiThread(() -> {
            if(!isFinishing()){
                if (show) {
                    // Each start creates a new dialog and replaces the field, so any earlier one is
                    // dismissed first and is not left open.
                    if (progressDialog != null) DialogUtils.dismissDialog(AdvertiseActivity.this, progressDialog);
                    progressDialog = NVDialogFragment.newProgressDialog(AdvertiseActivity.this);
                    progressDialog.show(AdvertiseActivity.this, "ad-show-loading");
                } else {
                    if (progressDialog != null) DialogUtils.dismissDialog(AdvertiseActivity.this, progressDialog);
                }
            }
        });
    }

    private void setupPopup(){
        popupWindow = new PopupWindow(AdvertiseActivity.this);
        // Inflated against the title bar for its layout parameters, but not attached to it; the
        // popup owns the view.
        AdvertisePopupLayoutBinding advertisePopupLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.advertise_popup_layout, mBinding.titleBar, false);

        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(advertisePopupLayoutBinding.getRoot());
        popupWindow.setBackgroundDrawable(null);
    }

    public void onRefreshClick(View view){
        if(popupWindow != null) popupWindow.dismiss();
        // Reloading fires onPageStarted again, so the loading dialog shows again.
        if(mBinding != null) mBinding.webView.reload();
    }

    public void onBackClick(View view){
        finish();
    }

    public void onMoreClick(View view){
        // The popup drops down directly below the title bar's right image with no offset.
        if(mBinding != null && popupWindow != null) popupWindow.showAsDropDown(mBinding.titleBar.getRightImageView(), 0, 0);
    }

    @Override
    public void onBackPressedSupport() {
        if(mBinding != null && mBinding.webView != null){
            // Pages opened inside the WebView are popped one at a time before back leaves the
            // activity.
            if(mBinding.webView.canGoBack()){
                mBinding.webView.goBack();
            }else{
                super.onBackPressedSupport();
            }
        }else{
            super.onBackPressedSupport();
        }
    }
}
