package com.melsatra.mynetvue4.ui.device.player.playback

import android.view.View

import com.melsatra.mynetvue4.ui.device.player.PlayerType

/**
 * Takes its loading, media-info and plugin objects from the page model so the page and player use
 * the same state.
 */
class CloudStoragePlayerFragment(model: CloudStoragePlaybackModel, plugin: PlaybackPluginView, pluginContainer: View)
    : CameraPlaybackFragment(createModel(PlayerType.CLOUD_STORAGE_PLAYBACK)) {

    init {
        this.pageModel = model.pageLoading
        this.mediaInfo = model.mediaInfo
        this.pluginView = plugin
        this.externalPluginContainer = pluginContainer
        this.timestampObserver = plugin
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
