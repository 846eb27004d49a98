/*
 * Connects the doorbell player screen's generated binding to the shared player view holder
 * contract. Each getter reads the binding through the base class's weak reference and returns null
 * once it is gone, so callers must handle null. The doorbell layout has an audio-only button and
 * cover but no tab layout. It supplies exactly one bell plugin panel, and it asks the base class
 * to bind the microphone controller.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.doorbell.BellPluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.List;

class DoorBellPlayerViewHolder extends PlayerViewHolderTpl<ActivityCameraDoorbellPlayerBinding> {

    public DoorBellPlayerViewHolder(NvFragmentActivityTpl activity, ActivityCameraDoorbellPlayerBinding binding) {
        super(activity, binding);
    }

    /**
     * Adds the bell panel only when the utility check on this holder passes and the list is still
     * empty. Because the base class calls this on every providePluginPanels, the empty check keeps
     * repeated calls from adding the panel twice.
     */
    @Override
    protected void onProvidePluginPanels(List<PluginPanelTpl> pluginPanels) {
        final Context context = getContext();
        if (PlayerViewHolderUtils.isContextValid(this) && pluginPanels.isEmpty()) {
            pluginPanels.add(new BellPluginPanel(context));
        }
    }

    /**
     * Like the other view getters below, this returns null after the binding has been collected
     * instead of throwing.
     */
    @Override
    public NVTitleBar getTitleBar() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.titleBar;
    }

    @Override
    public MediaPlayerView getMediaPlayerView() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.mediaPlayer;
    }

    @Override
    public ControlBar getControlBar() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.controlBar;
    }

    @Override
    public PluginContainerPanel getPluginsPanel() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.pluginPanel;
    }

    @Override
    public LottieAnimationView getLottieLoadingView() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.lottie;
    }

    @Override
    public OSDView getOsdView() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.osdView;
    }

    @Override
    public RecordingView getRecordingView() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.mediaPlayerRecordingView;
    }

    /**
     * This layout has an audio-only button, unlike the live layout, whose getter returns null.
     */
    @Override
    public AudioOnlyButton getAudioOnlyButton() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.btnDoorBellAudioOnly;
    }

    @Override
    public AudioOnlyCover getAudioOnlyCover() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.doorBellAudioOnlyCover;
    }

    /**
     * The microphone controller is the media player view's presenter, so it is null whenever the
     * player view is null.
     */
    @Override
    public MicrophoneStateController getMicrophoneStateController() {
        final MediaPlayerView player = getMediaPlayerView();
        return null == player ? null : player.getPresenter();
    }

    @Override
    public View getRetryView() {
        final ActivityCameraDoorbellPlayerBinding binding = getBinding();
        return null == binding ? null : binding.retryView;
    }

    /**
     * This layout has no tab layout, so callers always get null here.
     */
    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    /**
     * Always true, so providePluginPanels runs the base class's microphone binding step for this
     * holder.
     */
    @Override
    protected boolean shouldBindMicrophoneController() {
        return true;
    }
}
