/*
 * Shows the system bars in landscape and hides them again after a delay; in portrait it restores a
 * remembered visibility. All timing runs on one main-thread Handler whose queue is cleared before
 * each new action, so at most one delayed hide is pending. The remembered visibility is captured
 * only when onConfigurationChanged runs with simulated set, and it is 0 until then.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemUiController {
    private final static Logger LOG = LoggerFactory.getLogger(SystemUiController.class.getSimpleName());
    private static final long AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS = 1000;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private int defaultSystemUiVisibility;
    private long autoHideSystemUiDelayMills = AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS;

    public SystemUiController() {
        // Zero is below the minimum, so the delay becomes the 1000 ms floor.
        this(0);
    }

    public SystemUiController(long autoHideSystemUiDelayMills) {
        setAutoHideSystemBarDelayMills(autoHideSystemUiDelayMills);
    }


    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean simulated) {
        int orientation = ViewUtils.getOrientation(newConfig);

        if(simulated) {
            // Snapshots the current flags as the state that holdSystemUi restores later.
            defaultSystemUiVisibility = ViewUtils.getSystemUiVisibility(activity);
            ViewUtils.dumpFlagStateToLog("activity-default", -1, defaultSystemUiVisibility);
        }
        toggleSystemUi(activity, orientation, simulated);
    }

    /**
     * <br/>
     * 横屏/全屏时自动展示SystemUi,数秒后自动隐藏<br/>
     * 竖屏非全屏时恢复默认的SystemUi显示状态<br/>
     */
    public void toggleSystemUi(Activity activity) {
        // Passes simulated as true but does not go through onConfigurationChanged, so the
        // remembered visibility is not refreshed here.
        toggleSystemUi(activity, ViewUtils.getOrientation(activity), true);
    }

    /**
     * <br/>
     * 横屏/全屏时自动展示SystemUi,数秒后自动隐藏<br/>
     * 竖屏非全屏时恢复默认的SystemUi显示状态<br/>
     */
    public void toggleSystemUi(Activity activity, final int orientation, final boolean simulated) {
        if(ViewUtils.isOrientationLandscape(orientation)) {
            //============================横屏/全屏时自动展示SystemUi,数秒后自动隐藏
            LOG.error("show system ui and auto dismiss after {} ms. simulated:{}", autoHideSystemUiDelayMills, simulated);
            // Clearing pending hides first means repeated landscape events restart the delay
            // instead of stacking several hides.
            uiHandler.removeCallbacksAndMessages(null);
            ViewUtils.showSystemUi(activity);
            uiHandler.postDelayed(() -> ViewUtils.hideSystemUi(activity), autoHideSystemUiDelayMills);
        } else {
            //=============================竖屏非全屏时获取默认的"StatusBar和Navigation"的显示状态,并确保该状态
            LOG.error("hold system ui. simulated:{}", simulated);
            holdSystemUi(activity);
        }
    }

    public void holdSystemUi(final Activity activity) {
        // Cancels any pending hide so that it cannot override the restored visibility afterwards.
        uiHandler.removeCallbacksAndMessages(null);
        ViewUtils.setSystemUiVisibility(activity, defaultSystemUiVisibility);
    }

    public void setAutoHideSystemBarDelayMills(long autoHideSystemBarDelayMills) {
        // Delays below 1000 ms are raised to it: 500 becomes 1000, while 3000 is kept.
        if(autoHideSystemBarDelayMills < AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS) {
            this.autoHideSystemUiDelayMills = AUTO_HIDE_SYSTEM_BAR_DELAY_MILLS;
        } else {
            this.autoHideSystemUiDelayMills = autoHideSystemBarDelayMills;
        }
    }
}
