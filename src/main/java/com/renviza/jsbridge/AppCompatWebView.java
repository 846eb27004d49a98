/*
 * WebView subclass that applies the app's shared settings in every constructor. Each constructor
 * passes the context through getContextCompat before the superclass sees it, then calls init with
 * the caller's own context. init enables JavaScript, DOM and database storage, file access and an
 * app cache in the app's cache directory. It also tags the user agent and adds extra handling on
 * API 21 and 22.
 */
package com.renviza.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppCompatWebView extends WebView {
    private static final Logger LOG = LoggerFactory.getLogger(AppCompatWebView.class.getSimpleName());

    public AppCompatWebView(Context context) {
        super(getContextCompat(context));
        init(context, null);
    }

    public AppCompatWebView(Context context, AttributeSet attrs) {
        super(getContextCompat(context), attrs);
        init(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getContextCompat(context), attrs, defStyleAttr);
        init(context, attrs);
    }

    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(getContextCompat(context), attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppCompatWebView(Context context, AttributeSet attrs, int defStyleAttr,
                            boolean privateBrowsing) {
        super(getContextCompat(context), attrs, defStyleAttr, privateBrowsing);
        init(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is turned on only for debuggable builds on API 19
            // and up.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        WebSettings webSettings = this.getSettings();

        // On API 21 and 22 only, third-party cookies are accepted and the view draws in software
        // with its drawing cache off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.setDrawingCacheEnabled(false);
        }

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);

        String cacheDirPath = context.getApplicationContext().getCacheDir().getAbsolutePath();

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(cacheDirPath);

        String userAgent = webSettings.getUserAgentString();

        // The marker is appended after a space, e.g. "Mozilla/5.0 (...)" becomes "Mozilla/5.0
        // (...) NVWebView/Android"; an empty stock agent leaves the marker alone.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "NVWebView/Android";
        } else {
            userAgent += " NVWebView/Android";
        }

        webSettings.setUserAgentString(userAgent);

        LOG.debug("web.cache: {}", cacheDirPath);
        LOG.debug("web.ua: {}", userAgent);

        // Mixed content is set to never allowed only on API 21 and 22; other levels keep the
        // WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    private static Context getContextCompat(Context context) {
        // Static because it runs inside the super(...) argument, before the instance exists. On
        // API 21 and 22 the superclass gets a context built from an empty Configuration; elsewhere
        // the caller's context passes through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            context = context.createConfigurationContext(new Configuration());
        }

        return context;
    }
}
