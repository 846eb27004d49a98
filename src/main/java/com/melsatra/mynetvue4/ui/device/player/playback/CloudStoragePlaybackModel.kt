/*
 * Holds the observable state of the cloud-recording playback page, shared by
 * CloudStoragePlaybackFragment, its layout binding and the child CloudStoragePlayerFragment, which
 * takes pageLoading, mediaInfo and plugin from it.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import androidx.databinding.ObservableBoolean

import com.melsatra.client.packet.rest.local.response.CheckIfUsedServiceResp
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel

class CloudStoragePlaybackModel {
    @JvmField
    val plugin = PlaybackPluginModel(PlaybackType.CLOUD_RECORDING)

    @JvmField
    var pageLoading = PageLoadingViewModel()
    @JvmField
    var mediaInfo = MediaInfoViewModel()

    @JvmField
    var isFullScreen = ObservableBoolean(false)
    @JvmField
    var showCover = ObservableBoolean(false)
    @JvmField
    var guideToBuy = ObservableBoolean(false)
    @JvmField
    var webViewForPlan = ObservableBoolean(false)

    /**
     * Latest full-record service response; while it is null, checkStatus treats service info as
     * missing and fetches it.
     */
    @JvmField
    var usedService: CheckIfUsedServiceResp? = null
    @JvmField
    var active = ObservableBoolean(true)
    @JvmField
    var triedToBuy = ObservableBoolean(false)

    /**
     * Loading visibility is kept in pageLoading, which the child player shares.
     */
    fun setLoading(enabled: Boolean) {
        pageLoading.visible.set(enabled)
    }
}
