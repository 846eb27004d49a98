/*
 * Shows a confirmation screen for turning on automatic renewal of a cloud service, then starts the
 * activation request. start packs the service info, last order, price and serial number into the
 * intent, and onPaymentComponentBuilt injects the activity and reads the first three back into
 * fields. onCreate binds a fresh AutoRenewConfirmModel to the layout and builds the agreement
 * text, and every onResume runs updateInfo to refill the model from those fields. activeAutoRenew
 * passes the last order and price to CloudServiceUtils.activeAutoRenew and keeps the returned
 * Disposable so that only one request runs at a time.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAutorenewConfirmBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class AutoRenewConfirmActivity extends BasePaymentActivity {

    private ActivityAutorenewConfirmBinding mBinding;
    private AutoRenewConfirmModel           model;
    /**
     * Medium-length date in the default locale; used only for the renewal start date shown by
     * updateInfo.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    private ServiceInfoV2   serviceInfo;
    private PayOrder        lastOrder;
    private ServicePrice    price;

    /**
     * Holds the running activation request so that a repeated tap can cancel it before starting a
     * new one.
     */
    private Disposable      taskActiveAutoRenew;


    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) {

        component.inject(this);

        // Any of these three extras may be null; activeAutoRenew and updateInfo check each one
        // before using it.
        serviceInfo = parser.serviceInfoV2();

        lastOrder = parser.order();

        price = parser.servicePrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityAutorenewConfirmBinding) ActivityUtils.bindContentView(this, R.layout.activity_autorenew_confirm);
        model = new AutoRenewConfirmModel();
        mBinding.setModel(model);

        setAgreementText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has created the model, so the values shown always
        // come from the current fields.
        updateInfo();
    }

    public void activeAutoRenew(final View view) {
        // All three values are needed for the request; if any is missing, the screen reports a
        // failure and closes instead of sending a partial order.
        if (serviceInfo == null || lastOrder == null || price == null) {
            Toast.makeText(this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // The button stays disabled until CloudServiceUtils runs the callback passed below, which
        // blocks double submission.
        view.setEnabled(false);
        RxJavaUtils.unsubscribe(taskActiveAutoRenew);

        taskActiveAutoRenew = CloudServiceUtils.activeAutoRenew(this, getPaymentManager(),
                deviceNode, lastOrder, price,
                () -> view.setEnabled(true));
    }

    public void onBackClick(View view) {
        finish();
    }

    private void setAgreementText() {
        String tips = getString(R.string.Common_Text_Agree);
        // The leading space is part of link, so the clickable span also covers the gap after the
        // agree text.
        String link = " " + getString(R.string.Common_Text_CloudServiceAgreement);

        String wholeTips = tips + link;
        SpannableString spannableString = new SpannableString(tips + link);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DialogUtils.showCloudServiceAgreementTips(AutoRenewConfirmActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.NV_01_Company));
            }
        };

        spannableString.setSpan(clickableSpan, wholeTips.indexOf(link),
                wholeTips.indexOf(link) + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.agreement.setSpannableText(spannableString);
    }

    private void updateInfo() {
        LOG.debug("service:{}, order:{}, price:{}", StringUtils.check(serviceInfo), StringUtils.check(lastOrder), StringUtils.check(price));

        long cur = System.currentTimeMillis();
        if (serviceInfo != null && lastOrder != null) {
            model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
            // Renewal starts at the later of the current expiry and now. An expiry already in the
            // past shows today's date.
            model.startAt.set(dateFormat.format(new Date(Math.max(serviceInfo.expireTime, cur))));
            // The value is in cents and formatted with an English locale, so 999 shows as "$9.99".
            // The price block below overwrites it when a price is present.
            model.amount.set(String.format(Locale.ENGLISH, "$%.02f", (float)serviceInfo.priceToPay/100.0));
        }

        if (lastOrder != null) {
            model.chargeTime.set(PayUtils.getPeriodByServiceType(this, lastOrder.serviceType));
            model.payMethod.set(PayUtils.maskCardNumber(lastOrder.cardNumber));
        }

        if (price != null) {
            model.amount.set(PayUtils.formatPrice(this, price));
        }
    }

    public static void start(Context ctx, String serialNum, ServiceInfoV2 serviceInfoV2, PayOrder lastOrder, ServicePrice price) {
        // serialNum is put in the intent, but onPaymentComponentBuilt here reads only the other
        // three extras.
        new IntentBuilder(ctx, AutoRenewConfirmActivity.class)
                .serviceInfoV2(serviceInfoV2)
                .order(lastOrder)
                .servicePrice(price)
                .serialNum(serialNum)
                .start(ctx);
    }
}
