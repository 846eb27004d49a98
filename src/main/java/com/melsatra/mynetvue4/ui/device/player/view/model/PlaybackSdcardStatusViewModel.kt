/*
 * A view model for the playback panel that explains why SD card playback is unavailable and offers
 * next steps. update reads the device's card flag and status. When the card is not working, it
 * fills the title, detail, mounted flag and the bottom buttons' text, visibility and targets,
 * choosing one of two cases by the status code. visible is set on every call, so the panel hides
 * once the card works, while the other fields keep their last values.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.view.BottomButtonsPanelModel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils
import org.slf4j.LoggerFactory

class PlaybackSdcardStatusViewModel : BottomButtonsPanelModel()  {

    @JvmField
    var tipsTitle = ObservableField("")
    @JvmField
    var tipsDetail = ObservableField("")
    private var serialNumber = ObservableField("")
    @JvmField
    var mounted = ObservableBoolean()
    @JvmField
    var visible = ObservableBoolean()

    fun getSerialNumber() = serialNumber

    fun setSerialNumber(serialNumber: ObservableField<String>) {
        this.serialNumber = serialNumber
    }

    fun getSerialNumberStr(): String = serialNumber.get() ?: ""

    fun update(context: Context, device: NVLocalDeviceNode) {
        val state = device.sdcardStatus
        // Working needs both the card flag and a working status; for example, a status TFCardUtils
        // accepts still counts as not working when sdcard is false.
        val working = device.sdcard && TFCardUtils.isWorking(state)
        val notWorking = !working
        if (notWorking) {
            // Status 0 means no card. Every other non-working status, including any case where
            // sdcard is false, is treated as a card that needs formatting.
            when (state) {
                0 -> { // no card inserted
                    tipsTitle.set(context.getString(R.string.Replay_Text_NoSDCardInserted))
                    tipsDetail.set(context.getString(R.string.Replay_Text_NoSDCardHint))
                    mounted.set(false)
                    positiveBtnText.set(context.getString(R.string.Replay_Text_ViewInstructions))
                    negativeBtnText.set(context.getString(R.string.Replay_Text_WatchInstructionVideo))
                    positiveBtnVisible.set(true)
                    negativeBtnVisible.set(true)
                    positiveTarget = "@instructions(sdcard)"
                    negativeTarget = "https://youtu.be/CBMSRvMq61M"
                }
                else -> { // card present but needs formatting
                    tipsTitle.set(context.getString(R.string.Replay_Text_NeedFormatSDCard))
                    tipsDetail.set(context.getString(R.string.Replay_Text_NeedFormatSDCardHint))
                    mounted.set(true)
                    positiveBtnText.set(context.getString(R.string.Replay_Text_FormatSDCard))
                    positiveBtnVisible.set(true)
                    // Only the negative button's visibility is changed here, so its text and
                    // target from an earlier no-card call stay as they were.
                    negativeBtnVisible.set(false)
                    positiveTarget = "action_show_sdcard_settings"
                }
            }

            LOG.debug("state:$state, working:$working, tips:${tipsTitle.get()}, ${tipsDetail.get()}")
        }

        visible.set(notWorking)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PlaybackSdcardStatusViewModel::class.java.simpleName)
    }

}
