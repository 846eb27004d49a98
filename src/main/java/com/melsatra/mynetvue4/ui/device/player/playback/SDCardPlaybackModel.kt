/*
 * Holds the observable state shared by the SD card playback page and its player: card status, page
 * loading, media info, a plugin model fixed to SD card playback, and the full-screen and active
 * flags.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import androidx.databinding.ObservableBoolean
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel

class SDCardPlaybackModel {
    var sdcardStatus: PlaybackSdcardStatusViewModel = PlaybackSdcardStatusViewModel()

    var pageLoading = PageLoadingViewModel()

    var mediaInfo: MediaInfoViewModel = MediaInfoViewModel()

    val plugin = PlaybackPluginModel(PlaybackType.SD_CARD)

    var isFullScreen = ObservableBoolean(false)

    /**
     * Starts true, so isActive reports true until setActive is called.
     */
    var active = ObservableBoolean(true)
}
