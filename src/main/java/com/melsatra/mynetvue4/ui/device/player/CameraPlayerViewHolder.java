/*
 * Holds the fragment's camera player binding through a weak reference and exposes its layout id,
 * views and presenter. Each getter re-reads the reference and returns null when no binding was set
 * or it has been collected, so callers must handle null.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;

import java.lang.ref.WeakReference;

public class CameraPlayerViewHolder implements ViewHolder<FragmentCameraPlayerBinding> {

    /**
     * A weak reference, so this holder does not keep the binding alive; null until setBinding is
     * called.
     */
    private WeakReference<FragmentCameraPlayerBinding> reference;

    @Override
    public void setBinding(FragmentCameraPlayerBinding binding) {
        // Each call replaces the previous reference.
        reference = new WeakReference<>(binding);
    }

    @Override
    public FragmentCameraPlayerBinding getBinding() {
        return reference == null ? null : reference.get();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_camera_player;
    }

    @Override
    public VideoViewContainer getVideoViewContainer() {
        final FragmentCameraPlayerBinding binding = getBinding();
        // The binding's root view is itself the video view container.
        return binding == null ? null : binding.root;
    }

    @Override
    public CameraPlayerView getPlayerView() {
        final FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.cameraPlayer;
    }

    @Override
    public CameraPlayerPresenter getPresenter() {
        final FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.getPresenter();
    }

    @Override
    public ControlBar getControlBar() {
        final FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.controlBar;
    }

    @Override
    public ViewGroup getPluginContainer() {
        final FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.pluginPanel;
    }

    @Override
    public View getPauseButton() {
        final FragmentCameraPlayerBinding binding = getBinding();
        return binding == null ? null : binding.btnPause;
    }
}
