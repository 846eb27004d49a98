/*
 * Wraps an optional app-supplied WebChromeClient, so the WebView always has this stub installed as
 * its chrome client. Most callbacks forward to the target set through setTarget, or to the
 * WebChromeClient default when no target is set. On top of that, onShowCustomView and
 * onHideCustomView attach a fullscreen view to the activity's decor view, then remove it and
 * restore the saved system UI flags and orientation. The JavaScript alert, confirm and prompt
 * callbacks show their own AlertDialog whenever the target does not report them as handled. The
 * activity, custom view and custom view callback are held through weak references.
 */
package com.renviza.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("JavascriptInterface")
@SuppressWarnings("all")
class NvWebChromeClientStub extends WebChromeClient {

    private static final Logger LOG = LoggerFactory.getLogger(NvWebChromeClientStub.class.getSimpleName());
    /**
     * The app's own client, null until setTarget is called. While it is null, callbacks fall back
     * to the WebChromeClient defaults. Every callback rereads it through getTarget, so replacing
     * it takes effect on the next callback.
     */
    private WebChromeClient mTarget;

    /**
     * Held weakly, so a retained stub does not keep the activity alive. onHideCustomView checks
     * for a cleared reference; onShowCustomView relies on its catch block instead.
     */
    private WeakReference<Activity> activityRef;
    private final NvJsInjectable mInjector;
    private final NvJsEvaluator evaluator;

    public NvWebChromeClientStub(Context context, NvJsInjectable injector, NvJsEvaluator evaluator) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException, and construction fails.
        this.activityRef = new WeakReference<>((Activity) context);
        mInjector = injector;
        this.evaluator = evaluator;
    }

    /**
     * Called from NvWebView.setWebChromeClient, so a chrome client set on the view by app code
     * ends up here instead of replacing the stub.
     */
    void setTarget(WebChromeClient target) {
        mTarget = target;
    }

    WebChromeClient getTarget() {
      return mTarget;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        logConsole("onProgressChanged: " + newProgress);
        WebChromeClient target = getTarget();
        // This shape repeats in most callbacks below: a present target fully replaces the default
        // behavior rather than running alongside it.
        if (target == null) {
            super.onProgressChanged(view, newProgress);
        } else {
            target.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        logConsole("onReceivedTitle: " + title);
        WebChromeClient target = getTarget();
        if (target == null) {
            super.onReceivedTitle(view, title);
        } else {
            target.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        logConsole("onReceivedIcon: ");
        WebChromeClient target = getTarget();
        if (target == null) {
            super.onReceivedIcon(view, icon);
        } else {
            target.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        logConsole("onReceivedTouchIconUrl: ");
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * State shared by the two custom-view callbacks. It is set in onShowCustomView and cleared in
     * onHideCustomView; a live view behind customViewRef means a fullscreen view is currently
     * attached.
     */
    private WeakReference<View> customViewRef;
    private WeakReference<CustomViewCallback> customViewCbRef;
    /**
     * Saved before fullscreen begins, so onHideCustomView can put the decor view flags and the
     * requested orientation back as they were.
     */
    private int originalSystemUiVisibility;
    private int orientation;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        logConsole("onShowCustomView: ");
        // A show request while a view is still attached acts as a toggle. The current view is
        // hidden, and the new view is neither attached nor passed to the target.
        if (null != (customViewRef == null ? null : customViewRef.get())) {
            onHideCustomView();
            return;
        }
        try {
            // If the activity is gone, the next line throws NullPointerException, which the catch
            // below logs. The call still goes on to the target or super afterwards.
            Activity activity = activityRef != null ? activityRef.get() : null;
            View decorView = activity.getWindow().getDecorView();
            // Orientation and flags are read before anything changes, so the restore in
            // onHideCustomView uses the values from before fullscreen.
            orientation = activity.getRequestedOrientation();
            customViewRef = new WeakReference<>(view);
            customViewCbRef = new WeakReference<>(callback);
            originalSystemUiVisibility = decorView.getSystemUiVisibility();
            ((FrameLayout) decorView).addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // immersive fullscreen: content is laid out behind the hidden status and navigation bars
            int uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiFlag);
        } catch (Exception e) {
            LOG.error("{}", NvWebViewUtils.getStackTraceAsString(e));
        }

        // Forwarding comes after the local fullscreen setup and runs whether or not that setup
        // threw.
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Nullable
    @Override
    public View getVideoLoadingProgressView() {
        WebChromeClient target = getTarget();
        if (target != null) {
            return target.getVideoLoadingProgressView();
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * This overload gets no fullscreen handling here; it only forwards.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onHideCustomView() {
        // The early returns below leave the whole method. When there is no live activity, the
        // activity is finishing, or no custom view is attached, neither the target nor super hears
        // about the hide.
        try {
            Activity activity = (activityRef != null ? activityRef.get() : null);
            if (null == activity) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            android.view.View view = customViewRef != null ? customViewRef.get() : null;
            if (null == view) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            ((FrameLayout) decorView).removeView(view);
            // Dropping the reference resets the showing state that onShowCustomView checks, so the
            // next show attaches a view instead of toggling.
            customViewRef.clear();
            customViewRef = null;
            decorView.setSystemUiVisibility(originalSystemUiVisibility);
            // Order of the restore: the view is removed first, then the flags and orientation, and
            // only then is the WebView's callback told that the view is hidden.
            activity.setRequestedOrientation(orientation);
            // The callback is held weakly and may already be collected. In that case the
            // notification is skipped, but the reference is still cleared below.
            CustomViewCallback cb = customViewCbRef != null ? customViewCbRef.get() : null;
            if (null != cb) {
                cb.onCustomViewHidden();
            }
            if (customViewCbRef != null) {
                customViewCbRef.clear();
                customViewCbRef = null;
            }
        } catch (Exception e) {
            LOG.error("{}", NvWebViewUtils.getStackTraceAsString(e));
        }

        // Reached when the try block ran to its end or threw and was logged; the early returns
        // above skip this forwarding.
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                  Message resultMsg) {
        logConsole("onCreateWindow: ");
        WebChromeClient target = getTarget();
        if (target != null) {
            return target.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        logConsole("onRequestFocus: ");
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        logConsole("oonCloseWindow: ");
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
        WebChromeClient target = getTarget();
        Context context = view.getContext();
        // The target gets the first chance, and only a true return counts as handled. A target
        // that returns false, or no target at all, falls through to the built-in dialog below.
        if (target != null && target.onJsAlert(view, url, message, result)) {
            return true;
        }

        (new AlertDialog.Builder(context)).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog cannot be cancelled, so OK is the only way to close
                                // it. Confirming here lets the page's alert() call return.
                                dialog.dismiss();
                                result.confirm();
                            }
                        }).create().show();

        // Returning true tells the WebView that the alert was handled here, so it shows no dialog
        // of its own.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        WebChromeClient target = getTarget();
        Context context = view.getContext();
        if (target != null && target.onJsConfirm(view, url, message, result)) {
            return true;
        }

        // One listener serves both buttons. The positive button makes the page's confirm() return
        // true; the other button makes it return false.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            }
        };
        (new AlertDialog.Builder(context)).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener).show();

        // Always true, so the WebView's own confirm dialog never appears once this point is
        // reached.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, final String message,
                              String defaultValue, final JsPromptResult result) {
        // The WebChromeClient default runs first and its return value is discarded; what happens
        // next depends only on the target and the dialog below.
        super.onJsPrompt(view, url, message, defaultValue, result);
        WebChromeClient target = getTarget();
        Context context = view.getContext();
        if (target != null && target.onJsPrompt(view, url, message, defaultValue, result)) {
            return true;
        }

        // The field starts with the page's default text and the cursor at its end. A null default
        // leaves the field empty and skips setSelection.
        final EditText editText = new EditText(view.getContext());
        editText.setText(defaultValue);
        if (defaultValue != null) {
            editText.setSelection(defaultValue.length());
        }

        // Density turns the dp sizes used below for margins and padding into pixels.
        float density = context.getResources().getDisplayMetrics().density;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // OK hands the field's current text to the page's prompt() call; Cancel makes
                    // prompt() return null.
                    result.confirm(editText.getText().toString());
                } else {
                    result.cancel();
                }
            }
        };
        (new AlertDialog.Builder(context)).setTitle(message).setView(editText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener).show();

        // Layout params and padding are set after show(), so they change the field while the
        // dialog is already on screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, at density 2.0 the left and right margins are 32 px each.
        int padding = (int) (16f * density);
        params.setMargins(padding, 0, padding, 0);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        editText.setLayoutParams(params);

        padding = (int) (15f * density);
        // At density 2.0 the padding is 30 px on the top, right and bottom. On the left it is 20
        // px, because 10 px is taken off.
        editText.setPadding(padding - (int) (5f * density), padding, padding, padding);

        return true;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        WebChromeClient target = getTarget();
        if (target != null) {
            // Unlike alert, confirm and prompt, there is no built-in dialog here; the result from
            // the target or the default decides.
            return target.onJsBeforeUnload(view, url, message, result);
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                        long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                    estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota,
                    estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
        // Unlike the other callbacks, super runs even when a target exists, so both of them see
        // the quota request.
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    @Override
    public boolean onJsTimeout() {
        WebChromeClient target = getTarget();
        if (target != null) {
            return target.onJsTimeout();
        } else {
            return super.onJsTimeout();
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        WebChromeClient target = getTarget();
        if (target != null) {
            return target.onConsoleMessage(consoleMessage);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        WebChromeClient target = getTarget();
        if (target != null) {
            return target.getDefaultVideoPoster();
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        WebChromeClient target = getTarget();
        if (target != null) {
            target.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @SuppressWarnings("NullableProblems")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        WebChromeClient target = getTarget();
        if (target != null) {
            // The target receives filePathCallback directly and takes on answering it when it
            // returns true.
            return target.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    private void logConsole(String message) {
    }
}
