/*
 * Connects the live camera player screen's generated binding to the shared player view holder
 * contract. The constructor wires three ratio buttons to resizeVideoView, which relays out both
 * media player roots to a width set by full-screen state and a height set by the chosen aspect
 * ratio. setVideoRatio forwards a ratio to both roots as well. It supplies a PTZ panel and a live
 * panel, and it returns null for the audio-only views and the tab layout, which this layout lacks.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.live.LivePluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PTZPluginPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LivePlayerViewHolder extends PlayerViewHolderTpl<ActivityCameraLivePlayerBinding> {
    private static final Logger LOG = LoggerFactory.getLogger(LivePlayerViewHolder.class.getSimpleName());
    /**
     * Base aspect ratio 16/9, about 1.778.
     */
    private static final float TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO = 16.f / 9.f;
    /**
     * Offset that the first and third ratio buttons subtract from or add to the base: 1.778 - 0.3
     * ≈ 1.478 and 1.778 + 0.3 ≈ 2.078.
     */
    private static final float TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO = .3f;

    public LivePlayerViewHolder(NvFragmentActivityTpl activity, ActivityCameraLivePlayerBinding binding) {
        super(activity, binding);
        // The listeners capture the constructor's binding directly, not the weak reference, so
        // each click resizes this binding's roots.
        binding.ratio1.setOnClickListener(v -> {
            resizeVideoView(binding, TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO - TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO);
        });
        binding.ratio2.setOnClickListener(v -> {
            resizeVideoView(binding, TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO);
        });
        binding.ratio3.setOnClickListener(v -> {
            resizeVideoView(binding, TEST_VIDEO_VIEW_RESIZE_DEFAULT_RATIO + TEST_VIDEO_VIEW_RESIZE_EXTRA_RATIO);
        });
    }

    /**
     * Logs through the base class and then resizes both player roots to the same ratio so they
     * stay the same shape. It returns early if the binding has been collected.
     */
    @Override
    public void setVideoRatio(float ratio) {
        super.setVideoRatio(ratio);
        LOG.debug("videoRatio: {}", ratio);
        final ActivityCameraLivePlayerBinding binding = getBinding();
        if (null == binding) {
            return;
        }
        binding.mediaPlayerRoot.resize(ratio);
        binding.mediaPlayerRoot2.resize(ratio);
    }

    /**
     * In full screen the width is three quarters of the screen width; otherwise it is the screen
     * height. The height is width divided by the ratio, truncated to int. For example, outside
     * full screen with a screen height of 1080 and ratio 16/9, the height is 1080 / 1.778 ≈ 607.5,
     * which becomes 607. Both roots are reloaded with the same size.
     */
    private void resizeVideoView(ActivityCameraLivePlayerBinding binding, float videoRatio) {
        try {
            final int width;
            if (binding.getPlayerModel().isFullScreen.get()) {
                width = binding.mediaPlayerRoot.getScreenWidth() * 3 / 4;
            } else {
                width = binding.mediaPlayerRoot.getScreenHeight();
            }
            final int height = (int)(width / videoRatio);
            LOG.warn("size: {}x{}", width, height);
            binding.mediaPlayerRoot.reloadLayout(width, height);
            binding.mediaPlayerRoot2.reloadLayout(width, height);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Fills the list only when the utility check passes and the list is empty, so repeated calls
     * from the base class do not duplicate panels. The PTZ panel is added before the live panel,
     * and that is the order the base class resumes, pauses and releases them in.
     */
    @Override
    protected void onProvidePluginPanels(List<PluginPanelTpl> pluginPanels) {
        if (PlayerViewHolderUtils.isContextValid(this) && pluginPanels.isEmpty()) {
            final Context context = getContext();
            pluginPanels.add(new PTZPluginPanel(context));
            pluginPanels.add(new LivePluginPanel(context));
        }
    }

    @Override
    public NVTitleBar getTitleBar() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.titleBar;
    }

    @Override
    public MediaPlayerView getMediaPlayerView() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.mediaPlayer;
    }

    @Override
    public ControlBar getControlBar() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.controlBar;
    }

    @Override
    public PluginContainerPanel getPluginsPanel() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.pluginPanel;
    }

    @Override
    public LottieAnimationView getLottieLoadingView() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.lottie;
    }

    @Override
    public OSDView getOsdView() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.osdView;
    }

    @Override
    public RecordingView getRecordingView() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
        return null == binding ? null : binding.mediaPlayerRecordingView;
    }

    /**
     * This layout has no audio-only button or cover, so both getters return null.
     */
    @Override
    public AudioOnlyButton getAudioOnlyButton() {
        return null;
    }

    @Override
    public AudioOnlyCover getAudioOnlyCover() {
        return null;
    }

    @Override
    public MicrophoneStateController getMicrophoneStateController() {
        final MediaPlayerView player = getMediaPlayerView();
        return null == player ? null : player.getPresenter();
    }

    @Override
    public View getRetryView() {
        final ActivityCameraLivePlayerBinding binding = getBinding();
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
     * Always true, so the base class's microphone binding step runs for this holder.
     */
    @Override
    protected boolean shouldBindMicrophoneController() {
        return true;
    }
}
