/*
 * Declares the camera control operations shared by the factory's three implementations, plus the
 * result type for asynchronous calls. Simple commands return a boolean directly. The Wi-Fi list,
 * system upgrade and external format operations report later through Callback, with a
 * CallbackResult holding a code and extras.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface NvCameraControlService {

    interface Callback {
        @Retention(RetentionPolicy.SOURCE)
        @interface ResultCode {}
        int CONTROL_RESULT_FAILED = 0;
        int CONTROL_RESULT_SUCCESS = 1;
        int CONTROL_RESULT_TIMEOUT = -1;

        void onControlResult(CallbackResult result);
    }

    class CallbackResult {
        public @Callback.ResultCode int code;
        public List<Object> extras;

        public CallbackResult(@Callback.ResultCode int code, Object... extras) {
            this.code = code;
            // No extras gives an immutable empty list, so extras is never null.
            if (extras == null || extras.length == 0) {
                this.extras = Collections.emptyList();
            } else if (extras.length == 1 && extras[0] instanceof Collection) {
                this.extras = new ArrayList<>((Collection<?>) extras[0]);
            } else {
                // Otherwise the varargs array is wrapped as a fixed-size list.
                this.extras = Arrays.asList(extras);
            }
        }
    }

    boolean unlock();

    boolean light(boolean turnOn);

    boolean ptz(boolean up, int upDegree, boolean left, int leftDegree);

    boolean exposure(double x, double y);

    boolean setWiFi(String wifiSSID, String wifiPassword);

    void getWiFiList(Callback callback);

    void sysUpgrade(Callback callback);

    void extFormat(Callback callback);

    boolean reboot();

    boolean switchCountDown(boolean on, long timestamp);

    boolean sleep(boolean on);

    boolean switchOn(boolean on);

    boolean controlSmartLight(NvIotSmartLight smartLight);

    boolean controlBuzzer(boolean on, int duration);
}
