/*
 * Wraps a WebViewClient so the WebView sees one client while most callbacks are passed on to an
 * optional target client, falling back to the WebViewClient defaults when no target is set.
 * Resource requests take a detour first. URLs starting with one of NvWebView.JUMP_TO_PREFIXES are
 * rewritten and opened through an app chooser. Otherwise the JS bridge may veto a request, and the
 * WebView then gets an empty JSON body. Only requests that pass both checks reach the target's own
 * shouldInterceptRequest. Each callback reads the target anew, so setTarget may swap it between
 * callbacks.
 */
package com.renviza.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvWebViewClientStub extends WebViewClient {
  private static final Logger LOG = LoggerFactory.getLogger(NvWebViewClientStub.class.getSimpleName());

  /**
   * Result codes read from a JS interception result: skip returns null so the request loads
   * normally, reject returns an empty JSON body, and response returns the remaining JSON as the
   * body.
   */
  private static final int INTERCEPT_REQUEST_JS_SKIP = 1;
  private static final int INTERCEPT_REQUEST_JS_REJECT = 2;
  private static final int INTERCEPT_REQUEST_JS_RESPONSE = 3;

  private final NvJsEvaluator evaluator;
  private final NvJsBridge mJsBridge;
  /**
   * Client that receives forwarded callbacks; null means the base WebViewClient behaviour is used
   * instead.
   */
  private WebViewClient mTarget;

  public NvWebViewClientStub(NvJsBridge jsBridge, NvJsEvaluator evaluator) {
    mJsBridge = jsBridge;
    this.evaluator = evaluator;
  }

  void setTarget(WebViewClient target) {
    mTarget = target;
  }

  WebViewClient getTarget() {
    return mTarget;
  }

  // 拦截URL加载, 跳转操作, 重定向操作都在这个回调函数中处理
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // The target's return value decides whether the WebView loads the URL itself, so a target that
    // returns true takes over navigation.
    WebViewClient target = this.getTarget();
    if (target == null) {
      return super.shouldOverrideUrlLoading(view, url);
    } else {
      return target.shouldOverrideUrlLoading(view, url);
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    this.logConsole("onPageStarted: " + url);
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onPageStarted(view, url, favicon);
    } else {
      target.onPageStarted(view, url, favicon);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    this.logConsole("onPageFinished: " + url);
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onPageFinished(view, url);
    } else {
      target.onPageFinished(view, url);
    }
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    this.logConsole("onLoadResource: " + url);
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onLoadResource(view, url);
    } else {
      target.onLoadResource(view, url);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onPageCommitVisible(WebView view, String url) {
    this.logConsole("onPageCommitVisible: " + url);
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onPageCommitVisible(view, url);
    } else {
      // With a target set on a device below M, neither the target nor super receives this
      // callback.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        target.onPageCommitVisible(view, url);
      }
    }
  }

  // 对应功能函数shouldInterceptRequest
  @Deprecated
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // Pre-Lollipop WebViews call this overload, so the redirect and JS checks run here on the
    // plain URL string.
    return this.shouldInterceptRequestByJs(view, url);

  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    // shouldInterceptRequestByJs already ends by asking the target's string overload, so a null
    // here means that overload declined, and the request-based overload of the target gets a
    // second chance below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WebResourceResponse response = this.shouldInterceptRequestByJs(view, request.getUrl().toString());
      if (response != null) {
        return response;
      }
    }
    return this.getOriginWebResourceResponse(view, request);
  }

  /**
   * Order matters: a prefix redirect wins over the JS veto, and only a URL that is neither
   * redirected nor vetoed goes on to the target or super.
   */
  private WebResourceResponse shouldInterceptRequestByJs(WebView view, String url) {
    String newUrl = interceptJumpToRedirect(url);
    // A changed URL means a jump prefix matched; an unchanged one, including a failed decode,
    // skips the redirect.
    if (!url.equals(newUrl)) {
      this.openURLViaSystemBrowser(view, newUrl);
      // The WebView's request is answered with whatever the target or super returns for the
      // rewritten URL, not for the original one.
      return this.getOriginWebResourceResponse(view, newUrl);
    }
    // The bridge is only asked once its script is injected; before that, requests pass straight
    // through.
    if (mJsBridge != null && mJsBridge.isJsInjected() && mJsBridge.interceptRequest(url)) {
      // 使用 JavaScript 拦截请求返回空的响应
      return this.parseWebResourceResponse("{}");
    }
    return this.getOriginWebResourceResponse(view, url);
  }

  private void openURLViaSystemBrowser(WebView view, String redirectURL) {
    Context context = view.getContext();
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(redirectURL));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The chooser lets the user pick the app; NEW_TASK is added because the view's context may not
    // be an Activity.
    context.startActivity(Intent.createChooser(intent, ""));
  }

  @SuppressLint("NewApi")
  private WebResourceResponse parseWebResourceResponse(String webResponseStr) {
    InputStream inputStream = null;
    WebResourceResponse webResponse = null;
    try {
      // Empty or null input yields null, which tells the WebView to load the request itself.
      if (TextUtils.isEmpty(webResponseStr)) {
        return null;
      }
      // The body is served as application/json in UTF-8, matching the encoding used for the bytes.
      inputStream = new ByteArrayInputStream(webResponseStr.getBytes("utf-8"));
      webResponse = new WebResourceResponse("application/json", "utf-8", inputStream);
    } catch (Exception e) {
      LOG.error(NvWebViewUtils.getStackTraceAsString(e));
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          LOG.error(NvWebViewUtils.getStackTraceAsString(e));
        }
      }
    }
    return webResponse;
  }

  private static String interceptJumpToRedirect(String url) {
    String newURL = url;
    boolean matchedPrefix = false;
    // Every prefix is tested against the original URL; if several match, the last match decides
    // newURL.
    for (String jumpPrefix : NvWebView.JUMP_TO_PREFIXES) {
      if (!TextUtils.isEmpty(jumpPrefix) && url.startsWith(jumpPrefix)) {
        matchedPrefix = true;
        // replace removes every occurrence of the prefix, not only the leading one.
        newURL = url.replace(jumpPrefix, "");
        if (!newURL.startsWith("http") && !newURL.contains("://")) {
          newURL = String.format("https://%s", newURL);
        }
      }
    }
    if (matchedPrefix) {
      try {
        // Decoding runs after the scheme is added, so encoded characters such as %2F do not affect
        // the "://" test above.
        newURL = URLDecoder.decode(newURL, "utf-8");
      } catch (UnsupportedEncodingException e) {
        LOG.error(NvWebViewUtils.getStackTraceAsString(e));
        // On failure the original URL is returned, which makes the caller treat it as unmatched.
        newURL = url;
      }
    }
    return newURL;
  }

  @Deprecated
  private WebResourceResponse parseJsWebResourceResponse(final String jsInterceptResultStr) {
    WebResourceResponse result = null;
    try {
      JSONObject responseObj = new JSONObject(jsInterceptResultStr);
      int res = responseObj.getInt(mJsBridge.getJsInterceptResultKey());
      switch (res) {
        case INTERCEPT_REQUEST_JS_RESPONSE:
          // The result key is stripped so only the page-supplied fields become the response body.
          responseObj.remove(mJsBridge.getJsInterceptResultKey());
          result = this.parseWebResourceResponse(responseObj.toString());
          break;
        case INTERCEPT_REQUEST_JS_REJECT:
          result = this.parseWebResourceResponse("{}");
          break;
        case INTERCEPT_REQUEST_JS_SKIP:
          break;
      }
    } catch (JSONException e) {
      LOG.error(NvWebViewUtils.getStackTraceAsString(e));
    }
    return result;
  }

  /**
   * Last step for the string-based path: the target decides, or super when there is none.
   */
  private WebResourceResponse getOriginWebResourceResponse(WebView view, String url) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      return super.shouldInterceptRequest(view, url);
    } else {
      return target.shouldInterceptRequest(view, url);
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private WebResourceResponse getOriginWebResourceResponse(WebView view, WebResourceRequest request) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      WebViewClient target = this.getTarget();
      if (target == null) {
        return super.shouldInterceptRequest(view, request.getUrl().toString());
      } else {
        return target.shouldInterceptRequest(view, request);
      }
    }
    // Below Lollipop no request object exists, so null lets the WebView load normally.
    return null;
  }

  @Deprecated
  @Override
  public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onTooManyRedirects(view, cancelMsg, continueMsg);
    } else {
      target.onTooManyRedirects(view, cancelMsg, continueMsg);
    }
  }

  @Deprecated
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    } else {
      target.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedError(view, request, error);
    } else {
      // Below M the target is skipped and super handles the error, unlike onPageCommitVisible,
      // which drops the call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        target.onReceivedError(view, request, error);
      } else {
        super.onReceivedError(view, request, error);
      }
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedHttpError(view, request, errorResponse);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        target.onReceivedHttpError(view, request, errorResponse);
      } else {
        super.onReceivedHttpError(view, request, errorResponse);
      }
    }
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    this.logConsole("onFormResubmission: ");

    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onFormResubmission(view, dontResend, resend);
    } else {
      target.onFormResubmission(view, dontResend, resend);
    }
  }

  @Override
  public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    this.logConsole("doUpdateVisitedHistory: ");

    WebViewClient target = this.getTarget();
    if (target == null) {
      super.doUpdateVisitedHistory(view, url, isReload);
    } else {
      target.doUpdateVisitedHistory(view, url, isReload);
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // SSL errors always go to super; the target is never consulted here.
    super.onReceivedSslError(view, handler, error);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedClientCertRequest(view, request);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // On older devices the request goes to super even when a target is set.
        target.onReceivedClientCertRequest(view, request);
      } else {
        super.onReceivedClientCertRequest(view, request);
      }
    }
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
    this.logConsole("onReceivedHttpAuthRequest: ");
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedHttpAuthRequest(view, handler, host, realm);
    } else {
      target.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      return super.shouldOverrideKeyEvent(view, event);
    } else {
      return target.shouldOverrideKeyEvent(view, event);
    }
  }

  @Deprecated
  @Override
  public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onUnhandledKeyEvent(view, event);
    } else {
      target.onUnhandledKeyEvent(view, event);
    }
  }

  @Override
  public void onScaleChanged(WebView view, float oldScale, float newScale) {
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onScaleChanged(view, oldScale, newScale);
    } else {
      target.onScaleChanged(view, oldScale, newScale);
    }
  }

  @Override
  public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
    this.logConsole("onReceivedLoginRequest: ");
    WebViewClient target = this.getTarget();
    if (target == null) {
      super.onReceivedLoginRequest(view, realm, account, args);
    } else {
      target.onReceivedLoginRequest(view, realm, account, args);
    }
  }

  // for debug
  private void logConsole(String log) {
  }
}
