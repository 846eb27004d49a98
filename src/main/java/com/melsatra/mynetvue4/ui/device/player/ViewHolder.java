/*
 * Gives player code uniform access to a layout's data binding and its video container, pause
 * button, plugin container, control bar, view and presenter, whichever layout is inflated.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;

public interface ViewHolder <T extends ViewDataBinding> {

    int getLayout();

    T getBinding();

    void setBinding(T binding);

    VideoViewContainer getVideoViewContainer();

    View getPauseButton();

    ViewGroup getPluginContainer();

    ControlBar getControlBar();

    CameraPlayerView getPlayerView();

    CameraPlayerPresenter getPresenter();
}
