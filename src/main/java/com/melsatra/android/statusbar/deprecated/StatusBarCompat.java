package com.melsatra.android.statusbar.deprecated;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Paints the status bar of an activity's window in one colour.
 */
public class StatusBarCompat {
    private static final Logger LOG = LoggerFactory.getLogger(StatusBarCompat.class.getSimpleName());

    private StatusBarCompat() {
    }

    /**
     * Does nothing for a null activity or one without a window.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (activity == null) {
            LOG.warn("activity null");
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            LOG.warn("window null: {}", activity.getClass().getSimpleName());
            return;
        }
        // The bar is drawn by the window itself, so a translucent status bar would hide the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag must be set for setStatusBarColor to take effect. Both need API 21.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // statusColor is an ARGB colour int, not a resource id.
        window.setStatusBarColor(statusColor);
    }
}
