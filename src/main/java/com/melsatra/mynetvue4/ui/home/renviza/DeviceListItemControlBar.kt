/*
 * Control bar on each device row. It inflates its layout bound to an observable Model and takes a
 * presenter for its buttons. configure wraps the page presenter and the row's item into a
 * DeviceListItemControlBarPresenter, then sets the model's flags from the item, so the buttons
 * follow the device type and state.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import com.melsatra.android.utils.doInflate
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.DeviceListItemControlBarBinding

class DeviceListItemControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * This must be declared before binding, because property initializers run in order and the
     * inflate block reads it.
     */
    val model = Model()
    private val binding: DeviceListItemControlBarBinding = doInflate(R.layout.device_list_item_control_bar) {
        this.model = this@DeviceListItemControlBar.model
    }

    interface Presenter {
        fun showEvents(context: Context)
        fun startPlayback(context: Context)
        fun showSettings(context: Context)

        /**
         * Receives the model together with the requested power state.
         */
        fun setPowerOn(context: Context, model: Model, isOn: Boolean)
    }

    fun setPresenter(presenter: Presenter) {
        binding.presenter = presenter
    }

    fun configure(presenter: DeviceListPagePresenter, item: RenviZaHomeItem) {
        setPresenter(DeviceListItemControlBarPresenter(presenter, item))

        model.configure(item)
    }

    class Model {
        val playbackStyle0 = ObservableBoolean(true)
        val showPlayback = ObservableBoolean(false)
        val showEvents = ObservableBoolean(false)
        val showEventsBadge = ObservableBoolean(false)
        val showSettings = ObservableBoolean(true)

        val showPowerControl = ObservableBoolean(false)
        val isPowerOn = ObservableBoolean(false)

        /**
         * ESP devices get only the power control. Other devices show events when owned and
         * playback when supported. The badge depends only on eventNumber, so a count of 0 hides
         * it.
         */
        fun configure(item: RenviZaHomeItem) {
            val eventNumber = item.eventNumber
            val deviceType = item.deviceType
            val notEsp = !deviceType.isESPDevice()
            showEvents.set(notEsp && item.hasOwner.get())
            showEventsBadge.set(eventNumber > 0)
            showPlayback.set(notEsp && item.supportPlayback())
            showPowerControl.set(!notEsp)

            // Only sockets and bulbs set isPowerOn; for other types it keeps its previous value.
            when (item.deviceType) {
                DeviceType.SOCKET -> isPowerOn.set(item.isSwitchOn)
                DeviceType.BULB -> isPowerOn.set(item.isSmartLightOn)
                else -> {}
            }
        }
    }
}
