/*
 * Receives the result of a WeChat sign-in and passes it on to the rest of the app. After
 * injection, onCreate and onNewIntent hand the current intent and this activity to OAuthManager,
 * so the SDK calls back into onReq or onResp. onResp closes the progress dialog, finishes the
 * activity and broadcasts the code and the error code for the WeChat platform.
 */
package com.melsatra.mynetvue4.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXEntryActivityImpl extends BaseActivity  implements  IWXAPIEventHandler{
    /**
     * Shown from onCreate until a response arrives; it is null before onCreate runs.
     */
    private NVDialogFragment progress;

    @Inject
    OAuthManager oAuthManager;

    @Override
    public void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser)
            throws Exception {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oAuthManager.setWeChatHandler(getIntent(), this);
        progress = NVDialogFragment.newProgressDialog(this);
        progress.show(this, "wechat login");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first, so getIntent() returns this callback and not the intent
        // that first started the activity.
        setIntent(intent);
        oAuthManager.setWeChatHandler(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        LOG.debug("{}", FastJSONUtils.toJSONString(req));
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        if(progress != null) DialogUtils.dismissDialog(this, progress);
        // finish() only schedules the close, so the broadcast below still runs.
        finish();
        String code = null;
        // Only errCode 0 casts to SendAuth.Resp and yields a code; any other value, say 1,
        // broadcasts a null code with errCode 1.
        if(resp.errCode == 0) {
            SendAuth.Resp wxResp = (SendAuth.Resp)resp;
            code = wxResp.code;
        }
        IntentBuilder.broadcastOAuthResult(this, OAUTH_PLATFORM.WECHAT, code, resp.errCode);
    }
}
