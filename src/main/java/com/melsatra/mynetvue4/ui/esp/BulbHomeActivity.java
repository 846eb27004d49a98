/*
 * Shows and controls a smart bulb. The model's on, brightness and ring colour come from the
 * device's smart light on create, on resume and when the device reports a preference document. The
 * listener for those reports is added in onCreate and removed in onDestroy. Tapping the ring
 * toggles power, the seek bar sends brightness to the active mode, and the remaining buttons open
 * the white, colour and timer screens. The static helpers here are package-visible and shared with
 * the other bulb screens, which use lightOf to build the state they send.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityBulbHomeBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

/**
 * Main bulb screen: on and off, brightness, and the ways to the white light, colour and timer
 * screens. It follows the device's shadow.
 */
public class BulbHomeActivity extends BaseMediaActivity {
    /**
     * The ring colour of pure cold and pure warm white; mixes lie between.
     */
    static final int COLD_COLOR = Color.WHITE;
    /**
     * Warm end of the white-light mix handed to getCwColor.
     */
    static final int WARM_COLOR = 0xFFFFC864;

    private final BulbHomeModel model = new BulbHomeModel();
    private ActivityBulbHomeBinding binding;

    /**
     * refreshLight is posted with runOnUiThread so model updates run on the UI thread whatever
     * thread delivers the report.
     */
    private final INvLocalDevicePreferenceListener devicePreferenceListener = (node, document) -> {
        // The online flag changes only when the report carries a connected value.
        if (document.getReported() != null && document.getReported().isConnected() != null) {
            model.online.set(document.getReported().isConnected());
        }
        runOnUiThread(this::refreshLight);
    };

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
        model.online.set(device.isOnline());
        // The model is filled before binding, so the first frame already shows the light's state.
        refreshLight();
        device.addPreferenceListeners(devicePreferenceListener);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_bulb_home);
        binding.setModel(model);
        binding.titleBar.setMiddleText(device.getDeviceName());
        binding.titleBar.setOnLeftClick(v -> finish());
        binding.progressRingView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // When the device is offline, only the toast is shown and nothing is sent.
                if (!device.isOnline()) {
                    Toast.makeText(BulbHomeActivity.this, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
                    return;
                }
                NvIotSmartLight light = lightOf(device);
                // Asks for the opposite of what the screen shows.
                light.setOn(!model.on.get());
                SimpleCameraControl.controlSmartLight(BulbHomeActivity.this, device, light);
            }
        });
        binding.brightness.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                NvIotSmartLight light = lightOf(device);
                // The brightness goes to whichever mode, colour or white, the light currently has.
                setBrightness(light, progress);
                SimpleCameraControl.controlSmartLight(BulbHomeActivity.this, device, light);
            }
        });
        binding.whiteControl.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                BulbWhiteControlActivity.start(BulbHomeActivity.this, device.serialNumber);
            }
        });
        binding.colorControl.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                BulbColorControlActivity.start(BulbHomeActivity.this, device.serialNumber);
            }
        });
        binding.timer.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                SwitchTimerActivity.start(BulbHomeActivity.this, device.serialNumber);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up changes made on the white and colour screens after returning from them.
        refreshLight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NVLocalDeviceNode device = getDeviceNode();
        if (device != null) {
            // Removes the listener added in onCreate so the device stops calling back into a
            // destroyed screen.
            device.removePreferenceListeners(devicePreferenceListener);
        }
    }

    private void refreshLight() {
        NVLocalDeviceNode device = getDeviceNode();
        NvIotSmartLight light = device == null ? null : device.getSmartLight();
        if (light == null) {
            // With no light reported, only on is reset; brightness and ring colour keep their
            // previous values.
            model.on.set(false);
            return;
        }
        model.on.set(light.isOn());
        model.brightness.set(getBrightness(light));
        model.ringColor.set(getRingColor(light));
    }

    /**
     * The light of the device, a new one (off) when it has reported none yet.
     */
    static NvIotSmartLight lightOf(NVLocalDeviceNode device) {
        NvIotSmartLight light = device.getSmartLight();
        // A new light is sent only when a caller passes it to SimpleCameraControl.
        return light == null ? new NvIotSmartLight() : light;
    }

    /**
     * Brightness 0 to 100 of the colour light when it is on, else of the white light.
     */
    static int getBrightness(NvIotSmartLight light) {
        if (light.isRgbEnabled()) {
            // Example: an HSV value of 0.45 gives 45.
            return Math.round(light.getColorInHSV()[2] * 100);
        }
        // For white light, element 1 of getCw is the brightness; element 0 is kept by
        // setBrightness.
        return light.getCw()[1];
    }

    static void setBrightness(NvIotSmartLight light, int brightness) {
        if (light.isRgbEnabled()) {
            float[] hsv = light.getColorInHSV();
            // Example: 45 sets the HSV value to 0.45 and keeps hue and saturation.
            hsv[2] = brightness / 100f;
            light.setColorByHSV(hsv);
        } else {
            light.setCw(light.getCw()[0], brightness);
        }
    }

    /**
     * The colour the light shows at full brightness.
     */
    static int getRingColor(NvIotSmartLight light) {
        if (light.isRgbEnabled()) {
            float[] hsv = light.getColorInHSV();
            // The value is forced to 1, so a light dimmed to 0.2 still shows its hue at full
            // strength.
            hsv[2] = 1f;
            return Color.HSVToColor(hsv);
        }
        // White light gives a colour between COLD_COLOR and WARM_COLOR according to its mix.
        return light.getCwColor(COLD_COLOR, WARM_COLOR);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, BulbHomeActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
