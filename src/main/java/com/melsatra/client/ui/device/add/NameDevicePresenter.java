/*
 * Drives the naming step of the add-device flow. It shows a list of suggested names, submits the
 * chosen name for the new device, then moves the flow on. The constructor builds the list from the
 * given name keys and ties selection to the model's positive button. nameDevice runs the update
 * off the main thread behind a progress dialog, and on success calls finishDeviceAdding, which
 * picks the next screen and closes the Activity.
 */
package com.melsatra.client.ui.device.add;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceSetNameBinding;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.ExceptionUtils;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NameDevicePresenter {
    private static final Logger LOG = LoggerFactory.getLogger(NameDevicePresenter.class.getSimpleName());

    /**
     * Held weakly so the presenter does not keep a closed Activity alive.
     */
    private final WeakReference<NvActivityTpl> reference;
    private final FlowConfig flow;
    private final ActivityAddDeviceSetNameBinding binding;
    private final DeviceNameAdapter adapter;
    private Disposable setNameTask;


    public NameDevicePresenter(NvActivityTpl activity, AddDeviceUiModel model, FlowConfig flowConfig, List<String> devicesNames) {
        this.reference = new WeakReference<>(activity);
        this.flow = flowConfig;
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.activity_add_device_set_name, null, false);
        adapter = new DeviceNameAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(adapter.getNormalType(), 10);
        // The positive button is enabled only while a selected item has a non-empty name. A
        // cleared selection (null) disables it.
        adapter.setNameSelectedListener(item -> {
            boolean positiveBtnEnabled = !(item == null || TextUtils.isEmpty(item.getName()));
            model.positiveBtnEnabled.set(positiveBtnEnabled);
        });
        adapter.setFooterView(activity);

        List<DeviceNameItem> defaultNamesList = new ArrayList<>();
        if(devicesNames != null) {
            for(String name : devicesNames) {
                // Each entry is resolved through RxUtils.getString with the Activity before it is
                // shown. A null list gives an empty adapter.
                String n = RxUtils.getString(activity, name);
                defaultNamesList.add(new DeviceNameItem(n));
            }
        }
        adapter.notifyDataSetChanged(defaultNamesList);
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public void nameDevice() {
        // If the Activity has been collected, the context is taken from the binding's views
        // instead.
        Activity context = reference.get() == null ?
                (Activity) RxUtils.getContext(binding) : reference.get();

        String name = adapter.getSelectName();
        String endpoint = flow.model.getEndpoint();
        String sn = flow.model.getSerialNumber();
        LOG.debug("serialNumber:{}, name:{}, endpoint:{}", sn, name, endpoint);

        NVDialogFragment dialogFragment = NVDialogFragment.newProgressDialog(context);
        // Cancels any earlier rename that is still running, so only the latest request can finish
        // the flow.
        RxJavaUtils.unsubscribe(setNameTask);

        setNameTask = RxJavaUtils.subscribeOnIO(() -> {
            // The device must already be in the local device list under this serial number. If it
            // is not, the exception goes to the error callback, which reports it, and the flow
            // stays on this screen.
            NVLocalDeviceNode node = NvManagers.SERVICE.device().getNode(sn);
            if(node == null) {
                throw new IllegalStateException("The device list has not been updated");
            }

            final long deviceId = node.deviceID;
            NvManagers.SERVICE.device().update(endpoint, deviceId, name);
            // After the remote update succeeds, the cached node takes the new name so that local
            // readers see it without a refresh.
            if(node.deviceName == null || !node.deviceName.equals(name)) {
                node.deviceName = name;
            }
            LOG.debug("final device name: {}", name);
            return true;
        }, disposable -> dialogFragment.show(context, "loading"), s -> {
            NVDialogFragment.dismissDialog(context, dialogFragment);
            finishDeviceAdding(context);
        }, e -> {
            NVDialogFragment.dismissDialog(context, dialogFragment);

            LOG.info("modify device name failed: {}", e.getMessage());
            ExceptionUtils.handle(context, e, true);
        });
    }

    /**
     * Any failure while reading the configured success target counts as no target, which shows and
     * refreshes the home page. A target is handed to AddDeviceUtils.performAction. The Activity is
     * finished in both cases.
     */
    public void finishDeviceAdding(Activity context) {
        String successTarget =   null;
        try {
            successTarget = flow.getPageConfig().getStatus().successTarget;
        } catch (Exception ignored) {}

        if(TextUtils.isEmpty(successTarget)) {
            AddDeviceUtils.showHomePageAndRefresh(context, true);
        } else {
            AddDeviceUtils.performAction(context, flow, successTarget);
        }
        context.finish();
    }
}
