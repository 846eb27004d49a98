package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View
import com.melsatra.mynetvue4.ui.device.player.PlayerType

class SDCardPlayerFragment(model: SDCardPlaybackModel = SDCardPlaybackModel(), pluginView: PlaybackPluginView? = null, pluginContainer: View? = null) :
    CameraPlaybackFragment(CameraPlaybackFragment.createModel(PlayerType.SDCARD_PLAYBACK)) {

    /**
     * These fields must be set in init, before the fragment is attached, since the page shares
     * them through the model passed in. The defaults give the no-argument constructor with which
     * the fragment manager re-creates the fragment after the app was restored; the page then loads
     * a player of its own.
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
