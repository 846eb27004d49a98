package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

/**
 * A cloud service the device has no plan for: what it offers, buying a plan and, while the
 * server still allows it, starting the trial.
 */
public class NotPurchasedActivity extends BasePaymentActivity {

    private NotPurchasedActivityBinding binding;
    /**
     * Made together with the activity, so it already exists when the component callback fills it.
     */
    private final NotPurchasedModel model = new NotPurchasedModel();
    private NotPurchasedPresenter presenter;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        // If the device is null here, onCreate stops before setting any view.
        model.setDevice(getDeviceNode());
        model.setServiceInfo(parser.serviceInfoV2());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device no view or presenter is made, which is why onDestroy checks presenter
        // for null.
        if (model.getDevice() == null) {
            return;
        }
        binding = ActivityUtils.bindContentView(this, R.layout.activity_cloudservice_no_purchased);
        presenter = new NotPurchasedPresenter(this, model);
        binding.setModel(model);
        binding.setPresenter(presenter);
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        // The status (and whether a trial is still open) always comes fresh from the server.
        presenter.fetchServiceInfo(null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    public static void start(Context context, String serialNumber, ServiceInfoV2 serviceInfo) {
        // A null context makes start log and do nothing. A non-Activity context opens this screen
        // in a new task.
        new IntentBuilder(context, NotPurchasedActivity.class)
                .serviceInfoV2(serviceInfo)
                .serialNum(serialNumber)
                .start(context);
    }
}
