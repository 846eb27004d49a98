/*
 * Extends AppCompatWebView so that init installs a JavaScript bridge and two callback stubs.
 * App-supplied WebChromeClient and WebViewClient objects become targets of those stubs instead of
 * replacing them. Every page load is posted as a message to WebViewHandler, as is script
 * evaluation started off the main thread, and the handler later runs them on its looper through
 * the superclass methods. callHandler has NvJsBridge build a script and runs it through
 * evaluateJs. getBytesFromAssets reads a whole asset file into memory.
 */
package com.renviza.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The WebView that support
 * <ul>
 * <li>javascript bridge</li>
 * <li>webView hook</li>
 * <li>a pop-up not supported fix code</li>
 * <li>async run js & load url into WebView</li>
 * </ul>
 */
public class NvWebView extends AppCompatWebView implements NvJsEvaluator {
    public static final boolean DEBUG = false;

    private static final Logger LOG = LoggerFactory.getLogger(NvWebView.class.getSimpleName());
    private WebViewHandler mMainHandler;
    /**
     * Network-level WebViewClient error codes: connection failure, host lookup failure and I/O
     * failure.
     */
    public static final List<Integer> ERROR_CODES = Arrays.asList(
            WebViewClient.ERROR_CONNECT,
            WebViewClient.ERROR_HOST_LOOKUP,
            WebViewClient.ERROR_IO
    );

    /**
     * generateJumpToUrl uses only the second prefix, the one with a slash before the query.
     */
    public static final String[] JUMP_TO_PREFIXES = new String[]{
            "https://jump-to.vendor.example?url=",
            "https://jump-to.vendor.example/?url="
    };

    /**
     * Prefixes the given url with the jump-to address
     *
     * @param url target url
     * @return a generate jump-to url string
     */
    public static String generateJumpToUrl(String url) {
        // The url is appended unchanged; a null url makes concat throw NullPointerException.
        return JUMP_TO_PREFIXES[1].concat(url);
    }

    private NvJsBridge mJsBridge;
    private NvWebChromeClientStub mWebChromeClientStub;
    private NvWebViewClientStub mWebViewClientStub;

    /**
     * Sets the handler for calls coming from JavaScript
     * @param object your JavaScript handler
     */
    @SuppressWarnings("unused")
    public void setNativeHandler(NvNativeHandler object) {
        // Delegates to the bridge created in init, which keeps the handler.
        mJsBridge.setNativeHandler(object);
    }

    public NvWebView(Context context) {
        super(context);
    }

    public NvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NvWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * Order matters here: the handler must exist before the bridge, and the bridge before the two
     * stubs that receive it. The super setters are used because this class overrides both setters
     * so that they only change the stub targets.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        mMainHandler = new WebViewHandler(context, this);
        mJsBridge = new NvJsBridge(context, this, mMainHandler);
        mWebChromeClientStub = new NvWebChromeClientStub(context, mJsBridge, this);
        mWebViewClientStub = new NvWebViewClientStub(mJsBridge, this);
        super.setWebChromeClient(mWebChromeClientStub);
        super.setWebViewClient(mWebViewClientStub);
        super.addJavascriptInterface(mJsBridge, mJsBridge.getBridgeName());
        addJsObject(mJsBridge, mJsBridge.getBridgeName());
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // While the stub does not exist yet, the client is dropped rather than stored for later.
        if (mWebChromeClientStub != null) {
            mWebChromeClientStub.setTarget(client);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (mWebViewClientStub != null) {
            mWebViewClientStub.setTarget(client);
        }
    }

    public void clearCache(boolean includeDiskFiles) {
        super.clearCache(includeDiskFiles);
    }

    /**
     * Inject javascript content
     *
     * @param jsContentArray javascript content
     */
    public void setInjectionJsList(String... jsContentArray) {
        List<String> contentList = jsContentArray == null
                || jsContentArray.length < 1 ? Collections.EMPTY_LIST : Arrays.asList(jsContentArray);
        mJsBridge.setInjectionJsList(contentList);
    }

    @Override
    public void loadUrl(String url) {
        // Always posted, even on the main thread, so the load starts on a later pass of the
        // handler's looper rather than inside this call.
        mMainHandler.loadUrlAsync(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        mMainHandler.loadUrlAsync(url, additionalHttpHeaders);
    }

    public void callHandler(String methodName, Object[] args) {
        callHandler(methodName, args, null);
    }

    @SuppressWarnings("unused")
    public void callHandler(String methodName, Object[] args, final NvJsResultsHandler handler) {
        // handler is null when called through the two-argument overload, and the script is
        // generated without a result handler.
        String javascript = mJsBridge.generateJavaScript(methodName, args, handler);
        evaluateJs(javascript);
    }

    private void loadUrlSuper(String url) {
        super.loadUrl(url);
    }

    private void loadUrlSuper(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        // noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJsObject(NvJsBridge object, String name) {
        addJavascriptInterface(object, name);
    }

    @Override
    public void evaluateJs(final String scriptContent) {
        // Comparing loopers tells whether this is the main thread. There the script runs at once;
        // from any other thread it is queued to the handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            evaluateJavascriptImmediately(scriptContent);
        } else {
            mMainHandler.evaluateJavascriptAsync(scriptContent);
        }
    }

    private void evaluateJavascriptImmediately(String scriptContent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(scriptContent, null);
        } else {
            // Before KitKat the script goes through this class's loadUrl, so it is queued to the
            // handler instead of running at once.
            loadUrl("javascript:" + scriptContent);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that runs init. It holds the context and view weakly, and messages that arrive after either
     * is collected are dropped.
     */
    static class WebViewHandler extends Handler {
        private WeakReference<Context> mContextRef;
        private WeakReference<NvWebView> mWebViewRef;

        WebViewHandler(Context context, NvWebView webView) {
            mContextRef = new WeakReference<>(context);
            mWebViewRef = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = mContextRef.get();
            NvWebView webView = mWebViewRef.get();
            if (context == null || webView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_EXEC_SCRIPT:
                    // Calls the superclass paths directly, because going through this class's
                    // loadUrl would post the message again.
                    webView.evaluateJavascriptImmediately((String) msg.obj);
                    break;
                case MSG_LOAD_URL:
                    webView.loadUrlSuper((String) msg.obj);
                    break;
                case MSG_LOAD_URL_WITH_HEADERS:
                    RequestInfo requestInfo = (RequestInfo) msg.obj;
                    webView.loadUrlSuper(requestInfo.url, requestInfo.headers);
                    break;
                default:
                    break;
            }
        }

        private static final int MSG_EXEC_SCRIPT = 1;
        private static final int MSG_LOAD_URL = 2;
        private static final int MSG_LOAD_URL_WITH_HEADERS = 3;

        public void evaluateJavascriptAsync(String scriptContent) {
            Message.obtain(this, MSG_EXEC_SCRIPT, scriptContent).sendToTarget();
        }

        public void loadUrlAsync(String url) {
            Message.obtain(this, MSG_LOAD_URL, url).sendToTarget();
        }

        public void loadUrlAsync(String url, Map<String, String> additionalHttpHeaders) {
            Message.obtain(this, MSG_LOAD_URL_WITH_HEADERS, new RequestInfo(url, additionalHttpHeaders))
                    .sendToTarget();
        }
    }

    /**
     * Bundles the url and headers, because a Message carries only a single obj.
     */
    static class RequestInfo {
        String url;
        Map<String, String> headers;

        RequestInfo(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    };

    public static byte[] getBytesFromAssets(Context context, String fileName) throws IOException {
        // A null context or an empty file name returns an empty array without touching the assets.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return new byte[0];
        }
        // Throws IOException when no asset has this name.
        final InputStream inputStream = context.getAssets().open(fileName);
        // reads in chunks of at most 12 KB until the end of the asset
        byte[] tmp = new byte[1024 * 12];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int len;
        while ((len = inputStream.read(tmp)) != -1) {
            out.write(tmp, 0, len);
        }
        // An empty asset gives an empty array.
        return out.toByteArray();
    }
}
