package com.melsatra.mynetvue4.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.melsatra.mynetvue4.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

/**
 * The host's part of third-party sign-in, which Robolectric leaves out: the phone's WeChat app (installed,
 * answering the app's sign-in request) and Facebook's login screen (answering with an access token). The
 * answers go back through the SDKs' own channels, as on a phone.
 */
public final class HostApps {
    private static final String WECHAT = "com.tencent.mm";

    private HostApps() {}

    /** The phone has the WeChat app: its package, signed as WeChat is (the certificate the SDK checks for). */
    public static void installWeChat(Context app) throws Exception {
        // The signature is read from the SDK's own constant, so the installed package carries
        // exactly the certificate the SDK compares against. If that class or field is absent, this
        // throws.
        final Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        final PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = WECHAT;
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * The WeChat app takes the app's sign-in request (the activity it started) and answers it as WeChat
     * does: a SendAuth response with this code, sent through the SDK's channel to the app's WXEntryActivity.
     */
    public static void answerAsWeChat(Context app, String code) {
        // This removes the oldest start the application recorded. The WeChat request must be that
        // start or the assertion fails. With no start at all, request is null and the next line
        // throws.
        final Intent request = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(WECHAT, request.getComponent().getPackageName());
        // The answer is built from the request's own extras, as WeChat answers that request.
        final SendAuth.Resp answer = new SendAuth.Resp(request.getExtras());
        answer.errCode = 0;
        answer.code = code;
        final Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        final MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message goes out as sent by WeChat
        // rather than by this app. If send() returns false, the assertion fails.
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args));
    }

    /** Facebook's login screen, which the SDK started for a result from this activity, answers with this token. */
    public static void answerAsFacebook(Activity entry, String token) throws Exception {
        // This removes the oldest start-for-result recorded by this activity. It must be the SDK's
        // login screen.
        final ShadowActivity.IntentForResult login = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        final Parcelable request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        final AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "facebook-user",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // what the SDK's login screen hands back on success (LoginClient is the SDK's own, not public)
        final Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        // receiveResult delivers the answer to the activity's onActivityResult with the request
        // code of that start.
        shadowOf(entry).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, accessToken)));
    }
}
