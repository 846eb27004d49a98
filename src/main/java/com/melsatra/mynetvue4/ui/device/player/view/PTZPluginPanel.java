/*
 * Plugin panel that shows the PTZ control. init inflates the panel layout and colours
 * ptzController from colour resources. setPresenter wires the control's direction changes to the
 * presenter, and the panel asks to be shown on reload only in portrait for devices that report PTZ
 * support.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPtzPanelBinding;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;

public class PTZPluginPanel extends PluginPanelTpl {

    private ViewCameraPlayerPtzPanelBinding binding;

    public PTZPluginPanel(Context context) {
        super(context);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PTZPluginPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        // The binding is kept so that setPresenter can reach ptzController later; setPresenter
        // must not run before init.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_camera_player_ptz_panel, this, true);
        // ContextCompat resolves each colour resource against the context's theme before handing
        // the int to the control.
        binding.ptzController.setFocusFgColor(ContextCompat.getColor(context, R.color.NV_PTZControlView_ForegroundFocused));
        binding.ptzController.setArrowColor(ContextCompat.getColor(context, R.color.NV_PTZControlView_Arrow));
        binding.ptzController.setBackgroundColor(ContextCompat.getColor(context, R.color.NV_PTZControlView_Background));
        binding.ptzController.setBackgroundStrokeColor(ContextCompat.getColor(context, R.color.NV_PTZControlView_BackgroundStroke));
    }

    @Override
    public void setPlayerModel(PlayerModel model) {

    }

    @Override
    public void setPresenter(PlayerPresenterTpl presenter) {
        // The presenter is registered as the direction-change listener, so control gestures go
        // straight to it. Calling this again replaces the listener.
        binding.ptzController.setOnPTZControlDirectionChangedListener(presenter);
    }

    @Override
    public String getPanelTitle(Context context) {
        // The tab title is the localized LivePlay_Tab_PTZ string.
        return context.getString(R.string.LivePlay_Tab_PTZ);
    }

    @Override
    public boolean shouldPresentOnReload(NVLocalDeviceNode device, boolean isLandscape) {
        // Checks short-circuit in order: landscape gives false first, then a null device gives
        // false, and only then is supportPTZ asked.
        return !isLandscape && device != null && device.supportPTZ();
    }
}
