/*
 * Wraps a PlayerController and turns views into NvPlayerBarController bars so the menu, OSD,
 * plugin panel and pause button can be shown, hidden and held together. Construction registers an
 * orientation listener that logs each change and passes it to an optional caller listener. Bars
 * must be bound through bind or the individual bind methods before calling the methods that use
 * them; hideMenu, setPluginStateChangedListener and isPluginHeld dereference the bar fields
 * directly.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.melsatra.android.view.PlayerController;
import com.melsatra.android.view.SensorScreenOrientationController;
import com.melsatra.android.view.player.INvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerBarController;
import com.melsatra.client.utils.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Controller {

    private static final Logger LOG = LoggerFactory.getLogger(Controller.class.getSimpleName());

    /**
     * Created once in the constructor with the multi-screen flag and used for the lifetime of this
     * object.
     */
    private final PlayerController playerController;

    private NvPlayerBarController menuController;

    private NvPlayerBarController osdController;

    private NvPlayerBarController pluginController;

    private NvPlayerBarController pauseButtonController;

    public Controller(boolean isMultiScreensEnabled, SensorScreenOrientationController.OnScreenOrientationChangedListener onScreenOrientationChangedListener) {
        this.playerController = new PlayerController(isMultiScreensEnabled);
        this.playerController.setOnScreenOrientationChanged((isLandscape, isManual) -> {
            LOG.info("isLandscape:{}, isManual:{}", isLandscape, isManual);
            // A null listener is allowed; orientation changes are still logged.
            if (onScreenOrientationChangedListener != null) {
                onScreenOrientationChangedListener.onScreenOrientationChanged(isLandscape, isManual);
            }
        });
    }

    /**
     * Binds the OSD, the menu and the plugin panel in that order; the pause button is not included
     * and needs bindPauseButton.
     */
    public Controller bind(View osd, View menu, View plugin) {
        LOG.debug("osd:{}, menu:{}, plugin:{}", StringUtils.check(osd), StringUtils.check(menu), StringUtils.check(plugin));
        bindOSD(osd);
        bindMenu(menu);
        bindPlugin(plugin);
        return this;
    }

    public Controller bindMenu(View node) {
        // The menu is registered both as the media control bar and in the general bar list, while
        // the OSD and plugin panel are set only in their own slots.
        menuController = new NvPlayerBarController(node);
        playerController.setMediaControlBar(menuController);
        playerController.addControlBar(menuController);
        return this;
    }

    public Controller bindOSD(View node) {
        osdController = new NvPlayerBarController(node);
        playerController.setOSDControlBar(osdController);
        return this;
    }

    public Controller bindPlugin(View node) {
        pluginController = new NvPlayerBarController(node);
        playerController.setPluginController(pluginController);
        return this;
    }

    public Controller bindPauseButton(View node) {
        pauseButtonController = new NvPlayerBarController(node);
        // The pause button only joins the general bar list and has no dedicated slot.
        playerController.addControlBar(pauseButtonController);
        return this;
    }

    public void switchScreenMode(Context context) {
        // Only an Activity can switch screen mode; any other context is ignored without effect.
        if (!(context instanceof Activity)) {
            return;
        }
        playerController.switchScreenMode((Activity)context);
    }

    public void updateState(int state) {
        playerController.updateMediaControlBarState(state);
    }

    public void show() {
        playerController.showControlBars();
    }

    public void hide() {
        playerController.hideControlBars();
    }

    public void hold() {
        playerController.holdControlBars();
    }

    public boolean isLandscape() {
        return playerController.isLandscape();
    }

    public void toggle(Activity activity) {
        playerController.toggle(activity);
    }

    public void clear() {
        playerController.clearControlBars();
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean isPlayerLandscape) {
        playerController.onConfigurationChanged(activity, newConfig, isPlayerLandscape);
    }

    public void updateOSD(boolean isLandscape) {
        // The OSD is shown in landscape and hidden in portrait.
        if (isLandscape) {
            playerController.showControlBar(osdController);
        } else {
            playerController.hideControlBar(osdController);
        }
    }

    public void changeOrientationToPortrait(Activity activity) {
        playerController.changeOrientationToPortrait(activity);
    }

    public void showPlugin() {
        playerController.showControlBar(pluginController);
    }

    public void holdPlugin() {
        playerController.holdControlBar(pluginController);
    }

    public void holdMenu() {
        playerController.holdControlBar(menuController);
    }

    public void hideMenu() {
        // Dismisses the menu bar directly instead of going through playerController.
        menuController.dismiss();
    }

    public void setPluginStateChangedListener(INvPlayerBarController.OnStateChangedListener onStateChangedListener) {
        pluginController.setListener(onStateChangedListener);
    }

    public boolean isPluginHeld() {
        return pluginController.isHolding();
    }

}
