/*
 * Media layout that inflates the PTZ guide layout as its child during init, keeping no reference
 * to the binding afterwards.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;

public class PTZGuideView extends MediaRelativeLayout {

    public PTZGuideView(Context context) {
        super(context);
    }

    public PTZGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PTZGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PTZGuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Runs the base-class setup before inflating this view's children.
        super.init(context, attrs);

        // The binding is kept only as a local. With attachToRoot true the inflated views stay in
        // this layout, so nothing more is needed.
        NvUiCameraPlayerPTZGuideViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_ptz_guide, this, true);

    }
}
