/*
 * Receives the outcome of a WeChat Pay request and routes the user onward. As in the sign-in entry
 * activity, onCreate and onNewIntent register the current intent with OAuthManager so the SDK
 * delivers callbacks here. onResp reads the order context packed as JSON into the payment's
 * extData. It opens the order list on ERR_COMM or the pay-method screen with the result on ERR_OK,
 * then finishes.
 */
package com.melsatra.mynetvue4.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

public class WXPayEntryActivityImpl extends BaseActivity implements IWXAPIEventHandler {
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
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent is passed directly; after setIntent it is the same object getIntent()
        // would return.
        oAuthManager.setWeChatHandler(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Bundle bundle = new Bundle();
        baseReq.toBundle(bundle);
        // Requests are only logged; toBundle copies their fields into a Bundle so the log line
        // shows them.
        LOG.debug("onPayRequest: {}", bundle);
    }

    @Override
    public void onResp(BaseResp response) {
        // Responses of any other type skip straight to finish().
        if (response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayResp payResp = (PayResp) response;

            LOG.info("onPayFinish, errCode={}, extra:{}, err:{}", response.errCode, payResp.extData, payResp.errStr);

            // The order context is read back by the extra_* keys below; a missing boolean key
            // reads as false.
            JSONObject json = JSON.parseObject(payResp.extData);

            ServiceInfoV2 serviceInfo = json.getObject("extra_service_info", ServiceInfoV2.class);
            ServicePrice servicePrice = json.getObject("extra_price_service", ServicePrice.class);
            boolean isAutoCharge = json.getBooleanValue("extra_auto_charge");
            boolean isUseDiscount = json.getBooleanValue("extra_use_discount");
            String orderId = json.getString("extra_pay_order_id");
            String  devSerial = json.getString("extra_dev_serial");

            // Only ERR_COMM and ERR_OK lead to another screen; other codes just close the
            // activity. On ERR_OK the errCode passed on is 0.
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    OrderListActivity.start(getString(R.string.SelectPayMethod_Text_Title), devSerial, serviceInfo.type);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    SelectPayMethodActivity.start(this, devSerial, serviceInfo, servicePrice, isAutoCharge, isUseDiscount, orderId, response.errCode);
                    break;
            }
        }

        finish();
    }
}
