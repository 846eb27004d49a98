/*
 * Shows and changes the bulb's white light. onCreate reads the device's current light state and
 * fills the bound model with the cold share, the brightness and the mixed ring colour before it
 * binds the layout. Each value a seek bar submits goes through submit. submit rebuilds the light
 * state from the device and sends it with both current values. So a change on one bar always
 * carries the other bar's value as well.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbWhiteControlBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

/**
 * White light of the bulb: brightness and the share of cold against warm white. Setting either
 * switches the bulb to white light.
 */
public class BulbWhiteControlActivity extends BaseMediaActivity {

    /**
     * submit reads both bars' values from here, so each listener stores its progress in the model
     * before it calls submit.
     */
    private final BulbWhiteControlModel model = new BulbWhiteControlModel();
    private ActivityBulbWhiteControlBinding binding;

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NVLocalDeviceNode device = getDeviceNode();
        if (device == null) {
            return;
        }
        // getCw is read as a pair: index 0 is the cold share and index 1 is the brightness, the
        // same order setCw takes in submit.
        NvIotSmartLight current = BulbHomeActivity.lightOf(device);
        int[] cw = current.getCw();
        model.ratio.set(cw[0]);
        model.brightness.set(cw[1]);
        model.ringColor.set(current.getCwColor(BulbHomeActivity.COLD_COLOR, BulbHomeActivity.WARM_COLOR));

        // The view is bound only after the model is filled, so the bars open at the bulb's current
        // values.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_white_control);
        binding.setModel(model);
        binding.titleBar.setMiddleText(device.getDeviceName());
        binding.titleBar.setOnLeftClick(v -> finish());
        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                model.brightness.set(progress);
                submit(device);
            }
        });
        binding.ratio.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                model.ratio.set(progress);
                submit(device);
            }
        });
    }

    private void submit(NVLocalDeviceNode device) {
        NvIotSmartLight light = BulbHomeActivity.lightOf(device);
        // Setting white light also switches the bulb on and turns colour mode off, so a bulb that
        // was off or in colour comes on white.
        light.setOn(true);
        light.setRgbEnabled(false);
        light.setCwEnabled(true);
        light.setCw(model.ratio.get(), model.brightness.get());
        // The ring shows the new mix as soon as it is submitted, from the same state that is then
        // sent to the device.
        model.ringColor.set(light.getCwColor(BulbHomeActivity.COLD_COLOR, BulbHomeActivity.WARM_COLOR));
        SimpleCameraControl.controlSmartLight(this, device, light);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, BulbWhiteControlActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
