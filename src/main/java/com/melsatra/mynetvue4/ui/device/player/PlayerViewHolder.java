/*
 * Deprecated contract for the player screen's view layer. It exposes the widgets a presenter
 * drives: retry and loading views, the media view, audio-only controls, title bar, tabs, plugin
 * panel, control bar, microphone controller, recording view and on-screen display. It also gives
 * the screen's Context and lets the presenter set the video aspect ratio and forward lifecycle
 * steps to the plugin panels. Through PluginPanelProvider it supplies those panels.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelProvider;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

@Deprecated
public interface PlayerViewHolder extends PluginPanelProvider {
    Context getContext();

    View getRetryView();

    LottieAnimationView getLottieLoadingView();

    MediaPlayerView getMediaPlayerView();

    AudioOnlyButton getAudioOnlyButton();

    AudioOnlyCover getAudioOnlyCover();

    NVTitleBar getTitleBar();

    TabLayout getTabLayout();

    PluginContainerPanel getPluginsPanel();

    ControlBar getControlBar();

    MicrophoneStateController getMicrophoneStateController();

    RecordingView getRecordingView();

    OSDView getOsdView();


    /**
     * Pause, resume and release forward lifecycle steps to the plugin panels. The back-press hook
     * gets the presenter, and its boolean result tells the caller whether the holder handled the
     * event.
     */
    void setVideoRatio(float ratio);

    void pausePluginPanels();

    void resumePluginPanels();

    void releasePluginPanels();

    boolean interceptBackPressedEvent(PlayerPresenterTpl presenter);
}
