/*
 * Shows a data-bound audio-only button. init inflates its layout into this view, setModel and
 * setPresenter hand objects to the binding, and release sets both back to null. A click on the
 * text view sets the bound model's tipVisible flag to true.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyButtonBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;

public class AudioOnlyButton extends MediaRelativeLayout {
    private ViewCameraPlayerAudioOnlyButtonBinding binding;
    public AudioOnlyButton(Context context) { super(context); }
    public AudioOnlyButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public AudioOnlyButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public AudioOnlyButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        // Base init runs first and turns touch ignoring off. binding is assigned while the base
        // constructor runs and has no field initializer, so it keeps its value once construction
        // ends.
        super.init(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(
                inflater, R.layout.view_camera_player_audio_only_button, this, true);
        binding.textView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The model is read at click time, so a model replaced by setModel is the one
                // updated. With no model the click does nothing, and nothing here sets tipVisible
                // back to false.
                AudioOnlyButtonModel model = binding.getModel();
                if(null != model) {
                    model.tipVisible.set(true);
                }
            }
        });
    }

    public void setModel(AudioOnlyButtonModel model) {
        binding.setModel(model);
    }

    public void setPresenter(AudioOnlyButtonPresenter presenter) {
        binding.setPresenter(presenter);
    }

    public void release() {
        binding.setPresenter(null);
        binding.setModel(null);
    }
}
