package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View
import com.melsatra.mynetvue4.ui.device.player.PlayerType

class SDCardPlayerFragment(model: SDCardPlaybackModel, pluginView: PlaybackPluginView?, pluginContainer: View?) :
    CameraPlaybackFragment(CameraPlaybackFragment.createModel(PlayerType.SDCARD_PLAYBACK)) {

    /**
     * These fields must be set in init, before the fragment is attached, since the page shares
     * them through the model passed in.
     */
    init {
        setPageModel(model.pageLoading)
        setMediaInfo(model.mediaInfo)
        this.pluginView = pluginView
        setExternalPluginContainer(pluginContainer)
        setTimestampObserver(pluginView)
    }

    override fun getModel(): CameraPlaybackModel? = super.getModel() as CameraPlaybackModel?

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // When hidden the player is stopped and the model reloaded, so the next show starts fresh.
        if (!visible) {
            stopPlayer()
            context?.let {
                getModel()?.load(it, device)
            }
        }
    }

}
