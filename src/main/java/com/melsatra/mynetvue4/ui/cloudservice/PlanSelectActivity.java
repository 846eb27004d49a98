/*
 * Lets the user pick a cloud-service package for a device and then moves on to order confirmation.
 * onCreate binds the layout to a PlanSelectModel and a two-column PackageAdapter, then fetches
 * prices for the service's types. The result becomes PackageModel cards with the first one
 * pre-selected, and the auto-renew switch is wired only after that load. buy reads the selected
 * package and passes its price, discount and auto-renew choice to OrderConfirmActivity.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityPlanSelectBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlanSelectActivity extends BasePaymentActivity {

    private ActivityPlanSelectBinding mBinding;
    private PlanSelectModel model;
    /**
     * Service whose plans are listed; read from the launch extras and needed by both
     * requestCloudServicePrices and buy.
     */
    private ServiceInfoV2 serviceInfo;
    /**
     * Pending price request, cancelled before a new one is started so that only one is in flight.
     */
    private Disposable taskGetServicePrices;

    // **************************
    // Overridden methods
    // **************************

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent injector, ExtrasParser parser) throws Exception {
        injector.inject(this);

        // If this yields null, requestCloudServicePrices logs a warning and loads nothing.
        serviceInfo = parser.serviceInfoV2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityPlanSelectBinding) ActivityUtils.bindContentView(this, R.layout.activity_plan_select);
        model = new PlanSelectModel();
        // The discount tip text is set once here; its visibility follows whichever package is
        // selected.
        model.discountTips.set(this.getString(R.string.SelectPlan_Text_DiscountPriceTip));
        mBinding.setModel(model);

        PackageAdapter adapter = new PackageAdapter(model);
        // Cards are laid out two per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(PlanSelectActivity.this, 2));
        mBinding.recyclerView.setAdapter(adapter);

        requestCloudServicePrices();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // **************************
    // Private methods
    // **************************

    private void requestCloudServicePrices() {
        if (serviceInfo == null) {
            LOG.warn("serviceInfo null!!!");
            return;
        }

        model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
        model.desc.set(CloudServiceUtils.getDescription(this, serviceInfo.type));

        final NVDialogFragment fragment = NVDialogFragment.newProgressDialog(this);
        RxJavaUtils.unsubscribe(taskGetServicePrices);
        // The lambdas, in order: fetch the prices, show the progress dialog on subscribe, dismiss
        // it when the request ends, build the cards from the result, and report errors.
        taskGetServicePrices = RxJavaUtils.subscribeOnIO(() -> {
            List<SERVICE_TYPE> serviceTypes = serviceInfo.type.getServiceTypes();
            // Drops the two-year full-record plan from the requested types when preferences report
            // it as unsupported.
            if (!PreferencesUtils.isFullRecord2YearsSupported(PlanSelectActivity.this)) {
                serviceTypes.remove(SERVICE_TYPE.FULL_RECORD_TWO_YEAR);
            }
            return getPaymentManager()
                    .getServicePrice(deviceNode.webEndpoint, deviceNode.deviceID, serviceTypes).servicePrices;
        }, (disposable) -> {
            fragment.show(PlanSelectActivity.this, "loading");
        }, () -> {
            DialogUtils.dismissDialog(PlanSelectActivity.this, fragment);
        }, (servicePrices) -> {
            List<PackageModel> prices = new ArrayList<>();

            // Every new card starts with the screen model's current auto-renew value.
            boolean autoRenew = model.autoRenew.get();
            int size = servicePrices.size();
            for (int index = 0; index < size; ++index) {
                ServicePrice servicePrice = servicePrices.get(index);
                // The loop index becomes the package's position, and checkSelected(0) selects only
                // the first card; three prices give positions 0, 1 and 2, with 0 selected. This
                // local model shadows the screen model field only inside the loop.
                PackageModel model = new PackageModel(PlanSelectActivity.this, servicePrice, index, autoRenew);
                model.checkSelected(0);
                prices.add(model);
            }

            PackageAdapter adapter = ((PackageAdapter)mBinding.recyclerView.getAdapter());
            adapter.update(prices);
            // With an empty price list nothing is selected, and the visibility flags keep their
            // previous values.
            PackageModel checkedModel = adapter.getSelectedModel();
            if (checkedModel != null) {
                boolean ableToAutoCharge = checkedModel.getServicePrice().ableToAutoCharge;
                model.autoRenewVisible.set(ableToAutoCharge);
                model.discountTipsVisible.set(checkedModel.useDiscount.get());
            }

            // Attached only after a successful load, so switch changes made before then reach no
            // package; each change updates the screen model and recomputes the selected card's
            // texts.
            mBinding.autoRenew.setOnCheckedChangeListener((compoundButton, checked) -> {
                model.autoRenew.set(checked);
                adapter.notifyRenewStateChanged(this, checked);
            });
        }, (throwable) -> {
            ExceptionUtils.handle(PlanSelectActivity.this, throwable);
        });
    }

    // **************************
    // Event responders
    // **************************

    public void buy(View v) {
        RecyclerView.Adapter adapter = mBinding.recyclerView.getAdapter();
        if (adapter == null) {
            LOG.warn("get adapter failed");
            return;
        }
        PackageModel packageModel = ((PackageAdapter) adapter).getSelectedModel();
        if (packageModel == null) {
            LOG.warn("selected model not found");
            return;
        }

        ServicePrice servicePrice = packageModel.getServicePrice();
        boolean useDiscount = packageModel.useDiscount.get();
        // Auto-renew is requested only when the user's choice is on and the plan supports
        // auto-charge.
        boolean ableToAutoRenew = packageModel.autoRenew.get() && servicePrice.ableToAutoCharge;

        OrderConfirmActivity.start(PlanSelectActivity.this, deviceNode.serialNumber, serviceInfo,
                servicePrice, ableToAutoRenew, useDiscount);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Launches this screen with the service and the device serial number as extras;
     * onPaymentComponentBuilt reads the service back.
     */
    public static void start(Context context, String deviceSN, ServiceInfoV2 serviceInfo) {
        new IntentBuilder(context, PlanSelectActivity.class)
                .serviceInfoV2(serviceInfo)
                .serialNum(deviceSN)
                .start(context);
    }
}
