/*
 * Holds observable data-binding state for the device binding progress screen: the current
 * DeviceBindingState, tip text, a countdown string, debug text, and visibility of the sound and
 * link controls. Callers push changes through setState and the success, Wi-Fi and failure setters.
 * Each of these setters clears the countdown, while setState clears it only for a completed state.
 * Title handling comes from AddDeviceUiModel.
 */
package com.melsatra.client.ui.device.add.model

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AddDeviceTerminalUiModel: AddDeviceUiModel() {
    @JvmField
    var state = ObservableField(DeviceBindingState.CONNECTING)
    @JvmField
    var tips = ObservableField("")
    @JvmField
    var countDown = ObservableField("")
    @JvmField
    var debugText = ObservableField("")
    @JvmField
    var showDebugText = ObservableBoolean(false)
    @JvmField
    var soundItemsVisible = ObservableBoolean(false)
    @JvmField
    var positiveMusicBtnVisible = ObservableBoolean(true)
    @JvmField
    var negativeMusicBtnVisible = ObservableBoolean(true)
    @JvmField
    var negativeTextLinkVisible = ObservableBoolean(false)
    @JvmField
    var negativeLinkText = ObservableField<SpannableString>(SpannableString(""))

    /**
     * Checks the state passed in, not the stored one.
     */
    fun isWorkingOrCompleted(state: DeviceBindingState) : Boolean{
        return state.isWorking || state.isCompleted
    }

    fun setSuccess(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    fun setWiFiConfigSuccess(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    fun setWiFiConfigTimeout(tips: String) {
        countDown.set("")
        this.tips.set(tips)
    }

    /**
     * Clears only the countdown and leaves the tips and the state as they were.
     */
    fun setFailed() {
        countDown.set("")
    }

    /**
     * Sets both music buttons to the same visibility.
     */
    fun withPlayMusicButtons(visible: Boolean) {
        positiveMusicBtnVisible.set(visible)
        negativeMusicBtnVisible.set(visible)
    }

    /**
     * A tipResId of 0 means the state's own text is used. Tips are replaced only when that text is
     * non-null and non-empty, so an empty text keeps the previous tip.
     */
    fun setState(context: Context, state: DeviceBindingState, @StringRes tipResId: Int = 0) {
        LOG.debug("state: {} -> {}", this.state.get(), state)
        if(state.isCompleted) {
            countDown.set("")
        }
        this.state.set(state)
        val tips = if (tipResId == 0) state.getText(context) else context.getString(tipResId)
        if (!TextUtils.isEmpty(tips)) {
            this.tips.set(tips)
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AddDeviceTerminalUiModel::class.java.simpleName)
    }
}
