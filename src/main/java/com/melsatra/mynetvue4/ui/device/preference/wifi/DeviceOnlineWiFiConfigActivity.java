/*
 * Lets the user join an online camera to a chosen Wi-Fi network and reports the outcome to the
 * launching screen. The network arrives as JSON in the launch intent and fills the SSID, signal
 * and password views. configWiFi sends the SSID and password to the camera off the main thread. On
 * success, a poll and a three-minute countdown start together: the poll finishes with RESULT_OK
 * once the device reports the new SSID, and the countdown shows a failure dialog on expiry.
 * Success, timeout, poll error and onDestroy all dispose every task through stopAllRunningTask.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceOnlineWiFiConfigActivity extends BaseMediaActivity {
    private static final Logger LOG = LoggerFactory.getLogger(DeviceOnlineWiFiConfigActivity.class.getSimpleName());
    private static final int INTERVAL = 3;
    /**
     * 180 seconds; the countdown keeps ticks 0 to 180 and treats tick 180 as expiry.
     */
    private static final int COUNT_DOWN_SECOND = 60 * 3;

    private DeviceOnlineWiFiConfigActivityBinding binding;
    private NvCameraPluginParamWiFi wiFi;
    /**
     * Each start method disposes its own old handle before replacing it, and configWiFi disposes
     * all three before a new attempt.
     */
    private Disposable countDownTask;
    private Disposable getLiveInfoTask;
    private Disposable disposeWiFiConfig;
    private NVDialogFragment loadingDialog;
    /**
     * The caller receives RESULT_OK or RESULT_CANCELED under this request code.
     */
    protected static final int REQUEST_WIFI_CONFIG = 1;

    @Override
    protected void onMediaComponentBuilt(MediaComponent component, ExtrasParser extrasParser) throws Exception{
        component.inject(this);
        String wiFiInfo = extrasParser.wifiSSID();
        LOG.info("wiFiInfo:{}", wiFiInfo);
        // The extra holds the whole network object as JSON, written by start; it supplies the
        // SSID, signal level and encryption type.
        this.wiFi = FastJSONUtils.parseObject(wiFiInfo, NvCameraPluginParamWiFi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityUtils.bindContentView(this, R.layout.activity_device_online_wifi_config);
        // Without a parsed network there is nothing to configure, so the screen closes at once.
        if(this.wiFi == null) {
            this.finish();
            return;
        }

        boolean isEncrypted = this.wiFi.cryptType != ENvCameraWiFiCryptType.OPEN;
        this.binding.setSignalLevel(this.wiFi.level);
        this.binding.setIsEncrypted(isEncrypted);
        this.binding.ssid.setText(this.wiFi.ssid);
        if(isEncrypted) {
            // For encrypted networks the right title-bar text starts disabled. It turns on only
            // when the password has at least six characters, so 5 characters keep it off and 6
            // enable it.
            this.binding.titleBar.setRightTextViewEnable(false);
            this.binding.password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean needEnable = s != null && s.length() >= 6;
                    binding.titleBar.setRightTextViewEnable(needEnable);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAllRunningTask();
    }

    public void onBackPressed(View v) {
        setResult(Activity.RESULT_CANCELED);
        onBackPressedSupport();
    }

    public void configWiFi(View v) {
        String ssid = binding.ssid.getText().toString();
        String password = binding.password.getText().toString();
        DialogUtils.dismissDialog(this, loadingDialog);
        loadingDialog = NVDialogFragment.newProgressDialog(this).canceledOnBackPressed(true).canceledOnTouchOutside(true);
        loadingDialog.show(DeviceOnlineWiFiConfigActivity.this, "loading");
        stopAllRunningTask();
        // setWiFi runs on the io scheduler against the inherited deviceNode, and its result
        // arrives on the main thread. true starts the poll and countdown, while false or an
        // exception shows the failure dialog.
        disposeWiFiConfig = Observable.fromCallable(() -> NvCameraControlServiceFactory.createService(deviceNode).setWiFi(ssid, password))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(b -> {
            if(b) startListenToWifiStatus();
            else onSetWifiFailed();
        }, e -> {
            LOG.error("Set wifi failed, {}", Throwables.getStackTraceAsString(e));
            onSetWifiFailed();
        });
    }

    private void onSetWifiFailed() {
        // Back presses and outside touches are disabled on the error dialog, so it stays until a
        // button closes it.
        stopConfiguringWiFi();
        NVDialogFragment.create(this, R.string.error,R.string.add_dev_v2_wifi_state_fail_title)
                .canceledOnTouchOutside(false).canceledOnBackPressed(false)
                .show(DeviceOnlineWiFiConfigActivity.this, "SetWiFiFailed");
    }

    private void stopConfiguringWiFi() {
        // Posted to the UI thread because notifyWiFiConnectTimeout calls this from the computation
        // scheduler.
        this.runOnUiThread(() -> DialogUtils.dismissDialog(DeviceOnlineWiFiConfigActivity.this, loadingDialog));
    }

    protected void startListenToWifiStatus() {
        startCountDownTask();
        startGetLiveInfoTask();
    }

    protected void startGetLiveInfoTask() {
        stopGetLiveInfoTask();
        // Polls at 0, 3, 6 seconds and so on. Each tick refreshes deviceNode on the io scheduler
        // and yields true once its reported SSID equals the chosen one.
        getLiveInfoTask = Observable.interval(0, INTERVAL, TimeUnit.SECONDS)
                .map(l -> {
                    try{
                        deviceNode.refresh();
                        return wiFi.ssid.equals(deviceNode.wifiSSID);
                    } catch (Exception e) {
                        LOG.warn(Throwables.getStackTraceAsString(e));
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if(b) {
                        LOG.info("config wifi success");
                        finishWithResultOK();
                    }
                }, e -> {
                    // An error here ends polling for good. The dialog is shown and all tasks are
                    // disposed, including the countdown, so no timeout dialog follows.
                    LOG.error("get live info fail: {}", e.getMessage());
                    DialogButtonConfig positiveConfig = new DialogButtonConfig();
                    positiveConfig.setTextId(R.string.WiFiSetting_Dialog_ConfigFail_Positive);
                    NVDialogFragment.create(this,
                            R.string.WiFiSetting_Dialog_ConfigFail_Title,
                            R.string.WiFiSetting_Dialog_ConfigFail_Content
                    ).addButton(positiveConfig)
                            .show(DeviceOnlineWiFiConfigActivity.this, "wifi-cfg-failed");
                    stopAllRunningTask();
                });
    }

    private void finishWithResultOK() {
        this.runOnUiThread(() -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        stopAllRunningTask();
    }

    private void startCountDownTask() {
        stopCountDownTask();
        // One tick per second from 0; take keeps ticks 0 through 180, 181 in all, delivered on the
        // computation scheduler.
        countDownTask = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .take(COUNT_DOWN_SECOND + 1)
                .observeOn(Schedulers.computation())
                .subscribe(l -> {
                    LOG.debug("passedTime:{}", l);
                    if(l >= COUNT_DOWN_SECOND) {
                        notifyWiFiConnectTimeout();
                    }
                }, e -> {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }, () -> {
                    LOG.info("count down task complete");
                    stopGetLiveInfoTask();
                });
    }

    private void notifyWiFiConnectTimeout() {
        this.runOnUiThread(() -> {
            DialogButtonConfig positiveConfig = new DialogButtonConfig();
            positiveConfig.setTextId(R.string.WiFiSetting_Dialog_ConfigFail_Positive);
            NVDialogFragment.create(this,
                                    R.string.WiFiSetting_Dialog_ConfigFail_Title,
                                    R.string.WiFiSetting_Dialog_ConfigFail_Content
            ).addButton(positiveConfig)
            .show(DeviceOnlineWiFiConfigActivity.this, "config-failed");
        });
        stopConfiguringWiFi();
        stopAllRunningTask();
    }

    /**
     * configWiFi and onDestroy call this even before any task has been created, so its handles may
     * still be null.
     */
    private void stopAllRunningTask() {
        stopGetLiveInfoTask();
        stopCountDownTask();
        RxJavaUtils.unsubscribe(disposeWiFiConfig);
    }

    private void stopCountDownTask() {
        RxJavaUtils.unsubscribe(countDownTask);
    }

    private void stopGetLiveInfoTask() {
        RxJavaUtils.unsubscribe(getLiveInfoTask);
    }

    public static void start(BaseActivity activity, String SN, NvCameraPluginParamWiFi wiFi) {
        try {
            // The network is serialized to JSON for the intent and parsed back in
            // onMediaComponentBuilt. A null network gives a null extra, and any exception is
            // logged instead of thrown.
            String wiFiSSID = wiFi == null ? null : FastJSONUtils.toJSONString(wiFi);
            new IntentBuilder(activity, DeviceOnlineWiFiConfigActivity.class)
                    .serialNum(SN)
                    .wifiSSID(wiFiSSID)
                    .startActivityForResult(activity, REQUEST_WIFI_CONFIG);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

}
