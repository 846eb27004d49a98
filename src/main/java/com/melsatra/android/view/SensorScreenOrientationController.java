/*
 * Controls an activity's requested orientation around sensor-driven rotation. setScreenOrientation
 * can force portrait or landscape and sets FLAG_LAYOUT_NO_LIMITS for landscape or clears it for
 * portrait. After a forced orientation it posts a delayed reset of the requested orientation back
 * to SENSOR on the given handler. onConfigurationChanged sorts the activity's requested
 * orientation into fixed landscape, fixed portrait, sensor or other: it re-applies fixed requests
 * and reports them as coming from a request, and reports sensor changes as not from a request.
 * Each scheduled reset first clears every pending callback and message on the handler, so other
 * work posted to that handler is dropped too.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SensorScreenOrientationController {

    private static final Logger LOG = LoggerFactory.getLogger(SensorScreenOrientationController.class.getSimpleName());
    /**
     * Five seconds, used both as the default and as the fallback for delays under one second.
     */
    private static final long   RESET_TO_SENSOR_DELAY_MS = 5*1000;

    public interface OnScreenOrientationChangedListener {
        void onScreenOrientationChanged(boolean landscape, boolean fromRequest);
    }

    private final Handler uiHandler;
    private OnScreenOrientationChangedListener  listener;
    private long    resetToSensorDelayMills = RESET_TO_SENSOR_DELAY_MS;
    /**
     * Starts as SENSOR, so the first configuration change is logged as a sensor update.
     */
    private int     lastRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    private boolean lastLandscape;
    private boolean isLandscape;

    public SensorScreenOrientationController(Handler handler, long autoResetToSensorDelayMills) {
        this.lastLandscape = false;
        this.isLandscape = false;
        this.uiHandler = handler;
        setAutoResetToSensorDelayMills(autoResetToSensorDelayMills);
    }

    public SensorScreenOrientationController(Handler handler) {
        this(handler, RESET_TO_SENSOR_DELAY_MS);
    }

    public boolean  isLandscape() {
        return isLandscape;
    }

    public void setAutoResetToSensorDelayMills(long delay) {
        // Values below 1000 ms fall back to the default, e.g. 500 becomes 5000 while 2000 is kept.
        resetToSensorDelayMills = (delay < 1000) ? RESET_TO_SENSOR_DELAY_MS : delay;
    }

    public void setOnScreenOrientationChanged(OnScreenOrientationChangedListener listener) {
        this.listener = listener;
    }

    /**
     *
     * @param activity
     * @param requestOrientation true to request the orientation and reset to sensor later
     * @param landscape
     * @param updateWindowFlags true to set the layout-no-limits window flag for landscape
     * @return false if activity is null
     */
    public boolean setScreenOrientation(final Activity activity, boolean requestOrientation, boolean landscape, boolean updateWindowFlags) {
        if(activity == null)
            return false;
        if(updateWindowFlags) {
            Window window = activity.getWindow();
            // The flags are changed only when both the window and its attributes exist.
            WindowManager.LayoutParams params = window ==null?null:window.getAttributes();
            if (window != null && params != null) {
                if(landscape)
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                else
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

        }
        // A forced orientation is always followed by a scheduled reset, so it lasts only for the
        // configured delay.
        if(requestOrientation) {
            activity.setRequestedOrientation(landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            resetToSensorOrientation(activity);
        }

        return true;
    }

    public void onConfigurationChanged(final Activity activity, Configuration newConfiguration, boolean simulated) {
        // Read before anything below changes it, since the switch depends on the orientation the
        // activity had requested.
        int requestedOrientation = activity.getRequestedOrientation();

        boolean newLandscape = ViewUtils.isOrientationLandscape(ViewUtils.getOrientation(newConfiguration));
        boolean sensorUpdate = false;
        // sensorUpdate only feeds the log messages.
        if(lastRequestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            sensorUpdate = true;
        switch (requestedOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:

                LOG.debug("landscape: orientation:{}->{}, fromSensor:{}, simulated:{}",
                        lastRequestedOrientation, requestedOrientation, sensorUpdate, simulated);

                // A fixed landscape request is re-applied as landscape and
                // reported as coming from a request.
                setScreenOrientation(activity, true, true, true);
                isLandscape = true;
                if(listener != null)
                    listener.onScreenOrientationChanged(true, true);
                // setScreenOrientation has already posted a reset; this call clears it and posts a
                // fresh one, so one reset stays pending.
                resetToSensorOrientation(activity);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                LOG.debug("portrait: orientation:{}->{}, fromSensor={}, simulated:{}",
                        lastRequestedOrientation, requestedOrientation, sensorUpdate, simulated);

                setScreenOrientation(activity, true, false, true);
                isLandscape = false;
                if(listener != null)
                    listener.onScreenOrientationChanged(false, true);
                resetToSensorOrientation(activity);
                break;

            case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
            case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
                LOG.debug("{}:isLandscape:{}->{}, simulated:{}",
                        sensorUpdate ? "sensor(update)" : "sensor(new)", lastLandscape, newLandscape, simulated);
                // Passing false for requestOrientation updates only the window flags and schedules
                // no reset.
                setScreenOrientation(activity, false, newLandscape, true);
                isLandscape = newLandscape;
                if (listener != null) {
                    listener.onScreenOrientationChanged(isLandscape, false);
                }
                break;
            // Other requested values, such as unspecified, only update isLandscape, with no flag
            // change and no listener call.
            default:
                isLandscape = newLandscape;
        }

        // Both are kept only for the next call's log output.
        lastRequestedOrientation = requestedOrientation;
        lastLandscape = newLandscape;
    }

    private void resetToSensorOrientation(final Activity activity) {
        if(activity == null || activity.isFinishing())
            return;
        // Clearing with a null token removes every pending callback and message, including an
        // earlier reset.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(() -> {
            // Checked again when the callback runs because the activity may have started finishing
            // during the delay.
            if(activity == null || activity.isFinishing())
                return;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }, resetToSensorDelayMills);
    }

}
