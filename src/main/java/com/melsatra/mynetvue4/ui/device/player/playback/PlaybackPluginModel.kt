/*
 * Observable state of one page's playback plugin view, tagged with the playback type it serves.
 * CloudStoragePlaybackFragment keeps isFullScreen in step with orientation.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.client.service.camera.PlaybackType

class PlaybackPluginModel(val type: PlaybackType) {
    @JvmField
    var timestamp = ObservableField("")
    @JvmField
    var isFullScreen = ObservableBoolean(false)
    @JvmField
    var downloadSupported = ObservableBoolean(false)
    @JvmField
    var seekBarModifiable = ObservableBoolean(true)
    @JvmField
    var eventsMarkVisible = ObservableBoolean(false)
}
