/*
 * Base observable model for the add-device screens. It adds title text and visibility flags to the
 * bottom-button panel model it extends.
 */
package com.melsatra.client.ui.device.add.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.view.BottomButtonsPanelModel

import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class AddDeviceUiModel: BottomButtonsPanelModel() {
    @JvmField
    var title = ObservableField<String>("")
    @JvmField
    var titleBold = ObservableBoolean(true)
    @JvmField
    var titleCloseVisible = ObservableBoolean(true)
    @JvmField
    var scrollViewVisible = ObservableBoolean(true)
    @JvmField
    var titleBackVisible = ObservableBoolean(true)

    /**
     * While true, updateTitle ignores new titles. Writing title directly still bypasses this
     * check.
     */
    private var titleFixed = false

    fun setTitleFixed(fixed: Boolean) {
        titleFixed = fixed
    }

    fun updateTitle(title:String) {
        // Logs every call at warn level, even ones the fixed title ignores.
        LOG.warn("titleFixed: $titleFixed, title:$title")
        if(titleFixed) return
        this.title.set(title)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AddDeviceUiModel::class.java.simpleName)
    }
}
