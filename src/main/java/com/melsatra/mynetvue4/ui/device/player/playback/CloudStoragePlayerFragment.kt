package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View

import com.melsatra.mynetvue4.ui.device.player.PlayerType

/**
 * Takes its loading, media-info and plugin objects from the page model so the page and player use
 * the same state. The defaults give the no-argument constructor with which the fragment manager
 * re-creates the fragment after the app was restored; the page then loads a player of its own.
 */
class CloudStoragePlayerFragment(model: CloudStoragePlaybackModel = CloudStoragePlaybackModel(), plugin: PlaybackPluginView? = null, pluginContainer: View? = null)
    : CameraPlaybackFragment(createModel(PlayerType.CLOUD_STORAGE_PLAYBACK)) {

    init {
        setPageModel(model.pageLoading)
        setMediaInfo(model.mediaInfo)
        this.pluginView = plugin
        setExternalPluginContainer(pluginContainer)
        setTimestampObserver(plugin)
    }

    override fun getModel(): CameraPlaybackModel {
        return super.getModel() as CameraPlaybackModel
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Pauses when hidden so playback does not go on behind another tab.
        if (!visible) {
            pausePlayer()
        }
    }
}
