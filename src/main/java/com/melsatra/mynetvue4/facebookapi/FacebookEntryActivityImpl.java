/*
 * Runs a Facebook login from a short-lived screen and reports the outcome as an OAuth result
 * broadcast. onCreate registers the activity as the login callback on the injected OAuthManager,
 * starts the login and shows a progress dialog, while activity results are handed on to
 * OAuthManager. Whichever of onSuccess, onCancel or onError fires closes the dialog, finishes the
 * activity and broadcasts a status code, with the access token only on success.
 */
package com.melsatra.mynetvue4.facebookapi;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;

import javax.inject.Inject;

public class FacebookEntryActivityImpl extends BaseActivity implements FacebookCallback<LoginResult> {

    /**
     * Status codes sent with the broadcast: 11 for success, -11 for cancel, -12 for error.
     */
    public  interface ErrCode{
        int FACEBOOK_CODE_OK = 11;
        int FACEBOOK_CODE_CANCEL = -11;
        int FACEBOOK_CODE_ERROR = -12;
    }


    @Inject OAuthManager oAuthManager;
    private NVDialogFragment progress;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception {
        // Fills oAuthManager, which onCreate uses right away, so this injection has to happen
        // before onCreate reaches it.
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered before facebookLogin starts, so the login result already has
        // a receiver when it comes back.
        oAuthManager.setFacebookCallbcak(this);
        oAuthManager.facebookLogin(this);

        progress = NVDialogFragment.newProgressDialog(this);
        progress.show(this, "facebook login");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest one instead of the
        // launching intent.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands every result to oAuthManager, which was given this activity as its Facebook
        // callback in onCreate.
        oAuthManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onSuccess(LoginResult loginResult) {
        DialogUtils.dismissDialog(this, progress);
        LOG.info("facebook login scuess");
        finish();
        // Only this path sends a token; the activity is finished before the broadcast goes out.
        IntentBuilder.broadcastOAuthResult(FacebookEntryActivityImpl.this, OAUTH_PLATFORM.FACEBOOK, loginResult.getAccessToken().getToken(), ErrCode.FACEBOOK_CODE_OK);

    }

    @Override
    public void onCancel() {
        DialogUtils.dismissDialog(this, progress);

        finish();
        // Cancel and error send a null token, so receivers must rely on the status code alone.
        IntentBuilder.broadcastOAuthResult(FacebookEntryActivityImpl.this, OAUTH_PLATFORM.FACEBOOK, null, ErrCode.FACEBOOK_CODE_CANCEL);
    }

    @Override
    public void onError(FacebookException error) {
        DialogUtils.dismissDialog(this, progress);

        LOG.info("facebook error{}", error.toString());
        finish();
        IntentBuilder.broadcastOAuthResult(FacebookEntryActivityImpl.this, OAUTH_PLATFORM.FACEBOOK, null, ErrCode.FACEBOOK_CODE_ERROR);
    }
}
