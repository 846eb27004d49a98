/*
 * Shows the status of a purchased cloud service for a device and links to buying, order history
 * and auto-renew settings. onCreate fills PurchasedModel from the service passed in the launch
 * extras. Each onResume then fetches fresh service info and refills the model through the same
 * onInfoUpdated path. gotoAutoRenew opens the settings screen when auto-renew is already on, and
 * otherwise starts the activation flow from CloudServiceUtils.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCloudservicePurchasedBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;

public class PurchasedActivity extends BasePaymentActivity {

    private ActivityCloudservicePurchasedBinding mBinding;
    private PurchasedModel model;
    private ServiceInfoV2 serviceInfo;
    private Disposable taskGetServiceInfo;
    /**
     * Medium-length date style in the default locale, used for the expiry date.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    /**
     * Pending auto-renew activation flow; a new tap cancels the previous one first.
     */
    private Disposable taskJumpToActiveAutoRenew;

    // **************************
    // Overridden methods
    // **************************

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent injector, ExtrasParser parser) throws Exception {
        injector.inject(this);

        serviceInfo = parser.serviceInfoV2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityCloudservicePurchasedBinding) ActivityUtils.bindContentView(this,
                R.layout.activity_cloudservice_purchased);
        model = new PurchasedModel();
        mBinding.setModel(model);
        // Renders the service from the extras straight away, so the screen has content before the
        // refresh in onResume returns.
        onInfoUpdated();
    }


    private void onInfoUpdated() {
        // Leaves the model untouched when there is no service.
        if (serviceInfo == null) return;
        model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
        // fullTitle starts as a copy of the service name.
        model.fullTitle.set(model.title.get());

        ECloudServiceStatus serviceStatus = serviceInfo.getServiceStatus();

        // expireTime is taken as milliseconds since the epoch, which is what java.util.Date
        // expects.
        model.expiredAt.set(dateFormat.format(new Date(serviceInfo.expireTime)));
        model.autoRenew.set(serviceInfo.autoChargeOn);
        model.isTrial.set(serviceInfo.underTrial);
        // Either kind of expiry, paid plan or trial, counts as expired.
        model.isExpired.set(serviceStatus == ECloudServiceStatus.PLAN_EXPIRED || serviceStatus == ECloudServiceStatus.TRIAL_EXPIRED);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, the first one included, so the status is reloaded each time the
        // screen comes back to the front; any earlier request is cancelled first.
        final NVDialogFragment fragment = NVDialogFragment.newProgressDialog(this);
        RxJavaUtils.unsubscribe(taskGetServiceInfo);
        taskGetServiceInfo = Observable
                .fromCallable(() -> getCloudServiceManager()
                        .getServiceInfo(new ServiceInfoRequest(deviceNode, serviceInfo)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((d) -> {fragment.show(PurchasedActivity.this, "loading");})
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {fragment.dismiss(PurchasedActivity.this);})
                .subscribe((serviceInfo) -> {
                    // The response replaces the stored service, so later buy, order list and
                    // auto-renew actions use the refreshed data.
                    this.serviceInfo = serviceInfo;
                    onInfoUpdated();
                }, (throwable) -> {
                    ExceptionUtils.handle(this, throwable);
                });
    }

    // **************************
    // Event listeners
    // **************************

    public void buy(View v) {
        PlanSelectActivity.start(PurchasedActivity.this, deviceNode.serialNumber, serviceInfo);
    }

    public void gotoOrderList(View v) {
        // Passes the displayed service name, the serial number and the service type to the order
        // list.
        OrderListActivity.start(model.title.get(), deviceNode.serialNumber, serviceInfo.type);
    }

    public void gotoAutoRenew(View v) {
        // The flag reflects the last loaded service info, not a local toggle.
        if (this.model.autoRenew.get()) {
            AutoRenewSettingActivity.start(PurchasedActivity.this, deviceNode.serialNumber, serviceInfo);
        } else {
            RxJavaUtils.unsubscribe(this.taskJumpToActiveAutoRenew);
            this.taskJumpToActiveAutoRenew = CloudServiceUtils.jumpToActiveAutoRenew(
                    this, this.getPaymentManager(), this.deviceNode, this.serviceInfo);
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Besides the service and serial number extras, the intent asks IntentBuilder for clear-top
     * and single-top launch.
     */
    public static void start(Context context, String serialNumber, ServiceInfoV2 serviceInfo) {
        new IntentBuilder(context, PurchasedActivity.class)
                .serviceInfoV2(serviceInfo)
                .serialNum(serialNumber)
                .clearTop()
                .singleTop()
                .start(context);
    }
}
