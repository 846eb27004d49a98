/*
 * Schedules or cancels a delayed on/off flip of the device's switch. onCreate picks add mode when
 * there is no countdown or it has already expired, and cancel mode otherwise. It then builds a
 * SocketCountDownModel and, in cancel mode, feeds it the remaining seconds once per second.
 * Tapping the action container sends a countdown request on an IO thread and shows a progress
 * dialog. The screen closes only when a device shadow update reports a countdown matching the
 * request. The one-second ticker is disposed in onDestroy.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTSwitchCountDown;
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySocketCountdownBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SocketCountDownActivity extends BaseMediaActivity {

    /**
     * True when there is nothing to cancel, meaning the device has no countdown or its time, in
     * epoch seconds, is already past; it chooses between creating and cancelling for both the
     * model and the click handler.
     */
    private boolean                         isAdd;
    private SocketCountDownModel            model;
    private Disposable                      countDownTimer;
    private ActivitySocketCountdownBinding  binding;

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.nv_ued_dark_navigator);
    }

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NVLocalDeviceNode device = getDevice();

        // Times are compared in whole epoch seconds, so a stored time of 1000 with the clock at
        // 1005 counts as expired and the screen opens in add mode.
        isAdd = device.getSwitchCountDown() == null
                || device.getSwitchCountDown().getTime() < System.currentTimeMillis() / 1000;

        // The model's target state is the opposite of the current switch state, because the
        // countdown flips the switch; it is fixed here and never updated.
        model = new SocketCountDownModel(this, ! device.switchOn, isAdd);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_socket_countdown);
        binding.actionContainer.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                LOG.info("current progress = {}", model.progress.get());

                long timestamp = 0;
                if (isAdd) {
                    // progress 0..100 covers up to 60 minutes
                    long minutes = model.progress.get() * 60 / 100;
                    // Integer math truncates, so progress 50 gives 50*60/100 = 30 minutes = 1800
                    // seconds added to now, while progress 1 gives 0 minutes and a timestamp of
                    // now.
                    long seconds = minutes * 60;
                    timestamp = System.currentTimeMillis() / 1000 + seconds;

                    // device.switchOn is read at click time; if the device has already reached the
                    // model's target state, no request is sent, a toast names the current state
                    // and the screen closes.
                    if (device.switchOn == model.isOn()) {
                        Toast.makeText(SocketCountDownActivity.this, device.switchOn ? R.string.Common_Text_DeviceTrunedOn : R.string.Common_Text_DeviceTrunedOff, Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                    // Asks the device to flip to the opposite state at the computed epoch-second
                    // timestamp.
                    setCountDownTimer(!device.switchOn, timestamp);
                } else {
                    // Cancel is sent as timestamp 0 with the current state; the shadow listener
                    // treats a reported null countdown as success only when timestamp is 0.
                    setCountDownTimer(device.switchOn, 0);
                }
            }
        });

        binding.setModel(model);

        if (! isAdd) {
            // Remaining time is taken once here, e.g. a countdown at 1125 with the clock at 1000
            // gives 125, shown by the model as "02:05".
            long leftTimeInSeconds = device.getSwitchCountDown().getTime() - System.currentTimeMillis() / 1000;
            model.setLeftTimeInSeconds((int)leftTimeInSeconds);
            if (leftTimeInSeconds > 0) {
                // interval emits 0, 1, 2, … one second apart, and each value is subtracted from
                // the fixed starting figure; the subscription is kept so onDestroy can dispose it.
                countDownTimer = Observable.interval(1, TimeUnit.SECONDS).subscribe(i -> model.setLeftTimeInSeconds((int)(leftTimeInSeconds - i)));
            }
        }
    }

    /**
     * Completion is signalled by the device shadow, not by the call's boolean result; an offline
     * device gets a toast and nothing is sent.
     */
    private void setCountDownTimer(final boolean on, final long timestamp) {
        final NVLocalDeviceNode device = getDevice();
        if (! device.isOnline()) {
            Toast.makeText(this, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show();
            return;
        }

        final NVDialogFragment progressDialog = NVDialogFragment.newProgressDialog(this);
        // Accepts only the update that reflects this request: a null reported countdown matches a
        // cancel (timestamp 0), otherwise the reported time must equal the requested timestamp. On
        // a match it unregisters itself, dismisses the dialog on the UI thread and finishes.
        final INvLocalDevicePreferenceListener listener = new INvLocalDevicePreferenceListener() {
            @Override
            public void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument document) {
                NvIoTSwitchCountDown countDown = document.getReported().getSwitchCountDown();
                if (countDown == null) {
                    if (timestamp > 0) return;
                } else if (timestamp != countDown.getTime()) return;

                device.removePreferenceListeners(this);
                runOnUiThread(() -> DialogUtils.dismissDialog(SocketCountDownActivity.this, progressDialog));
                finish();
            }
        };
        // Registered before the request is sent, so an update arriving right after the call is
        // still seen.
        device.addPreferenceListeners(listener);
        // The first lambda runs the control call; the second shows the progress dialog, the third
        // gets its boolean result and the fourth any error.
        RxJavaUtils.subscribeOnIO(() -> {
                    return NvCameraControlServiceFactory.createService(device).switchCountDown(on, timestamp);
                },
                d -> {
                    progressDialog.show(this, "loading");
                },
                r -> {
                    // A true result leaves the dialog up until the listener sees the matching
                    // shadow; only false ends it here with a failure toast.
                    if (!r) {
                        progressDialog.dismiss(this);
                        Toast.makeText(SocketCountDownActivity.this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
                    }
                },
                t -> {
                    // On error the dialog is dismissed, the user is told the operation failed and
                    // the stack trace is logged.
                    progressDialog.dismiss(this);
                    Toast.makeText(this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
                    LOG.error("set switch count down failed. {}", Throwables.getStackTraceAsString(t));
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxJavaUtils.unsubscribe(countDownTimer);
    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Launches this screen for the device with the given serial number, carried in the intent.
     */
    public static void start(final Context context, final String serialNum) {
        new IntentBuilder(context, SocketCountDownActivity.class)
                .serialNum(serialNum)
                .start(context);
    }
}
