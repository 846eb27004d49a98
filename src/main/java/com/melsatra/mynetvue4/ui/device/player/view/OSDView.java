/*
 * Media layout that inflates the on-screen-display layout into itself and keeps its binding.
 * setModel hands an OSDViewModel to that binding, and getCoverView exposes the full-screen cover
 * view from it. Both methods need init to have run first, since the binding is only assigned
 * there.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerOsdBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;

public class OSDView extends MediaRelativeLayout {

    /**
     * Stays null until init runs; setModel and getCoverView dereference it.
     */
    private ViewCameraPlayerOsdBinding binding;

    public OSDView(Context context) {
        super(context);
    }

    public OSDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OSDView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OSDView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Attaching to this view makes the OSD layout a child of the layout itself. The returned
        // binding is kept for later model updates.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_osd, this, true);
    }

    public void setModel(OSDViewModel model){
        // Binding expressions in the layout pick up the new model on the next rebind.
        binding.setModel(model);

    }

    public View getCoverView(){
        // Returns the fullScreenCover view from the inflated layout so that callers can show, hide
        // or style it directly.
        return binding.fullScreenCover;
    }
}
