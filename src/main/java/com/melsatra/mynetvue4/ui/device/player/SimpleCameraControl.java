/*
 * Fire-and-forget camera commands for one device. Each public method builds a fresh control
 * service from the device through NvCameraControlServiceFactory. It wraps the call in an RxJava
 * pipeline that runs on the io scheduler and reports back on the Android main thread. Commands
 * with a plain boolean result go through control, which only shows a failure toast. Commands whose
 * outcome the caller needs go through controlWithCallback. That path turns the outcome into a
 * CallbackResult, toasts on failure codes and always hands a result to the caller's callback.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.widget.Toast;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.NvCameraControlService;
import com.melsatra.client.service.camera.control.NvCameraControlServiceFactory;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraControl {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleCameraControl.class.getSimpleName());

    public static void unlock(Context context, NVLocalDeviceNode device) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .unlock()
        );
    }

    /**
     * The service's boolean result becomes a CallbackResult code, 1 for success and 0 for failure.
     * For example, light(true) returning false gives code 0, so controlWithCallback shows the
     * failure toast and cb still receives code 0.
     */
    public static void lightControl(Context context, NVLocalDeviceNode device, boolean isOpen, NvCameraControlService.Callback cb) {
        controlWithCallback(
                context,
                (ObservableOnSubscribe<NvCameraControlService.CallbackResult>) emitter -> {
                    boolean isSuccess = NvCameraControlServiceFactory
                            .createService(device)
                            .light(isOpen);

                    emitter.onNext(new NvCameraControlService.CallbackResult(isSuccess ? 1 : 0));
                    emitter.onComplete();
                },
                cb
        );
    }

    public static void sleepControl(Context context, NVLocalDeviceNode device, boolean isOpen) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .sleep(isOpen)
        );
    }

    public static void switchControl(Context context, NVLocalDeviceNode device, boolean isOpen) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .switchOn(isOpen)
        );
    }

    /**
     * The two flags and two values go to the service's ptz call unchanged and in the same order.
     */
    public static void ptzControl(Context context, NVLocalDeviceNode device, boolean isVArgOn, int v, boolean isHArgOn, int h) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .ptz(isVArgOn, v, isHArgOn, h)
        );
    }

    public static void controlSmartLight(Context context, NVLocalDeviceNode device, NvIotSmartLight light) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .controlSmartLight(light)
        );
    }

    public static void controlBuzzer(Context context, NVLocalDeviceNode device, boolean isOpen, int period) {
        control(context, () -> NvCameraControlServiceFactory
                .createService(device)
                .controlBuzzer(isOpen, period)
        );
    }

    public static void exposureControl(Context context, NVLocalDeviceNode device, double x, double y) {
        control(context, () ->
                NvCameraControlServiceFactory
                        .createService(device)
                        .exposure(x, y))
        ;
    }

    /**
     * The service reports asynchronously through a listener. The listener emits its single result
     * and then completes, which ends the stream. The returned Disposable lets the caller stop
     * delivery, for example when the screen goes away.
     */
    public static Disposable getWiFiList(Context context, NVLocalDeviceNode device, NvCameraControlService.Callback callback) {
        return controlWithCallback(
                context,
                emitter -> NvCameraControlServiceFactory
                        .createService(device)
                        .getWiFiList(result -> {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }),
                callback
        );
    }

    public static void wifiControl(Context context, NVLocalDeviceNode device, String ssid, String password) {
        control(context, () -> NvCameraControlServiceFactory
                .createService(device)
                .setWiFi(ssid, password)
        );
    }

    /**
     * Same listener-to-emitter bridge as getWiFiList. The caller keeps the Disposable so it can
     * drop the upgrade result if it no longer needs it.
     */
    public static Disposable upgradeSystem(Context context, NVLocalDeviceNode device, NvCameraControlService.Callback callback) {
        return  controlWithCallback(
                context,
                emitter -> NvCameraControlServiceFactory
                        .createService(device)
                        .sysUpgrade(result -> {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }),
                callback
        );
    }

    public static Disposable formatExternalStorage(Context context, NVLocalDeviceNode device, NvCameraControlService.Callback callback) {
        return controlWithCallback(
                context,
                emitter -> NvCameraControlServiceFactory
                        .createService(device)
                        .extFormat(result -> {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }),
                callback
        );
    }

    public static void rebootSystem(Context context, NVLocalDeviceNode device) {
        control(context, () -> NvCameraControlServiceFactory
                .createService(device)
                .reboot()
        );
    }

    /**
     * Runs the callable on the io scheduler so device I/O stays off the main thread. Toasts are
     * shown on the main thread. A false result and a thrown exception both show the same failure
     * toast, but only the exception is logged. Callers that return void do not keep the
     * Disposable.
     */
    private static Disposable control(Context context, Callable<Boolean> callable) {
        return Observable
                .fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                            if (!success) {
                                Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> {
                            Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                            LOG.error("err:{}", Throwables.getStackTraceAsString(throwable));
                        }
                );
    }

    /**
     * The ObservableOnSubscribe runs on the io scheduler, and every result reaches the callback on
     * the main thread.
     */
    private static Disposable controlWithCallback(Context context,
                                                  ObservableOnSubscribe<NvCameraControlService.CallbackResult> subscriber,
                                                  NvCameraControlService.Callback callback) {
        return Observable
                .create(subscriber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Codes -1 and 0 count as failure. They are logged and toasted, but
                            // the result is still passed on so the callback can react to the exact
                            // code.
                            if (result.code == -1 || result.code == 0) {
                                LOG.error("controlWithCallback-inte: code={}", result.code);
                                Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                            }

                            callback.onControlResult(result);
                        },
                        throwable -> {
                            LOG.error("controlWithCallback-err: {}", Throwables.getStackTraceAsString(throwable));
                            Toast.makeText(context, R.string.Common_Text_OperationFail, Toast.LENGTH_SHORT).show();
                            // On an exception the callback still gets a result, a synthesized code
                            // 0, so callers waiting on it are always answered.
                            callback.onControlResult(new NvCameraControlService.CallbackResult(0));
                        });
    }
}
