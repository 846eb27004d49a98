/*
 * Shows a data-bound media info panel that can collapse. init inflates the layout into this view,
 * and a click on its toggle flips the bound model's collapse flag.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;

public class MediaInfoView extends LinearLayout {
    private NvUiCameraPlayerMediaInfoViewBinding binding;
    public MediaInfoView(Context context) { super(context); init(context, null); }
    public MediaInfoView(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }
    public MediaInfoView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context, attrs); }
    public MediaInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); init(context, attrs);}

    /**
     * Called from every constructor after the LinearLayout setup, so binding is ready once
     * construction ends.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_camera_player_media_info, this, true);
        binding.mediaInfoToggle.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // Reads the model on each click and writes back the negation, so collapse false
                // becomes true. setModel must have been called before the toggle is clicked.
                boolean newVal = !binding.getModel().collapse.get();
                binding.getModel().collapse.set(newVal);
            }
        });
    }

    public void setModel(MediaInfoViewModel model) {
        binding.setModel(model);
    }
}
