/*
 * Sets the bulb's colour and brightness. The hsv array starts as a copy of the light's current
 * colour. The palette changes its hue and saturation, and the seek bar changes its value. Each
 * change sends a light state that is switched on, with colour on and white light off, through
 * SimpleCameraControl. Without a device node the screen has no layout.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbColorControlBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

/**
 * Colour light of the bulb: a colour from the palette and its brightness. Setting either switches
 * the bulb to colour light.
 */
public class BulbColorControlActivity extends BaseMediaActivity {

    private ActivityBulbColorControlBinding binding;
    /**
     * Hue, saturation and brightness (0 to 1) the bulb is sent.
     */
    private final float[] hsv = new float[3];

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NVLocalDeviceNode device = getDeviceNode();
        // Returning before binding leaves the screen without content.
        if (device == null) {
            return;
        }
        float[] current = BulbHomeActivity.lightOf(device).getColorInHSV();
        // The copy is edited on each change, so later picks keep the values not being changed.
        System.arraycopy(current, 0, hsv, 0, hsv.length);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_color_control);
        binding.titleBar.setMiddleText(device.getDeviceName());
        binding.titleBar.setOnLeftClick(v -> finish());
        binding.colorPalette.setColor(hsv[0], hsv[1]);
        // Value 0..1 maps to progress 0..100; for example 0.45 gives 45.
        binding.brightness.setProgress(Math.round(hsv[2] * 100));
        binding.colorPalette.setListener(color -> {
            // Only hue and saturation come from the palette; the current brightness is kept.
            float[] picked = new float[3];
            Color.colorToHSV(color, picked);
            hsv[0] = picked[0];
            hsv[1] = picked[1];
            submit(device);
        });
        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                // Example: progress 45 gives a value of 0.45.
                hsv[2] = progress / 100f;
                submit(device);
            }
        });
    }

    private void submit(NVLocalDeviceNode device) {
        // lightOf gives the device's reported light, or a new one if none has been reported.
        NvIotSmartLight light = BulbHomeActivity.lightOf(device);
        light.setOn(true);
        // Colour and white modes are set exclusive before the colour is applied.
        light.setCwEnabled(false);
        light.setRgbEnabled(true);
        // setColorByHSV changes the array it is given.
        light.setColorByHSV(hsv.clone());
        SimpleCameraControl.controlSmartLight(this, device, light);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, BulbColorControlActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
