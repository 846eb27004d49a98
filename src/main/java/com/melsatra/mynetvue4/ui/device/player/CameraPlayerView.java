/*
 * A custom layout that inflates the camera player through data binding and forwards lifecycle and
 * playback calls to the presenter stored in that binding. The lifecycle methods onStart, onResume,
 * onPause and onStop look up the presenter and skip the call when none is set; onResume and
 * onPause also restart or stop the embedded video view. makeCurrent detaches the video view from
 * its container, saving its layout params, and later reattaches it with those params. release
 * tears down the video view, the container listeners and the presenter, then clears the model and
 * presenter from the binding.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBinding;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public class CameraPlayerView extends MediaRelativeLayout {

    /**
     * Assigned only in init; the methods that check it for null return without effect while it is
     * unset.
     */
    private ViewCameraPlayerBinding binding;
    /**
     * Layout params the video view had when makeCurrent(false) last detached it, reused to
     * reattach it with the same layout.
     */
    private ViewGroup.LayoutParams videoViewParams;

    public CameraPlayerView(Context context) {
        super(context);
    }

    public CameraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CameraPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        super.init(context, attributeSet);
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player, this, true);
    }

    public ViewCameraPlayerBinding getBinding() {
        return binding;
    }

    public void onStart() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.start();
        }
    }

    public void onResume() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.resume();
        }
        // Mirrors onPause: the presenter resumes first and the video view second, while pausing
        // stops the video view before the presenter.
        resumeVideoView();
    }

    public void onPause() {
        pauseVideoView();
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.pause();
        }
    }

    public void onStop() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.stop();
        }
    }

    public void setMediaRecorderStopClickListener(View.OnClickListener listener) {
        if (binding == null) {
            return;
        }
        binding.recordingView.setMediaRecorderStopClickListener(listener);
    }

    public void setModel(CameraPlayerModel model) {
        binding.setModel(model);
    }

    public void setPresenter(CameraPlayerPresenter presenter) {
        binding.setPresenter(presenter);
    }

    public void startPlayer() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.startPlayer();
        }
    }

    public void stopPlayer() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.stopPlayer();
        }
    }

    public void resumePlayer() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.resumePlayer();
        }
    }

    public void pausePlayer() {
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.pausePlayer();
        }
    }

    public void release() {
        // Once the binding's presenter is set to null at the end, presenter() returns null and
        // every presenter-forwarding method here does nothing.
        binding.videoView.release();
        binding.container.clearOnLayoutChangedListeners();
        final CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.release();
        }
        binding.setModel(null);
        binding.setPresenter(null);
    }

    public void pauseVideoView() {
        if (binding == null) {
            return;
        }
        // The video view is paused and then stopped; resumeVideoView reverses this with onResume
        // and then start.
        binding.videoView.onPause();
        binding.videoView.stop();
    }

    public void resumeVideoView() {
        if (binding == null) {
            return;
        }
        binding.videoView.onResume();
        binding.videoView.start();
    }

    public void makeCurrent(boolean isCurrent) {
        if (binding == null) {
            return;
        }
        if (isCurrent) {
            // Reattaches only when params were saved by an earlier detach and the view has no
            // parent, so repeated true calls never add it twice; index 0 makes it the first child.
            if (videoViewParams != null && binding.videoView.getParent() == null) {
                binding.container.addView(binding.videoView, 0, videoViewParams);
            }
        } else {
            // The assignment saves the params before removal; if the view has none, nothing is
            // removed and the saved params become null, so a later makeCurrent(true) will not
            // reattach.
            if ((videoViewParams = binding.videoView.getLayoutParams()) != null) {
                binding.container.removeView(binding.videoView);
            }
        }
    }

    public void resize(float bottomRatio) {
        if (binding != null) {
            binding.container.resize(bottomRatio);
        }
    }

    /**
     * Returns null when the binding is unset, when no presenter was set, or after release.
     */
    private CameraPlayerPresenter presenter() {
        return binding == null ? null : binding.getPresenter();
    }
}
