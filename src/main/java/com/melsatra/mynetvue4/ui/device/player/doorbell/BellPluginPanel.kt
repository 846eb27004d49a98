/*
 * Shows the Talk tab of the doorbell player by inflating its data-bound layout into itself. It
 * then hands that layout the doorbell view of the player model and the presenter cast to the
 * doorbell presenter type, and release clears both again.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDoorbellControlPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl

class BellPluginPanel : PluginPanelTpl {
    /**
     * Null until init inflates the layout. setPlayerModel, setPresenter and release dereference it
     * with !!, so they must only run after init.
     */
    private var binding: ViewCameraPlayerDoorbellControlPanelBinding? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    override fun init(context: Context, attributeSet: AttributeSet?) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_doorbell_control_panel, this, true)
    }

    override fun getPanelTitle(context: Context?): String = context!!.getString(R.string.LivePlay_Tab_Talk)
    override fun setPlayerModel(model: PlayerModel) {
        // The result of wrap() is cast to DoorBellUiModel, so a non-null model of any other type
        // throws ClassCastException here.
        binding!!.setPlayerModel(model.wrap() as DoorBellUiModel?)
    }

    override fun getPresenter(): PlayerPresenterTpl? =super.getPresenter()

    override fun setPresenter(presenter: PlayerPresenterTpl?) {
        // The superclass keeps the presenter first, so getPresenter returns it. Only then is it
        // cast, and a non-null presenter that is not a DoorBellPlayerPresenter throws.
        super.setPresenter(presenter)
        binding!!.setPresenter(presenter as DoorBellPlayerPresenter?)
    }

    override fun release() {
        super.release()
        // Clearing both bound variables stops the layout from keeping the presenter and model
        // after release.
        binding!!.setPresenter(null)
        binding!!.setPlayerModel(null)
    }

    /**
     * Always returns true, so the panel is shown again on every reload whatever the device or
     * orientation.
     */
    public override fun shouldPresentOnReload(device: NVLocalDeviceNode?, isLandscape: Boolean): Boolean = true
}
