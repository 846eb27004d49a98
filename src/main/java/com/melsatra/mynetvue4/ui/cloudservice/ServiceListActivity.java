/*
 * Shows the cloud services that one device supports as a list and routes a tapped service to its
 * status page. The list rows are read straight from model.services, which is filled once in
 * onCreate from the device's capabilities. A tap in ServiceAdapter calls onServiceClick, which
 * asks CloudServiceUtils.checkCloudService for the current ServiceInfoV2 behind a progress dialog,
 * and showService then opens PurchasedActivity or NotPurchasedActivity. The only state shared
 * between calls is taskCheckService, the one status check still running, which is replaced on each
 * tap and dropped in onDestroy.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySelectServiceTypeBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.disposables.Disposable;

/**
 * The cloud services of one device. Picking one asks the server for its status: a service with a
 * plan or a trial (running or over) opens its purchased page, any other its offer page.
 */
public class ServiceListActivity extends BasePaymentActivity {

    /**
     * Stays null when onCreate finds no device, because the layout is bound only after that check.
     */
    private ActivitySelectServiceTypeBinding binding;
    private final ServiceListModel model = new ServiceListModel();
    /**
     * Holds at most one status check: a new tap unsubscribes the previous one before storing its
     * own, and onDestroy unsubscribes whatever is left, so a late answer is not acted on after the
     * screen is gone.
     */
    private Disposable taskCheckService;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device, onCreate returns before the layout is bound, so no list and no adapter
        // are ever set up.
        NVLocalDeviceNode device = getDeviceNode();
        if (device == null) {
            return;
        }
        // The model is filled before the adapter is created, because the adapter reads
        // model.services directly. The order is ring, then full-time, then motion recording, each
        // only if the device supports it.
        model.setDevice(device);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_select_service_type);
        binding.setModel(model);
        binding.titleBar.setOnLeftBtnClick(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is never notified of changes, so the list stays as model.services was at
        // this point.
        binding.recyclerView.setAdapter(new ServiceAdapter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(taskCheckService);
    }

    private void onServiceClick(ECloudServiceGroup group) {
        // The device is looked up again at tap time; if it is gone, the tap does nothing.
        NVLocalDeviceNode device = getDeviceNode();
        if (device == null) {
            return;
        }
        // Any earlier check still running is dropped, so after two quick taps only the second
        // one's result opens a page.
        RxJavaUtils.unsubscribe(taskCheckService);
        taskCheckService = CloudServiceUtils.checkCloudService(this, NVDialogFragment.newProgressDialog(this),
                device, getCloudServiceManager(), group, (info, t) -> {
                    // On an error the exception is passed to ExceptionUtils.handle and no page
                    // opens; a null info without an error also opens nothing.
                    if (t != null) {
                        ExceptionUtils.handle(this, t);
                    } else if (info != null) {
                        showService(device, info);
                    }
                });
    }

    private void showService(NVLocalDeviceNode device, ServiceInfoV2 info) {
        // IN_TRIAL, TRIAL_EXPIRED, IN_PLAN and PLAN_EXPIRED all open the purchased page. Any other
        // status, including a null one, opens the offer page.
        ECloudServiceStatus status = info.getServiceStatus();
        if (status == ECloudServiceStatus.IN_TRIAL || status == ECloudServiceStatus.TRIAL_EXPIRED
                || status == ECloudServiceStatus.IN_PLAN || status == ECloudServiceStatus.PLAN_EXPIRED) {
            PurchasedActivity.start(this, device.getSerialNumber(), info);
        } else {
            NotPurchasedActivity.start(this, device.getSerialNumber(), info);
        }
    }

    private class ServiceAdapter extends RecyclerView.Adapter<ServiceHolder> {
        @NonNull
        @Override
        public ServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_2 supplies the two TextViews with ids text1 and text2 that
            // ServiceHolder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ServiceHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ServiceHolder holder, int position) {
            ECloudServiceGroup group = model.services.get(position);
            Context context = holder.itemView.getContext();
            holder.name.setText(CloudServiceUtils.getName(context, group));
            holder.description.setText(CloudServiceUtils.getDescription(context, group));
            // The listener is set again on every bind and captures this position's group, so a
            // recycled row opens the service it currently shows.
            holder.itemView.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    onServiceClick(group);
                }
            });
        }

        @Override
        public int getItemCount() {
            // When the device supports none of the three services this is 0, and the list stays
            // empty.
            return model.services.size();
        }
    }

    private static class ServiceHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;

        ServiceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            description = itemView.findViewById(android.R.id.text2);
        }
    }

    /**
     * Only the serial number is put into the intent; the service list is built again from the
     * device in onCreate.
     */
    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, ServiceListActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
