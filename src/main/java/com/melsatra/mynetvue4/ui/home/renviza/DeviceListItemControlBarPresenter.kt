/*
 * Forwards control-bar taps for one device-list row to the page presenter, holding both the
 * presenter and the row item only through weak references so the bar does not keep them reachable.
 * Every action goes through exec, which silently does nothing once either reference has been
 * cleared. Events, playback and settings delegate straight to the page presenter's click handlers,
 * while the power switch is handled here.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.widget.Toast

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

import java.lang.ref.WeakReference

class DeviceListItemControlBarPresenter(
    presenter: DeviceListPagePresenter,
    item: RenviZaHomeItem
) : DeviceListItemControlBar.Presenter {
    private val deviceListPresenterRef = WeakReference(presenter)
    private val deviceListItemRef = WeakReference(item)

    override fun showEvents(context: Context) {
        exec { presenter, item ->
            presenter.onItemHistoryClick(item)
        }
    }

    override fun startPlayback(context: Context) {
        exec { presenter, item ->
            presenter.onItemReplayClick(item)
        }
    }

    override fun showSettings(context: Context) {
        exec { presenter, item ->
            presenter.onItemSettingClick(item)
        }
    }

    override fun setPowerOn(context: Context, model: DeviceListItemControlBar.Model, isOn: Boolean) {
        exec { _, item ->
            // Power toggle: sockets use switchControl, bulbs update their
            // smart-light state via controlSmartLight. Other device types
            // ignore the tap.
            if (!item.isOnline.get()) {
                Toast.makeText(context, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show()
                // Sets the model's power flag to the opposite of the requested state, so a request
                // to turn on (isOn true) leaves it false.
                model.isPowerOn.set(!isOn)
                return@exec
            }
            val device = item.device
            when (item.deviceType) {
                DeviceType.SOCKET -> SimpleCameraControl.switchControl(context, device, isOn)
                DeviceType.BULB -> {
                    // Reuses the device's stored smart-light state when there is one, so only isOn
                    // changes and its other fields are sent as they were; that stored object is
                    // mutated in place.
                    val light = device.smartLight ?: NvIotSmartLight()
                    light.isOn = isOn
                    SimpleCameraControl.controlSmartLight(context, device, light)
                }
                else -> { /* no-op */ }
            }
        }
    }

    private fun exec(task: (presenter: DeviceListPagePresenter, item: RenviZaHomeItem) -> Unit) {
        // The item is read before the presenter; if ReferenceUtils.get yields null for either, the
        // task is skipped.
        val item = ReferenceUtils.get(deviceListItemRef) ?: return
        val presenter = ReferenceUtils.get(deviceListPresenterRef) ?: return
        task(presenter, item)
    }
}
