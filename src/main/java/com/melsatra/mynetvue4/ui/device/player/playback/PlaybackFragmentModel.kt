/*
 * Holds the playback screen's header texts, tab and settings flags, and the chosen playback type.
 * init reads the replay time from the route extras, applies it to the device and loads the
 * recently used type; setType later updates the type and the settings entry.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.PreferencesUtils

class PlaybackFragmentModel {
    @JvmField
    var startTimeMills: Long = 0
    @JvmField
    var type: PlaybackType? = null
    @JvmField
    var leftTitle = ObservableField("")
    @JvmField
    var title = ObservableField("")
    @JvmField
    var hasTabs = ObservableBoolean(true)
    @JvmField
    var isFullScreen = ObservableBoolean(true)
    @JvmField
    var hasSettingsEntry = ObservableBoolean(true)

    fun init(context: Context, parser: ExtrasParser, device: NVLocalDeviceNode?) {
        startTimeMills = parser.getReplayTime()
        title.set(context.getString(R.string.Replay_Text_Title))
        // With a positive replay time the left title comes from the extras; with zero or less it
        // is the home title.
        leftTitle.set(if (startTimeMills > 0) parser.title() else context.getString(R.string.Home_Text_Title))
        // Both the start and the update time of the device are set to the same replay time.
        device?.setPlaybackStartTime(startTimeMills)
        device?.setPlaybackUpdateTime(startTimeMills)
        type = PreferencesUtils.getRecentlyUsedPlaybackType(context, device)
    }

    fun setType(device: NVLocalDeviceNode?, type: PlaybackType) {
        // The settings entry shows only for SD_CARD on a device supporting both the IoT version
        // and a TF card; for example, CLOUD_RECORDING on such a device hides it.
        val supportSdCard = device != null && device.supportVersionIoT() && device.supportTFCard()
        this.type = type
        hasSettingsEntry.set(supportSdCard && type == PlaybackType.SD_CARD)
    }
}
