/*
 * Coordinates a video player's screen orientation, system UI and on-screen control bars for an
 * activity. All work is handed to a sensor orientation controller, a system UI controller and a
 * bar manager, which share one main-looper handler. With multi-screen mode on, the system UI is
 * never changed. Three named bars (media, OSD, plugin) are held separately from the bar manager's
 * own list and are unbound by clearControlBars.
 */
package com.melsatra.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.android.view.player.INvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerControlBarManager;
import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerController {

    private static final Logger   LOG                                    = LoggerFactory.getLogger(PlayerController.class.getSimpleName());
    /**
     * Passed as the window-flags argument on every orientation switch.
     */
    private static final boolean  SET_WINDOW_FLAGS_ON_ORIENTATION_CHANGED = true;

    private final Handler      uiHandler;
    private final SensorScreenOrientationController orientationController;
    private final SystemUiController                systemUiController;
    private final NvPlayerControlBarManager         controlBarManager;

    private INvPlayerBarController mediaControlBar;
    private INvPlayerBarController osdControlBar;
    private INvPlayerBarController pluginControlBar;
    private boolean                multiScreensEnabled;

    private boolean isBottomControlBarDefaultActionEnabled = true;

    public PlayerController() {
        this(false);
    }

    public PlayerController(boolean multiScreen) {
        // Bound to the main looper so the orientation and bar helpers post their work to the UI
        // thread whatever thread builds this controller.
        uiHandler             = new Handler(Looper.getMainLooper());
        orientationController = new SensorScreenOrientationController(uiHandler);
        systemUiController    = new SystemUiController();
        controlBarManager     = new NvPlayerControlBarManager(uiHandler);
        setMultiScreensEnabled(multiScreen);
    }

    public void setMultiScreensEnabled(boolean b) {
        multiScreensEnabled = b;
    }

    public boolean isLandscape() {
        return orientationController.isLandscape();
    }

    /**
     * Orientation always follows the configuration; system UI does so only outside multi-screen
     * mode.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean isFixedLocationConfig) {
        orientationController.onConfigurationChanged(activity, newConfig, isFixedLocationConfig);
        if (!multiScreensEnabled) {
            systemUiController.onConfigurationChanged(activity, newConfig, isFixedLocationConfig);
        }
    }

    public void setOnScreenOrientationChanged(SensorScreenOrientationController.OnScreenOrientationChangedListener l) {
        orientationController.setOnScreenOrientationChanged(l);
    }

    public void changeOrientationToLandscape(Activity activity) {
        orientationController.setScreenOrientation(activity, SET_WINDOW_FLAGS_ON_ORIENTATION_CHANGED, true, true);
        if (!multiScreensEnabled) {
            systemUiController.toggleSystemUi(activity);
        }
    }

    public void changeOrientationToPortrait(Activity activity) {
        orientationController.setScreenOrientation(activity, SET_WINDOW_FLAGS_ON_ORIENTATION_CHANGED, false, true);
        if (!multiScreensEnabled) {
            systemUiController.holdSystemUi(activity);
        }
    }

    /**
     * Toggles the bars; in landscape the system UI toggles with them, and in portrait it is held.
     */
    public void toggle(Activity activity) {
        checkBars();
        controlBarManager.toggle();
        if (!multiScreensEnabled) {
            if (orientationController.isLandscape()) {
                systemUiController.toggleSystemUi(activity);
            }
            else {
                systemUiController.holdSystemUi(activity);
            }
        }
    }

    /**
     * Flips orientation by the current state, so calling it twice returns to the start.
     */
    public void switchScreenMode(Activity activity) {
        if (orientationController.isLandscape()) {
            changeOrientationToPortrait(activity);
        }
        else {
            changeOrientationToLandscape(activity);
        }
    }

    public void showControlBars() {
        // The default-action flag is passed to every showAll and hideAll call; it starts as true.
        controlBarManager.showAll(isBottomControlBarDefaultActionEnabled);
    }

    public void hideControlBars() {
        controlBarManager.hideAll(isBottomControlBarDefaultActionEnabled);
    }

    public void holdControlBars() {
        controlBarManager.holdAll();
    }

    /**
     * Only logs the three bar references; nothing changes.
     */
    private void checkBars() {
        LOG.warn("osd:{}", StringUtils.check(osdControlBar));
        LOG.warn("menu:{}", StringUtils.check(mediaControlBar));
        LOG.warn("plugin:{}", StringUtils.check(pluginControlBar));
    }

    public void updateMediaControlBarState(int state) {
        NvPlayerBarController.updateState(mediaControlBar, state);
    }

    public void setPluginController(INvPlayerBarController controller) {
        pluginControlBar = controller;
    }

    public void setMediaControlBar(INvPlayerBarController controller) {
        mediaControlBar = controller;
    }

    public void setOSDControlBar(INvPlayerBarController controller) {
        osdControlBar = controller;
    }

    /**
     * Releases the manager first, then unbinds only bars that are NvPlayerBarController instances,
     * and finally drops all three references so later calls see null.
     */
    public void clearControlBars() {
        controlBarManager.release();
        unbindControlBar(pluginControlBar);
        unbindControlBar(osdControlBar);
        unbindControlBar(mediaControlBar );
        pluginControlBar = null;
        mediaControlBar = null;
        osdControlBar  = null;
    }

    private void unbindControlBar(INvPlayerBarController controlBar) {
        if (!(controlBar instanceof NvPlayerBarController)) {
            return;
        }
        ((NvPlayerBarController) controlBar).unbindView();
    }

    public void addControlBar(final INvPlayerBarController bar) {
        controlBarManager.addControlBar(bar);
    }

    public void removeControlBar(final INvPlayerBarController bar) {
        controlBarManager.removeControlBar(bar);
    }

    /**
     * Takes the bar out of the manager, enables it just long enough to hold it, and leaves it
     * disabled.
     */
    public void holdControlBar(final INvPlayerBarController bar) {
        if (bar == null) {
            return;
        }
        removeControlBar(bar);
        bar.setEnabled(true);
        bar.hold();
        bar.setEnabled(false);
    }

    /**
     * Unlike hold and hide, this re-registers the bar and leaves it enabled.
     */
    public void showControlBar(final INvPlayerBarController bar) {
        if (bar == null) {
            return;
        }
        addControlBar(bar);
        bar.setEnabled(true);
        bar.show();
    }

    /**
     * Mirrors holdControlBar but dismisses the bar, which is left disabled.
     */
    public void hideControlBar(final INvPlayerBarController bar) {
        if (bar == null) {
            return ;
        }
        removeControlBar(bar);
        bar.setEnabled(true);
        bar.dismiss();
        bar.setEnabled(false);
    }
}
