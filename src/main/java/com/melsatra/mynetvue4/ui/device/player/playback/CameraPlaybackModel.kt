/*
 * Adds playback-only state to CameraPlayerModel: the recent-record banner and a seek bar lock that
 * lives in the attached plugin model. Showing a banner (no data or recent record) hides the pause
 * button and hiding it shows the button again, but only when supportForPause is set. pluginModel
 * must be assigned before the seek bar accessors are used, or they throw.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context

import com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel

class CameraPlaybackModel(playerType: PlayerType, alwaysMuted: Boolean) : CameraPlayerModel(playerType, alwaysMuted) {

    var pluginModel: PlaybackPluginModel? = null

    @JvmField
    var recentRecord: RecentRecordModel = RecentRecordModel()

    init {
        // The banner model is given the same player type as this model.
        recentRecord.playerType.set(playerType)
    }

    fun hideRecentRecord() {
        if (supportForPause.get()) {
            pauseBtnVisible.set(true)
        }
        recentRecord.hide()
    }

    fun showNoData(context: Context) {
        if (supportForPause.get()) {
            pauseBtnVisible.set(false)
        }
        recentRecord.showLearnMore(context)
    }

    fun showRecentRecord(context: Context, nextTime: String) {
        if (supportForPause.get()) {
            pauseBtnVisible.set(false)
        }
        recentRecord.showLearnWhy(context, nextTime)
    }

    fun isSeekBarModifiable(): Boolean {
        return pluginModel!!.seekBarModifiable.get()
    }

    fun setSeekBarModifiable(modifiable: Boolean) {
        pluginModel!!.seekBarModifiable.set(modifiable)
    }

}
