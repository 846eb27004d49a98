package com.melsatra.mynetvue4.ui.device.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.BR;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;

/**
 * Template of the full-screen players (live view, doorbell call): the subclass names its layout,
 * its model and its presenter; this class binds them to the device the screen was opened for and
 * forwards the lifecycle, orientation and key events to the view holder and the presenter.
 */
public abstract class PlayerActivityTpl extends BaseMediaActivity {
    private PlayerModel playerModel;
    private ViewDataBinding binding;
    private PlayerViewHolder viewHolder;
    private PlayerPresenterTpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NVLocalDeviceNode device = getDevice();
        // Without a device BaseMediaActivity has already shown the way back home.
        if (device == null) {
            LOG.error("no device to play");
            return;
        }
        // Order matters: the model is set up before the layout binds it, the view holder needs the
        // binding, and the presenter needs the view holder.
        playerModel = createModel();
        playerModel.init(this, device, getPlayerType());
        binding = ActivityUtils.bindContentView(this, getLayoutResource());
        binding.setVariable(BR.playerModel, playerModel);
        viewHolder = PlayerViewHolderUtils.createViewHolder(this, binding);
        presenter = createPresenter(viewHolder, device, playerModel);
        onPlayerModelLoaded(playerModel);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is null when onCreate returned early without a device; each callback
        // checks it.
        if (presenter != null) {
            PlayerViewHolderUtils.attachToWindow(this, viewHolder, presenter, playerModel);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        PlayerViewHolderUtils.detachFromWindow(viewHolder);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the view holder goes first, then the presenter.
        PlayerViewHolderUtils.resume(viewHolder);
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause runs in reverse of resume: presenter first, then the view holder.
        if (presenter != null) {
            presenter.onPause();
        }
        PlayerViewHolderUtils.pause(viewHolder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the presenter is released before the view holder.
        if (presenter != null) {
            presenter.release();
        }
        PlayerViewHolderUtils.release(viewHolder);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (presenter != null) {
            presenter.onConfigurationChanged(newConfig, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (presenter != null) {
            // The presenter sees every key but cannot consume it; the base class still decides the
            // result.
            presenter.handleKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A landscape player turns back to portrait first; only then does back leave the screen.
     */
    @Override
    public void onBackPressedSupport() {
        if (viewHolder != null && viewHolder.interceptBackPressedEvent(presenter)) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Called when the sensor (or the user) turned the player.
     */
    public void onSensorScreenOrientationChanged(boolean isLandscape, boolean isManual) {
        PlayerViewHolderUtils.handleScreenOrientationChanged(viewHolder, isLandscape, isManual);
        if (presenter != null) {
            presenter.onScreenOrientationChanged(isLandscape, isManual);
        }
    }

    protected PlayerModel createModel() {
        // Subclasses may override this to build the model differently; the default passes false.
        return new PlayerModel(false);
    }

    public PlayerModel getPlayerModel() {
        return playerModel;
    }

    /**
     * Runs once the model is bound and the presenter exists.
     */
    protected void onPlayerModelLoaded(PlayerModel playerModel) {
    }

    protected abstract PlayerPresenterTpl createPresenter(PlayerViewHolder viewHolder, NVLocalDeviceNode device, PlayerModel playerModel);

    protected abstract int getLayoutResource();

    public abstract PlayerType getPlayerType();

    public abstract String getUserName();
}
