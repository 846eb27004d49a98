/*
 * Sets a window's screen brightness from a 0–255 style value, or hands control back to the system
 * when the value is -1.
 */
package com.melsatra.mynetvue4.utils;

import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {
    /**
     * Static helpers only; instances are not meant to be created.
     */
    private WindowUtils(){};

    public static void changeAppBrightness(Window window, int brightness) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 means follow the system brightness
        if (brightness == -1) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        else {
            // Zero and negative values are clamped to 1 before dividing, e.g. 128 becomes about
            // 0.502.
            brightness = brightness <= 0 ? 1 : brightness;
            params.screenBrightness = brightness / 255.0f;
        }
        window.setAttributes(params);
    }

}
