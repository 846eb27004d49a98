/*
 * Declares the login operations for WeChat and Facebook OAuth: setting up the SDKs and changing
 * their app ids, starting a login from an activity, passing SDK intents and activity results back
 * in, and exchanging the returned code for a server token. Afterwards, the platform used in the
 * last token exchange and the state of the last WeChat request can be read back.
 */
package com.melsatra.mynetvue4.service.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateOAuthTokenResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface OAuthManager {
    void appleLogin(BaseActivity baseActivity);
    void initWeChat(Context context);
    void initFaceBook(Context context);
    void changeWechatAppid(Context context, String app_id);
    void changeFacebookAppid(Context context, String app_id);
    void weChatLogin(BaseActivity activity);
    String getWeChatState();
    void facebookLogin(Activity activity);
    IWXAPI getWxApi();
    void setWeChatHandler(Intent intent, IWXAPIEventHandler handler);
    void setFacebookCallbcak(FacebookCallback<LoginResult> callback);
    NVLocalWebCreateOAuthTokenResponse getAccessToken(OAUTH_PLATFORM platform, String code) throws NVAPIException;
    void onActivityResult(int requestCode, int resultCode, Intent data);
    OAUTH_PLATFORM getCurrOAuthPlatform();
    boolean isWeChatAvailable();
}
