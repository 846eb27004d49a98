/*
 * Routes a URL string to a mail composer, an in-app screen, the system browser or the in-app web
 * view. Most entry points URL-decode the input first, then test for a mailto link, the internal
 * router prefix and the jump-to prefixes, in that order, so the first match wins. Internal links
 * are parsed into a target route plus a Bundle of typed extras. Links to SSO hosts are first
 * exchanged for a signed URL off the main thread while a progress dialog is shown. The class keeps
 * no state beyond its logger.
 */
package com.melsatra.mynetvue4.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.router.Router;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.UserSSOCodeRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;
import com.renviza.jsbridge.NvWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouterUtils {
    private static final Logger LOG = LoggerFactory.getLogger(RouterUtils.class.getSimpleName());

    /**
     * Opens the system app-details settings page for this app, using a "package:<name>" data URI
     * built from the context's package name.
     */
    public static void showAppDetail(Context context, boolean openNewTask) {
        IntentBuilder.from(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).dataParse(String.format("package:%s", context.getPackageName())).newTask(openNewTask).start(context);
    }

    public static void openURLMiraieWiFiFrequency(Context context) {
        final String target = "https://support.example/hc/en-us/articles/360001498258";
        IntentBuilder.browse(context, target);
    }

    /**
     * Unlike openURLFromWebView, a URL with a jump-to prefix opens in the browser as a new task,
     * and any other URL opens in the in-app web view with no title.
     */
    public static void openURLFromNotification(Context context, String url) {
        url = getDecodedUrl(url);

        if (IntentUtils.isMailTo(url)) {
            IntentUtils.mailTo(context, url, true);
        } else if (isInternalRouterPath(url)) {
            internalJump(context, url, true);
        } else if (isExternalRouterPath(url)) {
            url = getExternalUrl(url);
            openURLWithBrowser(context, url, true);
        } else {  // undefined scheme
            openURLWithWebView(null, url, false);
        }
    }

    public static Disposable openURLFromAD(Context context, String url) {
        return openURLFromWebView(context, getDecodedUrl(url));
    }

    /**
     * Returns a Disposable only when an SSO exchange was started, so the caller can cancel it;
     * every other path returns null. Any URL that is neither mail nor internal is treated as
     * external, with a jump-to prefix stripped if one is present.
     */
    public static Disposable openURLFromWebView(Context context, String url) {
        url = getDecodedUrl(url);

        if (IntentUtils.isMailTo(url)) {
            IntentUtils.mailTo(context, url, false);
        } else if (isInternalRouterPath(url)) {
            internalJump(context, url, false);
        } else {
            url = getExternalUrl(url);
            if (isSSOUrl(url)) {
                // On success the browser gets the signed URL; on failure it gets the unsigned one
                // (see requestSSOURL).
                return requestSSOURL(context, url, s -> openURLWithBrowser(context, s, false));
            } else {
                openURLWithBrowser(context, url, false);
            }
        }
        return null;
    }

    /**
     * Uses the same dispatch as openURLFromWebView, but external URLs open in the in-app web view
     * with the given title and skip the SSO exchange.
     */
    public static void openURLFromWebViewWithWebView(Context context, String url, String title) {
        url = getDecodedUrl(url);

        if (IntentUtils.isMailTo(url)) {
            IntentUtils.mailTo(context, url, false);
        } else if (isInternalRouterPath(url)) {
            internalJump(context, url, false);
        } else {
            url = getExternalUrl(url);
            openURLWithWebView(title, url, false);
        }
    }

    public static void openURLWithWebView(String url) {
        url = getDecodedUrl(url);
        openURLWithWebView(null, url, false);
    }

    /**
     * The editable flag is sent as "extra_any_bool"; the URL is decoded again here even when the
     * caller has already decoded it.
     */
    public static void openURLWithWebView(String title, String url, boolean editable) {
        url = getDecodedUrl(url);
        Router.with("/app/web_view")
                .withString("extra_title", title)
                .withString("extra_url", url)
                .withBoolean("extra_any_bool", editable)
                .navigation();
    }

    public static void openURLWithBrowser(Context context, String url, boolean newTask) {
        url = getDecodedUrl(url);
        LOG.debug("target:{}", url);
        IntentUtils.browse(context, url, newTask);
    }

    private static boolean isSSOUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String scheme = uri.getScheme();
            // matches() must cover the whole scheme, so "http" and "https" pass but "httpss" does
            // not.
            if (scheme.matches("https?")) {
                return host.matches("([\\w\\-]+\\.)*vendor-app\\.example") || host.matches("([\\w\\-]+\\.)*router\\.example");
            }
        } catch (Exception e) {
            // do nothing
        }
        return false;
    }

    /**
     * The prefix check ignores case, so an upper-case form of the prefix also counts as internal.
     */
    private static boolean isInternalRouterPath(String path) {
        return !TextUtils.isEmpty(path) &&
                path.toLowerCase().startsWith("https://internal-page.router.example?");
    }

    public static boolean isExternalRouterPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // The first non-empty prefix, in JUMP_TO_PREFIXES order, that the path starts with
        // decides; empty prefixes are skipped because every string starts with "".
        for (String prefix : NvWebView.JUMP_TO_PREFIXES) {
            if (!TextUtils.isEmpty(prefix) && path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws IllegalArgumentException on null or empty input, and returns the path unchanged when
     * no prefix matches.
     */
    public static String getExternalUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("Invalid External URL");
        }

        for (String prefix : NvWebView.JUMP_TO_PREFIXES) {
            if (!TextUtils.isEmpty(prefix) && path.startsWith(prefix)) {
                // replace() removes every occurrence of the prefix, not only the leading one.
                return path.replace(prefix, "");
            }
        }
        return path;
    }

    /**
     * Parses a query such as androidroute=/a/b&n=3&f=1.5&ok=true&s="hi" into the target "/a/b" and
     * a Bundle {n:3, f:1.5f, ok:true, s:hi}. Any exception, such as a bad number or an unknown
     * class, is logged and swallowed, so no navigation happens.
     */
    public static void internalJump(Context context, String path, boolean isNewTask) {
        try {
            if (!path.contains("androidroute")) {
                LOG.warn("ignore internal path:{}", path);
            } else {
                LOG.info("internal path:{}", path);
                String targetPath = null;
                String params = path.replace("https://internal-page.router.example?", "");
                String[] paramArr = params.split("&");
                Bundle bundle = new Bundle();
                for (String param : paramArr) {
                    if (param.startsWith("androidroute=")) {
                        targetPath = param.replace("androidroute=", "");
                    } else if (param.startsWith("iosroute=")) {
                    } else { // custom param
                        // A pair is used only if it splits into exactly two parts with a non-empty
                        // value; "a=", "a" and "a=b=c" are skipped.
                        String[] valueParams = param.split("=");
                        if (valueParams.length == 2 && !TextUtils.isEmpty(valueParams[1])) {
                            String key = valueParams[0];
                            String value = valueParams[1];
                            // The type comes from the text: a value with a quote becomes a string
                            // with all quotes removed, true or false in any case a boolean,
                            // anything with a dot a float, and the rest an int ("007" becomes 7).
                            // An unquoted non-numeric value throws NumberFormatException and
                            // aborts the whole jump.
                            if (value.contains("\"")) {
                                bundle.putString(key, value.replace("\"", ""));
                            } else if (value.toLowerCase().equals("true") || value.toLowerCase().equals("false")) {
                                bundle.putBoolean(key, Boolean.parseBoolean(value));
                            } else if (value.contains(".")) {
                                bundle.putFloat(key, Float.parseFloat(value));
                            } else {
                                bundle.putInt(key, Integer.parseInt(value));
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(targetPath)) {
                    // A target ending in ".class" names a class, e.g. "com.x.FooActivity.class".
                    // It is loaded without being initialized and started only if it extends
                    // BaseActivity; any other target is used as a Router path.
                    if (targetPath.endsWith(".class")) {
                        String className = targetPath.replace(".class", "");
                        Class<?> target = Class.forName(className, false, RouterUtils.class.getClassLoader());
                        if (BaseActivity.class.isAssignableFrom(target)) {
                            IntentBuilder.from(context, target).withData(bundle).start(context, isNewTask);
                        } else {
                            LOG.warn("class:{} not supported", className);
                        }
                    } else {
                        Router.with(targetPath).with(bundle).navigation();
                    }
                } else {
                    LOG.warn("invalid path");
                }
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Reads the user credential and requests an SSO code on an IO thread through
     * RxJavaUtils.subscribeOnIO, showing the dialog when the subscription starts. On success the
     * signed URL goes to action; on error the original url goes to action, so the page still opens
     * unsigned. The dialog is dismissed in both branches.
     */
    private static Disposable requestSSOURL(Context context, String url, Consumer<String> action) {
        NVDialogFragment loading = NVDialogFragment.newProgressDialog(context);

        return RxJavaUtils.subscribeOnIO(() -> {
                    NvManagers managers = NvManagers.checkIfUpdate(context);

                    String localEx = managers.key().getUserCredential().localEndpoint;
                    String code = managers.account().getSSOCode(new UserSSOCodeRequest(localEx)).code;
                    // getExternalUrl is applied again; for the URL passed by openURLFromWebView,
                    // which was already stripped, this changes nothing unless the prefix text
                    // appears again inside it.
                    return NVRestFactory.generateSSOUrl(getExternalUrl(url), code);
                },
                d -> loading.show(context, "loading_for_sso_code"),
                s -> {
                    loading.dismiss(context);
                    if (action != null) {
                        action.accept(s);
                    }
                },
                e -> {
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                    loading.dismiss(context);
                    if (action != null) {
                        action.accept(url);
                    }
                });
    }

    /**
     * Returns the decoded string, or the input unchanged if decoding throws or the result contains
     * a space. For example, "a%2Fb" becomes "a/b", while "a%20b" and "a+b" stay as they are,
     * because both would decode to a space.
     */
    private static String getDecodedUrl(String url) {
        try {
            String decoded = URLDecoder.decode(url, "UTF-8");
            // keep the raw url when decoding yields spaces
            if (decoded != null && !decoded.contains(" ")) return decoded;
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LOG.error("failed to decode url: {}\n{}", url, Throwables.getStackTraceAsString(e));
        }
        return url;
    }

    /**
     * Defaults externalUrlForInner to true, so jump-to URLs open in the in-app web view.
     */
    public static void navigate(Context context, String path, boolean isNewTask) {
        navigate(context, path, isNewTask, true);
    }

    /**
     * Unlike the openURL methods, this does not decode the path up front; only jump-to URLs are
     * decoded, after their prefix is stripped. If decoding fails, the stripped but undecoded path
     * is used. Any unmatched URL opens in CommonWebViewActivity with an empty title.
     */
    public static void navigate(Context context, String path, boolean isNewTask, boolean externalUrlForInner) {
        if (IntentUtils.isMailTo(path)) {
            IntentBuilder.mailToUrl(context, path, 0, isNewTask);
        } else if (RouterUtils.isInternalRouterPath(path)) {
            RouterUtils.internalJump(context, path, isNewTask);
        } else if (RouterUtils.isExternalRouterPath(path)) {
            String targetPath = RouterUtils.getExternalUrl(path);
            try {
                targetPath = URLDecoder.decode(targetPath, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                LOG.error("url: {}, err: {}", path, Throwables.getStackTraceAsString(e));
            }

            if (externalUrlForInner) {
                CommonWebViewActivity.start(context, "", targetPath, isNewTask);
            } else {
                IntentBuilder.browse(context, targetPath, 0);
            }
        } else {
            CommonWebViewActivity.start(context, "", path, isNewTask);
        }
    }
}
