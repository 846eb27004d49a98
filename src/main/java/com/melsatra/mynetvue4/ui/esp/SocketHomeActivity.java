/*
 * Main screen for the socket. It shows switch, ownership and online state plus a countdown or
 * timer line, toggles the switch on an image tap, and links to the timer and countdown screens. A
 * shadow listener registered in onCreate and removed in onDestroy copies the reported switch and
 * connection state into the model and rebuilds the text. onResume starts a one-second ticker while
 * a future countdown exists, and refreshCountDownString disposes it once the countdown has passed.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySocketHomeBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SocketHomeActivity extends BaseMediaActivity {

    private Disposable          countDownTimer;
    private SocketHomeModel     model;
    private ActivitySocketHomeBinding binding;

    /**
     * Writes into model, which onCreate assigns before registering this listener.
     */
    private final INvLocalDevicePreferenceListener devicePreferenceListener = (node, document) -> {
        model.on.set(document.getReported().isSwitchOn());
        model.online.set(document.getReported().isConnected());
        refreshCountDownString();
    };


    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.nv_ued_dark_navigator);
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    /**
     * A future countdown shows its remaining mm:ss, e.g. 90 seconds gives "01:30", and returns.
     * Otherwise the ticker is disposed and the line shows the timer-available text when a switch
     * timer string exists, or is cleared.
     */
    private void refreshCountDownString() {
        NVLocalDeviceNode node = getDevice();
        if (node.getSwitchCountDown() != null && node.getSwitchCountDown().getTime() > System.currentTimeMillis() / 1000) {
            int seconds = (int)(node.getSwitchCountDown().getTime() - System.currentTimeMillis() / 1000);
            String time = String.format("%02d:%02d", seconds / 60 , seconds % 60);
            // The action is the opposite of the current switch state, since the countdown flips
            // the switch.
            String action = ! node.switchOn ?
                    getString(R.string.SocketCountDown_Text_ActionTurnOn) : getString(R.string.SocketCountDown_Text_ActionTurnOff);
            model.countdownText.set(getString(R.string.SocketCountDown_Text_TimeDescription, time, action));
            return;
        }

        // Disposing here lets the ticker end by itself on the first tick after the countdown
        // expires.
        RxJavaUtils.unsubscribe(countDownTimer);
        if (! StringUtils.isNullOrEmpty(node.getSwitchTimer())) {
            model.countdownText.set(getString(R.string.SocketHome_Text_TimerAvailable));
        } else {
            model.countdownText.set("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is filled from the device node before the listener is added, so its first
        // write lands on a ready model.
        model = new SocketHomeModel();
        model.on.set(deviceNode.switchOn);
        model.owner.set(deviceNode.isOwned());
        model.online.set(deviceNode.isOnline());

        deviceNode.addPreferenceListeners(devicePreferenceListener);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_socket_home);
        binding.titleBar.setMiddleText(deviceNode.getDeviceName());
        binding.setModel(model);

        binding.mainImage.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // Offline devices get a toast and no switch request.
                if (!deviceNode.isOnline()) {
                    Toast.makeText(SocketHomeActivity.this, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Requests the opposite of the displayed state; model.on is not changed here and
                // follows the device's reported state through the listener.
                SimpleCameraControl.switchControl(SocketHomeActivity.this, deviceNode, ! model.on.get());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, e.g. from the countdown screen, so any previous
        // ticker is disposed first to avoid two running at once.
        if (deviceNode.getSwitchCountDown() != null && deviceNode.getSwitchCountDown().getTime() > System.currentTimeMillis() / 1000) {
            RxJavaUtils.unsubscribe(countDownTimer);
            countDownTimer = Observable.interval(1, TimeUnit.SECONDS).subscribe(i -> refreshCountDownString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the listener added in onCreate so shadow updates stop reaching this finished
        // activity.
        deviceNode.removePreferenceListeners(devicePreferenceListener);
        RxJavaUtils.unsubscribe(countDownTimer);
    }

    public void onBackClick(View v) {
        finish();
    }

    public void gotoTimerSetting(View v) {
        SwitchTimerActivity.start(this, deviceNode.serialNumber);
    }

    public void gotoCountdownSetting(View v) {
        SocketCountDownActivity.start(this, deviceNode.serialNumber);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, SocketHomeActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
