/*
 * Loading overlay for the camera player. The init override inflates the loading layout and tints
 * its Lottie animation gray through LottieUtils, and setModel binds a VideoLoadingViewModel to the
 * layout.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerVideoLoadingBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;

public class VideoLoadingView extends MediaRelativeLayout {
    private ViewCameraPlayerVideoLoadingBinding binding;

    /**
     * The constructors only pass through to MediaRelativeLayout and do no setup themselves.
     */
    public VideoLoadingView(Context context) {
        super(context);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Superclass setup runs first, before this view's layout is inflated into it.
        super.init(context, attrs);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_video_loading,
                this,
                true
        );
        LottieUtils.setLoadingColorGray(binding.lottie);
    }

    public void setModel(VideoLoadingViewModel model) {
        // binding is assigned in init, so this needs init to have run already; before that,
        // binding is null.
        binding.setModel(model);
    }
}
