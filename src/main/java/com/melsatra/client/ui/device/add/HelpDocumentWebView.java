/*
 * Hosts the help pages of the add-device flow in a WebView and turns page loads into native
 * actions. setFlowConfig builds a HelpDocumentModel from the FlowConfig, installs the two client
 * classes and loads the root URL. When a page finishes loading, WebViewClientImpl reads a
 * "#router=" suffix or the last path segment and chooses one of several outcomes: opening support,
 * finishing the Activity, refreshing the home page, or routing to a native path. After support,
 * refresh or routing it reloads the last document URL. HelpDocumentModel is shared by the view and
 * both clients, and holds the URLs and titles that the back handling and event tracking read.
 */
package com.melsatra.client.ui.device.add;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsatra.android.router.RouterPath;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RouterPathUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.client.utils.Throwables;
import com.renviza.jsbridge.AppCompatWebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpDocumentWebView extends AppCompatWebView {
    private static final Logger LOG = LoggerFactory.getLogger(HelpDocumentWebView.class.getSimpleName());

    public HelpDocumentWebView(Context context) {
        super(context);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public HelpDocumentWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    private HelpDocumentModel help;
    private FlowConfig flow;

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
    }

    /**
     * A null config puts "---" into every model field, and the URL "---" is then loaded. help must
     * be assigned before WebViewClientImpl is built, because its constructor copies view.help.
     * flow must be set before configTitle, which returns early when flow is null.
     */
    public void setFlowConfig(FlowConfig config, AddDeviceUiModel model) {
        flow = config;
        String product = config == null ? "---" : config.getProductName();
        String sn = config == null ? "---" : config.getSerialNumber();
        String prevTitle = config == null ? "---" : config.getFootprint();
        String url = config == null ? "---" : config.getHelpFootprint();
        help = new HelpDocumentModel()
                .withProduct(product)
                .withSerialNumber(sn)
                .withPreviousTitle(prevTitle)
                .withRootUrl(url);
        LOG.debug("url: {}", help.rootUrl);
        configTitle(model);
        setWebViewClient(new WebViewClientImpl(this, model));
        setWebChromeClient(new WebChromeClientImpl(model, help));
        // The root URL is loaded from the timer callback rather than directly. Any error from the
        // timer is only logged.
        RxJavaUtils.timer(100L, TimeUnit.MICROSECONDS,
                          l -> loadUrl(help.rootUrl),
                          e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    /**
     * Copies page titles into the UI model, when there is one, and into the shared
     * HelpDocumentModel, where they later feed the tracked event text.
     */
    private static class WebChromeClientImpl extends WebChromeClient {
        private static final Logger LOG = LoggerFactory.getLogger(WebChromeClientImpl.class.getSimpleName());
        private final AddDeviceUiModel model;
        private final HelpDocumentModel help;

        WebChromeClientImpl(AddDeviceUiModel model, HelpDocumentModel help) {
            this.model = model;
            this.help = help;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LOG.info("url:{}, message:{}", url, message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LOG.info("newProgress:" + newProgress);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if(model != null) {
                model.updateTitle(title);
            }
            help.updateTitle(title);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            LOG.debug("request:{}", request);
            super.onPermissionRequest(request);
        }
    }

    /**
     * Holds the view only weakly, so a page callback that arrives after the view is collected is
     * ignored. It keeps its own reference to the HelpDocumentModel taken at construction.
     */
    private static class WebViewClientImpl extends WebViewClient {
        private static final Logger LOG = LoggerFactory.getLogger(WebViewClientImpl.class.getSimpleName());
        private final HelpDocumentModel help;
        private final WeakReference<HelpDocumentWebView> reference;
        private final AddDeviceUiModel model;

        public WebViewClientImpl(HelpDocumentWebView view, AddDeviceUiModel model) {
            this.reference = new WeakReference<>(view);
            this.help = view.help;
            this.model = model;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            LOG.error("req;{}, err:{}", request, errorResponse);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LOG.error("req;{}, err:{}", request, error);
            super.onReceivedError(view, request, error);
        }

        /**
         * The routing decision runs here, once a load has fully finished, not when a URL is
         * requested.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if(TextUtils.isEmpty(url)) {
                LOG.warn("webView loaded invalid url");
                return;
            }

            LOG.info("webView show url:{}", url);

            String router = null;
            boolean navigated = url.contains("#router=");
            if(navigated) {
                String[] arr = url.split("#router=");
                if(arr.length >= 2) {
                    router = arr[1];
                }
                if(!RouterPathUtils.isSpecialRouterPath(router)) {
                    //update previous url
                    help.withPreviousUrl(arr[0]);
                }
            } else {
                if(!url.equals("about:blank")) {
                    router = url.substring(url.lastIndexOf("/"));
                }
            }

            HelpDocumentWebView self = reference.get();
            if(self == null) {
                LOG.warn("ignored");
                return;
            } else {
                // A failure while checking the host Activity is only logged, and handling goes on.
                // Only an Activity that is already finishing stops it.
                try {
                    LOG.debug("--------: {}", self.getContext().getClass().getName());
                    Context context = ContextUtils.getContextCompat(self);
                    if(context instanceof Activity && ((Activity) context).isFinishing()){
                        LOG.warn("ignored when aty finishing");
                        return;
                    }
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }

            // With title "Setup" and router "/page", the tracked title is "Setup(/page)".
            String title = String.format("%s(%s)", help.title, router == null ? url : router);
            String sn = help.serialNumber;
            AddDeviceUtils.INSTANCE.trackEvent(view.getContext(), LOG, String.format("Title:%s <- %s, deviceID:%s, type:%s", title, help.prevTitle, sn, help.product));

            // The checks run in order on the whole URL text, so the first match wins. Any URL
            // containing "zendesk" opens support even if it also contains "back".
            if (url.contains("zendesk")) {
                self.requestSupport(model);
            } else if (url.contains("back") || RouterPath.isInBlackList(router)) {
                // Unwraps the view's context to reach the hosting Activity before finishing it.
                Context context = ContextUtils.getContextCompat(self);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return;
            } else if (url.contains("refresh")) {
                self.requestRefreshHomePage();
            } else if(!navigated) {
                help.withPreviousUrl(url);
                return;
            } else {
                self.requestNextRouting(model, router);
            }

            // After support, refresh or native routing, the WebView goes back to the last document
            // page instead of staying on the router URL. It does this only when such a page was
            // recorded.
            if(!TextUtils.isEmpty(help.prevUrl)) {
                self.loadUrl(help.prevUrl);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning false lets the WebView load every link itself, so router URLs still reach
         * onPageFinished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    private void requestSupport(AddDeviceUiModel model) {
        AddDeviceUtils.showSupport(getContext(), model == null ? "" : model.title.get());
    }

    private void requestRefreshHomePage() {
        AddDeviceUtils.showHomePageAndRefresh();
        AddDeviceUtils.terminateTheAddFlow(getContext());
    }

    /**
     * Only routes that start with "/" or are special paths are acted on. Two routes are handled
     * locally and every other one goes to RoutingAction with the current flow, for example
     * "/Support" opens support and "/SystemWiFiSettings" opens the system Wi-Fi settings.
     */
    private void requestNextRouting(AddDeviceUiModel model, String router) {
        LOG.debug("path:{}", router);
        if(TextUtils.isEmpty(router)) {
            return;
        }

        if(router.startsWith("/") || RouterPathUtils.isSpecialRouterPath(router)) {
            if(router.equals("/Support")) {
                requestSupport(model);
                return;
            }
            if(router.equals("/SystemWiFiSettings")) {
                IntentUtils.showSystemWiFiSetting(getContext());
                return;
            }
            RoutingAction.OPEN_PATH.perform(getContext(), flow, router);
        }
    }

    private void configTitle(AddDeviceUiModel model) {
        if(flow == null) {
            return;
        }
        ECloudServiceGroup group = flow.getServiceGroup();
        if(group == null) {
            return;
        }
        configCloudServiceDocsTitle(model, group);
    }


    /**
     * The title is pinned only when the group maps to a non-empty string. Groups outside the four
     * listed give "", which leaves the title free to follow page titles.
     */
    private void configCloudServiceDocsTitle(AddDeviceUiModel model, ECloudServiceGroup group) {
        if(model == null) {
            return;
        }
        String title = hookCloudServiceName(getContext(), group);
        model.updateTitle(title);
        model.setTitleFixed(!title.isEmpty());
    }

    /**
     * group must be non-null, since a switch on a null enum throws. configTitle checks for null
     * before calling this.
     */
    public static String hookCloudServiceName(Context context, ECloudServiceGroup group) {
        switch (group) {
            case FULL_RECORDING:
                return RxUtils.getString(context, "ContinuousRecording_Text_Title");
            case RING_RECORDING:
                return RxUtils.getString(context, "RingCallRecording_Text_Title");
            case MOTION_RECORDING:
                return RxUtils.getString(context, "MotionRecording_Text_Title");
            case ADVANCED_MOTION_RECORDING:
                return RxUtils.getString(context, "AIMotionRecording_Text_Title");
                default:return "";
        }
    }

    /**
     * Holds the state shared by the view and its clients. prevUrl is the document page to return
     * to after native actions and the marker for back handling.
     */
    private static class HelpDocumentModel {
        String product;
        String serialNumber;
        String rootUrl;
        String prevUrl;
        String title;
        String prevTitle;

        HelpDocumentModel withProduct(String product) {
            this.product = product;
            return this;
        }

        HelpDocumentModel withSerialNumber(String sn) {
            this.serialNumber = sn;
            return this;
        }

        HelpDocumentModel withRootUrl(String url) {
            this.rootUrl = url;
            return this;
        }

        HelpDocumentModel withPreviousUrl(String url) {
            this.prevUrl = url;
            return this;
        }

        HelpDocumentModel withPreviousTitle(String title) {
            this.prevTitle = title;
            return this;
        }

        /**
         * Back is handled in the page only after the user has moved to a recorded page other than
         * the root URL.
         */
        boolean canGoBack() {
            return prevUrl != null && !prevUrl.equals(rootUrl);
        }

        /**
         * Each new title moves the current non-empty title into prevTitle, so the tracked event
         * shows the transition "new <- previous".
         */
        void updateTitle(String title) {
            if(!TextUtils.isEmpty(this.title)) {
                prevTitle = this.title;
            }
            this.title = title;
        }
    }

    /**
     * Returns true when the WebView used the back press itself, and false when the caller should
     * handle it.
     */
    public boolean canGoBackOnBackPressed() {
        if(help != null && help.canGoBack()) {
            WebBackForwardList forwardList = copyBackForwardList();
            if(forwardList == null) {
                goBack();
                return true;
            } else {
                int currentIndex = forwardList.getCurrentIndex();
                String currentUrl = getUrl();
                // The router suffix is removed so that history entries for the same document count
                // as the current page.
                if(currentUrl.contains("#router=")) {
                    currentUrl = currentUrl.substring(0, currentUrl.indexOf("#router="));
                }
                int backIndex = -1;
                // Steps back from -1 past router entries and entries for the current document, and
                // stops at the first other page. For the history [root, doc, doc#router=/X] with
                // the current index 2, the base is "doc": index -1 is skipped, and at -2 "root"
                // does not contain "doc", so the view goes back two entries.
                for (; canGoBackOrForward(backIndex); backIndex--) {
                    WebHistoryItem item = forwardList.getItemAtIndex(currentIndex + backIndex);
                    String url = item.getUrl();
                    // A history entry with an empty URL stops the search, and the back press goes
                    // to the caller.
                    if(TextUtils.isEmpty(url)) {
                        return false;
                    }
                    if(url.contains("#router=") || url.contains(currentUrl)) {
                        continue;
                    }
                    break;
                }
                goBackOrForward(backIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing until setFlowConfig has supplied a flow.
     */
    public void updateServiceInfo(ServiceInfoV2 srv) {
        if(flow != null) {
            flow.withServiceInfo(srv);
        }
    }

}
