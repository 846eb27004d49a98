/*
 * Wraps the WeChat and Facebook SDKs behind OAuthManager as a lazily created single instance.
 * Construction sets up both SDKs and stores the WeChat API handle and the Facebook callback
 * manager in fields. The login, intent-handling and result-forwarding methods then use those
 * fields. A WeChat login sends an authorization request with a fresh random state and keeps that
 * state for reading later. A Facebook login goes through LoginManager, and its result reaches the
 * registered callback only once onActivityResult forwards the activity result. getAccessToken then
 * trades the platform's code for a server token over REST and records which platform was used.
 */
package com.melsatra.mynetvue4.service.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenFacebookRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateOAuthTokenWechatRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.LocaleUtils;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OAuthManagerImpl implements OAuthManager {

    private final static Logger LOGGER = LoggerFactory.getLogger(OAuthManagerImpl.class);

    /**
     * One shared cryptographic generator for the state values of all WeChat requests.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    private IWXAPI api;
    private String currentState;
    /**
     * Reads as WECHAT until getAccessToken is first called, then holds the last platform passed to
     * it, whether supported or not.
     */
    private OAUTH_PLATFORM currOAuthPlatform = OAUTH_PLATFORM.WECHAT;
    /**
     * Set once by getInstance; later calls return it whatever context they pass.
     */
    private static OAuthManagerImpl instance;
    private CallbackManager callbackManager;
    private Context context;;

    public OAuthManagerImpl(Context context) {
        // Only the application context is kept, so the long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        initWeChat(context);
        initFaceBook(context);
    }

    @Override
    public void appleLogin(BaseActivity baseActivity) {

    }

    @Override
    public void initWeChat(Context context) {
        // When the Robolectric flag is set, the SDK is not created and api stays null.
        if(NVAppConfig.ROBOLECTRIC_ENABLED){
            return;
        }
        api = WXAPIFactory.createWXAPI(context, NVAppConfig.WECHAT_APP_ID, true);
        api.setLogImpl(new NvWxLogWrapper());
        api.registerApp(NVAppConfig.WECHAT_APP_ID);
    }

    @Override
    public void initFaceBook(Context context) {
        if(NVAppConfig.ROBOLECTRIC_ENABLED){
            return;
        }
        // The app id and the event-logging setting are applied before sdkInitialize, so
        // initialization uses them.
        FacebookSdk.setApplicationId(NVAppConfig.FACEBOOK_APP_ID);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        // Activity results reach this manager through onActivityResult, and setFacebookCallbcak
        // registers the login callback on it.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public void changeWechatAppid(Context context, String app_id) {

       api.registerApp(app_id);
    }

    @Override
    public void changeFacebookAppid(Context context, String app_id) {
        FacebookSdk.setApplicationId(app_id);
    }

    @Override
    public void weChatLogin(BaseActivity activity) {
        // Without the WeChat app no request is sent: a warning is logged, a not-supported dialog
        // is shown, and currentState keeps its previous value.
        if (!api.isWXAppInstalled()) {
            LOGGER.warn("wechat not install");
            NVDialogFragment.create(activity, R.string.dialog_no_support).show(activity, "weChatLogin");
            return;
        }
        // Registering the configured id again makes each request go out under it, even after
        // changeWechatAppid registered another id.
        api.registerApp(NVAppConfig.WECHAT_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a 128-bit random number in hexadecimal passed through MD5Utils.getMD5, so
        // it differs for each request.
        req.state = MD5Utils.getMD5(new BigInteger(128, STATE_RANDOM).toString(16));
        api.sendReq(req);
        // Recorded only after sendReq returns, so getWeChatState gives the state of the latest
        // request sent.
        currentState = req.state;
    }

    @Override
    public String getWeChatState() {
        // Null until the first WeChat request is sent.
        return currentState;
    }

    @Override
    public void facebookLogin(Activity context) {
        LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile"));
    }

    @Override
    public IWXAPI getWxApi() {
        return api;
    }

    @Override
    public void setWeChatHandler(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    @Override
    public void setFacebookCallbcak(FacebookCallback<LoginResult> callback) {
        // The callback fires only when activity results are forwarded to this same callbackManager
        // through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public NVLocalWebCreateOAuthTokenResponse getAccessToken(OAUTH_PLATFORM platform, String code) throws NVAPIException {
        // The platform is recorded before the REST call, so it changes even when the call throws
        // NVAPIException.
        currOAuthPlatform = platform;
        // The local language is sent along with the code in either request.
        String lang = LocaleUtils.getLocalLanguage();
        if(platform == OAUTH_PLATFORM.WECHAT){
            return NVRestFactory.getRestClient().createWeChatToken(new NVLocalWebCreateOAuthTokenWechatRequest(code, lang));
        }else if(platform == OAUTH_PLATFORM.FACEBOOK){
            return NVRestFactory.getRestClient().createFaceBookToken(new NVLocalWebCreateOAuthTokenFacebookRequest(code, lang));
        }
        // Any platform other than WECHAT and FACEBOOK yields null and sends no request.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // callbackManager is null when Facebook setup was skipped under the Robolectric flag; the
        // result is then dropped.
        if(callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public OAUTH_PLATFORM getCurrOAuthPlatform() {
        return currOAuthPlatform;
    }

    @Override
    public boolean isWeChatAvailable() {
        return api.isWXAppInstalled();
    }

    public static OAuthManager getInstance(Context context){
        // Locking on OAuthManager.class lets concurrent first calls create only one instance; the
        // context of the first call is the one used.
        synchronized (OAuthManager.class){
            if(instance == null){
                synchronized (OAuthManager.class){
                    instance = new OAuthManagerImpl(context);
                }
            }
            return instance;
        }
    }

    /**
     * Routes WeChat SDK logging to SLF4J: verbose and debug both go to debug level, and the others
     * go to the matching level.
     */
    static class NvWxLogWrapper implements ILog{
        @Override
        public void v(String tag, String msg) {
            LOGGER.debug("{}, {}", tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            LOGGER.debug("{}, {}", tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            LOGGER.info("{}, {}", tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            LOGGER.warn("{}, {}", tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            LOGGER.error("{}, {}", tag, msg);
        }
    }
}
