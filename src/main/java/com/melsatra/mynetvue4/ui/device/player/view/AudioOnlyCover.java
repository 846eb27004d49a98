/*
 * Wraps a data-bound audio-only cover layout. init inflates it into this view, setModel feeds the
 * binding, and getAvatar exposes the avatar ImageView so callers can set its image directly.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyCoverBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;

public class AudioOnlyCover extends MediaLinearLayout {
    private ViewCameraPlayerAudioOnlyCoverBinding binding;
    public AudioOnlyCover(Context context) { super(context); }
    public AudioOnlyCover(Context context, AttributeSet attrs) { super(context, attrs); }
    public AudioOnlyCover(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public AudioOnlyCover(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        // Base init runs first and turns touch ignoring off. binding is assigned while the base
        // constructor runs and has no field initializer, so it stays set after construction and
        // setModel and getAvatar can use it.
        super.init(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(
                inflater, R.layout.view_camera_player_audio_only_cover, this, true);
    }

    public void setModel(AudioOnlyCoverModel model) {
        binding.setModel(model);
    }

    public ImageView getAvatar() {
        return binding.imgAvatar;
    }
}
