/*
 * Shows the order confirmation for a cloud service purchase and hands off to payment method
 * selection. onPaymentComponentBuilt reads the service info, price, auto-renew and discount flags
 * from the extras. onCreate binds the layout to a fresh OrderConfirmModel, builds the clickable
 * agreement text and fills the model from those values. buy forwards the same values, plus the
 * device serial, to SelectPayMethodActivity, and start packs them into the launching intent.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityOrderConfirmBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderConfirmActivity extends BasePaymentActivity {

    private ServiceInfoV2   serviceInfo;
    private ServicePrice    price;
    private boolean         autoRenew;
    private boolean         useDiscount;
    private OrderConfirmModel   model;
    private ActivityOrderConfirmBinding mBinding;
    /**
     * Medium-length date in the default locale, used for both the start and end dates.
     */
    private DateFormat      dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // serviceInfo and price stay null if the extras lack them; onInfoUpdated checks both
        // before use.
        this.serviceInfo = parser.serviceInfoV2();
        this.price = parser.servicePrice();
        this.autoRenew = parser.autoCharge();
        this.useDiscount = parser.useDiscount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = (ActivityOrderConfirmBinding) ActivityUtils.bindContentView(this, R.layout.activity_order_confirm);
        // The model must exist before onInfoUpdated runs, since that method writes into it
        // directly.
        this.model = new OrderConfirmModel();
        this.mBinding.setModel(this.model);
        this.setAgreementText();
        this.onInfoUpdated();
    }

    private void setAgreementText() {
        final String agreeText = getString(R.string.Common_Text_Agree);
        // The leading space separates the two phrases and is part of the clickable range. Example:
        // "Agree" and " Terms" give "Agree Terms", with the span from 5 to 11.
        final String agreement =" " + getString(R.string.Common_Text_CloudServiceAgreement);
        final String content  = agreeText+ agreement;
        SpannableString spannableString = new SpannableString(agreeText+agreement);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DialogUtils.showCloudServiceAgreementTips(OrderConfirmActivity.this);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline and uses the company color in place of default link styling.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.NV_01_Company));
            }
        }, content.indexOf(agreement), content.indexOf(agreement)+agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  );
        this.mBinding.agreement.setSpannableText(spannableString);
    }

    private void onInfoUpdated() {
        long now = System.currentTimeMillis();
        // autoRenew is shown even when the service info or price is missing.
        this.model.autoRenew.set(this.autoRenew);

        if(this.serviceInfo != null && this.price != null) {
            String title = CloudServiceUtils.getName(this, this.serviceInfo.type);
            this.model.title.set(title);
            // A service that has not yet expired is extended from its expiry; an expired one
            // starts now. expireTime is compared with System.currentTimeMillis, so it is read as
            // epoch milliseconds.
            long base = Math.max(this.serviceInfo.expireTime, now);
            this.model.startAt.set(dateFormat.format(new Date(base)));
            String text = PayUtils.getCommitPriceText(this, this.price, this.useDiscount);
            this.model.amount.set(text);
            String period = PayUtils.getPeriodByServiceType(this, this.price.serviceType);
            this.model.chargeTime.set(period);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(base);
            // Subtracting one makes the end date inclusive: a 30-day validity starting on day 1 of
            // a month ends on day 30.
            c.add(Calendar.DAY_OF_MONTH, SERVICE_TYPE.getValidityPeriod(this.price.serviceType)-1);
            this.model.endAt.set(dateFormat.format(c.getTime()));
        } else {
            // Without both objects, the title, dates, amount and period stay empty.
            LOG.warn("serviceInfo:{}, price:{}", this.serviceInfo, this.price);
        }
    }

    public void buy(View v) {
        // The serial number comes from the base activity's device node, not from the extras read
        // in onPaymentComponentBuilt.
        SelectPayMethodActivity.Companion.start(this, super.deviceNode.serialNumber,
                this.serviceInfo, this.price, this.autoRenew, this.useDiscount);
    }

    public void onBackClick(View view) {
        this.finish();
    }

    /**
     * Every extra set here except serialNum is read back in onPaymentComponentBuilt.
     */
    public static void start(Context context, String serialNum, ServiceInfoV2 serviceInfo, ServicePrice servicePrice, boolean autoCharge, boolean useDiscount) {
        new IntentBuilder(context, OrderConfirmActivity.class)
                .serviceInfoV2(serviceInfo)
                .servicePrice(servicePrice)
                .autoCharge(autoCharge)
                .useDiscount(useDiscount)
                .serialNum(serialNum)
                .start(context);
    }
}
